/*
 * Lists market apps and hands a tapped app to a subclass. onCreateViewHolder inflates
 * item_app_market into a VH. onBindViewHolder fills icon, title, remark, price and the opened
 * label from the AppMarketListBean.ListBean at that position, then sets the row click to call
 * onClicks with that bean. onClicks is protected, so only subclasses and classes in this package
 * can call it directly.
 */
package com.prireno.mxn.adapter.market;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.market.AppMarketListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Market apps: icon, title, description, price and whether it is opened. A tap hands the app to
 * the subclass.
 */
public abstract class AppMarketAdapter extends RVBaseAdapter<List<AppMarketListBean.ListBean>> {

    public AppMarketAdapter(List<AppMarketListBean.ListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_app_market, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final AppMarketListBean.ListBean bean = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.getTitleImg());
        vh.tvTitle.setText(bean.getTitle());
        vh.tvContent.setText(bean.getRemark());
        // The price is the currency sign joined to getPrice() as returned, with no formatting.
        vh.tvPrice.setText("¥" + bean.getPrice());
        // isBuy 1 marks an app the merchant has already opened.
        vh.tvBuy.setText(bean.getIsBuy() == 1 ? "已开通" : "开通");
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(bean);
            }
        });
    }

    /**
     * Receives the bean of the tapped row, captured when that row was bound.
     */
    protected abstract void onClicks(AppMarketListBean.ListBean bean);

    class VH extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvTitle;
        TextView tvContent;
        TextView tvPrice;
        TextView tvBuy;

        VH(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvContent = view.findViewById(R.id.tv_content);
            tvPrice = view.findViewById(R.id.tv_price);
            tvBuy = view.findViewById(R.id.tv_buy);
        }
    }
}
