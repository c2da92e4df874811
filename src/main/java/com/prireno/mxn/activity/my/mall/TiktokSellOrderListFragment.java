/*
 * Shows one page of sell orders, filtered by the text passed to newInstance, in a pull-to-refresh
 * list with paging and cancel, pay and detail actions. Pages come from the web service one at a
 * time and are appended to mStroes, which the adapter displays. Refresh and cancel reset page to
 * zero and clear the adapter before reloading. A handler ticks once a second to count down each
 * order's remaining time, and every successful load restarts it. Pay opens an address screen and
 * stores the row in App.position; onResume drops that row when App.isDoSellOrder has been set.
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
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.tiktokorder.TiktokSellOrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderDataModelEntity;
import com.prireno.mxn.bean.tiktokorder.TiktokOrderPageInfo;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderCancelInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

public class TiktokSellOrderListFragment extends BaseFragment {
    /**
     * Zero-based page index sent with each list request.
     */
    private int page = 0;
    private Integer status = 0;
    /**
     * Filter text from the arguments, sent as the request's state; "1" and "all" also decide when
     * loading happens.
     */
    private String state = "";
    private String imageOss = "";
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TiktokSellOrderListAdapter mAdapter;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private LinearLayoutManager layoutManager;
    IWXAPI apis;
    private QMUITipDialog customDialog;
    private String orderIds;
    String morderId = "";
    /**
     * Set by onPay and consumed by onResume, so a row is removed only on the resume that follows
     * an address-screen visit.
     */
    private boolean payPending = false;

    public static TiktokSellOrderListFragment newInstance(int position, String text) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("text", text);

        TiktokSellOrderListFragment fragment = new TiktokSellOrderListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept once built, so a returning page reuses its view and list without
        // binding or loading again.
        if (mRootView == null) {
            View view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, view);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            apis = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
            Bundle bundle = getArguments();
            // getArguments is expected to be non-null, so the fragment must be created through
            // newInstance.
            status = bundle.getInt("position");
            state = bundle.getString("text");

            mRootView = view;
            addRefreshListener();
            init();
            // Pages with other filters skip this because onResume reloads them every time.
            if (state.equals("1") || state.equals("all")) {
                getDatas(true);
            }
        }
        return mRootView;
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, and onError steps it back on failure.
                page++;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                // Restarting at page 0 with a cleared adapter keeps appended results from doubling
                // up.
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }
        });
    }

    private void init() {
        // mStroes is handed to the adapter even though it is declared further down; field
        // initializers run at construction, before onCreateView.
        mAdapter = new TiktokSellOrderListAdapter(mStroes, mActivity, new TiktokSellOrderListAdapter.CircleClickListener() {
            @Override
            public void onCancel(String orderId) {

                MessageDialog.show(((AppCompatActivity) getActivity()), "温馨提示", "你确定要取消此订单吗", "是", "否")

                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                doCancel(orderId + "");
                                return false;
                            }
                        })
                        .setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onPay(String orderId, int postion) {
                // Stores the row index and clears the flag before opening the address screen. When
                // the flag is true on resume, onResume removes that row from this list if it is "1"
                // or "all".
                morderId = orderId;
                App.position = postion;
                App.isDoSellOrder = false;
                payPending = true;
                startActivity(new Intent(getActivity(), UpLoadSellAddressActivity.class).putExtra("orderId", morderId));
            }

            @Override
            public void onConfirm(String orderId) {

            }

            @Override
            public void onDetail(TiktokOrderDataModelEntity entity) {
                Intent intent = new Intent(mActivity, TiktokOrderDetailActivity.class);
                intent.putExtra("orderId", entity.orderId + "");
                intent.putExtra("type", "2");
                startActivity(intent);
            }


        });
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
    }

    /**
     * Does nothing without a logged-in user. On success the whole list reloads from page 0; on
     * error only the loading dialog closes and the list is left as it was.
     */
    private void doCancel(String ids) {
        UserBean userBean = Session.getInstance().getUser(mActivity);
        if (userBean == null) {
            return;
        }
        customDialog.show();
        new WebService<OrderPayBean>(mActivity, new TiktokOrderCancelInterface(), ids) {
            @Override
            public void onComplete(OrderPayBean bean) {
                customDialog.dismiss();
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(true);
            }

            @Override
            public void onError(int error, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Filters other than "1" and "all" reload from page 0 on every resume, and that is also
        // their first load.
        if (!state.equals("1") && !state.equals("all")) {
            refreshLayout.setNoMoreData(false);
            page = 0;
            mAdapter.clear();
            getDatas(true);
        } else {
            if (payPending) {
                // The flag is reset after the row is removed so the same removal is not applied
                // again.
                if (App.isDoSellOrder) {
                    mAdapter.removeData(App.position);
                    App.isDoSellOrder = false;
                }
                payPending = false;
            }

        }

    }

    private List<TiktokOrderDataModelEntity> mStroes = new ArrayList<>();

    private void getDatas(final boolean isRefresh) {
        // Drops any pending countdown tick so only one tick chain runs; onComplete starts a new
        // one.
        mHandler.removeMessages(0);
        UserBean userBean = Session.getInstance().getUser(mActivity);
        if (userBean == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // The request carries the page, the state filter and the user's merchant id.
        new WebService<TiktokOrderPageInfo>(mActivity, new TiktokOrderListInterface(), page, state, "", userBean.getMerchantId(), "") {
            @Override
            public void onComplete(TiktokOrderPageInfo datas) {
                if (datas != null) {
                    mStroes.addAll(datas.list);
                    mAdapter.notifyDataSetChanged();
                    // Example: total 3 with page 2 (the third page) gives 3 <= 3, so load-more is
                    // switched off.
                    if (datas.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on the whole list shown.
                    if (mStroes.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // mHandler is null after onDestroy, so a response that arrives later will not
                // restart the countdown.
                if (mHandler != null) {
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onError(int error, String errorMsg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page; page 0 is left as is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        }.getWebDataWithoutProgress();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
        mHandler = null;
    }

    // Counts every order's remaining time down by one second and reschedules itself
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            for (TiktokOrderDataModelEntity entity : mStroes) {
                if (entity.spellInfo.surplusTime != null) {
                    // surplusTime must hold a decimal integer string, or Long.parseLong throws. It
                    // stops at zero: "2" becomes "1", then "0", and then stays.
                    if (Long.parseLong(entity.spellInfo.surplusTime) > 0) {
                        entity.spellInfo.surplusTime = "" + (Long.parseLong(entity.spellInfo.surplusTime) - 1);
                    }
                }

            }
            mAdapter.notifyDataSetChanged();
            // Reschedules itself, so ticks continue until getDatas or onDestroy removes the
            // message.
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };
}
