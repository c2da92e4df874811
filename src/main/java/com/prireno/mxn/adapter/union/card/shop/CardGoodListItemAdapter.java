/*
 * Binds each size of one product to a row and keeps the row's check box in step with the size's
 * isCheck flag. Binding copies the flag into the box, and a tap writes the box back into the same
 * SizeInfoBean held in the list. Whoever holds that list therefore sees the choice without any
 * callback. Price and count are shown as text built from the bean's getters.
 */
package com.prireno.mxn.adapter.union.card.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Size rows of one product: a check box that marks the size (isCheck, which the union card keeps),
 * title, price and count.
 */
public class CardGoodListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public CardGoodListItemAdapter(List<ProductBean.SizeInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_card_good_size, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final ProductBean.SizeInfoBean bean = mData.get(position);
        vh.tvSizeTitle.setText(bean.getSizeTitle());
        // Example: a retail price of 12.5 shows as ¥12.5; the value is appended as it is, with no
        // formatting.
        vh.tvPrice.setText("¥" + bean.getRetailPrice());
        vh.tvNumber.setText("x " + bean.getNumber());
        // The listener is replaced before setChecked on purpose. A recycled holder still carries
        // the previous row's listener, so calling setChecked first would write this bean's flag
        // into that earlier bean.
        vh.cbStatus.setOnCheckedChangeListener((buttonView, isChecked) -> bean.isCheck = isChecked);
        vh.cbStatus.setChecked(bean.isCheck);
    }

    class VH extends RecyclerView.ViewHolder {
        CheckBox cbStatus;
        TextView tvSizeTitle;
        TextView tvPrice;
        TextView tvNumber;

        VH(View view) {
            super(view);
            cbStatus = view.findViewById(R.id.cb_status);
            tvSizeTitle = view.findViewById(R.id.tv_size_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }
}
