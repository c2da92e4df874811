/*
 * Shows each category as one line of text from item_label and makes the whole row clickable. A tap
 * changes no selection state in the adapter. It only passes the category's title and categoryId to
 * the listener given at construction, so the caller decides what choosing a label does.
 */
package com.prireno.mxn.adapter.circle.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Circle labels. A tap hands the label's title and categoryId to the listener.
 */
public class LabelAdapter extends RVBaseAdapter<List<CategoryList>> {
    /**
     * Receives every label tap; set once in the constructor.
     */
    private LabelAdapterOnClickListener listener;

    public LabelAdapter(List<CategoryList> data, Context context, LabelAdapterOnClickListener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_label, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final CategoryList bean = mData.get(position);
        vh.tvTitle.setText(bean.title);
        // The listener is set again on each bind, so a recycled row reports the category it now
        // shows, not the one it held before.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean.title, bean.categoryId);
            }
        });
    }

    /**
     * Callback for a tapped label, given its title and categoryId.
     */
    public interface LabelAdapterOnClickListener {
        void onClick(String title, Integer categoryId);
    }

    /**
     * Holds the single title view of item_label.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
