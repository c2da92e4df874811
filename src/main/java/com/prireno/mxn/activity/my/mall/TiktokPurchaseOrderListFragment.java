/*
 * Shows one tab's paged list of orders, filtered by the state string from its arguments, with
 * pull-to-refresh, load-more, cancel, pay and a per-second countdown. getDatas requests one page
 * and appends it to mStroes; refresh, a successful cancel and a resume after a payment all reset
 * page to 0 and reload. A sequence number discards replies from requests that were overtaken, and
 * each accepted reply restarts a one-second Handler tick that counts down remaining times. doPay
 * stores the returned order id and sends a WeChat pay request; onResume then reloads and opens
 * that order's detail screen once.
 */
package com.prireno.mxn.activity.my.mall;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment;
import com.prireno.mxn.activity.evaluate.EvaluateActivity;
import com.prireno.mxn.adapter.tiktokorder.TiktokOrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderDataModelEntity;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderPageInfo;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderCancelInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderListInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderPaymentInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单//代付款//待处理//已完成//已取消
 */
public class TiktokPurchaseOrderListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Zero-based page index sent with each list request; load-more raises it and a failed request
     * lowers it back.
     */
    private int page = 0;
    /**
     * Incremented by every getDatas call; a reply is applied only if its captured number still
     * matches, so only the newest request counts. Example: a load-more takes 3, a refresh then
     * takes 4, and the late reply for 3 is dropped.
     */
    private int requestSeq = 0;
    /**
     * Tab position taken from the arguments.
     */
    private Integer status = 0;//订单状态
    /**
     * State string from the arguments, passed to the adapter and sent as the list filter.
     */
    private String state = "";//订单状态
    private List<TiktokOrderDataModelEntity> mStroes = new ArrayList<>();//订单集合
    private LinearLayoutManager layoutManager;
    private TiktokOrderListAdapter mAdapter;
    private QMUITipDialog customDialog;
    IWXAPI apis;
    /**
     * Order id returned by the last successful pay call; it stays null until then, which keeps
     * onResume from reloading.
     */
    private String orderIds;

    public static TiktokPurchaseOrderListFragment newInstance(int position, String state) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("text", state);
        TiktokPurchaseOrderListFragment fragment = new TiktokPurchaseOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and set up only while mRootView is null, so a fragment whose
        // view is requested again reuses it instead of adding listeners and sending requests a
        // second time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            apis = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
            // Reads the values newInstance stored under "position" and "text".
            Bundle args = getArguments();
            //获取复制传递的值
            status = args.getInt("position");
            state = args.getString("text");
            addRefreshListener();
            init();
        }
        return mRootView;
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the call; onError lowers it again so the next
                // load-more asks for the same page.
                page++;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh clears the no-more flag and restarts at page 0 so the list is rebuilt
                // from its first page.
                refreshlayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }
        });
    }

    private void init() {
        // Item callbacks from the adapter: a phone tap opens a bottom sheet with the number,
        // cancel asks for confirmation first, pay and detail act at once, and the invitation and
        // confirm actions do nothing here.
        mAdapter = new TiktokOrderListAdapter(mStroes, mActivity, state, new TiktokOrderListAdapter.CircleClickListener() {
            @Override
            public void onPhone(String storePhone) {
                CallPhoneSheetFragment fragment = new CallPhoneSheetFragment(storePhone, new CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String string, Integer type) {
                    }
                });
                fragment.show(getChildFragmentManager(), "ss");
            }

            @Override
            public void onCancel(String orderId) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要取消此订单吗", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The cancel request is sent only after the user taps the confirm button.
                        doCancel(orderId + "");
                        return false;
                    }
                }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onPay(String orderId) {
                doPay(orderId + "");
            }

            @Override
            public void onInvitation(String orderId) {

            }

            @Override
            public void onConfirm(String orderId) {

            }

            @Override
            public void onDetail(TiktokOrderDataModelEntity entity) {
                Intent intent = new Intent(mActivity, TiktokOrderDetailActivity.class);
                intent.putExtra("orderId", entity.orderId + "");
                intent.putExtra("type", "1");
                startActivity(intent);
            }

            @Override
            public void onPinJia(String imgHeader, String orderId, String bbsId) {
                startActivity(new Intent(getActivity(), EvaluateActivity.class).putExtra("imgHeader", imgHeader).putExtra("orderId", orderId).putExtra("bbsId", bbsId));
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
        // First load for this tab, made once the adapter is attached.
        getDatas(true);
    }

    private void doCancel(String orderId) {
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user the cancel is skipped with no message and no loading dialog.
        if (user == null) {
            return;
        }
        customDialog.show();
        new WebService<OrderPayBean>(mActivity, new TiktokOrderCancelInterface(), new Object[]{orderId}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                // After a successful cancel the list restarts from page 0 so the order shows its
                // new state; on error only the loading dialog closes.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(true);
            }

            @Override
            public void onError(int error, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Nothing happens on resume until a payment has been started. After that every resume
        // reloads from page 0, but the paid order's detail screen opens only on the first resume
        // after each payment, because doPay resets flag to 0 and this block raises it to 1.
        if (orderIds != null) {
            refreshLayout.setNoMoreData(false);
            page = 0;
            mAdapter.clear();
            getDatas(true);
            if (flag == 0) {
                Intent intent = new Intent(mActivity, TiktokOrderDetailActivity.class);
                intent.putExtra("orderId", orderIds);
                intent.putExtra("type", "1");
                startActivity(intent);
                flag++;
            }
        }
    }

    /**
     * Counts detail openings since the last payment; only 0 lets onResume open the detail screen.
     */
    int flag = 0;

    private void doPay(String orderId) {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            return;
        }
        customDialog.show();
        new WebService<OrderPayBean>(mActivity, new TiktokOrderPaymentInterface(), new Object[]{orderId}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                //返回订单id
                orderIds = result.getOrderId();
                //结帐发送
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                // The prepay id, nonce, timestamp and signature all come from the reply's wx
                // block; the timestamp is turned into a string because PayReq holds it as one.
                request.prepayId = result.getWx().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = result.getWx().getNoncestr();
                request.timeStamp = result.getWx().getTimestamp() + "";
                request.sign = result.getWx().getSign();
                apis.sendReq(request);//结帐发送
                // Reset so the next resume opens this order's detail screen.
                flag = 0;
            }

            @Override
            public void onError(int error, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    private void getDatas(boolean isInitOrChange) {
        // Pending countdown ticks are dropped while a page loads; the reply schedules a fresh one.
        mHandler.removeMessages(0);
        final int seq = ++requestSeq;
        UserBean user = Session.getInstance().getUser(mActivity);
        // With no user the refresh and load-more spinners are stopped so the layout doesn't stay
        // busy.
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // Arguments in order: page index, state filter, two empty strings and the user's merchant
        // id.
        new WebService<TiktokOrderPageInfo>(mActivity, new TiktokOrderListInterface(), new Object[]{page, state, "", "", user.getMerchantId()}) {
            @Override
            public void onComplete(TiktokOrderPageInfo result) {
                if (seq != requestSeq) {
                    return;
                }
                if (result != null) {
                    mStroes.addAll(result.list);
                    mAdapter.notifyDataSetChanged();
                    // Compares total, as a page count, with the pages loaded so far: with total 3,
                    // page 2 gives 3 <= 3 and turns load-more off.
                    if (result.total <= (page + 1)) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on the whole accumulated list, not on this page; a
                    // null result leaves both the list and the empty view unchanged.
                    if (mStroes.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The null check keeps a reply that arrives after onDestroy from restarting the
                // tick.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onError(int error, String msg) {
                if (seq != requestSeq) {
                    return;
                }
                // Undoes the load-more increment; page 0 stays 0, so a failed refresh never makes
                // it negative.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Once started, ticks every second: each order with a remaining time has it counted down by
     * one, stopping at zero (for example "120" becomes "119"), then the list is redrawn and the
     * next tick queued.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            for (TiktokOrderDataModelEntity groupBuyingBeanEntity : mStroes) {
                if (groupBuyingBeanEntity.spellInfo.surplusTime != null) {
                    if (Long.parseLong(groupBuyingBeanEntity.spellInfo.surplusTime) == 0) {
                    } else {
                        groupBuyingBeanEntity.spellInfo.surplusTime = (Long.parseLong(groupBuyingBeanEntity.spellInfo.surplusTime) - 1) + "";
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };


    /**
     * Removes the pending tick and clears the handler so replies arriving later see null and don't
     * reschedule.
     */
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
        mHandler = null;
    }
}
