/*
 * Binds bought courses to item_my_classroom rows, each with a rounded course image, the title, the
 * teacher name and a line with lesson and play counts. Navigation is left to the subclass: a tap
 * on any row calls the abstract onClicks with that course's courseId string. MyClassRoom02Adapter
 * uses the same layout and views, but fills the last line with the price instead of the play
 * count.
 */
package com.prireno.mxn.adapter.classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.classroom.ClassRoomBuyCollectListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Bought courses: image, title, teacher, lesson and play counts. A tap hands the courseId to the
 * subclass.
 */
public abstract class MyClassRoom01Adapter extends RVBaseAdapter<List<ClassRoomBuyCollectListInfoBean>> {

    public MyClassRoom01Adapter(List<ClassRoomBuyCollectListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_my_classroom, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ClassRoomBuyCollectListInfoBean bean = mData.get(position);
        GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.courseImg, 4);
        vh.tvTitle.setText(bean.courseTitle);
        vh.tvTeacher.setText(bean.teacherName);
        // The counts line is built by string concatenation, so a videoNumber of 12 and a
        // playNumber of 300 give "12节 / 播放 300".
        vh.tvNumber.setText(bean.videoNumber + "节 / 播放 " + bean.playNumber);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captured bean supplies the id, so the call names the course that was bound
                // to this row.
                onClicks(bean.courseId);
            }
        });
    }

    /**
     * Supplied by the subclass; receives the courseId of the tapped row.
     */
    protected abstract void onClicks(String courseId);

    /**
     * Holds the image, title, teacher and counts views of item_my_classroom.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvTeacher;
        TextView tvNumber;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTeacher = view.findViewById(R.id.tv_teacher);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }
}
