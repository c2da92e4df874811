/*
 * Shows one row per size of a product and serves as the nested list inside MealGoodListAdapter
 * rows. Each row inflates item_post_meal_goods_item_list and fills three text views from a
 * SizeInfoBean. The adapter has no callbacks and holds no selection state.
 */
package com.prireno.mxn.adapter.union.meal;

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

public class MealGoodListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {

    public MealGoodListItemAdapter(List<ProductBean.SizeInfoBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_meal_goods_item_list, parent, false);
        return new MealGoodListItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MealGoodListItemAdapter.ViewHolder viewHolder = (MealGoodListItemAdapter.ViewHolder) holder;
        final ProductBean.SizeInfoBean bean = mData.get(position);
        viewHolder.tvSizeTitle1.setText(bean.getSizeTitle());
        // Concatenating with "" makes setText receive a String whatever types the getters return,
        // never an int that would be read as a resource id. The originalPrice view shows the
        // retail price, and the retailPrice view shows the number.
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


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
