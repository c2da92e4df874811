/*
 * Lists the products of one order inside an order card, each row showing the product image, title
 * and quantity. Every row gets a state badge whose background comes from the parent order's state,
 * so all rows of one adapter share the same badge. Views are bound through ButterKnife, and the
 * onClicks callback is left to the subclass.
 */
package com.prireno.mxn.adapter.union;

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
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class FreecaOrderListItemAdapter extends RVBaseAdapter<List<UnionOrderListEntity.ProductInfoDTO>> {
    /**
     * The parent order's state code, fixed at construction and applied to every row's badge.
     */
    String state;
    /**
     * mData is a raw List handed to RVBaseAdapter; onBindViewHolder reads its elements back as
     * ProductInfoDTO.
     */
    public FreecaOrderListItemAdapter(String state, List mData, Context context) {
        super(mData, context);
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_union_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        final UnionOrderListEntity.ProductInfoDTO bean = mData.get(position);

        GlideTools.loadImg(mContext, viewHolder.smv_image, bean.titleImg);

        viewHolder.tv_name.setText(bean.title);
        // The check label is hidden on every product row.
        viewHolder.tv_check.setVisibility(View.GONE);

        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(state));
        // Quantity is shown as "x " followed by the number, e.g. 3 becomes "x 3".
        viewHolder.tv_number.setText("x "+bean.number);

    }

    public abstract void onClicks(String bannerId);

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
        @BindView(R.id.tv_number)
        TextView tv_number;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind locates the matching ViewHolder_ViewBinding class and fills the
            // @BindView fields from this row.
            ButterKnife.bind(this, view);
        }
    }
}
