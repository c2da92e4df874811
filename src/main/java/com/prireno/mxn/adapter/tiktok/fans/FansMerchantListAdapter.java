/*
 * Shows UnionMerchantListBean entries as item_fans_merchant rows. onCreateViewHolder inflates a VH
 * that caches a head image and three text views. onBindViewHolder fills them from the entry at
 * that position in mData. Rows carry no click handling.
 */
package com.prireno.mxn.adapter.tiktok.fans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Members who liked the merchant's videos: head image, name, mobile and time.
 */
public class FansMerchantListAdapter extends RVBaseAdapter<List<UnionMerchantListBean>> {

    public FansMerchantListAdapter(List<UnionMerchantListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_fans_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UnionMerchantListBean bean = mData.get(position);
        // The head image is loaded round through GlideTools.
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.headImg);
        vh.tvName.setText(bean.name);
        vh.tvMobile.setText(bean.mobile);
        // The time is shown as the entry's text holds it, with no date formatting here.
        vh.tvTime.setText(bean.createdAt);
    }

    /**
     * Caches the head image and three text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvMobile;
        TextView tvTime;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
