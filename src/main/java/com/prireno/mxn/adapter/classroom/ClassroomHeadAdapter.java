/*
 * Shows a row of round images built from a list of image strings, loaded through GlideTools, with
 * at most 16 entries displayed however long the list is.
 */
package com.prireno.mxn.adapter.classroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public class ClassroomHeadAdapter extends RVBaseAdapter<List<String>> {

    public ClassroomHeadAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_class_head_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The position is always below the capped count, so get stays inside the list.
        final String headImg = mData.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.ivHeadImg, headImg);
    }

    /**
     * Caps the count at 16 and treats a null list as empty: 5 strings give 5 rows and 20 give 16,
     * so items past index 15 are never bound.
     */
    @Override
    public int getItemCount() {
        int itemCount;
        if (mData==null){
            itemCount = 0;
        }else {
            if (mData.size()<16){
                itemCount = mData.size();
            }else {
                itemCount = 16;
            }
        }
        return itemCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_headImg)
        ImageView ivHeadImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
