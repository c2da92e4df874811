/*
 * Shows merchant-activity entries in a RecyclerView, one row per UnionActivityMerchantListBean
 * taken from the base adapter's mData. Each row is inflated from
 * item_union_activity_merchant_list. The nested ViewHolder binds that row's views through
 * ButterKnife when it is created, and onBindViewHolder then fills them from the bean at that
 * position. Subclasses implement onClicks, which receives taps on a row's "more" view.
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
import com.prireno.mxn.bean.union.UnionActivityMerchantListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class UnionActivityMerchantListAdapter extends RVBaseAdapter<List<UnionActivityMerchantListBean>> {

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public UnionActivityMerchantListAdapter(List mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with parent for layout parameters but not attached, because
        // RecyclerView attaches it itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_activity_merchant_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        final UnionActivityMerchantListBean store = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.ivImg, store.headImg);
        viewHolder.ivName.setText(store.name);
        viewHolder.tvTitle.setText(store.title);
        viewHolder.tvPhone.setText(store.mobile);
        // tvMore is shown only when isMyMerchant equals 1. Any other value, including 0, sets it
        // to GONE so it takes no space in the row.
        if (store.isMyMerchant == 1) {
            viewHolder.tvMore.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvMore.setVisibility(View.GONE);
        }
        // Concatenating an empty string turns each amount into text, so a numeric 0 shows as "0"
        // and a null reference shows as "null".
        viewHolder.tv_bagTotalMomey.setText(store.bagTotalMomey + "");
        viewHolder.tv_cardTotalMomey.setText(store.cardTotalMomey + "");
        viewHolder.tv_promoTotalMomey.setText(store.promoTotalMomey + "");

        // A new listener replaces the old one on every bind, so a recycled row reports the bean it
        // shows now. store is final so the anonymous listener can capture it.
        viewHolder.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(store.activityMerchantId, v, store);
            }
        });
    }

    /**
     * Called with the row's activityMerchantId, the tapped view and the full bean, so a handler
     * can act without looking up the list again.
     */
    public abstract void onClicks(String id, View v, UnionActivityMerchantListBean store);

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_head_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView ivName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_more)
        TextView tvMore;

        @BindView(R.id.tv_bagTotalMomey)
        TextView tv_bagTotalMomey;
        @BindView(R.id.tv_cardTotalMomey)
        TextView tv_cardTotalMomey;
        @BindView(R.id.tv_promoTotalMomey)
        TextView tv_promoTotalMomey;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
