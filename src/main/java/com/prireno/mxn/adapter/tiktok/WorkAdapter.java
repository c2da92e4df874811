/*
 * Shows a list of VideoListInfoBean items as cells with a cover and a like count.
 * onCreateViewHolder inflates item_works and wraps it in VH, whose constructor binds the views
 * through ButterKnife. onBindViewHolder then fills them from the bean at the given position.
 * Tapping a cover stores that position in the static PlayListActivity.initPos and then starts
 * PlayListActivity, so the field is set before the activity opens. Subclasses must supply
 * onclicks.
 */
package com.prireno.mxn.adapter.tiktok;

import android.content.Context;
import android.content.Intent;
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
import com.prireno.mxn.activity.tiktok.PlayListActivity;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.utils.NumUtils;

import java.util.List;

public abstract class WorkAdapter extends RVBaseAdapter<List<VideoListInfoBean>> {

    public WorkAdapter(List<VideoListInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_works, parent, false);
        return new WorkAdapter.VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkAdapter.VH vh = (WorkAdapter.VH) holder;
        final VideoListInfoBean bean = mData.get(position);
        GlideTools.loadImg(mContext, vh.ivCover, bean.coverImg);
        // praiseNumber is held as text and must be decimal integer text within int range, or
        // parseInt throws NumberFormatException before anything is shown.
        vh.tvLikeCount.setText(NumUtils.numberFilter(Integer.parseInt(bean.praiseNumber)));
        vh.ivCover.setOnClickListener(view -> {
            PlayListActivity.initPos = position;
            mContext.startActivity(new Intent(mContext,PlayListActivity.class));
        });

    }

    abstract public void onclicks(final String videoId);

    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cover)
        ImageView ivCover;
        @BindView(R.id.tv_likecount)
        TextView tvLikeCount;


        VH(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
