/*
 * Lists shop videos. Each row loads a thumbnail through GlideTools and shows the title,
 * description, creation time and play count. It also rebuilds a strip of up to three small
 * category chips from the video's category list. Rows inflate item_shop_video_list and bind their
 * views in the ViewHolder constructor.
 */
package com.prireno.mxn.adapter.videomall;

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

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public class ShopVideoListAdapter extends RVBaseAdapter<List<ShopVideoList>> {
    /**
     * This single MarginLayoutParams instance is handed to every chip the adapter creates, across
     * all rows. It is wrap-content in both directions, and its right margin is set to 15 before
     * each use.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    public ShopVideoListAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_video_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ShopVideoList shopVideoList = mData.get(position);
        GlideTools.loadImg(mContext, vh.ivImg, shopVideoList.getVideoImg());
        vh.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        vh.ivTitle.setText(shopVideoList.getTitle());
        vh.ivDesc.setText(shopVideoList.getDesc());

        // Holders are recycled, so old chips must be removed first. Otherwise chips from a
        // previously shown video would stay and the new ones would be appended after them.
        vh.flLabel.removeAllViews();


        // The loop walks the whole category list, but only indices 0 to 2 with a non-empty name
        // become chips. An empty name among the first three lowers the count: for names "a", "",
        // "b", "c" only a and b appear. getCategoryInfo must not return null.
        for (int i = 0; i < shopVideoList.getCategoryInfo().size(); i++) {
            if (i < 3 && !shopVideoList.getCategoryInfo().get(i).getCategoryName().equals("")) {
                lp.rightMargin=15;
                TextView textView = new TextView(mContext);
                textView.setLayoutParams(lp);

                textView.setBackgroundResource(R.drawable.shape_tv_gray);
                // Padding is given in pixels, while the single-argument setTextSize below uses sp.
                // The chip's padding therefore does not grow with the user's font scale.
                textView.setPadding(12,12,12,12);
                String categoryName = shopVideoList.getCategoryInfo().get(i).getCategoryName();
                // Chip text keeps at most 4 characters and adds no ellipsis: "Electronics" shows
                // as "Elec".
                textView.setText(categoryName.length() > 4 ? categoryName.substring(0, 4) : categoryName);
                textView.setTextColor(0xb5858585);
                textView.setTextSize(10);
                vh.flLabel.addView(textView);
            }

        }

        vh.ivTime.setText(shopVideoList.getCreatedAt());
        vh.ivNumber.setText(shopVideoList.getPlayNumber());
    }

    /**
     * Holds the thumbnail, text fields and label container that onBindViewHolder fills for each
     * video.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_title)
        TextView ivTitle;
        @BindView(R.id.iv_time)
        TextView ivTime;
        @BindView(R.id.iv_desc)
        TextView ivDesc;
        @BindView(R.id.fl_label)
        LinearLayout flLabel;
        @BindView(R.id.iv_number)
        TextView ivNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
