/*
 * Shows one union order's ProductInfoDTO entries as item_union_order_product rows. The order state
 * is fixed in the constructor and applies to every row, so it decides for every row whether the
 * write-off view shows. A tap on that view passes the row's orderProductId to the abstract
 * onClicks. There is no setter for the state, so a state change needs a new adapter.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Products of one union order: image, title, size, price and count. The write-off button hands the
 * row's orderProductId to the subclass while the order's state allows it.
 */
public abstract class UnionOrderListItemAdapter extends RVBaseAdapter<List<UnionOrderListEntity.ProductInfoDTO>> {
    /**
     * One order state code for all rows, compared as a string; a null state matches neither "3"
     * nor "9", so the button shows.
     */
    private String state;

    public UnionOrderListItemAdapter(String state, List<UnionOrderListEntity.ProductInfoDTO> data, Context context) {
        super(data, context);
        this.state = state;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_union_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UnionOrderListEntity.ProductInfoDTO bean = mData.get(position);
        GlideTools.loadImg(mContext, vh.ivImage, bean.titleImg);
        vh.tvTitle.setText(bean.title);
        vh.tvSize.setText(bean.sizeTitle);
        // The unit price and the count are shown, not a total: unitPrice 12.5 and number 2 give
        // "¥12.5 x 2".
        vh.tvPrice.setText("¥" + bean.unitPrice + " x " + bean.number);
        // Finished ("3") and cancelled ("9") orders have nothing left to write off.
        vh.tvCheck.setVisibility("3".equals(state) || "9".equals(state) ? View.GONE : View.VISIBLE);
        // The listener is set even when the view is hidden, and a GONE view receives no taps.
        vh.tvCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id comes from the bean captured at this bind.
                onClicks(bean.orderProductId);
            }
        });
    }

    /**
     * Receives the orderProductId of the product to write off.
     */
    public abstract void onClicks(String id);

    /**
     * Caches the image and four text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        ImageView ivImage;
        TextView tvTitle;
        TextView tvSize;
        TextView tvPrice;
        TextView tvCheck;

        VH(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvSize = view.findViewById(R.id.tv_size);
            tvPrice = view.findViewById(R.id.tv_price);
            tvCheck = view.findViewById(R.id.tv_check);
        }
    }
}
