/*
 * Lists a product's size entries, one row each with the size title, the retail price and a number.
 * Each row is inflated from its own layout, bound to ViewHolder fields through ButterKnife, and
 * filled from the SizeInfoBean at its position.
 */
package com.prireno.mxn.adapter.circle.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;

import java.util.List;

public class ShopCircleListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {
    /**
     * The raw List is stored unchecked, so every element must be a SizeInfoBean or the cast in
     * onBindViewHolder fails.
     */
    public ShopCircleListItemAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductBean.SizeInfoBean dateEntity = mData.get(position);
        viewHolder.tvSizeTitle1.setText(dateEntity.getSizeTitle());
        // Appending an empty string turns the value into text, so setText gets a CharSequence, and
        // a null value shows as the word null.
        viewHolder.tvOriginalPrice1.setText(dateEntity.getRetailPrice() + "");
        viewHolder.tvRetailPrice1.setText(dateEntity.getNumber() + "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
