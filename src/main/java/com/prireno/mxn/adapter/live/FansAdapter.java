/*
 * Lists the fans of a live session with avatar, nickname and mobile number, and reflects each
 * fan's kicked, banned and subscribed flags in labels and button texts. The two buttons pass the
 * fan and its position to the abstract stopSay and kick methods, so the subclass performs the
 * action. Labels and texts change only when a row is bound again, so the subclass must refresh the
 * data and the row after acting.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class FansAdapter extends RVBaseAdapter<List<FansList>> {


    public FansAdapter(List<FansList> data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_live_fans, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final FansList dateEntity = mData.get(position);
        VH vh = (VH) holder;
        GlideTools.loadRoundImg(mContext, vh.smvImage, dateEntity.getHeadImg());
        vh.tvName.setText(dateEntity.getNickname());
        vh.tvPhoneNum.setText(dateEntity.getMobile());

        // A flag of 0 hides the label and any other value shows it, so the check is not limited to
        // 1.
        vh.tvKick.setVisibility(dateEntity.getIsKick() == 0 ? View.GONE : View.VISIBLE);
        vh.tvStop.setVisibility(dateEntity.getIsBanned() == 0 ? View.GONE : View.VISIBLE);
        // The button text follows the same kick flag: one text for 0 and the other for any nonzero
        // value, matching the label shown above.
        if (dateEntity.getIsKick() == 0)
            vh.btnKick.setText("踢出");
        else
            vh.btnKick.setText("拉回");

        if (dateEntity.getIsBanned() == 0)
            vh.btnStopSay.setText("禁言");
        else
            vh.btnStopSay.setText("解禁");

        // Unlike the two flags above, only exactly 1 shows the subscribe label; 0, 2 or any other
        // value hides it.
        if (dateEntity.getIsSubscribe() == 1) {
            vh.tvLove.setVisibility(View.VISIBLE);
        } else {
            vh.tvLove.setVisibility(View.GONE);
        }

        // position is the index captured at bind time. It is passed unchanged to stopSay and kick
        // until this row is bound again.
        vh.btnStopSay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stopSay(dateEntity, position);
            }
        });

        vh.btnKick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kick(dateEntity, position);
            }
        });

    }


    /**
     * 禁言
     */
    public abstract void stopSay(final FansList data, int pos) ;

    /**
     * 踢出
     */
    public abstract void kick(final FansList data, int pos) ;

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.smv_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone_num)
        TextView tvPhoneNum;
        @BindView(R.id.tv_kick)
        TextView tvKick;
        @BindView(R.id.btn_stop_say)
        Button btnStopSay;
        @BindView(R.id.btn_kick)
        Button btnKick;
        @BindView(R.id.tv_stop)
        TextView tvStop;
        @BindView(R.id.tv_love)
        TextView tvLove;

        VH(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
