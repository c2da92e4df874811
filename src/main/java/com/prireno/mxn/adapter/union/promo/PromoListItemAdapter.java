/*
 * Shows a product's size entries as read-only text rows inside a PromoMallListAdapter row. Each
 * row shows the size title, the retail price and limitNumber. onCreateViewHolder inflates
 * item_shop_mall_list_item, ViewHolder binds its three views, and onBindViewHolder fills them from
 * mData at the position.
 */
package com.prireno.mxn.adapter.union.promo;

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

public class PromoListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {


    public PromoListItemAdapter(List mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_shop_mall_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductBean.SizeInfoBean sizeValueListBean = mData.get(position);
        viewHolder.tvSizeTitle1.setText(sizeValueListBean.getSizeTitle());
        // Prepending an empty string turns the value into text. If the value is a number, this
        // stops setText from reading it as a resource id.
        viewHolder.tvOriginalPrice1.setText(""+sizeValueListBean.getRetailPrice());
        // limitNumber is read as a field, not through a getter. It fills the third view and goes
        // through the same text conversion as the price.
        viewHolder.tvRetailPrice1.setText(""+sizeValueListBean.limitNumber);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
