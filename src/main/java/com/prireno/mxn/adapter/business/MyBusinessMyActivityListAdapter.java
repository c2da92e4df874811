/*
 * Puts each BusinessListBean into a card with a rounded image, title, end time and sign-up count,
 * and passes the activityId on tap to the abstract onClicks. The data list and context come from
 * RVBaseAdapter, and there is only one row type.
 */
package com.prireno.mxn.adapter.business;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.business.BusinessListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * The user's business activities: image, title, end time and sign-ups. A tap hands the activityId
 * to the subclass.
 */
public abstract class MyBusinessMyActivityListAdapter extends RVBaseAdapter<List<BusinessListBean>> {

    public MyBusinessMyActivityListAdapter(List<BusinessListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_business_activity, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final BusinessListBean bean = mData.get(position);
        // The image is titleImg, loaded with a corner radius argument of 4, as in the theme
        // product cells.
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.titleImg, 4);
        vh.tvTitle.setText(bean.title);
        // endTime is shown exactly as received after a fixed label, with no parsing or formatting.
        vh.tvTime.setText("活动结束时间：" + bean.endTime);
        // The count is added to a label as it stands, so an activityApplyNumber of 3 makes the
        // label end in 3.
        vh.tvNum.setText("报名 " + bean.activityApplyNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id is passed, not the bean.
                onClicks(bean.activityId);
            }
        });
    }

    /**
     * Receives the activityId of the tapped card.
     */
    public abstract void onClicks(String activityId);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvTime;
        TextView tvNum;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvNum = view.findViewById(R.id.tv_num);
        }
    }
}
