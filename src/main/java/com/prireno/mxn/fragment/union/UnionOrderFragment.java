/*
 * Shows a paged, pull-to-refresh list of union orders for one activity, and lets the user start
 * one of three order actions after a confirmation dialog. onCreateView reads the arguments set by
 * newInstance and wires the refresh and load-more listener. It then calls init, which builds the
 * adapter with its three callbacks and starts the first fetch through getDatas. getDatas sends
 * activityId, page, type, the session user's merchant id and text, appends the returned list, and
 * updates the no-more-data footer and the empty view. The field page is shared by every path:
 * load-more advances it, a failed fetch steps it back, and refresh, search and each successful
 * order action reset it to 0 and clear the adapter before reloading.
 */
package com.prireno.mxn.fragment.union;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.UnionOrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionOrderEntity;
import com.prireno.mxn.webinterface.union.OrderDowelPinsInterface;
import com.prireno.mxn.webinterface.union.OrderEndInterface;
import com.prireno.mxn.webinterface.union.UnionOrderListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UnionOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    /**
     * Loading dialog shown at the start of every request and dismissed in each success and error
     * callback; it is built in onCreateView, so it must exist before getDatas or an order action
     * runs.
     */
    private QMUITipDialog customDialog;
    private UnionOrderListAdapter mAdapter;

    private LinearLayoutManager layoutManager;
    /**
     * Zero-based page index sent with each list request; load-more raises it by one, and refresh,
     * search and successful order actions set it back to 0.
     */
    private int page = 0;
    private String activityId = "";
    /**
     * text and type are filters sent with each list request; type is also the first argument of
     * the request started from onClickss.
     */
    private String text = "";
    private String type = "";

    /**
     * Packs the three filters into the argument Bundle that onCreateView reads; build the fragment
     * through this method, since onCreateView calls getString on getArguments() with no null
     * check.
     */
    public static UnionOrderFragment newInstance(String activityId, String text, String type) {
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        args.putString("text", text);
        args.putString("type", type);
        UnionOrderFragment fragment = new UnionOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRootView is kept across calls, so inflating, binding, building the dialog, reading
        // arguments and the first fetch happen once per fragment instance; later calls return the
        // same view with the loaded list intact.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, mRootView);
            // QMUITipDialog是UI库提供的一个简单的dialog类。
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            // Arguments overwrite the fields here, so a search made before the view exists has its
            // text and type replaced by the values given to newInstance.
            Bundle bundle = getArguments();
            activityId = bundle.getString("activityId");
            text = bundle.getString("text");
            type = bundle.getString("type");

            // Must run after ButterKnife.bind, since both calls use refreshLayout and rv_recycler,
            // which are null until bound.
            addRefreshListener();
            init();
        }
        return mRootView;
    }


    private void addRefreshListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance before fetching because getDatas appends, and its error path undoes this
                // step; with pages 0 and 1 loaded, this requests page 2.
                page = page + 1;
                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enable load-more, which getDatas turns off after the last page, and clear the
                // list, since getDatas appends rather than replaces.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }
        });
    }

    /**
     * Applies new filters and reloads from page 0; the fetch only runs once init has created the
     * adapter, and earlier calls just store text and type.
     */
    public void search(String text, String type) {
        this.text = text;
        this.type = type;
        page = 0;
        if (mAdapter != null) {
            mAdapter.clear();
            getDatas(true);
        }
    }

    private void init() {

        // Each callback opens a confirmation dialog, and only its OK button starts a request;
        // onClickss receives an order product id, while onCheck and onCancel receive an order id.
        mAdapter = new UnionOrderListAdapter(this.getContext()) {
            @Override
            public void onClickss(String orderProductId) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要核销此订单吗", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        OrderDowelPins(orderProductId);
                        return false;
                    }
                }).setButtonOrientation(0);
            }

            @Override
            public void onCheck(String orderId) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要完结此订单吗", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        OrderCheckAndCancel(orderId, "1");
                        return false;
                    }
                }).setButtonOrientation(0);
            }

            @Override
            public void onCancel(String orderId) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要取消此订单吗", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        OrderCheckAndCancel(orderId, "2");
                        return false;
                    }
                }).setButtonOrientation(0);
            }
        };

        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        //设置成平滑的滚动
        layoutManager.setSmoothScrollbarEnabled(true);
        // Returns item views to the shared pool when the RecyclerView is detached from its window.
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        // Item changes are declared never to resize the RecyclerView, so adapter updates skip a
        // full relayout of it.
        rv_recycler.setHasFixedSize(true);
        // Scrolls are not passed on to a nested-scrolling parent.
        rv_recycler.setNestedScrollingEnabled(false);
        //设置适配器
        rv_recycler.setAdapter(mAdapter);
        // First load, with page still 0 and the adapter empty.
        getDatas(true);
    }

    /**
     * Fetches the current page and appends it to the adapter; a caller that wants a fresh list
     * must clear the adapter and reset page first, as onRefresh, search and both order actions do.
     */
    private void getDatas(boolean canShowLoading) {
        customDialog.show();

        // The session user is read on every request, so the merchant id sent always comes from the
        // current session.
        final UserBean userBean = Session.getInstance().getUser(mActivity);
        new WebService<UnionOrderEntity>(mActivity, new UnionOrderListInterface(), new Object[]{activityId, page, type, userBean.getMerchantId(), text}) {
            @Override
            public void onComplete(UnionOrderEntity entity) {
                customDialog.dismiss();
                // A null entity leaves the list and the empty view as they were, but both
                // indicators are still finished below.
                if (entity != null) {
                    mAdapter.addData(entity.getList());

                    // getTotal() is compared with page + 1, the number of pages loaded so far: a
                    // total of 3 with page 2 gives 3 <= 3 and load-more stops, while page 1 gives
                    // 3 <= 2, false, so more can load.
                    if (entity.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of the whole list, not of the latest page only.
                    if (mAdapter.getItemCount() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both finish calls run on every outcome, whichever gesture started the request,
                // so neither the header nor the footer stays spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // Only load-more requests a page above 0; stepping back makes the next load-more
                // ask for the failed page again, so a failed page 3 leaves page at 2.
                if (page > 0) {
                    page = page - 1;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 核销
     */
    private void OrderDowelPins(String orderId) {
        customDialog.show();
        // The request arguments are type, an empty string, then the id handed over by the
        // adapter's onClickss callback.
        new WebService<Integer>(mActivity, new OrderDowelPinsInterface(), new Object[]{type, "", orderId}) {
            @Override
            public void onComplete(Integer entity) {
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(), "操作成功");
                // After a successful action the whole list is reloaded from page 0 so the changed
                // order shows its new state; the no-more-data flag is cleared first so paging
                // works again.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // This request never changed page, so only the refresh indicators need finishing.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * 完结（status "1"）或取消（status "2"）订单
     */
    private void OrderCheckAndCancel(String orderId, String status) {
        customDialog.show();
        // status is passed through unchanged after the order id.
        new WebService<Integer>(mActivity, new OrderEndInterface(), new Object[]{orderId, status}) {
            @Override
            public void onComplete(Integer entity) {
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(), "操作成功");
                // Same full reload as after the onClickss action: reset the footer, page and list,
                // then fetch page 0.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
