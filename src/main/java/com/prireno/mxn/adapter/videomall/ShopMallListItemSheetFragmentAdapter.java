/*
 * Shows size entries as rows through data binding instead of per-view lookups. Each holder keeps
 * the ItemShopMallSheetListItemBinding inflated from item_shop_mall_sheet_list_item. Binding a row
 * hands that row's SizeInfoBean to the binding, and the layout's own expressions fill the views.
 */
package com.prireno.mxn.adapter.videomall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;
import com.prireno.mxn.databinding.ItemShopMallSheetListItemBinding;

import java.util.List;

public class ShopMallListItemSheetFragmentAdapter extends RVBaseAdapter<List<ShopVideoMallBean.SizeInfoBean>> {

    /**
     * The list is taken raw, so each element must be a SizeInfoBean or reading it in
     * onBindViewHolder fails.
     */
    public ShopMallListItemSheetFragmentAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the item view to the parent itself.
        ItemShopMallSheetListItemBinding itemShopMallSheetListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_shop_mall_sheet_list_item, parent, false);
        return new ViewHolder(itemShopMallSheetListItemBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ShopVideoMallBean.SizeInfoBean sizeInfoBean = mData.get(position);
        vh.binding.setSizeInfoBean(sizeInfoBean);
        // Applies the new bean right away rather than on the next frame, so a recycled row never
        // shows or measures with the previous entry's values.
        vh.binding.executePendingBindings();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemShopMallSheetListItemBinding binding;

        public ViewHolder(ItemShopMallSheetListItemBinding binding) {
            // The row's item view is the binding's root, so the binding and the RecyclerView row
            // share one view tree.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
