/*
 * Shows a list of products, each row with a rounded main image, a title and a nested vertical list
 * of its size entries, and hands taps on the edit icon to a subclass. onCreateViewHolder inflates
 * a row and VH binds its views; onBindViewHolder fills them from the bean at that position and
 * builds a fresh ShopCircleListItemAdapter for the sizes. Subclasses must implement onItemClick,
 * which receives the bean of the tapped row.
 */
package com.prireno.mxn.adapter.circle.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ShopCircleListAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public void setType(int type) {
        this.type = type;
    }

    public ShopCircleListAdapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        ProductBean dateEntity = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.smvImage, dateEntity.getMainImgSrc(), 4);
        vh.tvName.setText(dateEntity.getTitle());
        // Rows without size info get a null adapter, so a recycled holder does not keep showing
        // the sizes of the product it showed before.
        if (dateEntity.getSizeInfo() != null) {
            vh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            vh.rv_img.setHasFixedSize(true);
            vh.rv_img.setItemAnimator(new DefaultItemAnimator());
            ShopCircleListItemAdapter adapter = new ShopCircleListItemAdapter(dateEntity.getSizeInfo(), mContext);
            vh.rv_img.setAdapter(adapter);
        } else {
            vh.rv_img.setAdapter(null);
        }
        // A new listener replaces the old one on each bind, so a tap always reports the bean
        // currently shown in this row.
        vh.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(dateEntity);
            }
        });
    }

    abstract public void onItemClick(ProductBean dateEntity);


    /**
     * Holds the row's views; ButterKnife.bind fills the annotated fields from the inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.smvImage)
        ImageView smvImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.iv_edit)
        ImageView iv_edit;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
