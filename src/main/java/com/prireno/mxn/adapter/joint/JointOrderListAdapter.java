/*
 * Lists UnionOrderListEntity orders. Each row shows the member's avatar, nickname, mobile and
 * time, the tool order id, a status badge, and a nested RecyclerView of the order's products built
 * with JointOrderListItemAdapter. The adapter owns its list, which starts empty; addData appends
 * to it and clear empties it, and each of them then calls notifyDataSetChanged to redraw
 * everything. Concrete subclasses provide three callbacks: onCheck and onCancel for a row's two
 * action buttons, and onClickss, which receives whatever the nested product adapter passes to its
 * onClicks.
 */
package com.prireno.mxn.adapter.joint;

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

public abstract class JointOrderListAdapter extends RecyclerView.Adapter {
    private final static int TYPE_ITEM = 0;// 正常的item 项
    private final static int TYPE_FOOTER = 1;// 底部上拉刷新布局

    private Context mContext;
    private LayoutInflater inflater;
    private List<UnionOrderListEntity> mList;

    /**
     * Starts at -1, which matches none of the footer constants Loading_Progress (1), NOMORE (2) or
     * REQUEST_FAILED (3).
     */
    private int state = -1;  //footer状态
    public static final int Loading_Progress = 1;// 正在加载进度条
    public static final int NOMORE = 2;// 没有更多
    public static final int REQUEST_FAILED = 3;// 数据请求失败

    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * mList is created here and never reassigned, so getItemCount returns 0 until addData is
     * called.
     */
    public JointOrderListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mList = new ArrayList<>();
    }

    /**
     * Static holder that finds its views with findViewById on the inflated item_joint_order_list
     * row, not through ButterKnife.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout ll_check;
        TextView tv_time,tv_no;
        TextView tv_nickName;
        ImageView img_head;
        RecyclerView rv;
        TextView tv_check;
        TextView tv_cancel;
        TextView tv_status;
        View ll_view;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_nickName = itemView.findViewById(R.id.tv_nickName);
            img_head = itemView.findViewById(R.id.img_head);
            tv_check = itemView.findViewById(R.id.tv_check);
            tv_status = itemView.findViewById(R.id.tv_status);
            ll_check = itemView.findViewById(R.id.ll_check);
            ll_view = itemView.findViewById(R.id.ll_view);

            tv_cancel = itemView.findViewById(R.id.tv_cancel);
            rv = itemView.findViewById(R.id.rv);
            tv_no = itemView.findViewById(R.id.tv_no);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row inflates the same item layout. attachToRoot is false because RecyclerView
        // attaches the view itself, while parent still supplies the layout params.
        return new ViewHolder(inflater.inflate(R
                .layout.item_joint_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UnionOrderListEntity dateEntity = mList.get(position);
        GlideTools.loadRoundImg(mContext, viewHolder.img_head, dateEntity.memberHeadImg);
        viewHolder.tv_nickName.setText(dateEntity.memberNickname);
        // memberMobile must be non-null. When it is empty, only createdAt is shown; otherwise both
        // are joined, so mobile "A" and createdAt "B" display as "A / B".
        if (dateEntity.memberMobile.isEmpty()){
            viewHolder.tv_time.setText(dateEntity.createdAt);
        } else {
            viewHolder.tv_time.setText(dateEntity.memberMobile+" / "+dateEntity.createdAt);
        }

        viewHolder.tv_no.setText(dateEntity.toolOrderId);
        // A new LinearLayoutManager and product adapter are built on every bind, so the nested
        // list always matches this row. With a null productInfo, the adapter is set to null so
        // that a recycled holder stops showing the previous order's products.
        if (dateEntity.productInfo != null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            viewHolder.rv.setLayoutManager(layoutManager);
            viewHolder.rv.setHasFixedSize(true);
            // The order's state and shareMoney are handed to the nested adapter, and its onClicks
            // is forwarded to this adapter's onClickss.
            JointOrderListItemAdapter adapter = new JointOrderListItemAdapter(dateEntity.state, dateEntity.shareMoney, dateEntity.productInfo, mContext) {
                @Override
                public void onClicks(String orderId) {
                    onClickss(orderId);
                }
            };
            viewHolder.rv.setAdapter(adapter);
        } else {
            viewHolder.rv.setAdapter(null);
        }
        viewHolder.tv_status.setBackgroundResource(UnionUtil.statusForTips(dateEntity.state));
        viewHolder.tv_status.setText(dateEntity.stateName);
        // The single | evaluates all three equals calls, so state must be non-null. States "2",
        // "3" and "9" hide the action area and its divider; any other state shows them and sets
        // their listeners.
        if (dateEntity.state.equals("3")|dateEntity.state.equals("9")|dateEntity.state.equals("2")){
            viewHolder.ll_check.setVisibility(View.GONE);
            viewHolder.ll_view.setVisibility(View.GONE);
        } else {
            viewHolder.ll_check.setVisibility(View.VISIBLE);
            viewHolder.ll_view.setVisibility(View.VISIBLE);
            // The listeners capture dateEntity, so a tap reports that row's orderId, not the
            // toolOrderId shown in tv_no.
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

    }

    /**
     * 设置上拉加载状态
     */
    public void setFooterState(int state) {
        // Stores the footer state and redraws the whole list.
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 清空数据
     */
    public void clear() {
        mList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * 添加数据List集合
     */
    public void addData(List<UnionOrderListEntity> list) {
        // Appends after the existing rows; list must be non-null for addAll.
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }



    /**
     * onClickss is reached only through the nested product adapter. onCheck and onCancel receive
     * the orderId of the row whose button was tapped.
     */
    public abstract void onClickss(String orderId);
    public abstract void onCheck(String orderId);
    public abstract void onCancel(String orderId);
}
