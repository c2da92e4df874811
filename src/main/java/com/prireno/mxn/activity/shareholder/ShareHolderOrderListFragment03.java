/*
 * Lists a merchant's orders a page at a time, with pull-to-refresh and load-more, and lets the
 * user finish or cancel an order once a dialog confirms it. The filters start from the newInstance
 * arguments. refresh, search and setFreeca reset the page and the list before calling initData
 * again. initData appends each page fetched through FreecaOrderListInterface to mStores, which the
 * adapter shares. Finish and cancel go to FreecaEndInterface with a status, and a success removes
 * just that row. search and setFreeca empty mStores directly instead of going through refresh and
 * mAdapter.clear.
 */
package com.prireno.mxn.activity.shareholder;

import android.os.Bundle;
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
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionOrderEntity;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.webinterface.freeca.FreecaOrderListInterface;
import com.prireno.mxn.webinterface.union.FreecaEndInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

//订单列表
public class ShareHolderOrderListFragment03 extends BaseFragment {

    /**
     * ButterKnife.bind in onCreateView assigns these three fields, so they stay non-private and
     * are null until then.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private LinearLayoutManager layoutManager;
    private QMUITipDialog customDialog;
    /**
     * Zero-based page index. onLoadMore increments it first, and onError steps it back so the same
     * page is retried.
     */
    private int page = 0;
    /**
     * Request filters. onCreateView replaces the empty defaults with the arguments, which may be
     * null if newInstance was given null.
     */
    private String state = "", type = "", text = "", cardId = "";
    private ShareOrderListAdapter mAdapter;
    /**
     * Passed to the adapter as the same object. Every change here is followed by an adapter
     * notification.
     */
    private ArrayList<UnionOrderListEntity> mStores = new ArrayList<>();

    /**
     * Puts the four filters under the keys onCreateView reads. Without this factory getArguments
     * is null and onCreateView throws.
     */
    public static ShareHolderOrderListFragment03 newInstance(String cardId, String text, String states, String type) {
        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        args.putString("text", text);
        args.putString("states", states);
        args.putString("type", type);
        ShareHolderOrderListFragment03 fragment = new ShareHolderOrderListFragment03();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView is a BaseFragment field. After the first call the cached view is returned, so
        // setup and the first load do not run again.
        if (mRootView == null) {
            View mRootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            Bundle bundle = this.getArguments();
            cardId = bundle.getString("cardId");
            text = bundle.getString("text");
            state = bundle.getString("states");
            type = bundle.getString("type");

            this.mRootView = mRootView;
            // initRv must come before initData, since the load callback notifies the mAdapter that
            // initRv creates.
            initRv();
            addRefreshListener();
            initData();
        }
        return mRootView;
    }

    /**
     * s must be non-null. "1" drops the text filter and anything else uses searchText as the
     * filter. The list then reloads from page 0.
     */
    public void setFreeca(String s, String searchText) {
        if (s.equals("1")) {
            text = "";
        } else {
            text = searchText;
        }
        // Empties the shared list directly and notifies nothing until the load completes, so old
        // rows stay on screen until then.
        mStores.clear();
        refreshLayout.setNoMoreData(false);
        page = 0;
        initData();
    }

    private void initRv() {
        // Row actions arrive through these overrides. Each dialog keeps orderId and position i for
        // its OK handler.
        mAdapter = new ShareOrderListAdapter(getActivity(), mStores) {
            @Override
            public void onClickss(String orderId) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要核销此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onCheck(String orderId, int i) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要完结此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // "1" pairs with the finish prompt and "2" with the cancel prompt
                                // below. Both send the row's order id.
                                OrderCheckAndCancel(orderId, "1", i);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onCancel(String orderId, int i) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要取消此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OrderCheckAndCancel(orderId, "2", i);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onCall(String users, String userPhone) {
                // Bottom sheet for the row's phone number, shown through the child fragment
                // manager so it is tied to this fragment.
                CallPhoneSheetFragment bottomsheet = new CallPhoneSheetFragment(userPhone, new CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String s, Integer integer) {
                    }
                });
                bottomsheet.show(getChildFragmentManager(), "dialog");
            }
        };


        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        // setHasFixedSize tells RecyclerView that item changes never resize the view itself.
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);

    }

    private void OrderCheckAndCancel(final String orderId, String status, final int i) {
        // Shown here and dismissed in both callbacks.
        customDialog.show();
        UserBean userData = Session.getInstance().getUser(getActivity());

        new WebService<Integer>(getActivity(), new FreecaEndInterface(), orderId, status) {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(), "操作成功");
                // Removes the captured row and rebinds those after it. With 4 rows and i = 2, the
                // list becomes 3 rows and notifyItemRangeChanged(2, 1) rebinds position 2.
                mStores.remove(i);
                mAdapter.notifyItemRemoved(i);
                mAdapter.notifyItemRangeChanged(i, mStores.size() - i);
            }

            @Override
            public void onError(int code, String desc) {
                customDialog.dismiss();
                // Stops any running refresh or load-more animation. The list is not changed.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /*
     * 添加刷新加载的监听
     * */
    private void addRefreshListener() {
        // Pull up loads the next page and appends it. Pull down reloads from page 0.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    public void refresh() {
        // Clears the flag a last page set so load-more works again, then resets the page and
        // clears the adapter before loading.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        initData();
    }

    /**
     * Sets both text and type, then resets the flag, page and list inline rather than calling
     * refresh.
     */
    public void search(String editable, String type) {
        text = editable;
        refreshLayout.setNoMoreData(false);
        page = 0;
        mStores.clear();
        this.type = type;
        initData();
    }

    private void initData() {
        customDialog.show();
        UserBean userData = Session.getInstance().getUser(getActivity());
        // Request arguments are the page, type, the session user's merchant id, text, an empty
        // string, cardId and state. A null user from Session makes getMerchantId throw.
        new WebService<UnionOrderEntity>(getActivity(), new FreecaOrderListInterface(), page, type, userData.getMerchantId(), text, "", cardId, state) {
            @Override
            public void onComplete(UnionOrderEntity result) {
                customDialog.dismiss();
                if (result != null) {
                    // Appending means a page-0 load depends on the list being emptied before the
                    // request.
                    mStores.addAll(result.getList());
                    // Treats getTotal as a page count. A total of 2 turns load-more off after page
                    // 1, since 2 <= 2, but not after page 0, since 2 <= 1 is false.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }

                    // Tests the whole list, not just this page, so an empty final page keeps
                    // earlier rows visible.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
                // Ends both animations because this one method serves first loads, searches,
                // refreshes and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String desc) {
                customDialog.dismiss();
                // Reverts the onLoadMore increment. A failed page 2 sets page back to 1, so the
                // next pull asks for page 2 again. It never goes below 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
