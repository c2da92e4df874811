/*
 * Binds CircleList items to grid cells, each with a corner-rounded cover, the title and the
 * merchant title. A tap on a cell starts an activity that carries the cell's CircleList under the
 * "CircleItem" extra. The activity class is fixed for each adapter instance when it is built:
 * Circledetail01Activity by default. The package-private constructor lets a subclass such as
 * Circle02Adapter send the same cells to another screen. onCreateViewHolder inflates
 * item_circle_grid and keeps its views in VH, and onBindViewHolder fills them from mData and sets
 * the click listener.
 */
package com.prireno.mxn.adapter.circle;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.circle.Circledetail01Activity;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Grid cells of the own circles: cover, title and merchant. A tap opens the circle.
 */
public class Circle01Adapter extends RVBaseAdapter<List<CircleList>> {

    /**
     * The activity class that every tap launches. It is set once in the constructor and shared by
     * all cells of this adapter.
     */
    private final Class<?> detail;

    public Circle01Adapter(List<CircleList> data, Context context) {
        this(data, context, Circledetail01Activity.class);
    }

    /** Cells whose tap opens the circle in the detail screen given. */
    Circle01Adapter(List<CircleList> data, Context context, Class<?> detail) {
        super(data, context);
        this.detail = detail;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The bean is captured as final so that the click listener built below opens the circle
        // that was bound at this moment.
        final CircleList bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getTitleImg(), 4);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvMerchant.setText(bean.getMerchantTitle());
        // The listener is set again on each bind, replacing the one a recycled cell held for its
        // earlier item.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle screens read the circle from the "CircleItem" extra.
                mContext.startActivity(new Intent(mContext, detail).putExtra("CircleItem", bean));
            }
        });
    }

    /**
     * Finds the three views once for each inflated cell, so that binding does not search the
     * layout again.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvMerchant;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvMerchant = view.findViewById(R.id.tv_merchant);
        }
    }
}
