/*
 * Shows a list of size entries, one row per ProductBean.SizeInfoBean, each with a size title and
 * two numeric values. onCreateViewHolder inflates a row and binds its views through ViewHolder.
 * onBindViewHolder then fills that row from the entry at the same position in mData.
 */
package com.prireno.mxn.adapter.live;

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

public class GoodListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public GoodListItemAdapter(List<ProductBean.SizeInfoBean> entities, Context context) {
        super(entities, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row to parent itself when it lays it
        // out.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_goods_item_list, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductBean.SizeInfoBean bean = mData.get(position);
        viewHolder.tvSizeTitle1.setText(bean.getSizeTitle());
        // Prefixing "" turns the value into a String, so setText receives text whatever type the
        // getter returns.
        viewHolder.tvOriginalPrice1.setText("" + bean.getRetailPrice());
        viewHolder.tvRetailPrice1.setText("" + bean.getNumber());
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;

        /**
         * ButterKnife.bind fills the three annotated fields from view before the holder is handed
         * to onBindViewHolder.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
