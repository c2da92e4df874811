/*
 * Shows a list of products. Each row has a rounded image, a title, a merchant line and an inner
 * vertical list of the product's size entries. A tap on the row's code image passes that product
 * to the subclass's onItemClick. onCreateViewHolder inflates the row and VH binds its views.
 * onBindViewHolder then fills them from mData at the given position and builds a
 * PromoGoodListItemAdapter over the product's size info.
 */
package com.prireno.mxn.adapter.union.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class PromoGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {

    private int type;

    public PromoGoodListAdapter(List<ProductBean> mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_promo_goods_list, parent,false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The row's product is read straight from mData, so position must lie within its size.
        ProductBean dateEntity = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.smvImage,dateEntity.titleImg,4);
        vh.tvName.setText(dateEntity.getTitle());
        // Without size info the inner list is cleared. With size info it gets a fresh vertical
        // adapter on every bind.
        if (dateEntity.getSizeInfo()!=null) {
            vh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            vh.rv_img.setHasFixedSize(true);
            vh.rv_img.setItemAnimator(new DefaultItemAnimator());
            vh.rv_img.setAdapter(new PromoGoodListItemAdapter(dateEntity.getSizeInfo(), mContext));
        } else {
            // Clearing the adapter keeps a recycled row from still showing the size list of the
            // product it held before.
            vh.rv_img.setAdapter(null);
        }

        // Each bind replaces the previous listener, so a recycled row reports its current product.
        // That product is captured here, not looked up again at click time.
        vh.iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClick(dateEntity);
            }
        });

        // Visibility is forced on every bind, so the merchant line shows even if the view was
        // hidden before.
        vh.tv_merchantTitle.setVisibility(View.VISIBLE);
        // A fixed prefix is joined to merchantName. A null name would appear as the text null.
        vh.tv_merchantTitle.setText("商家："+dateEntity.merchantName);
    }

    /**
     * Holds the row's views. ButterKnife.bind fills the annotated fields from itemView by id, and
     * it throws if an id is absent from the inflated layout.
     */
    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.iv_code)
        ImageView iv_code;
        @BindView(R.id.tv_merchantTitle)
        TextView tv_merchantTitle;
        @BindView(R.id.sm_v_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setType(int type) {
        this.type = type;
    }
    /**
     * Subclasses decide what a tap on a row's code image does. It receives the product bound to
     * that row.
     */
    public abstract void onItemClick(ProductBean productBean);
}
