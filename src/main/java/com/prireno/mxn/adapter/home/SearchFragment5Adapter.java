/*
 * Binds mixed search results to rows of one layout, and VH finds the image and three text views
 * once. Each bind reads the bean at that position in mData for the head image, title, description
 * and creation time. The click listener captures only the position, not the bean, so the subclass
 * must look the entry up in this same list.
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
import com.prireno.mxn.bean.tiktok.ComprehensiveSearchBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

/**
 * Mixed search results (merchants and videos): image, title, description and time. A tap hands
 * the position to the subclass, which reads the row's type from mData.
 */
public abstract class SearchFragment5Adapter extends RVBaseAdapter<List<ComprehensiveSearchBean>> {

    public SearchFragment5Adapter(List<ComprehensiveSearchBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every view type, whether the result is a merchant or a video.
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_search_comprehensive, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        ComprehensiveSearchBean bean = mData.get(position);
        // headImg is drawn with rounded corners for every row, whatever kind of result it is.
        GlideTools.LoadCornerImg(mContext, vh.ivHead, bean.headImg, 4);
        vh.tvTitle.setText(bean.title);
        vh.tvDesc.setText(bean.desc);
        // createdTime is displayed as it stands, with no formatting.
        vh.tvTime.setText(bean.createdTime);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the final parameter of this bind, and the listener is
                // replaced on the next bind.
                onClicks(position);
            }
        });
    }

    public abstract void onClicks(int position);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvDesc;
        TextView tvTime;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
