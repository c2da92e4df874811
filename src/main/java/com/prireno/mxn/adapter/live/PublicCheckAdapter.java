/*
 * Binds merchant application rows into a RecyclerView. onCreateViewHolder inflates
 * item_public_check into a VH, which looks up its four views once, and onBindViewHolder fills
 * those views from the ApplyBean at the given position of mData. The adapter sets no click
 * listeners of its own.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.ApplyBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Merchants applying to a public live show: head image, name, time and state. Approval lives in
 * the screen's swipe menu.
 */
public class PublicCheckAdapter extends RVBaseAdapter<List<ApplyBean>> {

    /**
     * Hands the list and context to RVBaseAdapter; mContext and mData used below are inherited
     * from it, not declared here.
     */
    public PublicCheckAdapter(List<ApplyBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_public_check, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ApplyBean bean = mData.get(position);
        // The head image goes through GlideTools.loadRoundImg, while the name, time and state
        // texts are set straight from the bean's getters with no formatting.
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getMerchantHeadImg());
        vh.tvName.setText(bean.getMerchantTitle());
        vh.tvTime.setText(bean.getCreatedAt());
        vh.tvState.setText(bean.getStateName());
    }

    /**
     * Caches the row's views so each bind reuses them instead of searching the layout again.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;
        TextView tvState;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            tvState = view.findViewById(R.id.tv_state);
        }
    }
}
