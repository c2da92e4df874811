/*
 * Binds circle members to rows that show a rounded head image, the name and the mobile number,
 * using the item_circle_member layout. The adapter sets no click handling of its own, so its rows
 * only display; any action on a member is handled outside it. StarListAdapter inflates the same
 * layout for a different kind of item.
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
import com.prireno.mxn.bean.circle.setting.MemberList;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Circle members: head image, name and mobile. Blacklisting lives in the screen's swipe menu.
 */
public class MemberListAdapter extends RVBaseAdapter<List<MemberList>> {

    public MemberListAdapter(List<MemberList> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_member, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // Each field is copied straight from the bean's getters into the views, with no formatting
        // or fallback text.
        final MemberList bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getHeadImg());
        vh.tvName.setText(bean.getName());
        vh.tvMobile.setText(bean.getMobile());
    }

    /**
     * Holds the head, name and mobile views; StarListAdapter finds the same ids in the same
     * layout.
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
