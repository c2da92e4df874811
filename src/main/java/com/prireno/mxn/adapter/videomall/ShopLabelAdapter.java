/*
 * Shows a list of category labels, each row with its name and a delete icon. Tapping the icon
 * removes that entry from mData and redraws the whole list. Holders inflate item_pub_list and bind
 * their two views in the VH constructor, so a row can be filled as soon as it is created.
 */
package com.prireno.mxn.adapter.videomall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.videomall.ShopVideoList;

import java.util.List;

public class ShopLabelAdapter extends RVBaseAdapter<List<ShopVideoList.CategoryInfoBean>> {


    public ShopLabelAdapter(List<ShopVideoList.CategoryInfoBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pub_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VH vh= (VH) holder;
        final ShopVideoList.CategoryInfoBean categoryInfoBean=mData.get(position);
        vh.ivDel.setVisibility(View.VISIBLE);
        // Names longer than 10 characters are cut to their first 10 plus "...": a 14-character
        // name shows 10 characters and three dots, while a name of exactly 10 stays whole. The
        // name must be non-null.
        vh.tv_name.setText(categoryInfoBean.getCategoryName().length() > 10 ? categoryInfoBean.getCategoryName().substring(0, 10)+"..." : categoryInfoBean.getCategoryName());


        // The listener keeps the position from bind time. notifyDataSetChanged then rebinds every
        // visible row, so each row's listener picks up its new position after an entry is removed.
        vh.ivDel.setOnClickListener(view -> {
            mData.remove(position);
            notifyDataSetChanged();
        });
    }

    /**
     * Holds the row's name text and delete icon, which onBindViewHolder fills for each position.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.iv_del)
        ImageView ivDel;
        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
