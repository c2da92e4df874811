/*
 * Shows WorkBean entries as item_work rows. onCreateViewHolder inflates a VH that caches two text
 * views, and onBindViewHolder fills them from the entry at that position in mData. Rows carry no
 * click handlers of their own.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.WorkBean;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Job entries: content and the staff member who wrote it. Edit and delete live in the screen's
 * swipe menu.
 */
public class WorkAdapter extends RVBaseAdapter<List<WorkBean>> {

    public WorkAdapter(List<WorkBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_work, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final WorkBean bean = mData.get(position);
        vh.tvContent.setText(bean.getContent());
        // The author's name is read from the entry itself, not looked up from a staff list.
        vh.tvName.setText(bean.getStaffName());
    }

    /**
     * Caches the content and name views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvContent;
        TextView tvName;

        VH(View view) {
            super(view);
            tvContent = view.findViewById(R.id.tv_content);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
