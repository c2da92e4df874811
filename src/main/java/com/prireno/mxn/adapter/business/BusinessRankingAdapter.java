/*
 * Shows BusinessRankListBean entries in the same row layout as BusinessOrderRankingAdapter. Here
 * the rank comes from no and the two counters from applyNumber and signNumber. Rows are inflated
 * in onCreateViewHolder and wired by the ViewHolder through ButterKnife. onBindViewHolder fills
 * them from mData at the bound position, and the top three positions show a crown image.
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

public abstract class BusinessRankingAdapter extends RVBaseAdapter<List<BusinessRankListBean>> {
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public BusinessRankingAdapter(List<BusinessRankListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both ranking adapters inflate item_joint_merchant_ranking, so every view id bound in
        // ViewHolder must exist in that layout.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_merchant_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ViewHolder holder = (ViewHolder) holders;
        BusinessRankListBean data = mData.get(position);
        GlideTools.loadRoundImg(mContext, holder.tvHead, data.merchantHeadImg);
        // Appending an empty string turns no into text, so a numeric value is never passed to
        // setText(int) as a resource id.
        holder.tvRanking.setText(data.no + "");
        holder.tvMerchantName.setText(data.merchantTitle);
        holder.tvOrderNumber.setText(data.applyNumber);
        holder.tvOrderStayNumber.setText(data.signNumber);
        // Position decides the crown, so it matches the rank only when mData is in rank order.
        // Positions 0, 1 and 2 get ic_huangguan, ic_huangguan2 and ic_huangguan3. Every later row
        // sets GONE, so a reused holder drops a crown left from an earlier bind.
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
