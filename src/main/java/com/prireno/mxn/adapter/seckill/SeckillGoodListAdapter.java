/*
 * Binds a list of ProductBean items into goods rows, each holding a corner-rounded main image, the
 * title and a nested RecyclerView of the product's size entries. The class is abstract: subclasses
 * supply onItemClick, which a row fires with its product when its code icon is tapped.
 * onCreateViewHolder inflates the row, and the VH constructor binds its views before
 * onBindViewHolder fills them.
 */
package com.prireno.mxn.adapter.seckill;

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
import com.prireno.mxn.adapter.union.promo.PromoGoodListItemAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class SeckillGoodListAdapter extends RVBaseAdapter<List<ProductBean>> {

    private int type;

    public SeckillGoodListAdapter(List<ProductBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_post_promo_goods_list, parent, false);
        return new VH(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH mHolder = (VH) holder;
        final ProductBean dateEntity = mData.get(position);
        GlideTools.LoadCornerImg(mContext, mHolder.smvImage,dateEntity.getMainImgSrc(),4);
        mHolder.tvName.setText(dateEntity.getTitle());
        // When size info exists, the nested list gets a fresh vertical LinearLayoutManager,
        // animator and PromoGoodListItemAdapter on every bind, so it always reflects the current
        // product.
        if (dateEntity.getSizeInfo() != null) {
            mHolder.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            mHolder.rv_img.setHasFixedSize(true);
            mHolder.rv_img.setItemAnimator(new DefaultItemAnimator());
            mHolder.rv_img.setAdapter(new PromoGoodListItemAdapter(dateEntity.getSizeInfo(), mContext));
        } else {
            // Clearing the adapter matters because the view may be recycled from a product that
            // had sizes, and without this those rows would stay visible under a product that has
            // none.
            mHolder.rv_img.setAdapter(null);
        }

        // The listener is reset on each bind and captures this row's product, so onItemClick
        // receives the product the row currently shows.
        mHolder.iv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(dateEntity);
            }
        });
    }

    public abstract void onItemClick(ProductBean dateEntity);

    public void setType(int type) {
        this.type = type;
    }

    class VH extends RecyclerView.ViewHolder{

        @BindView(R.id.sm_image)
        ImageView smvImage;
        @BindView(R.id.iv_code)
        ImageView iv_code;

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.rv_img)
        RecyclerView rv_img;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
