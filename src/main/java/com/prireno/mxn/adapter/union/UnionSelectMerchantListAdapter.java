/*
 * Shows UnionMerchantListBean entries as item_union_select_merchant rows, each with a check box.
 * The selection is stored on each bean's check field, not in the adapter. So it survives scrolling
 * and recycling, and the screen reads it back from the same list. Binding sets the head image,
 * title and contact line, then syncs the box with the bean.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.tool.GlideTools;
import com.raldaren.emilibrary.adapter.RVBaseAdapter;

import java.util.List;

/**
 * Union merchants to add to an activity, each with a check box that marks it.
 */
public class UnionSelectMerchantListAdapter extends RVBaseAdapter<List<UnionMerchantListBean>> {

    public UnionSelectMerchantListAdapter(List<UnionMerchantListBean> data, Context context) {
        super(data, context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(mContext).inflate(R.layout.item_union_select_merchant, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        final UnionMerchantListBean bean = mData.get(position);
        // The merchant's head image is loaded round through GlideTools.
        GlideTools.loadRoundImg(mContext, vh.ivHead, bean.merchantHeadImg);
        vh.tvTitle.setText(bean.merchantTitle);
        // Name and mobile share one line with two spaces between them: "A" and "123" show as "A
        // 123".
        vh.tvName.setText(bean.name + "  " + bean.mobile);
        // The listener is dropped before the state is set, so a recycled box does not write into the new
        // row's merchant.
        vh.cbSelect.setOnCheckedChangeListener(null);
        // Anything other than true, including null, shows as unchecked.
        vh.cbSelect.setChecked(Boolean.TRUE.equals(bean.check));
        // The listener writes to the bean captured at this bind and does not notify the adapter,
        // because the box already shows the new state.
        vh.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The screen sends the merchants whose check is set.
                bean.check = isChecked;
            }
        });
    }

    /**
     * Caches the check box, head image and two text views once per inflated row.
     */
    class VH extends RecyclerView.ViewHolder {
        CheckBox cbSelect;
        ImageView ivHead;
        TextView tvTitle;
        TextView tvName;

        VH(View view) {
            super(view);
            cbSelect = view.findViewById(R.id.cb_select);
            ivHead = view.findViewById(R.id.iv_head);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
        }
    }
}
