/*
 * Shows ranked members for a joint-sale order detail: for each row, the rank text, avatar,
 * nickname, mobile, order total and share price. The share price is underlined and tappable. A tap
 * passes that row's memberId to the abstract onClicks, which the subclass supplies.
 */
package com.prireno.mxn.adapter.joint;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.joint.order.JointOrderDetailInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class JointOrderDetailAdapter extends RVBaseAdapter<List<JointOrderDetailInfoBean>> {

    public JointOrderDetailAdapter(List<JointOrderDetailInfoBean> data, Context mContext) {
        super(data, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_order_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;

        JointOrderDetailInfoBean store = mData.get(position);

        // An empty memberHeadImg loads the bundled default_head drawable as is; otherwise the URL
        // is loaded rounded. Either path sets an image, so a recycled holder never keeps the
        // previous member's avatar.
        if (store.memberHeadImg.isEmpty()) {
            Glide.with(mContext).load(R.drawable.default_head).into(vh.tvHead);
        } else {
            GlideTools.loadRoundImg(mContext, vh.tvHead, store.memberHeadImg);
        }


        vh.tvName.setText(store.memberNickname);
        vh.tvPhone.setText(store.memberMobile);
        vh.tvOrderNumber.setText(store.orderTotalPrice);
        vh.tvOrderStayNumber.setText(store.sharePrice);
        vh.tvRanking.setText(store.no);
        // Underlines the share price to mark it as tappable; setFlags replaces the paint's whole
        // flag set rather than adding one flag.
        vh.tvOrderStayNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        vh.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(store.memberId);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_head)
        ImageView tvHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_stay_number)
        TextView tvOrderStayNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the memberId of the row whose share price was tapped.
     */
    public abstract void onClicks(String memberId);

}
