/*
 * Lists draw winners in a RecyclerView. onCreateViewHolder inflates item_reward into a VH holding
 * a head image and a name, and onBindViewHolder fills them from the RewardMember at that position.
 * No clicks are handled.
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
import com.prireno.mxn.bean.live.RewardMember;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Winners of a live-room draw: head image and name.
 */
public class RewardAdapter extends RVBaseAdapter<List<RewardMember>> {

    public RewardAdapter(List<RewardMember> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final RewardMember bean = mData.get(position);
        // The head image goes through GlideTools.loadRoundImg, and the name is shown exactly as
        // getMemberName returns it.
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getMemberHeadImg());
        vh.tvName.setText(bean.getMemberName());
    }

    /**
     * Looks up the two views once per inflated row so binding only sets their content.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
