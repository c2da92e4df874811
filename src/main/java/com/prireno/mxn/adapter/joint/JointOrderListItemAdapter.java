/*
 * Renders the products of one order inside a row of JointOrderListAdapter: image, title, unit
 * price, a status badge and a commission line. The order's state and shareMoney are fixed when the
 * adapter is built, and every product row in that order uses them, so all the rows share the same
 * badge and commission. The data list and context come from RVBaseAdapter. JointOrderListAdapter
 * creates this adapter as an anonymous subclass whose onClicks forwards to its own onClickss.
 */
package com.prireno.mxn.adapter.joint;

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
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.List;

public abstract class JointOrderListItemAdapter extends RVBaseAdapter<List<UnionOrderListEntity.ProductInfoDTO>> {

    /**
     * Order-level values set once by the constructor and read on each bind; state selects the
     * badge background, and shareMoney sets the commission text.
     */
    String state;
    String shareMoney;

    public JointOrderListItemAdapter(String state,String shareMoney,List data, Context context) {
        super(data, context);
        this.state = state;
        this.shareMoney = shareMoney;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_joint_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UnionOrderListEntity.ProductInfoDTO bean = mData.get(position);
        GlideTools.loadImg(mContext, viewHolder.smv_image, bean.titleImg);
        viewHolder.tv_name.setText(bean.title);
        // tv_check is always GONE, and tv_number is always INVISIBLE, which keeps its layout space
        // while hiding it.
        viewHolder.tv_check.setVisibility(View.GONE);
        viewHolder.tv_price.setText(bean.unitPrice);
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(state));
        viewHolder.tv_number.setVisibility(View.INVISIBLE);

        // shareMoney must be non-null. Only the exact text "0.00" hides the commission block; "0"
        // or "0.000" would show it. The else branch sets VISIBLE again so that a recycled holder
        // does not stay hidden.
        if (shareMoney.equals("0.00")){
            viewHolder.ll_commission.setVisibility(View.GONE);
        } else {
            viewHolder.ll_commission.setVisibility(View.VISIBLE);
            viewHolder.tv_commission.setText(shareMoney);
        }

    }

    public abstract void onClicks(String orderId);

    /**
     * Inner holder whose package-private fields are filled by the generated binding class in the
     * same package.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.smv_image)
        ImageView smv_image;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_check)
        TextView tv_check;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_commission)
        TextView tv_commission;
        @BindView(R.id.ll_commission)
        LinearLayout ll_commission;
        @BindView(R.id.tv_number)
        TextView tv_number;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
