/*
 * Shows the products picked for a post that is being written, each with a rounded image and a
 * title, and lets the user drop one with its delete text. A delete first changes the adapter's own
 * list, then redraws the whole list, and only then calls the listener with the removed product's
 * title and productId. By the time the listener runs, the product is already gone from mData.
 */
package com.prireno.mxn.adapter.circle;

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
 * Products chosen for a post: image and title. The delete button takes the product off the list
 * and tells the listener its title and id.
 */
public class CircleShopAdapter extends RVBaseAdapter<List<ProductBean>> {
    /**
     * Told about each removal, after the list has been updated.
     */
    private CircleShopAdapterOnClickListener listener;

    public CircleShopAdapter(List<ProductBean> data, Context context, CircleShopAdapterOnClickListener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is the screen's own product list, so the product leaves the post too.
                mData.remove(bean);
                // The remove above drops only the first entry equal to bean, so if a product
                // appears twice, one copy stays. Every row is then redrawn, because the rows after
                // the removed one all move up by one.
                notifyDataSetChanged();
                // The values come from the bean captured at bind time, which is no longer in the
                // list.
                listener.onClick(bean.getTitle(), bean.getProductId());
            }
        });
    }

    /**
     * Callback after a product is removed; title and productId identify that product.
     */
    public interface CircleShopAdapterOnClickListener {
        void onClick(String title, Integer productId);
    }

    /**
     * Holds the image, title and delete views of item_circle_shop.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDel;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}
