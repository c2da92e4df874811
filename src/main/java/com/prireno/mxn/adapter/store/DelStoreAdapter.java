/*
 * Lists Store titles in item_del_store rows, each with a delete view. Binding sets the title and
 * wires that view to onDel with the row's position. The adapter never changes mData itself, so
 * removing the Store and refreshing the list are left to the subclass's onDel.
 */
package com.prireno.mxn.adapter.store;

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
 * Stores chosen for an activity, each with a delete button that hands its position to the
 * subclass.
 */
public abstract class DelStoreAdapter extends RVBaseAdapter<List<Store>> {

    public DelStoreAdapter(List<Store> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_del_store, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final Store bean = mData.get(position);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from this bind, so after a removal the subclass must refresh
                // the list; otherwise later rows keep their old positions and a tap reports the
                // wrong index.
                onDel(position);
            }
        });
    }

    /**
     * Called with the tapped row's position, which indexes mData.
     */
    public abstract void onDel(int position);

    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvDel;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDel = view.findViewById(R.id.tv_del);
        }
    }
}
