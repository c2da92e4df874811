/*
 * Shows one RecyclerView row per JointOrderDetailInfoBean, using the list and context held by
 * RVBaseAdapter as mData and mContext. Each row inflates item_joint_order_detail_list, and its
 * ViewHolder gets its views through ButterKnife and the matching _ViewBinding class. Binding fills
 * in the avatar, nickname, mobile, order total, share price and number. Concrete subclasses
 * implement onClicks to react to taps on the underlined share-price text, which passes on the
 * member id of that row.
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

public abstract class JointOrderDetailInfoAdapter extends RVBaseAdapter<List<JointOrderDetailInfoBean>> {
    /**
     * The raw List goes straight to RVBaseAdapter, so its elements are only cast to
     * JointOrderDetailInfoBean when mData.get runs during binding.
     */
    public JointOrderDetailInfoAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JointOrderDetailInfoAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_order_detail_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JointOrderDetailInfoAdapter.ViewHolder viewHolder = (JointOrderDetailInfoAdapter.ViewHolder) holder;
        JointOrderDetailInfoBean bean = mData.get(position);
        // memberHeadImg must be non-null because isEmpty is called on it. An empty string shows
        // the bundled default_head drawable, and any other value is loaded as a rounded image
        // through GlideTools.
        if (bean.memberHeadImg.isEmpty()){
            Glide.with(mContext).load(R.drawable.default_head).into(viewHolder.tvHead);
        } else {
            GlideTools.loadRoundImg(mContext,viewHolder.tvHead, bean.memberHeadImg);
        }
        viewHolder.tvName.setText(bean.memberNickname);
        viewHolder.tvPhone.setText(bean.memberMobile);
        viewHolder.tvOrderNumber.setText(bean.orderTotalPrice);
        viewHolder.tvOrderStayNumber.setText(bean.sharePrice);
        viewHolder.tvRanking.setText(bean.no);

        // Paint.setFlags replaces the whole flag set of this view's paint with only the underline
        // flag, instead of adding the flag to the existing ones.
        viewHolder.tvOrderStayNumber.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // The listener is replaced on every bind, so a recycled holder reports the memberId of the
        // bean it currently shows.
        viewHolder.tvOrderStayNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean.memberId);
            }
        });
    }

    public abstract void onClicks(String memberId);

    /**
     * Inner class with package-private fields, so the generated binding class in the same package
     * can assign them directly.
     */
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
