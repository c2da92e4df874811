/*
 * Shows shop categories as plain title rows in the shared item_label layout and reports each tap
 * to a listener supplied at construction. The listener receives both the title and the id. The
 * caller can then show the name and filter by the id without looking the category up again.
 */
package com.prireno.mxn.adapter.videomall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopCategoryList;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Shop categories. A tap hands the category's title and id to the listener.
 */
public class ShopCategoryAdapter extends RVBaseAdapter<List<ShopCategoryList>> {
    /**
     * Must not be null: it is called without a check on every tap.
     */
    private LabelAdapterOnClickListener listener;

    public ShopCategoryAdapter(List<ShopCategoryList> data, Context context, LabelAdapterOnClickListener listener) {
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
        final ShopCategoryList bean = mData.get(position);
        vh.tvTitle.setText(bean.getTitle());
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(bean.getTitle(), bean.getCategoryId());
            }
        });
    }

    public interface LabelAdapterOnClickListener {
        /**
         * categoryId is a boxed Integer; a listener that unboxes it to int throws if the bean has
         * no id.
         */
        void onClick(String title, Integer categoryId);
    }

    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
        }
    }
}
