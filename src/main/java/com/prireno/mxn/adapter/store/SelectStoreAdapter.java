package com.prireno.mxn.adapter.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.Store;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Stores to choose from, each with a check box that marks the store and hands it to the subclass.
 */
public abstract class SelectStoreAdapter extends RVBaseAdapter<List<Store>> {

    public SelectStoreAdapter(List<Store> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_select_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final Store bean = mData.get(position);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvAddress.setText(bean.getAddress());
        // The listener is dropped before the state is set, so a recycled box does not write into the new
        // row's store.
        vh.cbSelect.setOnCheckedChangeListener(null);
        vh.cbSelect.setChecked(bean.isSelect);
        vh.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The screen saves the stores whose isSelect is set.
                bean.isSelect = isChecked;
                onSelect(bean);
            }
        });
    }

    public abstract void onSelect(Store store);

    class VH extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        TextView tvTitle;
        TextView tvAddress;

        VH(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            tvTitle = view.findViewById(R.id.tv_title);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
