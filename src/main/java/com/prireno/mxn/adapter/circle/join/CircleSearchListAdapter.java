/*
 * Lists circles found by a search, with each row showing the circle title, the merchant title and
 * the cover image. Taps on the image go to onClicks, which each concrete subclass must supply, so
 * this adapter has no navigation logic of its own.
 */
package com.prireno.mxn.adapter.circle.join;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class CircleSearchListAdapter extends RVBaseAdapter<List<CircleList>> {
//圈子搜索页面列表


    public CircleSearchListAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_circle, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // circle is final so the listener passes the bean from this bind. Each bind replaces the
        // listener, so a recycled holder reports its newest bean.
        final CircleList circle = mData.get(position);
        viewHolder.tvTitle.setText(circle.getTitle());
        viewHolder.tvName.setText(circle.getMerchantTitle());
        GlideTools.loadImg(mContext, viewHolder.ivImg, circle.getTitleImg());
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClicks(circle);
            }
        });
    }

    /**
     * Called from the image's click listener with the tapped row's CircleList. Only the cover
     * image triggers it; the title and name do not.
     */
    public abstract void onClicks(CircleList circle);
}
