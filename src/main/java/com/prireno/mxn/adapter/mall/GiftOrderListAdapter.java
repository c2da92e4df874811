/*
 * Lists gift orders and passes every action to one CircleClickListener given at construction.
 * onBindViewHolder fills the order number, state name, the first size entry's image, the title and
 * a total line. It shows the cancel, pay or confirm buttons according to state and sets four
 * listeners. Three of them call the matching listener method with the order's orderId, and the row
 * tap passes the whole bean for the detail view.
 */
package com.prireno.mxn.adapter.mall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.mall.GiftOrderDataModelEntity;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Gift orders: number, state, first item, title and total, with the actions the order's state
 * allows. A tap on the row opens its detail through the listener.
 */
public class GiftOrderListAdapter extends RVBaseAdapter<List<GiftOrderDataModelEntity>> {
    /**
     * Receives all four row actions; it is assigned once, in the constructor.
     */
    private CircleClickListener listener;

    public GiftOrderListAdapter(List<GiftOrderDataModelEntity> data, Context context, CircleClickListener listener) {
        super(data, context);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_gift_order, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final GiftOrderDataModelEntity bean = mData.get(position);
        vh.tvNo.setText(bean.orderNo);
        vh.tvState.setText(bean.stateName);
        // Only the first entry of sizeInfo supplies the image, and a null or empty list skips
        // loading, so get(0) is reached only when an entry exists.
        if (bean.sizeInfo != null && !bean.sizeInfo.isEmpty()) {
            GlideTools.LoadCornerImg(mContext, vh.ivImage, bean.sizeInfo.get(0).imgUrl, 4);
        }
        vh.tvTitle.setText(bean.title);
        // Builds the total line from orderNumber and totalPrice; for example, orderNumber 3 and
        // totalPrice 59.00 give "共3件 ¥59.00".
        vh.tvTotal.setText("共" + bean.orderNumber + "件 ¥" + bean.totalPrice);
        // State "0" is unpaid: pay or cancel. State "1" is paid: confirm receipt. Other states offer no
        // action.
        vh.tvCancel.setVisibility("0".equals(bean.state) ? View.VISIBLE : View.GONE);
        // Pay follows the same rule as cancel, so the two buttons appear together or not at all.
        vh.tvPay.setVisibility("0".equals(bean.state) ? View.VISIBLE : View.GONE);
        vh.tvConfirm.setVisibility("1".equals(bean.state) ? View.VISIBLE : View.GONE);
        // Each button's listener captures this bean, so a recycled row acts on the order it
        // currently shows.
        vh.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(bean.orderId);
            }
        });
        vh.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPay(bean.orderId);
            }
        });
        vh.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onConfirm(bean.orderId);
            }
        });
        // A tap outside the buttons opens the detail view and passes the whole bean, not just its
        // orderId.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDetail(bean);
            }
        });
    }

    /**
     * Implemented by the hosting screen: onCancel, onPay and onConfirm get only the orderId, while
     * onDetail gets the full entity.
     */
    public interface CircleClickListener {
        void onCancel(String orderId);

        void onPay(String orderId);

        void onConfirm(String orderId);

        void onDetail(GiftOrderDataModelEntity bean);
    }

    /**
     * Holds the eight views looked up once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView tvNo;
        TextView tvState;
        ImageView ivImage;
        TextView tvTitle;
        TextView tvTotal;
        TextView tvCancel;
        TextView tvPay;
        TextView tvConfirm;

        VH(View view) {
            super(view);
            tvNo = view.findViewById(R.id.tv_no);
            tvState = view.findViewById(R.id.tv_state);
            ivImage = view.findViewById(R.id.iv_image);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTotal = view.findViewById(R.id.tv_total);
            tvCancel = view.findViewById(R.id.tv_cancel);
            tvPay = view.findViewById(R.id.tv_pay);
            tvConfirm = view.findViewById(R.id.tv_confirm);
        }
    }
}
