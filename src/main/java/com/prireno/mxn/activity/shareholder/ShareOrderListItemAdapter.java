/*
 * Shows the products of one shared order as RecyclerView rows, one row per ProductInfoDTO in the
 * adapter's data. onCreateViewHolder inflates the row layout and wraps it in a ViewHolder, whose
 * fields Butter Knife fills. onBindViewHolder then writes the product's image, name, unit price
 * and two commission amounts into that holder. The order-level state given to the constructor
 * drives only the status badge background, so every row shows the same badge.
 */
package com.prireno.mxn.activity.shareholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class ShareOrderListItemAdapter extends RVBaseAdapter<List<UnionOrderListEntity.ProductInfoDTO>> {

    /**
     * Order state shared by all rows; UnionUtil.statusForTips maps it to the status badge
     * background resource.
     */
    String state;
    String shareMoney;

    /**
     * state and shareMoney are stored as given. dataSet and context go to RVBaseAdapter, which
     * supplies the mData and mContext fields read below.
     */
    public ShareOrderListItemAdapter(String state, String shareMoney, List dataSet, Context context) {
        super(dataSet, context);
        this.state = state;
        this.shareMoney = shareMoney;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params resolve.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_order_share_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UnionOrderListEntity.ProductInfoDTO dto = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.smv_image, dto.titleImg);
        viewHolder.tv_name.setText(dto.title);
        // Each visibility is set on every bind so a recycled row never keeps another row's state.
        // The check label is GONE, the number is INVISIBLE and still takes its space, and the
        // commission block is always VISIBLE.
        viewHolder.tv_check.setVisibility(View.GONE);
        viewHolder.tv_price.setText(dto.unitPrice);
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(state));
        viewHolder.tv_number.setVisibility(View.INVISIBLE);
        viewHolder.ll_commission.setVisibility(View.VISIBLE);
        // The two amounts read as one figure across two views. For example, shareMoney "5.00" and
        // shareMoneyTwo "2.00" display as "5.00 / 2.00".
        viewHolder.tv_commission.setText(dto.shareMoney + " / ");
        viewHolder.tv_two_commission.setText(dto.shareMoneyTwo);
    }

    /**
     * Holds one row's views. ButterKnife.bind in the constructor finds the generated _ViewBinding
     * class, which assigns these package-private fields directly, so a renamed field must match
     * the binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smv_image)
        ImageView smv_image;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_commission)
        TextView tv_commission;
        @BindView(R.id.tv_two_commission)
        TextView tv_two_commission;
        @BindView(R.id.ll_commission)
        LinearLayout ll_commission;
        @BindView(R.id.tv_number)
        TextView tv_number;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each concrete subclass must implement this single-string callback.
     */
    public abstract void onClicks(String str);
}
