/*
 * Lists the size entries of one product inside a PromoGoodListAdapter row. Each row shows the size
 * title, the retail price and a check box. The box's state is read from, and written back to, the
 * entry's isCheck flag, so the selection lives in the data list rather than in the views.
 */
package com.prireno.mxn.adapter.union.promo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;

import java.util.List;

public class PromoGoodListItemAdapter extends RVBaseAdapter<List<ProductBean.SizeInfoBean>> {


    public PromoGoodListItemAdapter(List mData, Context mContext) {
        super(mData, mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_post_promo_goods_item_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProductBean.SizeInfoBean sizeValueListBean = mData.get(position);
        viewHolder.tvSizeTitle1.setText(sizeValueListBean.getSizeTitle());
        // Prepending an empty string turns the value into text. If the value is a number, this
        // stops setText from reading it as a resource id.
        viewHolder.tvOriginalPrice1.setText(""+sizeValueListBean.getRetailPrice());
        viewHolder.tvRetailPrice1.setText(""+sizeValueListBean.getNumber());
        // Both views are hidden on every bind, so the number written just above is not visible.
        viewHolder.tv_time.setVisibility(View.GONE);
        viewHolder.tvRetailPrice1.setVisibility(View.GONE);

       // The old listener is removed before setChecked. Otherwise restoring a recycled box's state
       // would fire the listener of the row it last showed and overwrite that entry's isCheck.
       viewHolder.cbStatus.setOnCheckedChangeListener(null);
       viewHolder.cbStatus.setChecked(mData.get(position).isCheck);

        // A toggle writes straight into the list entry, so the next bind restores it after
        // scrolling. The position used is the one captured when this bind ran.
        viewHolder.cbStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mData.get(position).isCheck = isChecked;

            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sizeTitle1)
        TextView tvSizeTitle1;
        @BindView(R.id.tv_originalPrice1)
        TextView tvOriginalPrice1;
        @BindView(R.id.tv_retailPrice1)
        TextView tvRetailPrice1;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.cb_status)
        CheckBox cbStatus;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
