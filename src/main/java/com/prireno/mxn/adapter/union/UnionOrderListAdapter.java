/*
 * Lists union orders in a RecyclerView from a list the adapter owns. Callers empty it with clear
 * and extend it with addData, and each call redraws the whole list. A row shows the member's round
 * avatar, nickname, three prices, creation time and order number, a state label, and a nested list
 * of products driven by UnionOrderListItemAdapter. Subclasses handle three actions: onClickss
 * receives ids passed up from the nested product list, and onCheck and onCancel receive the order
 * id from the two buttons.
 */
package com.prireno.mxn.adapter.union;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public abstract class UnionOrderListAdapter extends RecyclerView.Adapter {
    public static final int Loading_Progress = 1;
    public static final int NOMORE = 2;
    public static final int REQUEST_FAILED = 3;
    /**
     * View types returned by getItemViewType: 1 for the final row, 0 for every other row.
     */
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 0;
    private LayoutInflater inflater;
    private List<UnionOrderListEntity> mList;
    private int status;
    private int state = -1;
    private Context mContext;

    public UnionOrderListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        // The list starts empty, so getItemCount is 0 until addData runs.
        mList = new ArrayList<>();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The same order layout is inflated whatever viewType is, so the final row is built like
        // any other.
        return new ViewHolder(inflater.inflate(R.layout.item_union_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final UnionOrderListEntity dateEntity = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.img_head, dateEntity.memberHeadImg);
        viewHolder.tv_nickName.setText(dateEntity.memberNickname);
        // Prices get a "¥ " prefix; for example, a totalPrice of 12.5 shows as ¥ 12.5.
        viewHolder.tv_total_money_num.setText("¥ " + dateEntity.totalPrice);
        viewHolder.tv_pay_money_num.setText("¥ " + dateEntity.paidPrice);
        viewHolder.tv_no_money_num.setText("¥ " + dateEntity.unpaidPrice);
        viewHolder.tv_time.setText(dateEntity.createdAt);
        viewHolder.tv_no.setText(dateEntity.unionOrderId);
        // When productInfo is null, the nested RecyclerView's adapter is removed so nothing from
        // an earlier bind remains.
        if (dateEntity.productInfo != null){
            // Each bind creates a new layout manager and product adapter. The product adapter
            // receives the order's state together with its products, and its onClicks calls are
            // forwarded to onClickss.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            viewHolder.rv.setLayoutManager(manager);
            viewHolder.rv.setHasFixedSize(true);
            UnionOrderListItemAdapter adapter = new UnionOrderListItemAdapter(dateEntity.state, dateEntity.productInfo, mContext) {
                @Override
                public void onClicks(String id) {
                    onClickss(id);
                }
            };
            viewHolder.rv.setAdapter(adapter);
        } else {
            viewHolder.rv.setAdapter(null);
        }

        // statusForTips maps the order state to a background resource, while stateName supplies
        // the label text.
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(dateEntity.state));
        viewHolder.tv_status.setText(dateEntity.stateName);

        // Check and cancel appear only when isSponsor is "1" and state is neither "3" nor "9". For
        // example, a sponsor's order in state "2" shows both. The buttons report orderId, not the
        // unionOrderId shown in tv_no.
        if (dateEntity.isSponsor.equals("1")){
            if (dateEntity.state.equals("3")|dateEntity.state.equals("9")){
                viewHolder.ll_check.setVisibility(View.GONE);
            }else {
                viewHolder.ll_check.setVisibility(View.VISIBLE);
                // Listeners are set again on every bind that shows the buttons, so a recycled row
                // reports the order it now holds.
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
        // notifyDataSetChanged makes every visible row rebind, not only the last one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last index gets the footer type. With 5 orders, position 4 gives TYPE_FOOTER
        // and positions 0 to 3 give TYPE_ITEM. With a single order, that row is the footer type.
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
        // New orders are appended after the ones already held. Passing null throws
        // NullPointerException from addAll.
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
     * Looks up its views by id once, when RecyclerView creates the holder, so later binds reuse
     * them.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {


        ImageView img_head;
        TextView tv_nickName;
        TextView tv_time;
        TextView tv_status;
        TextView tv_check;
        TextView tv_cancel;
        TextView tv_Nickname;
        TextView tv_phone;
        TextView tv_address_detail;
        TextView tv_order;
        Button btn_detail;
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
