/*
 * Lists a live room's videos for display only. onCreateViewHolder inflates item_live_video into a
 * VH, and onBindViewHolder loads the cover with GlideTools.LoadCornerImg and sets the title from
 * the VideoListBean.ListBean at that position. It reads the same bean type as VideoLiveAdapter but
 * sets no listeners.
 */
package com.prireno.mxn.adapter.live.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.VideoListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * A live room's videos: cover and title. Deleting lives in the screen's swipe menu.
 */
public class LiveVideoListAdapter extends RVBaseAdapter<List<VideoListBean.ListBean>> {

    public LiveVideoListAdapter(List<VideoListBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_video, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final VideoListBean.ListBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getAliyunCoverImg(), 4);
        vh.tvTitle.setText(bean.getTitle());
    }

    /**
     * Holds the image and title views, found once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
