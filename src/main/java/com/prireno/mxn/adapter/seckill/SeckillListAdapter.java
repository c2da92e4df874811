/*
 * Displays seckill promotions, one SeckillListBean per row, with an image, title, state label,
 * total count and total money. Each row also has share, edit, edit-plus, delete-plus and detail
 * buttons. Subclasses implement the four abstract callbacks that the first four buttons call. The
 * detail button is handled here by opening JointSaleOrderDetailActivity for the promotion.
 * onCreateViewHolder inflates the row, and the ViewHolder constructor binds its views with
 * ButterKnife before onBindViewHolder reads the bean's fields directly.
 */
package com.prireno.mxn.adapter.seckill;

import android.content.Context;
import android.content.Intent;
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
import com.prireno.mxn.activity.jointsale.order.JointSaleOrderDetailActivity;
import com.prireno.mxn.bean.seckill.PromoShare;
import com.prireno.mxn.bean.seckill.SeckillListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class SeckillListAdapter extends RVBaseAdapter<List<SeckillListBean>> {
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * The list is taken as a raw List, so its elements are treated as SeckillListBean only when
     * onBindViewHolder reads mData.get; an element of another type fails there with a
     * ClassCastException.
     */
    public SeckillListAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_seckill_list, parent, false));
    }

    public abstract void onShare(PromoShare promoShare);

    public abstract void onEdit(String promoId);

    /**
     * onEditPlus and onDelPlus receive the position the row had when it was last bound, not the
     * bean, so the subclass must resolve the item from its own data.
     */
    public abstract void onEditPlus(int position);

    public abstract void onDelPlus(int position);

    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        final SeckillListBean store = this.mData.get(position);
        GlideTools.loadImg(mContext,mHolder.tvHeadImg,store.titleImg);

        mHolder.tvName.setText(store.title);

        mHolder.tvTotalNumber.setText(store.totalNumber);
        mHolder.tvTotalPrice.setText(store.totalMoney);

        // The state is converted to a string so UnionUtil.statusForTips can pick the label's
        // background resource; the label text comes separately from stateName.
        mHolder.tvTips.setBackgroundResource(UnionUtil.statusForTips("" + store.state));
        mHolder.tvTips.setText(store.stateName);
        // Every listener is installed on each bind and closes over this row's bean and position,
        // so a recycled row reports the item it now shows rather than the one it showed before.
        mHolder.tvShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SeckillListAdapter.this.onShare(store.promoShare);
            }
        });
        mHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SeckillListAdapter.this.onEdit(store.promoId);
            }
        });
        mHolder.tvEditPuls.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SeckillListAdapter.this.onEditPlus(position);
            }
        });
        mHolder.tvDelPlus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SeckillListAdapter.this.onDelPlus(position);
            }
        });
        mHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The detail screen is started from the adapter's context and gets the promotion
                // id under "toolId" and the fixed string "2" under "type".
                SeckillListAdapter.this.mContext.startActivity(new Intent(SeckillListAdapter.this.mContext, JointSaleOrderDetailActivity.class).putExtra("toolId", store.promoId).putExtra("type", "2"));
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_head_img)
        ImageView tvHeadImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_total_number)
        TextView tvTotalNumber;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.tv_del_plus)
        TextView tvDelPlus;
        @BindView(R.id.tv_edit_puls)
        TextView tvEditPuls;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.ll_union_card)
        LinearLayout llUnionCard;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
