/*
 * Shows the sizes of a video product with title, price and a count stepper, working like
 * GiftMallChildAdapter but for SpecificaDataSpecInfo, whose number is text. onBindViewHolder
 * parses the count once, displays it and wires minus and plus to onClicks with the new count and
 * the row position. It then calls notifyItemChanged, so the row is bound again and parses whatever
 * count the subclass stored.
 */
package com.prireno.mxn.adapter.mall;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.mall.SpecificaDataSpecInfo;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Sizes of a video product with a count stepper. A step hands the new count and the row position
 * to the subclass, which stores it; the row is then redrawn from the stored count.
 */
public abstract class ShowSpecSheetChildAdapter extends RVBaseAdapter<List<SpecificaDataSpecInfo>> {

    public ShowSpecSheetChildAdapter(List<SpecificaDataSpecInfo> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_spec_count, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final SpecificaDataSpecInfo bean = mData.get(position);
        // number is sent as text; an empty one counts as 0.
        final int number = TextUtils.isEmpty(bean.number) ? 0 : Integer.parseInt(bean.number);
        vh.tvTitle.setText(bean.sizeTitle);
        vh.tvPrice.setText("¥" + bean.retailPrice);
        vh.tvNumber.setText(String.valueOf(number));
        // Both listeners use the count parsed at this bind rather than reading the bean again, so
        // each tap steps from the value shown until the row is rebound.
        vh.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0.
                if (number > 0) {
                    onClicks(number - 1, position);
                    notifyItemChanged(position);
                }
            }
        });
        vh.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is applied here; a count of 9 sends 10.
                onClicks(number + 1, position);
                notifyItemChanged(position);
            }
        });
    }

    public abstract void onClicks(int num, int position);

    class VH extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvPrice;
        TextView tvMinus;
        TextView tvNumber;
        TextView tvPlus;

        VH(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvMinus = view.findViewById(R.id.tv_minus);
            tvNumber = view.findViewById(R.id.tv_number);
            tvPlus = view.findViewById(R.id.tv_plus);
        }
    }
}
