/*
 * Lists the size entries of one product, one ProductBean.SizeInfoBean per row, showing the size
 * title and two numbers in three text views. ButterKnife supplies the row views in the ViewHolder
 * constructor. onBindViewHolder only sets text and installs no listeners, so rows have no click
 * behaviour here.
 */
package com.prireno.mxn.adapter.seckill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;

import java.util.List;

public class SeckillListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public SeckillListItemAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        final ProductBean.SizeInfoBean bean = mData.get(position);
        mHolder.tvSizeTitle1.setText(bean.getSizeTitle());
        // The retail price goes into the view bound to tv_originalPrice1, and limitNumber goes
        // into tv_retailPrice1. String concatenation converts each value to a String, so setText
        // shows it as text rather than treating a number as a resource id.
        mHolder.tvOriginalPrice1.setText("" + bean.getRetailPrice());
        mHolder.tvRetailPrice1.setText("" + bean.limitNumber);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
