/*
 * Shows VideoListInfoBean entries as item_select_video rows with a cover image and title. Each
 * bind wires the whole row to the OnImageOnClickLinsener passed to the constructor. Only the bound
 * entry's videoId goes out, so the listener must find any other detail itself.
 */
package com.prireno.mxn.adapter.tiktok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Videos to pick from: cover and title. A tap hands the videoId to the listener.
 */
public class SelectVideoListAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {
    /**
     * Gets the videoId of each tapped row; it is called without a null check.
     */
    private OnImageOnClickLinsener listener;

    public SelectVideoListAdapter(List<VideoListInfoBean> data, Context context, OnImageOnClickLinsener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_select_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final VideoListInfoBean bean = mData.get(position);
        // The cover is loaded through GlideTools with no rounding.
        GlideTools.loadImg(mContext, vh.ivCover, bean.coverImg);
        vh.tvTitle.setText(bean.videoTitle);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean was captured at this bind, so the tap reports the video this row shows
                // now.
                listener.onclicks(bean.videoId);
            }
        });
    }

    /**
     * Implemented by the screen that picks a video.
     */
    public interface OnImageOnClickLinsener {
        void onclicks(String videoId);
    }

    /**
     * Caches the cover and title views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;

        VH(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
