/*
 * Shows a merchant ranking list of JointRankListBean items. Each row has a rounded logo, rank
 * number, merchant name, two order counts and, on the top three rows, a crown image. Rows are
 * inflated from item_joint_merchant_ranking, and their views are bound through ButterKnife and the
 * matching _ViewBinding class. The data and context come from RVBaseAdapter's mData and mContext.
 */
package com.prireno.mxn.adapter.joint;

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
import com.prireno.mxn.bean.joint.ranking.JointRankListBean;
import com.prireno.mxn.tool.GlideTools;

import java.util.List;

public abstract class JointRankingAdapter extends RVBaseAdapter<List<JointRankListBean>> {

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
            ViewGroup.MarginLayoutParams.WRAP_CONTENT);

    public JointRankingAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new JointRankingAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_merchant_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JointRankingAdapter.ViewHolder viewHolder = (JointRankingAdapter.ViewHolder) holder;
        JointRankListBean bean = mData.get(position);
        GlideTools.loadRoundImg(mContext,viewHolder.tvHead, bean.titleImg);
        // Concatenating with "" turns bean.no into a String, so the CharSequence overload of
        // setText shows it as text. An int passed directly would select setText(int), which looks
        // up a string resource instead.
        viewHolder.tvRanking.setText(""+bean.no);
        viewHolder.tvMerchantName.setText(bean.title);
        viewHolder.tvOrderNumber.setText(bean.orderNumber);
        viewHolder.tvOrderStayNumber.setText(bean.orderStayNumber);

        // The crown depends on the adapter position, not on bean.no: position 0 gets ic_huangguan,
        // 1 gets ic_huangguan2 and 2 gets ic_huangguan3. Positions from 3 on set GONE explicitly
        // so that a recycled holder from a top row loses its crown.
        if (position == 0){
            viewHolder.tvHuan.setVisibility(View.VISIBLE);
            viewHolder.tvHuan.setImageResource(R.drawable.ic_huangguan);
        } else if(position == 1) {
            viewHolder.tvHuan.setVisibility(View.VISIBLE);
            viewHolder.tvHuan.setImageResource(R.drawable.ic_huangguan2);
        } else if(position == 2) {
            viewHolder.tvHuan.setVisibility(View.VISIBLE);
            viewHolder.tvHuan.setImageResource(R.drawable.ic_huangguan3);
        } else  {
            viewHolder.tvHuan.setVisibility(View.GONE);
        }
    }

    /**
     * Inner holder with package-private fields that the generated binding class in this package
     * assigns.
     */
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
