/*
 * Shows BusinessApplyStaffListBean entries as rows with a head image, name, mobile with creation
 * time, remark, and a status that appears only when isTo is set. onCreateViewHolder inflates
 * item_apply_staff_list and the ViewHolder wires its views. onBindViewHolder fills them from mData
 * at the bound position.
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
import com.prireno.mxn.bean.business.BusinessApplyStaffListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class MyBusinessApplyStaffListAdapter extends RVBaseAdapter<List<BusinessApplyStaffListBean>> {

    public MyBusinessApplyStaffListAdapter(List<BusinessApplyStaffListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_apply_staff_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ViewHolder holder = (ViewHolder) holders;
        BusinessApplyStaffListBean store = mData.get(position);
        GlideTools.loadImg(mContext,holder.iv_head_img,store.merchantHeadImg);
        holder.tv_title.setText(store.name);
        // Both branches set the text, visibility and image because holders are reused: a row with
        // isTo false must clear the status text and hide the dot that an earlier true row left
        // shown. The codes 3 and 1 go to UnionUtil.statusForCircle, whose int result
        // setImageResource uses as a drawable id.
        if (store.isTo){
            holder.tv_status.setText("已签到");
            holder.iv_dian.setVisibility(View.VISIBLE);
            holder.iv_dian.setImageResource(UnionUtil.statusForCircle("3"));
        }else {
            holder.tv_status.setText("");
            holder.iv_dian.setVisibility(View.GONE);
            holder.iv_dian.setImageResource(UnionUtil.statusForCircle("1"));
        }
        holder.tv_remark.setText(store.remark);
        // Mobile and creation time share one view, separated by four spaces. String concatenation
        // makes a null part show as the word null.
        holder.tv_name_phone.setText(store.mobile+"    "+store.createdAt);
    }

    protected abstract void onClicks(String storeId);

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_name_phone)
        TextView tv_name_phone;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.iv_dian)
        ImageView iv_dian;
        @BindView(R.id.iv_head_img)
        ImageView iv_head_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
