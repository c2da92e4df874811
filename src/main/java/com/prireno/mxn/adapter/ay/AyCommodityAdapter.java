/*
 * Puts each GiftListInfoInterBean into a product cell with a rounded image, title, price with a
 * currency sign and a sales count. On tap it passes the item's productId and videoId to the
 * subclass. The data list and context live in RVBaseAdapter, so this class only inflates, binds
 * and passes clicks on.
 */
package com.prireno.mxn.adapter.ay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.home.GiftListInfoInterBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Theme product grid cells: image, title, price and sales. A tap hands the productId and videoId
 * to the subclass.
 */
public abstract class AyCommodityAdapter extends RVBaseAdapter<List<GiftListInfoInterBean>> {

    public AyCommodityAdapter(List<GiftListInfoInterBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_home_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final GiftListInfoInterBean bean = mData.get(position);
        // The image comes from imgSrc and is loaded with a corner radius argument of 4.
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.imgSrc, 4);
        vh.tvTitle.setText(bean.title);
        // The price is shown as received with a yuan sign in front, so a retailPrice of "19.90"
        // reads ¥19.90, and a null value would read ¥null.
        vh.tvPrice.setText("¥" + bean.retailPrice);
        // Sales are joined to a fixed label the same way, so 12 sales shows the label followed by
        // 12.
        vh.tvSales.setText("销量 " + bean.sales);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is final and captured, so the tap reports the item bound in this call even
                // after the holder is reused.
                onClicks(bean.productId, bean.videoId);
            }
        });
    }

    /**
     * The parameters named id and videoid receive productId and videoId, in that order.
     */
    public abstract void onClicks(String id, String videoid);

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
