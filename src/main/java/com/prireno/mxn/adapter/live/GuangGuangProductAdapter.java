/*
 * Lists GuangGuangItemListBean products, each row showing a title image, a title and one of two
 * buttons. A subclass decides what the buttons do by implementing the abstract callbacks.
 * onBindViewHolder wires each click to the bean of that row. onCreateViewHolder inflates the row,
 * and VH binds its views.
 */
package com.prireno.mxn.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.RVBaseAdapter;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.GuangGuangListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class GuangGuangProductAdapter extends RVBaseAdapter<List<GuangGuangListBean.GuangGuangItemListBean>> {

    public GuangGuangProductAdapter(List<GuangGuangListBean.GuangGuangItemListBean> entities, Context context) {
        super(entities, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_post_gg_goods, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        GuangGuangListBean.GuangGuangItemListBean bean = mData.get(position);
        GlideTools.loadImg(mContext, vh.smvImage, bean.titleImg);
        vh.tvName.setText(bean.title);
        // Only one of the two buttons shows at a time: an isPush equal to "0" shows btnPush, and
        // any other value shows btnWait. isPush must not be null, because equals is called on it.
        if (bean.isPush.equals("0")) {
            vh.btnPush.setVisibility(View.VISIBLE);
            vh.btnWait.setVisibility(View.GONE);
        } else {
            vh.btnPush.setVisibility(View.GONE);
            vh.btnWait.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind because holders are recycled. Each lambda captures
        // this row's bean, so a click reports the item currently shown rather than an earlier one.
        vh.btnPush.setOnClickListener(view -> {
            pushProduct(bean);
        });
        vh.btnWait.setOnClickListener(view -> {
            waitProduct(bean);
        });
    }
    public abstract void onItemClick(GuangGuangListBean.GuangGuangItemListBean bean);
    public abstract void pushProduct(GuangGuangListBean.GuangGuangItemListBean bean);
    public abstract void waitProduct(GuangGuangListBean.GuangGuangItemListBean bean);
    /**
     * Holds the row's views; ButterKnife.bind in the constructor fills every annotated field
     * before the first bind.
     */
    class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_img)
        RecyclerView rv_img;
        @BindView(R.id.sm_image)
        ImageView smvImage;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_balance)
        TextView tvBalance;
        @BindView(R.id.btn_push)
        Button btnPush;
        @BindView(R.id.btn_wait)
        Button btnWait;
        @BindView(R.id.ll_item)
        LinearLayout llItem;

        VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
