/*
 * Shows joint share order detail entries in a RecyclerView, one inflated row per bean, and passes
 * taps back to the subclass. onCreateViewHolder inflates the row layout and wraps it in a
 * ViewHolder whose fields ButterKnife fills by id. onBindViewHolder then copies one bean's avatar,
 * nickname, mobile, state name, share money and tool order id into those views. Subclasses
 * implement onClicks, which receives the member id of the row whose share money view was tapped.
 */
package com.prireno.mxn.adapter.joint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.joint.order.JointShareOrderDetailInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class JointShareOrderDetailInfoAdapter extends RVBaseAdapter<List<JointShareOrderDetailInfoBean>> {
    public JointShareOrderDetailInfoAdapter(List data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_joint_order_detail_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        JointShareOrderDetailInfoBean bean = mData.get(position);
        // An empty head image string falls back to the bundled default drawable; any other value
        // is passed to GlideTools as the source of a round image.
        if (bean.memberHeadImg.isEmpty()) {
            Glide.with(mContext)
                    .load(R.drawable.default_head)
                    .into(viewHolder.tvHead);
        }else {
            GlideTools.loadRoundImg(mContext,viewHolder.tvHead,bean.memberHeadImg);
        }
        viewHolder.tvName.setText(bean.memberNickname);
        viewHolder.tvPhone.setText(bean.memberMobile);
        viewHolder.tvOrderNumber.setText(bean.stateName);
        viewHolder.tvOrderStayNumber.setText(bean.shareMoney);
        viewHolder.tvRanking.setText(bean.toolOrderId);
        // A new listener is set on every bind and replaces the one left by a recycled row, so a
        // tap reports the member id of the bean currently bound to this row.
        viewHolder.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean.memberId);
            }
        });
    }

    /**
     * Invoked from the click listener on the UI thread with the tapped row's memberId.
     */
    public abstract void onClicks(String memberId);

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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
