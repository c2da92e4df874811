/*
 * Shows TiktokCommodityListItemBean entries as item_tiktok_commodity rows. Binding fills an image
 * with rounded corners, the title, a price range and a sales line from the entry at that position
 * in mData. It then wires the whole row to the abstract onClicks. A subclass decides what a tap
 * opens, using the two ids it is handed.
 */
package com.prireno.mxn.adapter.tiktokorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.tiktokorder.TiktokCommodityListItemBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * A merchant's video products: image, title, price range and sales. A tap hands the productId and
 * videoId to the subclass.
 */
public abstract class TikTokCommodityAdapter extends RVBaseAdapter<List<TiktokCommodityListItemBean>> {

    public TikTokCommodityAdapter(List<TiktokCommodityListItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_tiktok_commodity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final TiktokCommodityListItemBean bean = mData.get(position);
        // The image is loaded with rounded corners, with 4 as the radius value passed to
        // GlideTools.
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.titleImg, 4);
        vh.tvTitle.setText(bean.productTitle);
        // Both ends are always shown: minPrice 10 and maxprice 25 give "¥10~25", and equal values
        // give "¥9~9".
        vh.tvPrice.setText("¥" + bean.minPrice + "~" + bean.maxprice);
        // The sales label and count are joined by one space, so sales 120 shows as "销量 120".
        vh.tvSales.setText("销量 " + bean.sales);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both ids come from the bean captured at this bind.
                onClicks(bean.productId, bean.videoId);
            }
        });
    }

    /**
     * Receives the tapped product's productId and videoId, in that order.
     */
    public abstract void onClicks(String productId, String videoId);

    /**
     * Caches the image and three text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvSales;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvSales = view.findViewById(R.id.tv_sales);
        }
    }
}
