/*
 * Data-bound list of a product's sizes. Each row shows one SizeInfoBean and its chosen count.
 * Minus and plus handlers change the count directly on the bean, so the adapter keeps no counts of
 * its own. The constructor sets every size's number to "0" before any row is bound.
 */
package com.prireno.mxn.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.databinding.ItemOrderStandListItemBinding;

import java.util.List;

public class OrderStandardAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {


    public OrderStandardAdapter(List<ProductBean.SizeInfoBean> data, Context context) {
        super(data, context);
        // Every size starts at a count of "0"; a chosen count is kept when its row is rebound,
        // for example after scrolling away and back.
        if (data != null) {
            for (ProductBean.SizeInfoBean sizeInfoBean : data) {
                sizeInfoBean.setNumber("0");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOrderStandListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_order_stand_list_item, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The row reads its bean from mData by position; the data binding layout turns the bean's
        // fields into views.
        ProductBean.SizeInfoBean sizeInfoBean = mData.get(position);
        viewHolder.binding.setSizeInfoBean(sizeInfoBean);
        // Flushing the binding right away makes a recycled row show the new size at once instead
        // of briefly showing the previous one.
        viewHolder.binding.executePendingBindings();
        // A new ListenerBinding is attached on each bind. The layout passes the row's bean to its
        // handlers.
        viewHolder.binding.setEventListener(new ListenerBinding());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ItemOrderStandListItemBinding binding;
        public ViewHolder(ItemOrderStandListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Stateless handlers: onClickJian calls jianNumB and onClickAdd calls addNumB on the bean
     * passed in. Neither calls notify on the adapter.
     */
    public class ListenerBinding {
        public void onClickJian(View view, final ProductBean.SizeInfoBean bean){
            bean.jianNumB();
        }

        public void onClickAdd(View view, final ProductBean.SizeInfoBean bean){
            bean.addNumB();
        }
    }


}
