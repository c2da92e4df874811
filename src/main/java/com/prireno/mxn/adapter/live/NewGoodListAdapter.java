/*
 * Binds the merchant's products to rows that show an image, a title, a price range and a state,
 * plus three action buttons. VH finds all seven views once, and each bind takes the product at
 * that position from mData through its getters and fields. Each bind installs new listeners on the
 * code, edit and delete buttons, which capture the bean, and the delete listener also captures the
 * position. The subclass carries out each action, and a tap elsewhere on the row has no listener
 * of its own.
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
 * The merchant's products: image, title, price range and state, with buttons for the product code,
 * editing and deleting that the subclass carries out.
 */
public abstract class NewGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {

    public NewGoodListAdapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_new_good, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final ProductBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getMainImgSrc(), 4);
        vh.tvTitle.setText(bean.getTitle());
        // The range is the minimum and maximum joined by a tilde, so prices of 10 and 20 show as
        // "10~20".
        vh.tvPrice.setText(bean.getMinPrice() + "~" + bean.getMaxPrice());
        // stateName is shown as the bean holds it, with no mapping done here.
        vh.tvState.setText(bean.stateName);
        vh.tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code button goes to onItemClick with the bean.
                onItemClick(bean);
            }
        });
        vh.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemEdit(bean);
            }
        });
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is passed along so the subclass can find the entry to remove. It is
                // the value given to this bind.
                onItemDel(bean, position);
            }
        });
    }

    public abstract void onItemClick(ProductBean productBean);

    public abstract void onItemEdit(ProductBean productBean);

    /**
     * Gets both the product and the index it was bound at.
     */
    public abstract void onItemDel(ProductBean bean, int position);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvPrice;
        TextView tvState;
        TextView tvCode;
        TextView tvEdit;
        TextView tvDel;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvState = view.findViewById(R.id.tv_state);
            tvCode = view.findViewById(R.id.tv_code);
            tvEdit = view.findViewById(R.id.tv_edit);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}
