/*
 * Binds the invitation entries of one merchant to the same row layout the merchant list uses, and
 * VH finds the head image and four text views once. Each bind fills them from the bean at that
 * position in mData, joining the staff name and mobile and putting the yuan sign before the
 * amount. The listener set on each bind captures the bean and passes its inviteId, not its
 * inviteMerchantId, which is the one difference in behavior from MyInvitationAdapter.
 */
package com.prireno.mxn.adapter.invitation;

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
 * Entries of one invited merchant: head image, title, staff, amount and time. A tap hands the
 * entry's inviteId to the subclass.
 */
public abstract class MyInvitationDetailAdapter extends RVBaseAdapter<List<InvitationListBean>> {

    public MyInvitationDetailAdapter(List<InvitationListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares item_my_invitation with MyInvitationAdapter, so the two screens look the same row
        // for row.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_invitation, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final InvitationListBean bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.headImg);
        vh.tvTitle.setText(bean.title);
        // The two spaces between name and mobile match the merchant list's format.
        vh.tvName.setText(bean.staffName + "  " + bean.staffMobile);
        vh.tvMoney.setText("¥" + bean.totalMoney);
        vh.tvTime.setText(bean.createdAt);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // inviteId identifies this entry, whereas the merchant list passes
                // inviteMerchantId.
                onClicks(bean.inviteId);
            }
        });
    }

    protected abstract void onClicks(String inviteId);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvName;
        TextView tvMoney;
        TextView tvTime;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvMoney = view.findViewById(R.id.tv_money);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
