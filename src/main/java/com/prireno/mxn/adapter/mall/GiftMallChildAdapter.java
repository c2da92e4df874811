/*
 * Shows the sizes of one gift spec with title, price and a count stepper. onBindViewHolder fills
 * each row from the SpecificationDataSpecInfo at that position and wires minus and plus to
 * onClicks with the proposed count and the row's position. The adapter never writes bean.number
 * itself, so the displayed count changes only if the subclass stores the value before
 * notifyItemChanged rebinds the row.
 */
package com.prireno.mxn.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.mall.SpecificationDataSpecInfo;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Sizes of one gift spec with a count stepper. A step hands the new count and the row position to
 * the subclass, which stores it; the row is then redrawn from the stored count.
 */
public abstract class GiftMallChildAdapter extends RVBaseAdapter<List<SpecificationDataSpecInfo>> {

    public GiftMallChildAdapter(List<SpecificationDataSpecInfo> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_spec_count, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh = (VH) holder;
        final SpecificationDataSpecInfo bean = mData.get(position);
        vh.tvTitle.setText(bean.sizeTitle);
        // The price is the currency sign followed by retailPrice as it is, with no rounding or
        // formatting.
        vh.tvPrice.setText("¥" + bean.retailPrice);
        vh.tvNumber.setText(String.valueOf(bean.number));
        vh.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 0.
                if (bean.number > 0) {
                    // bean.number is read at tap time, so if the subclass stores each new count in
                    // the bean, a count of 2 sends 1 on the first tap, then 0, and a further tap
                    // sends nothing.
                    onClicks(bean.number - 1, position);
                    notifyItemChanged(position);
                }
            }
        });
        vh.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus applies no upper bound: a count of 5 sends 6, and any limit is up to the
                // subclass.
                onClicks(bean.number + 1, position);
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Receives the proposed count and the position that was captured when the row was bound.
     */
    public abstract void onClicks(int number, int poss);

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
