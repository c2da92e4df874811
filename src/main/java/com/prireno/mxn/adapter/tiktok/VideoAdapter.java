package com.prireno.mxn.adapter.tiktok;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.view.ControllerView;

import java.util.List;

/**
 * Full-screen video pages. Each page shows the video's cover and its controller; the fragment
 * moves its one video view into the current page's container (rl_container) and plays it there.
 */
public class VideoAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {

    public VideoAdapter(List<VideoListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        VideoListInfoBean bean = mData.get(position);
        // A recycled page may have had its cover hidden once its video started.
        vh.ivCover.setVisibility(View.VISIBLE);
        GlideTools.loadImg(mContext, vh.ivCover, bean.coverImg);
        vh.controller.setVideoData(bean);
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView ivCover;
        ControllerView controller;

        VH(View view) {
            super(view);
            ivCover = view.findViewById(R.id.iv_cover);
            controller = view.findViewById(R.id.controller);
        }
    }
}
