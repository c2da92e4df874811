/*
 * Lists products, each with a cornered main image, a title and a nested RecyclerView of the
 * product's size info. Every bind either builds a new inner GoodListItemAdapter from the bean's
 * size list or clears the inner adapter. Subclasses must supply onItemClick.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public abstract class GoodListAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public GoodListAdapter(List<ProductBean> data, Context context) {
        super(data, context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_goods_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        ProductBean bean = mData.get(position);
        // The main image source and a corner value of 4 go straight to GlideTools.LoadCornerImg.
        GlideTools.LoadCornerImg(mContext, vh.smvImage, bean.getMainImgSrc(), 4);
        vh.tvName.setText(bean.getTitle());
        // Products without size info skip the inner list setup and have the inner adapter cleared.
        if (bean.getSizeInfo() != null) {
            // A new layout manager, animator and adapter are created on every bind, so a recycled
            // row never keeps the previous product's size list. LinearLayoutManager defaults to a
            // vertical list.
            vh.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            // Tells the inner RecyclerView that changes to its adapter's content do not change its
            // own size, so it can skip re-measuring on such changes.
            vh.rv_img.setHasFixedSize(true);
            vh.rv_img.setItemAnimator(new DefaultItemAnimator());
            vh.rv_img.setAdapter(new GoodListItemAdapter(bean.getSizeInfo(), mContext));

        } else {
            vh.rv_img.setAdapter(null);
        }
    }

    public void setType(int type) {
        this.type = type;
    }

    public abstract void onItemClick(ProductBean bean);

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.smv_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(@NonNull View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
