/*
 * Displays union merchants in a RecyclerView, one row per UnionMerchantListBean from the base
 * adapter's mData. Each row inflates item_union_merchant_list and binds its views through
 * ButterKnife in the nested ViewHolder. A row shows the image, name, title and phone, plus a type
 * label whose background comes from UnionUtil.statusForTips. The last line of text depends on that
 * same type.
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
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public class UnionMerchantListAdapter extends RVBaseAdapter<List<UnionMerchantListBean>> {

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
    );

    public UnionMerchantListAdapter(List mData, Context mContext) {
        super(mData, mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_union_merchant_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        UnionMerchantListBean store = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.ivImg, store.headImg);
        viewHolder.ivName.setText(store.name);
        viewHolder.tvTitle.setText(store.title);
        viewHolder.tvPhone.setText(store.mobile);
        viewHolder.tvTips.setText(store.typeName);
        // Appending an empty string gives statusForTips the type as a String. Its int result is
        // used as the label's background resource id.
        viewHolder.tvTips.setBackgroundResource(UnionUtil.statusForTips(store.type + ""));
        // Type "2" shows the expiry time, "1" shows the remaining count and "0" empties the line.
        // For example, type "1" with number 5 shows 剩余次数：5.
        if (store.type.equals("2")) {
            viewHolder.tvTime.setText("到期时间：" + store.expireTime);
        } else if (store.type.equals("1")) {
            viewHolder.tvTime.setText("剩余次数：" + store.number);
        } else if (store.type.equals("0")) {
            viewHolder.tvTime.setText("");
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_head_img)
        ImageView ivImg;
        @BindView(R.id.tv_name)
        TextView ivName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
