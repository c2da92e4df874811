/*
 * Shows one row per product size inside a MealShopMallListAdapter row, inflating
 * item_shop_mall_list_item and filling three text views from a SizeInfoBean. It keeps no state and
 * exposes no callbacks.
 */
package com.prireno.mxn.adapter.union.meal;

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

public class MealShopMallListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public MealShopMallListItemAdapter(List<ProductBean.SizeInfoBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list_item, parent, false);
        return new MealShopMallListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MealShopMallListItemAdapter.ViewHolder viewHolder = (MealShopMallListItemAdapter.ViewHolder) holder;
        final ProductBean.SizeInfoBean bean = mData.get(position);
        viewHolder.tvSizeTitle1.setText(bean.getSizeTitle());
        // Here the originalPrice view shows the cost price, where MealGoodListItemAdapter shows
        // the retail price, and the retailPrice view shows the number. The empty-string
        // concatenation makes setText receive a String whatever the getters return.
        viewHolder.tvOriginalPrice1.setText(""+bean.getCostPrice());
        viewHolder.tvRetailPrice1.setText(""+bean.getNumber());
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
