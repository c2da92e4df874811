/*
 * Binds a live room's products to rows that show an image, a title, a price range and one action
 * button. VH finds the four views once, and each bind takes the product at that position from
 * mData. The button's label comes from getIsPush when the row is bound, but the click handler
 * reads getIsPush again when it is tapped and calls pushProduct or waitProduct to match. A tap on
 * the rest of the row goes separately to onItemClick.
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
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * A live room's products: image, title and price range, with a button that pushes a product on air
 * or withdraws it.
 */
public abstract class ProductLive2Adapter extends RVBaseAdapter<List<ProductBean>> {

    public ProductLive2Adapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the same layout as ProductLiveAdapter, which sets its own fixed button label.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_live_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        // Prices of 5 and 30 show as "5~30".
        vh.tvPrice.setText(bean.getMinPrice() + "~" + bean.getMaxPrice());
        // isPush 0 means the product is not on air: the button pushes it, otherwise it withdraws it.
        vh.tvAction.setText(bean.getIsPush() == 0 ? "推送" : "撤回");
        vh.tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check runs at tap time, so a change to the bean's isPush value decides the
                // call even if the label has not been rebound.
                if (bean.getIsPush() == 0) {
                    pushProduct(bean);
                } else {
                    waitProduct(bean);
                }
            }
        });
        // The row listener is separate from the button's, so a tap on the button goes to the
        // button's own listener.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(bean);
            }
        });
    }

    /**
     * Called for a product whose isPush is 0.
     */
    public abstract void pushProduct(ProductBean bean);

    public abstract void onItemClick(ProductBean bean);

    /**
     * Called for any product whose isPush is not 0.
     */
    public abstract void waitProduct(ProductBean bean);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvAction;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvAction = view.findViewById(R.id.tv_action);
        }
    }
}
