/*
 * Shows ConsumeListData entries as item_money_log rows. onCreateViewHolder inflates a VH that
 * caches the title, time and amount views. onBindViewHolder reads the entry at each position from
 * mData and writes three of its public fields straight into those views.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.bank.ConsumeListData;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdrawal rows: title, time and amount. It starts empty; pages arrive through addData and clear
 * empties it for a reload.
 */
public class WithDrawListAdapter extends RVBaseAdapter<List<ConsumeListData>> {

    public WithDrawListAdapter(Context context) {
        // Each adapter gets its own new list, so no rows exist until data is added.
        super(new ArrayList<>(), context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_money_log, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ConsumeListData bean = mData.get(position);
        vh.tvTitle.setText(bean.title);
        vh.tvTime.setText(bean.createdAt);
        // The amount is written as the field holds it, with no sign or formatting added here.
        vh.tvMoney.setText(bean.totalPrice);
    }

    /**
     * Caches the three text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvMoney;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
