/*
 * Turns a list of work station entries into icon-and-name tiles and routes taps through the
 * abstract onClicks. onClicks receives the entry's name, not its position or the entry object. The
 * name is therefore the key a subclass must match, and changing an entry's text also changes what
 * the subclass receives.
 */
package com.prireno.mxn.adapter.workstation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.workstation.MainItem;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Work station entries: icon and name. A tap hands the entry's name to the subclass, which routes
 * by it.
 */
public abstract class MainItemAdapter extends RVBaseAdapter<List<MainItem>> {

    public MainItemAdapter(List<MainItem> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_main_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final MainItem bean = mData.get(position);
        // itemPic is a boxed resource id. When it is null the icon is not reset, so a recycled
        // tile keeps the image it had before.
        if (bean.itemPic != null) {
            vh.ivIcon.setImageResource(bean.itemPic);
        }
        vh.tvName.setText(bean.itemName);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean.itemName);
            }
        });
    }

    protected abstract void onClicks(String text);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        VH(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_icon);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
