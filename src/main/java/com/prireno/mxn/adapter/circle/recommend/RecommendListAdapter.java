/*
 * Binds circle recommendations to item_circle_recommend rows, each with a rounded title image, the
 * title, the title of the recommended circle and the period from start to end. The adapter adds no
 * listeners, so the rows only display. It also never alters its list; any change to the entries
 * comes from outside this class.
 */
package com.prireno.mxn.adapter.circle.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.circle.recommend.RecommendListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Circle recommendations: image, title, recommended circle and period. Edit and delete live in the
 * screen's swipe menu.
 */
public class RecommendListAdapter extends RVBaseAdapter<List<RecommendListBean>> {

    public RecommendListAdapter(List<RecommendListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_circle_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // The bean is read through getters by position; this adapter never changes or removes it.
        final RecommendListBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.getTitleImg(), 4);
        vh.tvTitle.setText(bean.getTitle());
        vh.tvCircle.setText(bean.getRecommendStarTitle());
        // Start and end are joined with spaced tildes, so a start S and an end E show as "S ~ E";
        // the times appear exactly as the getters return them.
        vh.tvTime.setText(bean.getStartTime() + " ~ " + bean.getEndTime());
    }

    /**
     * Holds the image, title, circle and time views of item_circle_recommend.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvCircle;
        TextView tvTime;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvCircle = view.findViewById(R.id.tv_circle);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }
}
