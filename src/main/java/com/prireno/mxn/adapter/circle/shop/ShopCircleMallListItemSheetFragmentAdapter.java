/*
 * Lists a product's size entries through data binding instead of looked-up views: each row's
 * binding object receives the SizeInfoBean, and the layout's expressions fill the views.
 * onCreateViewHolder inflates the row through DataBindingUtil and wraps the binding in ViewHolder,
 * which keeps it for onBindViewHolder.
 */
package com.prireno.mxn.adapter.circle.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.databinding.ItemShopCircleMallSheetListItemBinding;

import java.util.List;

public class ShopCircleMallListItemSheetFragmentAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public ShopCircleMallListItemSheetFragmentAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemShopCircleMallSheetListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_shop_circle_mall_sheet_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final ProductBean.SizeInfoBean dateEntity = mData.get(position);
        viewHolder.binding.setSizeInfoBean(dateEntity);
        // Runs the bindings now instead of on the next frame, so the row is measured with this
        // item's values rather than those of the item it showed before.
        viewHolder.binding.executePendingBindings();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemShopCircleMallSheetListItemBinding binding;

        public ViewHolder(ItemShopCircleMallSheetListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
