/*
 * Shows a list of courses, each row with a rounded cover, a title, a description, a price or a
 * purchased mark, and up to two label tags. onBindViewHolder fills one row from the
 * ClassRoomtListBean at its position, choosing the price styling from isBuy and the tag visibility
 * from the size of labels. Taps on the row hand the course id to onClicks, which subclasses
 * implement.
 */
package com.prireno.mxn.adapter.classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.classroom.ClassRoomtListBean;
import com.prireno.mxn.weight.CornerImageView;

import java.util.List;

public abstract class ClassroomListAdapter extends RVBaseAdapter<List<ClassRoomtListBean>> {

    public ClassroomListAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return  new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_room_list, parent, false));
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // isBuy and labels are dereferenced without null checks, so both must be non-null for
        // every bean.
        final ClassRoomtListBean store = mData.get(position);
        Glide.with(mContext).load(store.courseImg).into(viewHolder.smvImage);
        viewHolder.smvImage.setRoundCorner(15);
        viewHolder.tvTips.setText(store.describe);
        viewHolder.tvName.setText(store.courseTitle);
        // The retail price is set first and is replaced below when the course is already bought.
        viewHolder.tvPrice.setText(store.retailPrice);
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(store.courseId);
            }
        });
        // Both branches set the price icon's visibility and the text colour, so a recycled row
        // never keeps the styling of a course it showed before; a bought course (isBuy equal to
        // "1") hides the icon and shows a fixed label in place of the price.
        if (store.isBuy.equals("1")){
            viewHolder.iv_price.setVisibility(View.GONE);
            viewHolder.tvPrice.setText("已购买");
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.color_ass));
        }else {
            viewHolder.iv_price.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.red_rFF1744));
        }
        if (!store.labels.isEmpty()) {
            viewHolder.ll_tag.setVisibility(View.VISIBLE);

            // One label shows only the first tag, two labels show both, and three or more hide the
            // whole tag row; for example, labels of size 3 take the last else and show no tags.
            if (store.labels.size() == 1) {
                viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                viewHolder.tv_tag2.setVisibility(View.GONE);
                viewHolder.tv_tag1.setText(store.labels.get(0));
            } else if (store.labels.size() == 2) {
                viewHolder.tv_tag1.setVisibility(View.VISIBLE);
                viewHolder.tv_tag2.setVisibility(View.VISIBLE);
                viewHolder.tv_tag1.setText(store.labels.get(0));
                viewHolder.tv_tag2.setText(store.labels.get(1));
            }else {
                viewHolder.ll_tag.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ll_tag.setVisibility(View.GONE);
        }

    }

    abstract public void onClicks(String id);


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.smvImage)
        CornerImageView smvImage;
        @BindView(R.id.tvName)
        TextView tvName;
        @BindView(R.id.tvTips)
        TextView tvTips;
        @BindView(R.id.tv_tag1)
        TextView tv_tag1;
        @BindView(R.id.iv_price)
        ImageView iv_price;
        @BindView(R.id.tv_tag2)
        TextView tv_tag2;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
