/*
 * Lists orders, one row per OldOrderDataModelEntity. Each row shows the customer head image,
 * receiver name, phone and address, the total, paid and unpaid amounts, the order number, source
 * name and creation time. A nested vertical list shows the order's goods. Callers fill mList
 * through addData and clear, and setStatus decides whether rows show the action button. Confirming
 * that button's dialog sends the user id, merchant id and order id through OrderDealInterface, and
 * when the request completes the order is removed from mList and the list is redrawn.
 */
package com.prireno.mxn.adapter.order;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OldOrderDataModelEntity;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.OrderDealInterface;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater inflater;
    private List<OldOrderDataModelEntity> mList;
    /**
     * Holds only the goods adapter made by the most recent bind; every bind replaces it.
     */
    private ViewHolder.ItemAdapter itemAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 正在加载中
     */
    public static final int Loading_Progress = 1;
    /**
     * 已经没有更多的数据可加载
     */
    public static final int NOMORE = 2;
    /**
     * 网络请求失败
     */
    public static final int REQUEST_FAILED = 3;
    private Activity mActivity;
    /**
     * Read only during binding: a value of 1 shows the action button on each row. setStatus does
     * not notify, so rows already drawn keep their old button state until they are rebound.
     */
    private int status;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 这个就是分不前后底部刷新布局的类型标志值
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * 这个就是分不前后顶部刷新布局的类型标志值
     */
    private static final int TYPE_ITEM = 0;
    /**
     * Written by setFooterState; starts at -1.
     */
    private int state = -1;

    /**
     * mList starts empty here and is never reassigned, so it stays non-null for the adapter's
     * whole life.
     */
    public OrderListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        mContext = context;
        mList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position gets the order layout; the viewType from getItemViewType is not
        // consulted.
        return new ViewHolder(inflater.inflate(R.layout.item_order_list_goods, parent, false));
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        Button btn_detail;
        TextView tv_footer_nomore;

        public FooterViewHolder(View inflate) {
            super(inflate);
            btn_detail = inflate.findViewById(R.id.btn_detail);
            tv_footer_nomore = inflate.findViewById(R.id.tv_footer_nomore);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        OldOrderDataModelEntity dateEntity = mList.get(position);
        // The button's listener is set or cleared on every bind because holders are recycled.
        // Without clearing it, a reused row could keep a listener for another order.
        if (status == 1) {
            mHolder.btn_detail.setVisibility(View.VISIBLE);
            mHolder.btn_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Custom2btnDialog customDialog = new Custom2btnDialog(mContext);
                    customDialog.showInfo("是否确认操作", "确定", "取消");
                    // Only OK sends the request. dateEntity is captured from this bind, so the
                    // dialog acts on the order the row showed when it was bound.
                    customDialog.getOkButton().setOnClickListener(view1 -> {
                        deal(dateEntity);
                        customDialog.dismiss();
                    });
                    customDialog.getCancelButton().setOnClickListener(view1 -> {
                        customDialog.dismiss();
                    });
                }
            });
        }else {
            mHolder.btn_detail.setVisibility(View.GONE);
            mHolder.btn_detail.setOnClickListener(null);
        }
        GlideTools.loadRoundImg(mContext, mHolder.img_head, dateEntity.getMemberHeadImg());
        mHolder.tv_Nickname.setText(dateEntity.getReceiveName());
        mHolder.tv_phone.setText(dateEntity.getReceiveTel());
        // An empty or null address hides the address line. The text is still set below, so a
        // recycled row that becomes visible again never keeps an earlier order's address.
        if (TextUtils.isEmpty(dateEntity.getReceiveAddress())) {
            mHolder.tv_address_detail.setVisibility(View.GONE);
        } else {
            mHolder.tv_address_detail.setVisibility(View.VISIBLE);
        }
        mHolder.tv_address_detail.setText(dateEntity.getReceiveAddress());
        // Each amount is the getter's value after a "¥ " prefix, with no formatting. For example,
        // a value of 12.5 shows as "¥ 12.5".
        mHolder.tv_total_money_num.setText("¥ " + dateEntity.getTotalPrice());
        mHolder.tv_pay_money_num.setText("¥ " + dateEntity.getPaidPrice());
        mHolder.tv_no_money_num.setText("¥ " + dateEntity.getUnpaidPrice());
        mHolder.tv_order.setText(dateEntity.getOrderNo());
        mHolder.tv_status.setText(dateEntity.getSourceName());
        mHolder.tv_order_time.setText(dateEntity.getCreatedTime());
        // A new goods adapter and layout manager are created on every bind and attached only to
        // this row's inner RecyclerView. The fields keep just the latest pair.
        itemAdapter = new ViewHolder.ItemAdapter(mContext, mList.get(position).getSizeList());
        linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        // 自适应高度
        linearLayoutManager.setAutoMeasureEnabled(true);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        // The inner list cannot take focus, so it does not pull focus or scroll position away from
        // the outer order list.
        mHolder.rv.setFocusable(false);
        mHolder.rv.setFocusableInTouchMode(false);

        // 配置适配器
        mHolder.rv.setAdapter(itemAdapter);
        // Fixed size tells the inner RecyclerView that adapter changes do not change its own size.
        // Nested scrolling is turned off below so that scroll gestures go to the outer list.
        mHolder.rv.setHasFixedSize(true);
        mHolder.rv.setLayoutManager(linearLayoutManager);
        // 关闭嵌套滑动
        mHolder.rv.setNestedScrollingEnabled(false);
    }

    /**
     * Reads the current user from Session and builds a WebService with OrderDealInterface, the
     * user id, the merchant id and the order's id. getWebData then starts the request. Only
     * onComplete changes the adapter's data.
     */
    private void deal(OldOrderDataModelEntity dateEntity) {
        UserBean user = Session.getInstance().getUser(mContext);
        int merchantId = user.getMerchantId();
        OrderDealInterface odi = new OrderDealInterface();
        WebService<Integer> webService = new WebService<Integer>(mContext, odi, user.getUserId(), merchantId, dateEntity.getOrderId()) {
            @Override
            public void onError(int errcode, String errmsg) {

            }

            @Override
            public void onComplete(Integer result) {
                // Removes the captured entity by object rather than by index, so rows that shifted
                // since the bind cannot cause the wrong order to be removed. notifyDataSetChanged
                // then rebinds every row.
                mList.remove(dateEntity);
                notifyDataSetChanged();
            }
        };
        webService.getWebData();
    }

    /**
     * Stores the state and redraws all rows.
     */
    public void setFooterState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * 返回列表项的布局类型
     */
    @Override
    public int getItemViewType(int position) {
        // The last position reports TYPE_FOOTER. Because getItemCount equals mList.size, that
        // position is the last order itself: with 3 orders, positions 0 and 1 are TYPE_ITEM and 2
        // is TYPE_FOOTER, and all three are inflated and bound as orders.
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * 用于清空列表数据的方法
     */
    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * 用于往列表中添加数据的方法
     */
    public void addData(List<OldOrderDataModelEntity> list) {
        // Appends after the orders already listed and redraws everything. Passing a null list
        // makes addAll throw.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 数据加载的总个数
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Looks up each view of the order row once per holder, so binding does no repeated
     * findViewById calls.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_order_time;
        TextView tv_order;
        TextView tv_nickName;
        ImageView img_head;
        TextView tv_status;
        TextView tv_Nickname;
        TextView tv_phone;
        TextView tv_address_detail;
        RecyclerView rv;
        private TextView tv_total_money_num, tv_pay_money_num, tv_no_money_num;
        Button btn_detail;

        public ViewHolder(View view) {
            super(view);
            tv_order = view.findViewById(R.id.tv_order);
            tv_order_time = view.findViewById(R.id.tv_order_time);
            tv_nickName = view.findViewById(R.id.tv_nickName);
            img_head = view.findViewById(R.id.img_head);
            tv_status = view.findViewById(R.id.tv_status);
            tv_Nickname = view.findViewById(R.id.tv_Nickname);
            rv = view.findViewById(R.id.rv);
            tv_phone = view.findViewById(R.id.tv_phone);
            tv_address_detail = view.findViewById(R.id.tv_address_detail);
            tv_total_money_num = view.findViewById(R.id.tv_total_money_num);
            tv_pay_money_num = view.findViewById(R.id.tv_pay_money_num);
            tv_no_money_num = view.findViewById(R.id.tv_no_money_num);
            btn_detail = view.findViewById(R.id.btn_detail);
        }

        /**
         * Goods adapter for one order. It keeps the list reference it is given, so clear and
         * addData change that same list object.
         */
        private static class ItemAdapter extends RecyclerView.Adapter {
            private Context mContext;
            private LayoutInflater inflater;
            private List<OldOrderDataModelEntity.OrderGoodsInfo> goodList;

            public ItemAdapter(Context context, List<OldOrderDataModelEntity.OrderGoodsInfo> list) {
                inflater = LayoutInflater.from(context);
                mContext = context;
                goodList = list;
            }


            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ItemViewHolder(inflater.inflate(R.layout.item_order_goods, parent, false));
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ItemViewHolder mHolder = (ItemViewHolder) holder;
                OldOrderDataModelEntity.OrderGoodsInfo orderGoodsInfo = goodList.get(position);

                // Loads the goods image with a corner value of 5, then fills price, title,
                // quantity ("x " + number) and size name.
                GlideTools.LoadCornerImg(mContext, mHolder.smv_image, orderGoodsInfo.getSrc(), 5);
                mHolder.tv_money.setText("¥ " + orderGoodsInfo.getPrice());
                mHolder.tv_name.setText(orderGoodsInfo.getProductTitle());
                mHolder.tv_num.setText("x " + orderGoodsInfo.getNumber());

                mHolder.tv_subtitle.setText(orderGoodsInfo.getSizeName());

                // Only the last goods row shows the spacer; with 3 goods, only position 2 shows
                // it. The else branch hides it again on recycled holders.
                if (position == goodList.size() - 1) {
                    mHolder.space.setVisibility(View.VISIBLE);
                } else {
                    mHolder.space.setVisibility(View.GONE);
                }

            }

            /**
             * 用于清空列表数据的方法
             */
            public void clear() {
                goodList.clear();
                notifyDataSetChanged();
            }

            /**
             * 用于往列表中添加数据的方法
             */
            public void addData(List<OldOrderDataModelEntity.OrderGoodsInfo> list) {
                goodList.addAll(list);
                notifyDataSetChanged();
            }


            @Override
            public int getItemCount() {
                // A null goods list gives a count of 0, so no rows are bound for that order.
                if (goodList != null) {
                    return goodList.size();
                }
                return 0;
            }

            private static class ItemViewHolder extends RecyclerView.ViewHolder {
                private ImageView smv_image;
                private TextView tv_name, tv_subtitle, tv_money, tv_time, tv_num;
                private RecyclerView rv;
                private View space;


                public ItemViewHolder(View view) {
                    super(view);

                    smv_image = view.findViewById(R.id.smv_image);
                    tv_name = view.findViewById(R.id.tv_name);
                    tv_subtitle = view.findViewById(R.id.tv_subtitle);
                    tv_money = view.findViewById(R.id.tv_money);
                    tv_time = view.findViewById(R.id.tv_time);
                    tv_num = view.findViewById(R.id.tv_num);
                    rv = view.findViewById(R.id.rv);
                    space = view.findViewById(R.id.space);
                }
            }


        }
    }

}
