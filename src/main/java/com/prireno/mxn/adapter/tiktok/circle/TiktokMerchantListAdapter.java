/*
 * Lists JointMerchantListBean entries as merchant cards with a head image, nickname, state text, a
 * nickname-and-mobile line and a state icon. onCreateViewHolder inflates
 * item_joint_tiktok_merchant_list, and the ViewHolder binds its views through ButterKnife.
 * onBindViewHolder shows tvVerify for state "0" and tvEdit for any other state. Each button routes
 * the entry's applyId to the abstract Verify or Edit method, which a subclass implements.
 */
package com.prireno.mxn.adapter.tiktok.circle;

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

public abstract class TiktokMerchantListAdapter extends RVBaseAdapter<List<JointMerchantListBean>> {
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);

    public TiktokMerchantListAdapter(List data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_joint_tiktok_merchant_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final JointMerchantListBean store = mData.get(position);

        GlideTools.loadRoundImg(mContext, vh.ivHeadImg, store.applyMerchantHeadImg);
        vh.tvTitle.setText(store.applyStaffNickname);
        vh.tvStatus.setText(store.stateName);
        // Nickname N and mobile M give "N M"; a null part appears as the text "null" through
        // string concatenation.
        vh.tvNamePhone.setText(store.applyStaffNickname+" "+store.applyStaffMobile);

        // Appending "" turns state into a String for UnionUtil.statusForCircle, whose result is
        // used as the drawable resource for iv_dian.
        vh.iv_dian.setImageResource(UnionUtil.statusForCircle(store.state+""));

        // Both visibilities are set in each branch, so a recycled card never shows both buttons or
        // neither. state must be non-null because equals is called on it.
        if (store.state.equals("0")){
            vh.tvVerify.setVisibility(View.VISIBLE);
            vh.tvEdit.setVisibility(View.GONE);
        }else{
            vh.tvVerify.setVisibility(View.GONE);
            vh.tvEdit.setVisibility(View.VISIBLE);

        }
        // Listeners are reattached on every bind so they capture this entry's store. The hidden
        // button also gets a listener, but a GONE view receives no taps.
        vh.tvVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Verify(store.applyId);
            }
        });
        vh.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Edit(store.applyId);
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
    abstract public void Edit(final String applyId);
    abstract public void Verify(final String applyId);
}
