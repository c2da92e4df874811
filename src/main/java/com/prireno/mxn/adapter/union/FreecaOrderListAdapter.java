/*
 * Renders order cards in a RecyclerView, one per UnionOrderListEntity, showing the member's avatar
 * and nickname, three price lines, creation time, order number and a state badge. Each card hosts
 * a nested RecyclerView whose FreecaOrderListItemAdapter lists that order's productInfo entries.
 * Taps are not handled here: the subclass implements onCheck, onCancel, onCall and onClickss and
 * receives the order id, the bound position or a phone number. The list is held by reference, so
 * clear and addData change the caller's list in place and then redraw every row.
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

import java.util.List;

public abstract class FreecaOrderListAdapter extends RecyclerView.Adapter {

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    public static final int Loading_Progress = 1;
    public static final int NOMORE = 2;
    public static final int REQUEST_FAILED = 3;
    /**
     * 非空字段state标记是否开启加载更多功能
     */
    private int state = -1;


    /**
     * getItemViewType returns these two values, but onCreateViewHolder inflates the same
     * order-card layout whatever type it is given.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private LayoutInflater inflater;
    /**
     * Assigned directly from the constructor argument, so this adapter and the caller share one
     * list; a null list makes getItemCount report 0.
     */
    private List<UnionOrderListEntity> mList;

    private Context mContext;

    /**
     * The inflater is created once here and reused by every onCreateViewHolder; the same context
     * is used to load images and to build each nested list's layout manager.
     */
    public FreecaOrderListAdapter(Context context, List<UnionOrderListEntity> mList) {
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while parent
        // still supplies the layout params.
        return new ViewHolder(inflater.inflate(R.layout.item_union_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, final int position) {

        ViewHolder viewHolder = (ViewHolder) vh;
        // dateEntity and position are captured by the click listeners below, so a callback reports
        // the index the row had when it was last bound.
        final UnionOrderListEntity dateEntity = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.img_head, dateEntity.memberHeadImg);
        viewHolder.tv_nickName.setText(dateEntity.memberNickname);

        // Prices are shown as the ¥ sign, a space and the raw field, e.g. a totalPrice of 12.5
        // becomes "¥ 12.5", with no rounding or formatting.
        viewHolder.tv_total_money_num.setText("¥ "+dateEntity.totalPrice);
        viewHolder.tv_pay_money_num.setText("¥ "+dateEntity.paidPrice);
        viewHolder.tv_no_money_num.setText("¥ "+dateEntity.unpaidPrice);
        viewHolder.tv_time.setText(dateEntity.createdAt);
        viewHolder.tv_no.setText(dateEntity.toolOrderId);

        // When productInfo is null the nested adapter is set to null, so a recycled card does not
        // keep showing a previous order's products.
        if(dateEntity.productInfo!=null){

            // A new layout manager and nested adapter are created on every bind rather than reused
            // from the recycled holder.
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            viewHolder.rv.setLayoutManager(manager);

            viewHolder.rv.setHasFixedSize(true);
            // The nested adapter gets the order's state and products; its onClicks callback is
            // forwarded unchanged to this adapter's onClickss.
            viewHolder.rv.setAdapter(new FreecaOrderListItemAdapter(dateEntity.state,dateEntity.productInfo,mContext){
                @Override
                public void onClicks(String bannerId) {
                    FreecaOrderListAdapter.this.onClickss(bannerId);
                }
            });
        }else{
            viewHolder.rv.setAdapter(null);
        }


        // The badge background comes from statusForTips for the state code, and its text comes
        // from stateName.
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(dateEntity.state));
        viewHolder.tv_status.setText(dateEntity.stateName);


        // For state codes "3", "9" and "2" the action area is hidden; for any other code, e.g.
        // "5", it is shown and the check and cancel handlers are rebound. state must not be null,
        // because equals is called on it.
        if(dateEntity.state.equals("3")|dateEntity.state.equals("9")|dateEntity.state.equals("2")){
            viewHolder.ll_check.setVisibility(View.GONE);
        }else{
            viewHolder.ll_check.setVisibility(View.VISIBLE);
            viewHolder.tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheck(dateEntity.orderId,position);
                }
            });


            viewHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    onCancel(dateEntity.orderId,position);
                }
            });

        }

        // An empty memberMobile hides the call label and removes the avatar's listener, so a
        // recycled card cannot dial a previous order's number. Otherwise the label and the avatar
        // both call onCall with the order id and number. memberMobile must not be null.
        if(dateEntity.memberMobile.isEmpty()){
            viewHolder.tv_call.setVisibility(View.GONE);
            viewHolder.img_head.setOnClickListener(null);
        }else{
            viewHolder.tv_call.setVisibility(View.VISIBLE);
            viewHolder.tv_call.setText("联系电话");
            viewHolder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCall(dateEntity.orderId,dateEntity.memberMobile);
                }
            });

            viewHolder.img_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCall(dateEntity.orderId,dateEntity.memberMobile);
                }
            });

        }



    }

    /**
     * onCheck and onCancel receive the order id and the position captured at bind time, and onCall
     * receives the order id and the member's phone.
     */
    public abstract void onCheck(String orderId,int position);
    public abstract void onCall(String orderId,String phone);
    public abstract void onClickss(String phone);
    public abstract void onCancel(String orderId,int position);

    //设置 状态
    public void setFooterState(int state) {
        this.state = state;
        // Any int is stored, including values other than the three constants, and then every row
        // is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为FooterView
        if (position + 1 == getItemCount()) {
            // With 5 orders, position 4 gets TYPE_FOOTER and positions 0 to 3 get TYPE_ITEM; the
            // footer position still holds an order and is bound like any other card.
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 清空集合
     */
    public void clear() {
        // Empties the shared list in place, so the caller's reference also sees zero items.
        this.mList.clear();
        this.notifyDataSetChanged();//通知recyclerView更新视图
    }

    /**
     * 往集合中添加数据
     */
    public void addData(List<UnionOrderListEntity> list) {
        // New entries are appended after the existing rows, and a full notifyDataSetChanged
        // redraws every row, not just the added range.
        this.mList.addAll(list);
        this.notifyDataSetChanged();//通知recyclerView更新视图
    }

    public List<UnionOrderListEntity> getmList() {
        // Returns the live list, not a copy; changes made through it appear only after a notify
        // call.
        return mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (null != mList) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up the card's views once per inflated row, so each bind reads fields instead of
     * searching the view tree.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time,tv_nickName,tv_status;
        ImageView img_head;

        Button btn_detail;

        TextView tv_address_detail, tv_phone, tv_check,tv_order, tv_Nickname,tv_cancel,tv_call;
        RelativeLayout ll_check;

        RecyclerView rv;

        private TextView tv_no,tv_total_money_num,tv_pay_money_num,tv_no_money_num;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_nickName = itemView.findViewById(R.id.tv_nickName);
            img_head = itemView.findViewById(R.id.img_head);

            tv_check = itemView.findViewById(R.id.tv_check);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_check = itemView.findViewById(R.id.ll_check);
            tv_call = itemView.findViewById(R.id.tv_call);
            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            rv = itemView.findViewById(R.id.rv);

            tv_no = itemView.findViewById(R.id.tv_no);

            tv_total_money_num = itemView.findViewById(R.id.tv_total_money_num);
            tv_pay_money_num = itemView.findViewById(R.id.tv_pay_money_num);
            tv_no_money_num = itemView.findViewById(R.id.tv_no_money_num);

        }
    }

}
