/*
 * Renders the size entries of one mall product as rows inside the nested list of a
 * ShopMallListAdapter row, each row giving a size title and two numeric values. Holders inflate
 * item_shop_mall_list_item and bind their three text views in the constructor.
 */
package com.prireno.mxn.adapter.videomall;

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
import com.prireno.mxn.bean.videomall.ShopVideoMallBean;

import java.util.List;

public class ShopMallListItemAdapter extends RVBaseAdapter<List<ShopVideoMallBean.SizeInfoBean>> {

    /**
     * The list is taken raw, so its element type is not checked here. Every element must be a
     * SizeInfoBean, or onBindViewHolder fails when it reads that element.
     */
    public ShopMallListItemAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_mall_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        ShopVideoMallBean.SizeInfoBean sizeInfoBean = mData.get(position);
        vh.tvSizeTitle1.setText(sizeInfoBean.getSizeTitle());
        // Appending "" turns the value into a string, so setText shows it as text. A bare int
        // passed to setText would instead be looked up as a string resource id.
        vh.tvOriginalPrice1.setText(sizeInfoBean.getRetailPrice() + "");
        vh.tvRetailPrice1.setText(sizeInfoBean.getNumber() + "");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
