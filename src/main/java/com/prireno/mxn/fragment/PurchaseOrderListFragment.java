/*
 * Lists purchase orders for one status with pull to refresh and paging, and lets each row cancel
 * the order, pay for it or open its details. Rows live in mStroes, a list owned by this fragment
 * and handed to the adapter, so each load appends to it and then notifies the adapter. A cancel
 * reloads the list from page 0 once the server confirms it. A payment asks the server for payment
 * parameters and passes them to the WeChat SDK through apis, which onCreateView creates before
 * init() makes any row action possible.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.my.PurchaseOrderDetailActivity;
import com.prireno.mxn.adapter.order.PurchaseOrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OldOrderDataModelEntity;
import com.prireno.mxn.bean.order.OrderPageInfo;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.webinterface.OrderListInterface;
import com.prireno.mxn.webinterface.order.OrderCancelInterface;
import com.prireno.mxn.webinterface.order.OrderPaymentInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListFragment extends com.raldaren.emilibrary.base.BaseFragment {
    private Integer status = 0;
    private LinearLayoutManager layoutManager;
    private int page = 0;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodataview)
    NoDataView noDataView;
    private PurchaseOrderListAdapter mAdapter;
    /**
     * Order id taken from the last payment response.
     */
    private String orderIds;
    private String text = "";
    /**
     * Backing list shared with the adapter; changes to it show on screen only after
     * notifyDataSetChanged.
     */
    private List<OldOrderDataModelEntity> mStroes = new ArrayList<>();

    public static PurchaseOrderListFragment newInstance(int status, String text) {
        Bundle args = new Bundle();
        args.putInt("position", status);
        args.putString("text", text);
        PurchaseOrderListFragment fragment = new PurchaseOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mRootView == null) {
            View rootView = inflater.inflate(R.layout.fragment_order_list, container,
                    false);
            ButterKnife.bind(this, rootView);
            // Created before init() so the pay callback always finds apis set.
            apis = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
            Bundle b = getArguments();
            status = b.getInt("position");
            text = b.getString("text");
            mRootView = rootView;
            addRefreshListener();
            init();
        }
        return mRootView;
    }

    // 刷新监听
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }
        });
    }

    /**
     * WeChat SDK handle used to send payment requests; it is set in onCreateView.
     */
    IWXAPI apis;

    /**
     * 获取数据
     */
    private void init() {
        // The adapter's click callbacks pass row data here, and each one is routed to cancel, pay
        // or the detail screen.
        mAdapter = new PurchaseOrderListAdapter(mStroes, mActivity, new PurchaseOrderListAdapter.CircleClickListener() {
            @Override
            public void onCancel(int id) {
                doCancel(id);
            }

            @Override
            public void onPay(int id) {
                // The payment service takes the id as a string, so the int is converted; 42
                // becomes "42".
                doPay(id + "");
            }

            @Override
            public void onDetail(OldOrderDataModelEntity item) {
                Intent mIntent = new Intent(mActivity, PurchaseOrderDetailActivity.class);
                // The detail screen gets the order id as a string extra under the key orderId.
                mIntent.putExtra("orderId", item.getOrderId() + "");
                startActivity(mIntent);
            }
        });
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);//禁止滑动
        rv_recycler.setAdapter(mAdapter);
        getDatas(true);
    }

    private void doCancel(int id) {
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user the cancel is not sent and nothing on screen changes.
        if (user == null) return;
        // Sends the order id together with the user id; an error response leaves the list as it
        // is.
        new WebService<OrderPayBean>(mActivity, new OrderCancelInterface(), id, user.getUserId()) {
            @Override
            public void onError(int statusCode, String message) {

            }

            @Override
            public void onComplete(OrderPayBean data) {
                // reload from the first page so the list isn't appended twice
                refreshLayout.setNoMoreData(false);
                page = 0;
                mStroes.clear();
                getDatas(true);
            }
        }.getWebDataWithoutProgress();
    }

    private void doPay(String id) {
        UserBean mUser = Session.getInstance().getUser(mActivity);
        if (mUser == null) return;
        new WebService<OrderPayBean>(mActivity, new OrderPaymentInterface(), id) {
            @Override
            public void onError(int statusCode, String message) {

            }

            @Override
            public void onComplete(OrderPayBean data) {
                orderIds = data.getOrderId();
                // Builds the payment request from the wx section of the response, so data and
                // data.getWx() must be non-null here; the timestamp is turned into a string to fit
                // the PayReq field.
                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_WECHAT_PARTNER_ID";
                req.prepayId = data.getWx().getPrepayid();
                // Fixed package value that the WeChat SDK expects in an app payment request.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = data.getWx().getNoncestr();
                req.timeStamp = data.getWx().getTimestamp() + "";
                req.sign = data.getWx().getSign();
                // Hands the request to the WeChat SDK; nothing in this method waits for the
                // payment result.
                apis.sendReq(req);
            }
        }.getWebDataWithoutProgress();
    }

    private void getDatas(boolean isRefresh) {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // Unlike OrderListFragment, this request puts the user id in the first extra slot, ahead
        // of the merchant id, status, page and text.
        new WebService<OrderPageInfo>(mActivity, new OrderListInterface(), user.getUserId(), user.getMerchantId(), 0, 0, status, page, text) {
            @Override
            public void onComplete(OrderPageInfo datas) {
                if (datas != null) {
                    // The page is appended to the shared list first, then the adapter is told to
                    // redraw.
                    mStroes.addAll(datas.getList());
                    mAdapter.notifyDataSetChanged();
                    if (datas.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty check looks at the whole accumulated list, so an empty later page
                    // that follows a non-empty first page keeps the rows visible.
                    if (mStroes.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int statusCode, String message) {
                // Undo the load-more increment so the failed page is requested again on the next
                // try.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
