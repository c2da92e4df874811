/*
 * Shows a grid of image URLs and opens a full-screen photo browser when a cell is tapped. Each
 * cell loads its own string from mData through GlideTools. The tapped position is then used as an
 * index into mBigData, a second list supplied at construction. Both lists must line up by index,
 * or the browser opens on a different picture than the one tapped.
 */
package com.prireno.mxn.adapter.circle.image;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RVBaseAdapter<List<String>> {
//图片list

    List mBigData = new ArrayList<>();

    public ImageAdapter(List data, Context context, List bigData) {
        super(data, context);
        mBigData = bigData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_circle_image, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The click listener captures this bind-time position as the browser's start index. Each
        // bind replaces the listener, so a recycled cell uses its newest position.
        String img = mData.get(position);
        GlideTools.loadImg(mContext,viewHolder.iv_img,img);
        viewHolder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The browser gets the whole mBigData list and opens at the tapped cell. The cast
                // needs the adapter's context to be an Activity; any other context throws
                // ClassCastException.
                PhotoBrowse.with((Activity) mContext)
                        .showType(ShowType.MULTIPLE_URL)
                        .url(mBigData) //图片url集合
                        .position(position)
                        .show();// 显示图片浏览界面
            }
        });
    }
}
