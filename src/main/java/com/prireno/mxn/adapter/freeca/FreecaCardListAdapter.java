/*
 * Shows a list of card entries, one row per bean, and turns taps on a row's buttons into calls on
 * abstract hooks that a subclass supplies. Rows are inflated from one layout, and the holder's
 * binding locates their views. Binding copies the bean's title, image, count, money, price and
 * state onto those views. Share, edit, edit-plus and delete-plus go to the hooks with the bean's
 * share data, its card id or the row position. The detail button itself opens the order detail
 * screen with the card id.
 */
package com.prireno.mxn.adapter.freeca;

import android.content.Context;
import android.content.Intent;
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
import com.prireno.mxn.activity.jointsale.order.JointSaleOrderDetailActivity;
import com.prireno.mxn.bean.freeca.CardShare;
import com.prireno.mxn.bean.freeca.UnionFreecaListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class FreecaCardListAdapter extends RVBaseAdapter<List<UnionFreecaListBean>> {

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * The list and context go to the base adapter, and the binding code reads them back as mData
     * and mContext.
     */
    public FreecaCardListAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's own root layout params are applied.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_freeca_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UnionFreecaListBean store = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.tvHeadImg, store.titleImg);
        viewHolder.tvName.setText(store.title);
        viewHolder.tvTotalNumber.setText(store.totalNumber);
        viewHolder.tvTotalPrice.setText(store.totalMoney);
        viewHolder.tvUnitPrice.setText(store.retailPrice);
        viewHolder.tvShare.setText("分享");
        // The background resource id comes from store.state through UnionUtil.statusForTips, while
        // the text shows the bean's state name.
        viewHolder.tvTips.setBackgroundResource(UnionUtil.statusForTips(store.state));
        viewHolder.tvTips.setText(store.stateName);
        // Listeners are set again on every bind. They replace those left from the bean this
        // recycled holder showed before, so each tap acts on the current row's bean.
        viewHolder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onShare(store.cardShare);
            }
        });
        viewHolder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEdit(store.cardId);
            }
        });
        viewHolder.tvEditPuls.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit-plus and delete-plus pass the position given to this bind rather than the
                // bean, leaving the subclass to look the entry up.
                onEditPlus(position);
            }
        });
        viewHolder.tvDelPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDelPlus(position);
            }
        });
        viewHolder.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the order detail screen with the card id under "toolId" and the extra
                // "type" set to "1".
                mContext.startActivity(new Intent(mContext, JointSaleOrderDetailActivity.class)
                        .putExtra("toolId", store.cardId).putExtra("type", "1"));
            }
        });
    }

    /**
     * Holds one row's views. The constructor has ButterKnife fill the annotated fields from the
     * inflated row through the matching binding class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.tv_unit_price)
        TextView tvUnitPrice;
        @BindView(R.id.tv_del_plus)
        TextView tvDelPlus;
        @BindView(R.id.tv_share)
        TextView tvShare;
        @BindView(R.id.tv_edit_puls)
        TextView tvEditPuls;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_detail)
        TextView tvDetail;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

    }

    /**
     * Called with the row's bound position when its edit-plus button is tapped.
     */
    public abstract void onEditPlus(int position);

    public abstract void onDelPlus(int position);

    public abstract void onEdit(String  cardId);

    /**
     * Receives the bean's share data when the share button is tapped.
     */
    public abstract void onShare(CardShare cardShare);
}
