/*
 * Shows a paged, pull-to-refresh list of card orders for the signed-in merchant, filtered by card
 * id, search text, state and type. Filters arrive through newInstance and later through search or
 * setFreeca. Each of those calls refresh, which resets the page and list before initData fetches
 * again. initData appends each returned page to mStores, the list the adapter was built on. Row
 * actions confirm in a dialog and then call OrderCheckAndCancel, which removes the handled row
 * once the server answers.
 */
package com.prireno.mxn.activity.order.freeca2;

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
import com.prireno.mxn.adapter.union.FreecaOrderListAdapter;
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

public class FreecaListFragment02 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private FreecaOrderListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based page sent with each list request; load-more raises it first and a failed request
     * lowers it again.
     */
    private int page = 0;
    /**
     * Shown at the start of every request and dismissed in both of its callbacks.
     */
    private QMUITipDialog customDialog;

    /**
     * Filled from the arguments bundle in onCreateView, so any of these can be null when a key was
     * never put.
     */
    private String state = "";
    private String type = "";
    private String text = "";
    private String cardId = "";


    /**
     * The state goes under the key "states", the same key onCreateView reads back.
     */
    public static FreecaListFragment02 newInstance(String cardId, String text, String states, String type) {
        Bundle args = new Bundle();
        args.putString("cardId", cardId);
        args.putString("text", text);
        args.putString("states", states);
        args.putString("type", type);
        FreecaListFragment02 fragment = new FreecaListFragment02();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While mRootView stays set, inflation, binding, argument reading and the first load
        // happen only once. getArguments() is null unless newInstance was used, and the code then
        // throws.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, mRootView);

            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            Bundle arguments = getArguments();
            cardId = arguments.getString("cardId");
            text = arguments.getString("text");
            state = arguments.getString("states");
            type = arguments.getString("type");

            // The adapter and refresh listener must exist before initData, whose callbacks notify
            // the adapter and finish the refresh layout.
            initRv();
            addRefreshListener();
            initData();

        }
        return mRootView;
    }

    /**
     * A flag of "1" clears the text filter and any other flag applies the given text; both reload
     * from page zero, and flag must not be null.
     */
    public void setFreeca(String flag, String text) {
        if (flag.equals("1")) {
            this.text = "";
        } else {
            this.text = text;
        }
        refresh();
    }


    private void initRv() {

        mAdapter = new FreecaOrderListAdapter(getActivity(), mStores) {
            @Override
            public void onClickss(String orderId) {


                // Confirming only closes the dialog; no write-off request is sent
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要核销此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);

            }

            @Override
            public void onCheck(String id, int postion) {

                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要完结此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Starts the request, then returns false so the dialog closes.
                                OrderCheckAndCancel(id, "1", postion);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);

            }

            @Override
            public void onCancel(String id, int postion) {
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要取消此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OrderCheckAndCancel(id, "2", postion);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }


            @Override
            public void onCall(String orderId, String phone) {
                new CallPhoneSheetFragment(phone, new CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String value, Integer which) {

                    }
                }).show(getChildFragmentManager(), "dialog");
            }
        };
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // Child views go back to the shared recycled-view pool when the list is detached from its
        // window.
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
    }

    // state "1" finishes the order, "2" cancels it; the item is then removed from the list
    private void OrderCheckAndCancel(String orderId, String state, int postion) {
        // The row is captured now so that success removes that same order even if rows shifted
        // meanwhile. An out-of-range postion leaves item null, which matches nothing in a list
        // without null entries.
        final UnionOrderListEntity item = postion < mStores.size() ? mStores.get(postion) : null;
        customDialog.show();
        Session.getInstance().getUser(getActivity());
        new WebService<Integer>(getActivity(), new FreecaEndInterface(), new Object[]{orderId, state}) {
            @Override
            public void onComplete(Integer result) {
                // Removes the order captured when the request started, at its current index, if it
                // is still in the list.
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(), "操作成功");
                int index = mStores.indexOf(item);
                if (index >= 0) {
                    mStores.remove(index);
                    mAdapter.notifyItemRemoved(index);
                    // Rebinds the rows that moved up: removing index 1 from five rows leaves four,
                    // so rows 1 to 3 are rebound.
                    mAdapter.notifyItemRangeChanged(index, mStores.size() - index);
                }
            }


            @Override
            public void onError(int code, String message) {
                // The list stays as it was; only the loading tip and any refresh or load-more
                // animation stop.
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // initData's error path undoes this, so a retry asks for the same page.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Clears the no-more-data mark so load-more works again after the list was exhausted.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mStores.clear();
        initData();
    }

    /**
     * The card id and state filters are kept.
     */
    public void search(String text, String type) {
        this.text = text;
        this.type = type;
        refresh();
    }

    /**
     * Created at construction, before initRv hands it to the adapter; rows are changed here in
     * place and the adapter is then notified.
     */
    private ArrayList<UnionOrderListEntity> mStores = new ArrayList<>();

    private void initData() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(getActivity());
        // Positional arguments: page, type, merchant id, text, an empty string, cardId and state.
        // A signed-in user is assumed, since getMerchantId is called on the result.
        new WebService<UnionOrderEntity>(getActivity(), new FreecaOrderListInterface(), new Object[]{page, type, user.getMerchantId(), text, "", cardId, state}) {
            @Override
            public void onComplete(UnionOrderEntity entity) {
                customDialog.dismiss();
                if (entity != null) {
                    mStores.addAll(entity.getList());
                    // With getTotal() of 3, page 2 gives 3 <= 3 and stops load-more, while page 1
                    // gives 3 <= 2 and leaves it on.
                    if (entity.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of the whole list, not only the page just
                    // returned.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // These run even for a null entity, so the refresh or load-more spinner stops
                // after any answer.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // The guard keeps page at zero when a first load or refresh fails.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

}
