/*
 * Lists a live room's videos and leaves the push, withdraw and open actions to a subclass.
 * onBindViewHolder fills cover and title from the VideoListBean.ListBean at that position and
 * labels tv_action from isPush. It also sets two listeners: the action button calls pushProduct or
 * waitProduct, and a tap elsewhere on the row calls onItemClick. A subclass implements all three
 * callbacks.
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
import com.prireno.mxn.bean.live.VideoListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * A live room's videos: cover and title, with a button that pushes a video on air or withdraws it.
 */
public abstract class VideoLiveAdapter extends RVBaseAdapter<List<VideoListBean.ListBean>> {

    public VideoLiveAdapter(List<VideoListBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the item_live_product layout, which must hold iv_image, tv_title and tv_action.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final VideoListBean.ListBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getAliyunCoverImg(), 4);
        vh.tvTitle.setText(bean.getTitle());
        // isPush "0" means the video is not on air: the button pushes it, otherwise it withdraws it.
        vh.tvAction.setText("0".equals(bean.getIsPush()) ? "推送" : "撤回");
        vh.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again when the button is tapped, and any isPush other than "0",
                // including null, takes the withdraw branch.
                if ("0".equals(bean.getIsPush())) {
                    pushProduct(bean);
                } else {
                    waitProduct(bean);
                }
            }
        });
        // A tap on the row outside the action button opens the video through onItemClick.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
    }

    /**
     * Receives the bean of a row whose isPush was "0" at the moment of the tap.
     */
    public abstract void pushProduct(VideoListBean.ListBean bean);

    public abstract void onItemClick(VideoListBean.ListBean bean);

    /**
     * Receives the bean of a row whose isPush was anything but "0" at the moment of the tap.
     */
    public abstract void waitProduct(VideoListBean.ListBean bean);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvAction;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAction = view.findViewById(R.id.tv_action);
        }
    }
}
