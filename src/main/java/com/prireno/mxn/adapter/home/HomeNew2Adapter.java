/*
 * Binds news beans to rows of one layout, and VH finds the thumbnail and four text views once for
 * each inflated view. On each bind the bean at that position in mData supplies the image URL, the
 * texts and the view count. Every bind installs a new listener that captures the bean, so a tap
 * passes on the type and newId of the row as it is currently shown.
 */
package com.prireno.mxn.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * News rows: thumbnail, title, description, time and views. A tap hands the item's type and newId
 * to the subclass.
 */
public abstract class HomeNew2Adapter extends RVBaseAdapter<List<NewsListInfoBean>> {

    public HomeNew2Adapter(List<NewsListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets this one layout, which is what makes the cast in onBindViewHolder
        // safe.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_home_new2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final NewsListInfoBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.titleImg, 4);
        vh.tvTitle.setText(bean.title);
        vh.tvDesc.setText(bean.desc);
        // createdAt is shown exactly as the bean holds it, because no date formatting happens
        // here.
        vh.tvTime.setText(bean.createdAt);
        // A browseNumber of 120 shows as the label, a space, then "120".
        vh.tvBrowse.setText("浏览 " + bean.browseNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values pass through unchanged, so the subclass receives the row's type as
                // well as its id.
                onClicks(bean.type, bean.newId);
            }
        });
    }

    public abstract void onClicks(String type, String newId);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvTime;
        TextView tvBrowse;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvTime = view.findViewById(R.id.tv_time);
            tvBrowse = view.findViewById(R.id.tv_browse);
        }
    }
}
