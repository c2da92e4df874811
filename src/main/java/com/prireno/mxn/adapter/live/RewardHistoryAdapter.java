/*
 * Lists earlier draw winners together with the time of each win. It reuses the item_reward layout
 * that RewardAdapter inflates, but it also binds a tv_time view, so that layout must contain
 * tv_time for the time to be set.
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
import com.prireno.mxn.bean.live.RewardHistoryMember;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Past winners of a live room's draws: head image, name and time.
 */
public class RewardHistoryAdapter extends RVBaseAdapter<List<RewardHistoryMember>> {

    /**
     * Takes the context first and the list second, the reverse of the other adapters here, and
     * passes them on in RVBaseAdapter's (data, context) order.
     */
    public RewardHistoryAdapter(Context context, List<RewardHistoryMember> data) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final RewardHistoryMember bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getMemberHeadImg());
        vh.tvName.setText(bean.getMemberName());
        // The time text comes from getCreatedTime as given, with no formatting.
        vh.tvTime.setText(bean.getCreatedTime());
    }

    /**
     * Holds head image, name and time views, found once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName;
        TextView tvTime;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
