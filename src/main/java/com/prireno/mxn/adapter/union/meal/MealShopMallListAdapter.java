/*
 * Lists shop mall products; each row has a rounded title image, the title and a nested list of the
 * product's sizes built from MealShopMallListItemAdapter. Binding attaches no click listeners and
 * keeps no selection. The edit icon is hidden on every bind, and onItemClick is left abstract for
 * a subclass to implement.
 */
package com.prireno.mxn.adapter.union.meal;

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

public abstract class MealShopMallListAdapter extends RVBaseAdapter<List<ProductBean>> {
    private int type;

    public MealShopMallListAdapter(List<ProductBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final VH viewHolder = (VH) holder;
        final ProductBean gift = mData.get(position);
        GlideTools.LoadCornerImg(mContext, viewHolder.smvImage, gift.titleImg, 4);
        viewHolder.tvName.setText(gift.getTitle());

        if(gift.getSizeInfo() != null){
            // A new LinearLayoutManager and item adapter are set on each bind, so the nested list
            // reflects this product's sizeInfo even on a recycled row.
            viewHolder.rv_img.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rv_img.setHasFixedSize(true);
            viewHolder.rv_img.setItemAnimator(new DefaultItemAnimator());
            viewHolder.rv_img.setAdapter(new MealShopMallListItemAdapter(gift.getSizeInfo(),mContext));
        }else{
            // A null sizeInfo removes the adapter so the previous product's sizes do not stay
            // visible.
            viewHolder.rv_img.setAdapter(null);
        }

        // iv_edit is hidden on every bind, so no row shows its edit icon.
        viewHolder.iv_edit.setVisibility(View.GONE);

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
