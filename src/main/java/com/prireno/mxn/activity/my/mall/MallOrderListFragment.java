/*
 * Shows the signed-in user's gift orders in a paged list with pull-to-refresh, filtered by the
 * state text passed in the fragment arguments. onCreateView reads the arguments, registers the
 * refresh and load-more listener, builds the adapter and loads the first page. Row buttons cancel
 * an order, confirm its receipt or pay for it through web calls, and a successful cancel or
 * confirm resets paging and reloads the list from page 0. Paying hands prepay fields from the
 * server to the WeChat SDK and keeps the returned order id, and from then on every onResume
 * reloads the list. The page counter and the mStroes list are shared by all loaders: refresh and
 * the actions reset page, load-more increments it before asking, and a failed load gives it back.
 */
package com.prireno.mxn.activity.my.mall;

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
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.mall.GiftOrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.mall.GiftOrderDataModelEntity;
import com.prireno.mxn.bean.mall.GiftOrderPageInfo;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.webinterface.mall.GiftOrderCancelInterface;
import com.prireno.mxn.webinterface.mall.GiftOrderListInterface;
import com.prireno.mxn.webinterface.mall.GiftOrderPaymentInterface;
import com.prireno.mxn.webinterface.mall.GiftReceiptOrderInterface;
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
 * 礼品订单列表
 */

public class MallOrderListFragment extends BaseFragment {

    /**
     * ButterKnife writes these fields directly from the generated binding class, so they must not
     * be private.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private GiftOrderListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based page index sent with each list request.
     */
    private int page = 0;

    /**
     * Backing list handed to the adapter; each successful response is appended here, so a full
     * reload must first clear it.
     */
    private List<GiftOrderDataModelEntity> mStroes = new ArrayList<>();

    private QMUITipDialog customDialog;
    private Integer status=0;
    /**
     * Sent as the filter argument of every list request.
     */
    private String state="";


    /**
     * The keys "position" and "text" must match the ones read back in onCreateView.
     */
    public static MallOrderListFragment newInstance(int position, String state) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("text", state);
        MallOrderListFragment fragment = new MallOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mRootView, so setup and the first load run only the first
        // time; later calls return the same view.
        if (mRootView == null) {
            View view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, view);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            // Handle used by doPay to start payment; the app id given here must match the one set
            // on each PayReq.
            apis = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);

            // Assumes the fragment was built through newInstance; with no arguments the getInt
            // call below would throw a NullPointerException.
            Bundle mBundle = getArguments();
            status =  mBundle.getInt("position");
            state = mBundle.getString("text");

            mRootView = view;
            addRefreshListener();
            init();
        }
        return mRootView;
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request, and getDatas' error path moves it
                // back.
                page++;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on after an earlier last page turned it off.
                refreshlayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);

            }
        });
    }

    private void init() {
        // Cancel, pay and confirm send the order id to the matching web call; detail opens the
        // detail screen with the id as a string extra.
        mAdapter = new GiftOrderListAdapter(mStroes, mActivity, new GiftOrderListAdapter.CircleClickListener() {
            @Override
            public void onCancel(String orderId) {
                doCancel(orderId + "");

            }

            @Override
            public void onPay(String orderId) {
                doPay(orderId + "");
            }

            @Override
            public void onConfirm(String orderId) {
                doConfirm(orderId + "");
            }

            @Override
            public void onDetail(GiftOrderDataModelEntity order) {
                Intent intent = new Intent(mActivity, GiftOrderDetailActivity.class);
                intent.putExtra("orderId", order.orderId + "");
                startActivity(intent);
            }
        });

        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
        getDatas(true);
    }

    /**
     * 取消
     */
    private void doCancel(String id) {
        // Shown before the user check so that each exit path, including the early return, can
        // dismiss it.
        customDialog.show();
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (null == user) {
            customDialog.dismiss();
            return;
        }
        ;
        // Arguments are light user id, order id and user id, the same order used by the confirm
        // and pay calls.
        new WebService<OrderPayBean>(mActivity, new GiftOrderCancelInterface(),
                new Object[]{user.getLightUserId(), id, user.getUserId()}) {

            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();

                // Resets paging and reloads from page 0 so the cancelled order's new state
                // appears.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(true);
            }

            @Override
            public void onError(int errorID, String msg) {
                customDialog.dismiss();

            }

        }.getWebDataWithoutProgress();
    }

    /**
     * 确认
     */
    private void doConfirm(String id) {
        customDialog.show();
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (null == user) {
            customDialog.dismiss();
            return;
        }
        ;
        // Confirms receipt of the order; on success the list is rebuilt from page 0, as after a
        // cancel.
        new WebService<OrderPayBean>(mActivity, new GiftReceiptOrderInterface(),
                new Object[]{user.getLightUserId(), id, user.getUserId()}) {

            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();

                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(true);
            }

            @Override
            public void onError(int errorID, String msg) {
                customDialog.dismiss();

            }

        }.getWebDataWithoutProgress();
    }

    IWXAPI apis;
    /**
     * Order id from the last payment response; once set it is never cleared, so every later
     * onResume reloads the list.
     */
    private String orderIds;

    @Override
    public void onResume() {
        super.onResume();
        // Example: after the WeChat app returns, the fragment resumes and the order list is
        // fetched again from page 0 to show the paid state.
        if (orderIds != null) {
            refreshLayout.setNoMoreData(false);
            page = 0;
            mAdapter.clear();
            getDatas(true);
        }
    }

    /**
     * 支付
     */
    private void doPay(String id) {
        customDialog.show();

        final UserBean user = Session.getInstance().getUser(mActivity);
        if (null == user) {
            customDialog.dismiss();
            return;
        }
        ;
        new WebService<OrderPayBean>(mActivity, new GiftOrderPaymentInterface(),
                new Object[]{user.getLightUserId(), id, user.getUserId()}) {

            @Override
            public void onComplete(OrderPayBean s) {
                customDialog.dismiss();

                // Stored before the payment is sent so that the onResume after returning reloads
                // the list.
                orderIds = s.getOrderId();
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                // The prepay id, nonce, timestamp and signature all come from the server response;
                // only the app id, partner id and package value are fixed here.
                request.prepayId = s.getWx().getPrepayid();
                request.packageValue = "Sign=WXPay";
                request.nonceStr = s.getWx().getNoncestr();
                // The timestamp is turned into a string because that is the type the PayReq field
                // uses.
                request.timeStamp = s.getWx().getTimestamp() + "";
                request.sign = s.getWx().getSign();
                apis.sendReq(request);
            }

            @Override
            public void onError(int errorID, String msg) {
                customDialog.dismiss();

            }

        }.getWebDataWithoutProgress();
    }


    /**
     * Fetches the page at the current page value and appends it; callers that want a full reload
     * reset page and clear the adapter first.
     */
    private void getDatas(boolean isPro) {
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (null == user) {
            // Ends both spinners even with no session user, so a refresh or load-more started by
            // the user does not keep spinning.
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        new WebService<GiftOrderPageInfo>(mActivity, new GiftOrderListInterface(),
                new Object[]{user.getLightUserId(), state, user.getUserId(), page}) {

            @Override
            public void onComplete(GiftOrderPageInfo pageInfo) {
                if (pageInfo != null) {
                    // Appends rather than replaces, which depends on callers having cleared the
                    // list before asking for page 0.
                    mStroes.addAll(pageInfo.list);

                    mAdapter.notifyDataSetChanged();

                    // total is compared as a page count: with total 3, page 0 gives 3 <= 1, false;
                    // page 2 gives 3 <= 3, so load-more turns off.
                    if (pageInfo.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the size of the whole list shown.
                    if (mStroes.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both are finished because the same callback serves refresh, load-more and plain
                // loads.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
            @Override
            public void onError(int errorID, String msg) {
                // On error the list is left as it was, and a failed load-more gives back its page
                // so the next one asks for it again.
                if (page > 0) {
                    // Example: load-more moved page from 1 to 2 and failed, so page returns to 1
                    // and the next load-more asks for 2 again.
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        }.getWebDataWithoutProgress();
    }
}
