/*
 * Shows purchase orders in a RecyclerView, one row per OldOrderDataModelEntity, and reports row
 * actions to a CircleClickListener given at construction. onCreateViewHolder inflates the row
 * layout into a VH whose fields ButterKnife fills. onBindViewHolder then writes the order number,
 * the state name and the first entry of the order's size list into those views. Cancel and pay
 * buttons appear only for orders whose state is 0. The three buttons hand either the order id or
 * the whole entity back to the listener.
 */
package com.prireno.mxn.adapter.order;

import android.content.Context;
import android.os.Environment;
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
import com.prireno.mxn.bean.order.OldOrderDataModelEntity;
import com.prireno.mxn.tool.GlideTools;

import java.io.File;
import java.util.List;

public class PurchaseOrderListAdapter extends RVBaseAdapter<List<OldOrderDataModelEntity>> {
    CircleClickListener circleClickListener;
    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "示例店铺");

    /**
     * The listener is stored without a check and is called on every button click, so it must be
     * non-null for clicks to work.
     */
    public PurchaseOrderListAdapter(List<OldOrderDataModelEntity> data, Context mContext,
                                     CircleClickListener circleClickListener) {
        super(data, mContext);
        this.circleClickListener = circleClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_purchase_order_list, parent, false);
        return new VH(inflate);
    }

    public interface CircleClickListener {
        void onCancel(int orderId);

        void onPay(int orderId);

        void onDetail(OldOrderDataModelEntity entity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH mHolder = (VH) holder;

        final OldOrderDataModelEntity bean = mData.get(position);
        mHolder.tvCode.setText("订单号：" + bean.getOrderNo());
        mHolder.tvStatus.setText(bean.getStateName());
        // Only element 0 of the size list is shown, so each order needs a non-empty size list;
        // with an empty list, get(0) throws during binding.
        mHolder.tvTitles.setText(bean.getSizeList().get(0).getProductTitle());
        mHolder.tvPricess.setText("￥" + bean.getSizeList().get(0).getPrice());
        mHolder.tvSize.setText("x " + bean.getSizeList().get(0).getNumber());
        mHolder.tvPrice.setText(bean.getSizeList().get(0).getSumPrice());

        GlideTools.loadImg(mContext, mHolder.ivHeadImg, bean.getSizeList().get(0).getSrc());

        // Both branches set visibility because rows are recycled, and a view last bound to a
        // state-0 order would otherwise keep its buttons. For example, state 0 shows cancel and
        // pay, while state 1 or any other value hides both.
        if (bean.getState() != 0) {
            mHolder.tvCancel.setVisibility(View.GONE);
            mHolder.tvPay.setVisibility(View.GONE);
        } else {
            mHolder.tvCancel.setVisibility(View.VISIBLE);
            mHolder.tvPay.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind and capture this row's bean, so a recycled view
        // reports the order it currently shows.
        mHolder.tvCancel.setOnClickListener(view -> circleClickListener.onCancel(bean.getOrderId()));

        mHolder.tvPay.setOnClickListener(view -> circleClickListener.onPay(bean.getOrderId()));

        mHolder.tvDetail.setOnClickListener(view -> circleClickListener.onDetail(bean));
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_code)
        TextView tvCode;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_titles)
        TextView tvTitles;
        @BindView(R.id.tv_pricess)
        TextView tvPricess;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
