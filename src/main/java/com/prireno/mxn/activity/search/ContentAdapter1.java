/*
 * Turns a list of strings into rows: each row is inflated from item_search_content, and binding
 * puts the string at that position in the base adapter's mData into tv_content. The holder finds
 * tv_content once per row view. The adapter sets no click listener, so SearchPageActivity adds one
 * in its own onBindViewHolder.
 */
package com.prireno.mxn.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;

import java.util.List;

/**
 * Recommended search words, one per row.
 */
public class ContentAdapter1 extends RVBaseAdapter<List<String>> {

    public ContentAdapter1(List<String> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_search_content, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VH) holder).tvContent.setText(mData.get(position));
    }

    class VH extends RecyclerView.ViewHolder {
        TextView tvContent;

        VH(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
