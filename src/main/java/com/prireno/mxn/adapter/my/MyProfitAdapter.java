/*
 * Lists profit entries and hands a tapped entry's inviteId to a subclass. onCreateViewHolder
 * inflates item_my_profit into a VH. onBindViewHolder fills head image, title, time and a
 * commission line from the InvitationListBean at that position, then sets the row click to call
 * onClicks with that entry's inviteId.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.invitation.InvitationListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Profit rows: head image, title, time and commission. A tap hands the entry's inviteId to the
 * subclass.
 */
public abstract class MyProfitAdapter extends RVBaseAdapter<List<InvitationListBean>> {

    public MyProfitAdapter(List<InvitationListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_profit, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final InvitationListBean bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.headImg);
        vh.tvTitle.setText(bean.title);
        vh.tvTime.setText(bean.createdAt);
        // The commission always gets a leading plus sign; for example, commissionMoney "12.5"
        // shows as "+12.5".
        vh.tvMoney.setText("+" + bean.commissionMoney);
        // Only inviteId is passed on, not the bean, so the subclass must look up anything else it
        // needs from that id.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean.inviteId);
            }
        });
    }

    /**
     * Receives the inviteId read from the row's bean at the moment of the tap.
     */
    public abstract void onClicks(String inviteId);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
