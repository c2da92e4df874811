package com.prireno.mxn.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.order.OrderStandardActivity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Products attached to a circle post: image, title and price range. The buy button opens the
 * purchase screen for the product within this post.
 */
public class CircleDetailShop02Adapter extends RVBaseAdapter<List<ProductBean>> {
    private int contentId;

    public CircleDetailShop02Adapter(List<ProductBean> data, int contentId, Context context) {
        super(data, context);
        this.contentId = contentId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_detail_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvPrice.setText(bean.getMinPrice() + "~" + bean.getMaxPrice());
        vh.tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purchase screen needs the product, its id and the post it was offered in.
                mContext.startActivity(new Intent(mContext, OrderStandardActivity.class)
                        .putExtra("productId", bean.getProductId())
                        .putExtra("contentId", contentId)
                        .putExtra("productBean", bean));
            }
        });
    }

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvBuy;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvBuy = view.findViewById(R.id.tv_buy);
        }
    }
}
