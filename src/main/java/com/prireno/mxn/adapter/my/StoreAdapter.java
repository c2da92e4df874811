/*
 * Shows each Store as an item_store row. onCreateViewHolder inflates the layout into a VH that
 * caches its three text views, and onBindViewHolder fills them from the Store at that position in
 * mData. The list given to the constructor is passed straight to the base class.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.Store;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Store rows: title, contact and address. Edit and delete live in the screen's swipe menu.
 */
public class StoreAdapter extends RVBaseAdapter<List<Store>> {

    public StoreAdapter(List<Store> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final Store bean = mData.get(position);
        vh.tvTitle.setText(bean.getTitle());
        // Name and mobile share one line, split by two spaces: name "A" and mobile "123" show as
        // "A  123", and a null value prints as "null" through string concatenation.
        vh.tvName.setText(bean.getName() + "  " + bean.getMobile());
        vh.tvAddress.setText(bean.getAddress());
    }

    /**
     * Finds the row's text views once, when the row is inflated.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvName;
        TextView tvAddress;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvAddress = view.findViewById(R.id.tv_address);
        }
    }
}
