/*
 * Shows a list of classroom videos, each row with a cover image and a title inside a card. Rows
 * are inflated from one layout and bound through ButterKnife; onBindViewHolder loads the cover
 * through GlideTools and sets the title from the bean at that position. Subclasses implement
 * onClicks, which gets the tapped bean together with its position.
 */
package com.prireno.mxn.adapter.classroom;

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
import com.google.android.material.card.MaterialCardView;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.classroom.ClassRoomVideoDetailsInfoBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class ClassroomDetailInfoAdapter extends RVBaseAdapter<List<ClassRoomVideoDetailsInfoBean>> {

    /**
     * The raw List is stored unchecked, so each element must be a ClassRoomVideoDetailsInfoBean.
     */
    public ClassroomDetailInfoAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_room_info_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final ClassRoomVideoDetailsInfoBean storeInfoBeanModel = mData.get(position);

        GlideTools.loadImg(mContext, viewHolder.ivHeadImg, storeInfoBeanModel.coverSrc);
        viewHolder.tvTitle.setText(storeInfoBeanModel.videoTitle);

        // The whole card is the tap target; the listener is replaced on every bind and reports the
        // bean and the position as they were when this row was bound.
        viewHolder.cv_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(storeInfoBeanModel, position);
            }
        });

    }

    abstract public void onClicks(ClassRoomVideoDetailsInfoBean classRoomVideoDetailsInfoBean, int position);

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.cv_cardView)
        MaterialCardView cv_cardView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
