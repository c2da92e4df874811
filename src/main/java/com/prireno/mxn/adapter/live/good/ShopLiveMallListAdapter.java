/*
 * Lists a live room's mall products. onCreateViewHolder inflates item_shop_video_mall into a VH.
 * onBindViewHolder loads the main image through GlideTools.LoadCornerImg, sets the title and
 * routes a tap on the whole row to onItemClick with that row's ShopVideoMallBean. What a tap does
 * is left to the subclass.
 */
package com.prireno.mxn.adapter.live.good;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Products of a live room's mall: image and title. A tap hands the product to the subclass.
 */
public abstract class ShopLiveMallListAdapter extends RVBaseAdapter<List<ShopVideoMallBean>> {

    public ShopLiveMallListAdapter(List<ShopVideoMallBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_shop_video_mall, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ShopVideoMallBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        // The listener is replaced at every bind, so a recycled row reports the product it
        // currently shows.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
    }

    /**
     * Gets the bean that was captured when the tapped row was bound.
     */
    public abstract void onItemClick(ShopVideoMallBean shopVideoMallBean);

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
