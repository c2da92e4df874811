/*
 * Shows a list of union card entries in a RecyclerView, one inflated item_union_card_list row per
 * UnionCardListBean. onCreateViewHolder inflates the row, and the ViewHolder binds its fields
 * through ButterKnife. onBindViewHolder then fills in the image, title, product names, price,
 * browse count and status, and sets up the share button from isCheck. Clicks leave through three
 * abstract callbacks, so a caller must subclass the adapter to decide what share, edit and delete
 * do.
 */
package com.prireno.mxn.adapter.union.card.shop;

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
import com.prireno.mxn.bean.union.shop.UnionCardListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class UnionCardListAdapter extends RVBaseAdapter<List<UnionCardListBean>>{

    public UnionCardListAdapter(List<UnionCardListBean> list, Context context) {
        super(list, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the row take its layout params
        // from the RecyclerView while leaving attachment to the RecyclerView itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_union_card_list, parent, false);
        return new UnionCardListAdapter.ViewHolder(view);
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final ViewHolder viewHolder = (ViewHolder) holder;
        final UnionCardListBean store = mData.get(position);

        GlideTools.loadImg(mContext, viewHolder.ivImg, store.titleImg);
        viewHolder.ivName.setText(store.title);

        // The text is cleared first because a recycled holder still shows the previous card's
        // names. Each product title is then appended followed by a comma, so titles A and B give
        // "A,B,", and an empty productInfo leaves the view blank.
        viewHolder.tvProductName.setText("");
        for (int i = 0; i < store.productInfo.size(); i++) {
            viewHolder.tvProductName.append(store.productInfo.get(i).getTitle());
            viewHolder.tvProductName.append(",");
        }

        viewHolder.tvPrice.setText(store.retailPrice);
        viewHolder.tvNumber.setText(store.browseNumber);
        // isCheck "0" hides and disables share. "1" shows it green and enabled, wired to
        // onItemClicks. "2" shows it gray and disabled. Any other value leaves tv_share as this
        // recycled holder last had it.
        if (store.isCheck.equals("0")){
            viewHolder.tv_share.setVisibility(View.GONE);
            viewHolder.tv_share.setEnabled(false);
        }
        else if (store.isCheck.equals("1")){
            viewHolder.tv_share.setVisibility(View.VISIBLE);
            viewHolder.tv_share.setBackgroundResource(R.drawable.bg_circle_more_green);
            viewHolder.tv_share.setTextColor(0xFF16B998);
            viewHolder.tv_share.setEnabled(true);
            viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClicks(store);
                }
            });
        }
        else if (store.isCheck.equals("2")){
            viewHolder.tv_share.setVisibility(View.VISIBLE);
            viewHolder.tv_share.setBackgroundResource(R.drawable.bg_circle_more_gray);
            viewHolder.tv_share.setTextColor(0xFFCCCCCC);
            viewHolder.tv_share.setEnabled(false);
        }
        // The tips background is chosen by UnionUtil.statusForTips from store.state, while the
        // text comes separately from stateName.
        viewHolder.tv_tips.setBackgroundResource(UnionUtil.statusForTips(store.state));
        viewHolder.tv_tips.setText(store.stateName);

        // Delete and edit report the position the row had when it was bound, so the subclass
        // receives an index into the list rather than the bean.
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDel(position);
            }
        });

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEdit(position);
            }
        });
    }

    /**
     * Called with the bound bean when an enabled share button is tapped; only rows with isCheck
     * "1" get that listener.
     */
    public abstract void onItemClicks(UnionCardListBean storeBean);
    public abstract void onEdit(int position);
    public abstract void onDel(int position);

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_head_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView ivName;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.ll_union_card)
        LinearLayout ll_union_card;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_edit)
        TextView tv_edit;
        @BindView(R.id.tv_del)
        TextView tv_del;
        @BindView(R.id.tv_tips)
        TextView tv_tips;
        @BindView(R.id.tv_share)
        TextView tv_share;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }
}
