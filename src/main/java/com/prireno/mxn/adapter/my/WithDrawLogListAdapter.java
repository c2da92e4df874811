/*
 * Shows WithdrawLogListBean entries as item_withdraw_log rows. onCreateViewHolder inflates a VH
 * that caches four text views. onBindViewHolder copies the entry's public fields at that position
 * in mData into them. The list passed to the constructor goes straight to the base class.
 */
package com.prireno.mxn.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.WithdrawLogListBean;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Withdrawal records: title, state, time and amount.
 */
public class WithDrawLogListAdapter extends RVBaseAdapter<List<WithdrawLogListBean>> {

    public WithDrawLogListAdapter(List<WithdrawLogListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_log, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final WithdrawLogListBean bean = mData.get(position);
        vh.tvTitle.setText(bean.title);
        // The state is shown as the label the entry carries; no state code is mapped to text here.
        vh.tvState.setText(bean.stateName);
        vh.tvTime.setText(bean.createdAt);
        // The amount is shown as the field holds it, with nothing added here.
        vh.tvMoney.setText(bean.money);
    }

    /**
     * Caches the row's four text views once, at inflate time.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvState;
        TextView tvTime;
        TextView tvMoney;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvState = view.findViewById(R.id.tv_state);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
