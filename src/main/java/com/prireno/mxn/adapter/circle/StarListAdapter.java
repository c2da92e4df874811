/*
 * Binds join requests to item_circle_member rows, the layout MemberListAdapter uses, with a
 * rounded head image, the applicant's name and the request time. The bean's public fields are read
 * directly instead of through getters. No listener is attached here, so the rows only display.
 */
package com.prireno.mxn.adapter.circle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.StarApplyList;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Requests to join a circle: head image, name and time. Approval lives in the screen's swipe menu.
 */
public class StarListAdapter extends RVBaseAdapter<List<StarApplyList>> {

    public StarListAdapter(List<StarApplyList> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final StarApplyList bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.headImg);
        vh.tvName.setText(bean.name);
        // The time goes into the view named tvMobile because the layout is shared with the member
        // list, whose third line holds a mobile number.
        vh.tvMobile.setText(bean.createdTime);
    }

    /**
     * Holds the three views of item_circle_member under the member list's names.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvMobile;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvMobile = view.findViewById(R.id.tv_mobile);
        }
    }
}
