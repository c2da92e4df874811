/*
 * Lists the merchants taking part in a joint sale, showing a rounded image, title, state name,
 * name with mobile, and a status dot for each. onBindViewHolder decides from state, and for states
 * 3 and 4 also from paymentType, which of the verify, edit and refund buttons appear. Taps hand
 * the row's orderId to the abstract Verify, Edit and Refund methods, so the subclass carries out
 * every action.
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
import com.prireno.mxn.bean.joint.JointMerchantListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class JointMerchantListAdapter extends RVBaseAdapter<List<JointMerchantListBean>> {

    public JointMerchantListAdapter(List<JointMerchantListBean> data, Context context) {
        super(data, context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_joint_merchant_list, parent, false));
    }

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        JointMerchantListBean store = mData.get(position);
        GlideTools.loadRoundImg(mContext, vh.ivHeadImg, store.titleImg);
        vh.tvTitle.setText(store.title);
        vh.tvStatus.setText(store.stateName);
        // Name and mobile are joined with one space, and a null in either prints as the text
        // "null".
        vh.tvNamePhone.setText(store.name + " " + store.mobile);

        vh.iv_dian.setImageResource(UnionUtil.statusForCircle(store.state + ""));

        // States are compared as exact text, so a value like "02" matches no case and falls
        // through to the final branch.
        if (store.state.equals("2")) {//待审核
            vh.tvVerify.setVisibility(View.VISIBLE);
            vh.tvEdit.setVisibility(View.GONE);
            vh.tvRefund.setVisibility(View.GONE);
        } else if (store.state.equals("1") || store.state.equals("9")) {//进行中
            vh.tvVerify.setVisibility(View.GONE);
            vh.tvEdit.setVisibility(View.GONE);
            vh.tvRefund.setVisibility(View.GONE);
        } else if (store.state.equals("3") || store.state.equals("4")) {//未开始、待支付
            vh.tvVerify.setVisibility(View.GONE);
            // paymentType matters only for states 3 and 4. Any value other than "0" counts as paid
            // and adds the refund button next to edit.
            if (store.paymentType.equals("0")) {//未支付
                vh.tvEdit.setVisibility(View.VISIBLE);//修改
                vh.tvRefund.setVisibility(View.GONE);//退款
            } else {//1已支付 2申请退款 3已退款
                vh.tvRefund.setVisibility(View.VISIBLE);
                vh.tvEdit.setVisibility(View.VISIBLE);
            }
        } else {
            vh.tvVerify.setVisibility(View.GONE);
            vh.tvEdit.setVisibility(View.GONE);
            vh.tvRefund.setVisibility(View.GONE);
        }

        // Listeners are set on all three buttons even when they are hidden; a GONE view takes no
        // taps, so only the visible ones act.
        vh.tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Verify(store.orderId);
            }
        });
        vh.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Edit(store.orderId);
            }
        });
        vh.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Refund(store.orderId);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name_phone)
        TextView tvNamePhone;
        @BindView(R.id.tv_refund)
        TextView tvRefund;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_verify)
        TextView tvVerify;
        @BindView(R.id.iv_dian)
        ImageView iv_dian;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Verify, Edit and Refund each receive the tapped row's orderId, not its list position.
     */
    public abstract void Verify(String orderId);

    public abstract void Edit(String orderId);

    public abstract void Refund(String orderId);
}
