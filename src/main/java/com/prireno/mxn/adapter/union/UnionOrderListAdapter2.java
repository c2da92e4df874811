/*
 * Lists union orders in a RecyclerView using item_union_order_list2 rows and a nested
 * UnionOrderListItemAdapter2 for each order's products. The adapter owns its order list: clear
 * empties it, addData appends to it, and both redraw every row. onBindViewHolder fills a row's
 * avatar, nickname, prices, time, order number and state label. It shows check and cancel buttons
 * only to a sponsor. Subclasses receive three callbacks: onClickss for ids coming up from the
 * product list, and onCheck and onCancel with the order id.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.UnionUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class UnionOrderListAdapter2 extends RecyclerView.Adapter {
    public static final int Loading_Progress = 1;
    public static final int NOMORE = 2;
    public static final int REQUEST_FAILED = 3;
    /**
     * getItemViewType returns 1 for the last row and 0 for all earlier rows.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    private LayoutInflater inflater;
    private List<UnionOrderListEntity> mList;
    private int state = -1;
    private Context mContext;

    public UnionOrderListAdapter2(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        // The list begins empty, so nothing is shown until addData is called.
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not read, so footer-typed and item-typed rows share this layout.
        return new ViewHolder(inflater.inflate(R.layout.item_union_order_list2, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UnionOrderListEntity dateEntity = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.img_head, dateEntity.memberHeadImg);
        viewHolder.tv_nickName.setText(dateEntity.memberNickname);
        // Each amount is prefixed with "¥ ", so a paidPrice of 8 shows as ¥ 8.
        viewHolder.tv_total_money_num.setText("¥ " + dateEntity.totalPrice);
        viewHolder.tv_pay_money_num.setText("¥ " + dateEntity.paidPrice);
        viewHolder.tv_no_money_num.setText("¥ " + dateEntity.unpaidPrice);
        viewHolder.tv_time.setText(dateEntity.createdAt);
        viewHolder.tv_no.setText(dateEntity.unionOrderId);
        // If productInfo is null, the nested list drops any adapter it held from a previous bind.
        if (dateEntity.productInfo != null){
            // Each bind builds a fresh layout manager and UnionOrderListItemAdapter2 from the
            // order's state and products. The product adapter's onClicks are forwarded to this
            // adapter's onClickss.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            viewHolder.rv.setLayoutManager(manager);
            viewHolder.rv.setHasFixedSize(true);
            UnionOrderListItemAdapter2 adapter = new UnionOrderListItemAdapter2(dateEntity.state, dateEntity.productInfo, mContext) {
                @Override
                public void onClicks(String id) {
                    onClickss(id);
                }
            };
            viewHolder.rv.setAdapter(adapter);
        } else {
            viewHolder.rv.setAdapter(null);
        }

        // The state string chooses the label background through statusForTips, and stateName
        // provides the visible text.
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(dateEntity.state));
        viewHolder.tv_status.setText(dateEntity.stateName);

        // The button bar shows only for sponsor orders ("1") whose state is not "3" or "9". For
        // example, a sponsor order in state "9" hides it, as does any order whose isSponsor is
        // "0".
        if (dateEntity.isSponsor.equals("1")){
            if (dateEntity.state.equals("3")|dateEntity.state.equals("9")){
                viewHolder.ll_check.setVisibility(View.GONE);
            }else {
                viewHolder.ll_check.setVisibility(View.VISIBLE);
                // Both listeners are replaced on each such bind so that a reused row passes its
                // current orderId.
                viewHolder.tv_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCheck(dateEntity.orderId);
                    }
                });
                viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCancel(dateEntity.orderId);
                    }
                });
            }

        }else {
            viewHolder.ll_check.setVisibility(View.GONE);
        }

    }

    public void setFooterState(int state) {
        this.state = state;
        // Marking the whole data set changed rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 orders, position 2 is the footer type and positions 0 and 1 are items. An empty
        // list asks for no types at all.
        if ((position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<UnionOrderListEntity> item) {
        // Appends to the existing orders without removing any; a null argument makes addAll throw
        // NullPointerException.
        mList.addAll(item);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return (mList != null) ? mList.size() : 0;
    }

    public abstract void onClickss(String orderId);
    public abstract void onCancel(String orderId);

    public abstract void onCheck(String orderId);

    /**
     * Resolves its views with findViewById once, when the holder is created, so each bind only
     * sets values.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView img_head;
        TextView tv_nickName;
        TextView tv_time;
        TextView tv_status;
        TextView tv_check;
        TextView tv_cancel;
        RecyclerView rv;

        private TextView tv_no;
        private TextView tv_total_money_num;
        private TextView tv_pay_money_num;
        private TextView tv_no_money_num;
        RelativeLayout ll_check;

        public ViewHolder(View view) {
            super(view);
            tv_time = view.findViewById(R.id.tv_time);
            tv_nickName = view.findViewById(R.id.tv_nickName);
            img_head = view.findViewById(R.id.img_head);
            tv_check = view.findViewById(R.id.tv_check);
            tv_status = view.findViewById(R.id.tv_status);
            ll_check = view.findViewById(R.id.ll_check);
            tv_cancel = view.findViewById(R.id.tv_cancel);
            rv = view.findViewById(R.id.rv);
            tv_no = view.findViewById(R.id.tv_no);
            tv_total_money_num = view.findViewById(R.id.tv_total_money_num);
            tv_pay_money_num = view.findViewById(R.id.tv_pay_money_num);
            tv_no_money_num = view.findViewById(R.id.tv_no_money_num);
        }
    }

}
