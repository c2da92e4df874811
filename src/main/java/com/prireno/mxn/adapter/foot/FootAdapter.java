/*
 * Binds videos the user viewed or liked to item_search_video cells, each with a cover, a title and
 * a like count. A tap passes no data in the intent. It stores the tapped position in
 * MyFootActivity's companion through setInitPos and then starts PlayListActivity2, which reads the
 * start position and the list from there. setInitPos must therefore run before startActivity, or
 * the player would open at the position stored by an earlier tap.
 */
package com.prireno.mxn.adapter.foot;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.my.foot.MyFootActivity;
import com.prireno.mxn.activity.tiktok.PlayListActivity2;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Videos the user viewed or liked: cover, title and likes. A tap plays the list from that video.
 */
public class FootAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {

    public FootAdapter(List<VideoListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_search_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final VideoListInfoBean bean = mData.get(position);
        // The cover is loaded through loadImg with no corner value, unlike the rounded images of
        // the other adapters.
        GlideTools.loadImg(mContext, vh.ivCover, bean.coverImg);
        vh.tvTitle.setText(bean.videoTitle);
        vh.tvLikecount.setText(bean.praiseNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player screen reads its start position and list from MyFootActivity's companion.
                MyFootActivity.Companion.setInitPos(position);
                mContext.startActivity(new Intent(mContext, PlayListActivity2.class));
            }
        });
    }

    /**
     * Holds the cover, title and like-count views of item_search_video.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivCover;
        TextView tvTitle;
        TextView tvLikecount;

        VH(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            tvTitle = view.findViewById(R.id.tv_title);
            tvLikecount = view.findViewById(R.id.tv_likecount);
        }
    }
}
