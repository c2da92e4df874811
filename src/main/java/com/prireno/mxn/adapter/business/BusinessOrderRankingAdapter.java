/*
 * Shows BusinessRankListBean entries as ranking rows with a round head image, rank number,
 * merchant title, order count and total price. onCreateViewHolder inflates the row layout and the
 * ViewHolder wires its views. onBindViewHolder then fills them from the bean at the same position
 * in mData, which RVBaseAdapter holds. Only the first three positions show a crown image.
 */
package com.prireno.mxn.adapter.business;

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
import com.prireno.mxn.bean.business.ranking.BusinessRankListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class BusinessOrderRankingAdapter extends RVBaseAdapter<List<BusinessRankListBean>> {
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public BusinessOrderRankingAdapter(List<BusinessRankListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it; RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_merchant_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ViewHolder holder = (ViewHolder) holders;
        BusinessRankListBean data = mData.get(position);
        GlideTools.loadRoundImg(mContext, holder.tvHead, data.merchantHeadImg);
        // Concatenating with an empty string passes text, so a numeric rank shows as digits rather
        // than being taken as a string resource id by setText(int).
        holder.tvRanking.setText("" + data.rankNumber);
        holder.tvMerchantName.setText(data.merchantTitle);
        holder.tvOrderNumber.setText(data.orderNums);
        holder.tvOrderStayNumber.setText(data.totalPrice);
        // The crown follows the list position, not rankNumber. Position 0 gets ic_huangguan,
        // positions 1 and 2 get the numbered variants, and position 3 onward hides the image. The
        // GONE branch is needed because holders are reused: a holder first bound at position 0
        // would otherwise keep its crown further down the list.
        if (position == 0) {
            holder.tvHuan.setVisibility(View.VISIBLE);
            holder.tvHuan.setImageResource(R.drawable.ic_huangguan);
        } else if (position == 1) {
            holder.tvHuan.setVisibility(View.VISIBLE);
            holder.tvHuan.setImageResource(R.drawable.ic_huangguan2);
        } else if (position == 2) {
            holder.tvHuan.setVisibility(View.VISIBLE);
            holder.tvHuan.setImageResource(R.drawable.ic_huangguan3);
        } else {
            holder.tvHuan.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_head)
        ImageView tvHead;
        @BindView(R.id.tv_huan)
        ImageView tvHuan;
        @BindView(R.id.tv_merchant_name)
        TextView tvMerchantName;
        @BindView(R.id.tv_order_number)
        TextView tvOrderNumber;
        @BindView(R.id.tv_order_stay_number)
        TextView tvOrderStayNumber;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
