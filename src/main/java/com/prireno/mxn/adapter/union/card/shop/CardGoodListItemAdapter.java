package com.prireno.mxn.adapter.union.card.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Size rows of one product: title, price and count.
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
        vh.tvPrice.setText("¥" + bean.getRetailPrice());
        vh.tvNumber.setText("x " + bean.getNumber());
    }

    class VH extends RecyclerView.ViewHolder {
        TextView tvSizeTitle;
        TextView tvPrice;
        TextView tvNumber;

        VH(View view) {
            super(view);
            tvSizeTitle = view.findViewById(R.id.tv_size_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNumber = view.findViewById(R.id.tv_number);
        }
    }
}
