/*
 * Binds video beans to search-result cells that show a cover, a title and a like count. VH finds
 * the three views once for each inflated cell, and each bind takes the bean at that position from
 * mData. Unlike the id-based adapters, the click listener captures only the position passed to the
 * bind, and that index is what reaches the subclass.
 */
package com.prireno.mxn.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Video cells of the video search: cover, title and likes. A tap hands the cell's position to the
 * subclass, which opens the player there.
 */
public abstract class SearchFragment4Adapter extends RVBaseAdapter<List<VideoListInfoBean>> {

    public SearchFragment4Adapter(List<VideoListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_search_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        VideoListInfoBean bean = mData.get(position);
        // The cover uses plain loadImg, with no corner value, unlike most adapters here.
        GlideTools.loadImg(mContext, vh.ivCover, bean.coverImg);
        vh.tvTitle.setText(bean.videoTitle);
        // praiseNumber is passed straight to setText, with no label added.
        vh.tvLikeCount.setText(bean.praiseNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is the one given to this bind, and the listener is rebuilt the next
                // time the holder is bound.
                onClicks(position);
            }
        });
    }

    public abstract void onClicks(int initPos);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvLikeCount;

        VH(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLikeCount = view.findViewById(R.id.tv_likecount);
        }
    }
}
