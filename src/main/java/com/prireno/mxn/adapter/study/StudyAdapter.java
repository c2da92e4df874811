/*
 * Shows study items in a list, each with a cover image loaded through the image helper and a tag
 * line. Tapping a row opens the details screen with the whole list and the tapped position, so the
 * details screen can start at that item.
 */
package com.prireno.mxn.adapter.study;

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
import com.prireno.mxn.R;
import com.prireno.mxn.activity.study.StudyDetailsActivity;
import com.prireno.mxn.bean.study.StudyBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public class StudyAdapter extends RVBaseAdapter<List<StudyBean>> {

    public StudyAdapter(List<StudyBean> data, Context context) {
        super(data, context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final StudyBean bean = mData.get(i);
        ViewHolder holder = (ViewHolder) viewHolder;
        GlideTools.loadImg(mContext, holder.ivImg, bean.getCoverSrc());
        // Labels are joined with no separator, so ["a","b"] shows as "ab". A null label list sets
        // an empty tag rather than keeping text from a recycled row.
        String tag = "";
        if (bean.getLabels() != null) {
            for (String s : bean.getLabels()) {
                tag = tag + s;
            }
        }
        holder.tvTag.setText(tag);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time, which matches the tapped item only
                // while the list is not changed without rebinding.
                StudyDetailsActivity.nextActivity(mContext, mData, i);
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.iv_img)
        ImageView ivImg;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
