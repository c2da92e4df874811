/*
 * Shows a paged list of orders for one card, filtered by state, type and a search text, with
 * actions to finish, cancel or call about an order. onCreateView inflates the view once, caches it
 * in mRootView and only on that first pass reads the arguments and loads page 0. Pull-to-refresh
 * resets the page and the list, and load-more advances the page. Both end in initData, which
 * appends the server's list to mStores, the list the adapter reads from. Finishing or cancelling
 * sends the order id with a state code and removes that row on success.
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

public class FreecaListFragment01 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private FreecaOrderListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private QMUITipDialog customDialog;//加载进度弹框
    /**
     * The page index is zero-based. Load-more increments it before the request, and onError steps
     * it back so the same page is requested again next time.
     */
    private int page = 0;
    /**
     * These start empty but are replaced in onCreateView. Bundle.getString returns null for any
     * key missing from the arguments.
     */
    private String  state = "" ,type = "" , text = "",cardId="";

    /**
     * The state filter is stored under "states". onCreateView reads the same four keys, so the
     * names must match.
     */
    public static FreecaListFragment01 newInstance(String cardId,String text,String states , String type) {
        Bundle bundle = new Bundle();
        bundle.putString("cardId", cardId);
        bundle.putString("text", text);
        bundle.putString("states", states);
        bundle.putString("type", type);
        FreecaListFragment01 fragment = new FreecaListFragment01();
        fragment.setArguments(bundle);
        return fragment;
    }

    /*刷新数据*/
    public void setFreeca(String flag , String text) {
        if(flag.equals("1")){
            this.text="";
        }else{
            this.text = text;
        }
        refresh();

    }

    /**
     * This is the list the adapter reads from. refresh clears it, initData appends to it and
     * OrderCheckAndCancel removes from it.
     */
    private ArrayList<UnionOrderListEntity> mStores = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // When the view is requested again, the cached root is returned without rebinding or
        // reloading, so the list, page and filters are kept.
        if (mRootView == null) {
            view = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, view);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            Bundle bundle = getArguments();
            cardId = bundle.getString("cardId");
            text = bundle.getString("text");
            state = bundle.getString("states");
            type = bundle.getString("type");
            mRootView = view;
            initRv();
            addRefreshListener();
            initData();
        } else {
            view = mRootView;
        }
        return view;
    }

    private void initRv() {
        mAdapter = new FreecaOrderListAdapter(getActivity(), mStores) {
            @Override
            public void onClickss(String orderId) {
                //核销
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要核销此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            // The confirm button sends state code "1" for the chosen row's order.
            @Override
            public void onCheck(String orderId,int position) {
                //完结订单
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要完结此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v) {
                                OrderCheckAndCancel(orderId,"1",position);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }
            @Override
            public void onCancel(String orderId,int position) {
                //取消订单
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要取消此订单吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v) {
                                // Cancel uses the same request as finishing, with state code "2".
                                OrderCheckAndCancel(orderId,"2",position);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }
            // Opens a bottom sheet with the merchant's mobile number, hosted by this fragment's
            // child fragment manager.
            @Override
            public void onCall(String name, String mobile) {
                //联系商户
                CallPhoneSheetFragment callPhoneSheetFragment = new CallPhoneSheetFragment(mobile,
                        new CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick() {
                            @Override
                            public void onClick(String msg, Integer position) {
                            }
                        });
                callPhoneSheetFragment.show(getChildFragmentManager(), "dialog");
            }
        };
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        // When the list detaches, its child views are handed back to the recycled-view pool.
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        // With nested scrolling off, the list does not pass its scroll events to a scrolling
        // parent.
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
    }

    private void OrderCheckAndCancel(String orderId,String states,int position) {
        // The row object is captured before the request. A position past the end gives null, and
        // onComplete then finds no index and removes nothing.
        final UnionOrderListEntity item = position < mStores.size() ? mStores.get(position) : null;
        customDialog.show();
        Session.getInstance().getUser(getActivity());

        new WebService<Integer>(getActivity(), new FreecaEndInterface(), new Object[]{orderId,states}) {
            @Override
            public void onComplete(Integer integer) {
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(),"操作成功");
                // The order captured when the request started is removed at its current index,
                // if a refresh or search has not already dropped it.
                int index = mStores.indexOf(item);
                if (index >= 0) {
                    mStores.remove(index);
                    mAdapter.notifyItemRemoved(index);//删除动画
                    // Example: with 6 orders, removing index 2 leaves 5, so the 3 rows from index
                    // 2 onward are rebound at their shifted positions.
                    mAdapter.notifyItemRangeChanged(index,mStores.size()-index);
                }

            }
            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                // Also ends any refresh or load-more animation still running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();

    }

    //添加刷新
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is requested with the current filters. initData's error path
                // undoes this increment.
                ++page;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        // Clears the no-more-data state, so load-more works again after an earlier load reached
        // the last page.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // The old rows are dropped before the request, so the reply for page 0 replaces the list
        // instead of being added after it.
        mStores.clear();
        initData();
    }

    /**
     * 搜索
     */
    public void search(String text,String type) {
        // Replaces both the text and type filters, then reloads from page 0.
        this.text = text;
        this.type = type;
        refresh();
    }

    private void initData() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(getActivity());
        // FreecaOrderListInterface receives page, type, merchant id, text, an empty string, card
        // id and state in that order. getUser must return a user here, since getMerchantId is
        // called on it directly.
        new WebService<UnionOrderEntity>(getActivity(), new FreecaOrderListInterface(), new Object[]{page, type, user.getMerchantId(), text ,"",cardId,state}) {

            @Override
            public void onComplete(UnionOrderEntity entity) {
                customDialog.dismiss();
                if (entity != null) {
                    // When entity is non-null, its getList() must be non-null too; it is added and
                    // sized without a check.
                    mStores.addAll(entity.getList());
                    // getTotal is compared with the number of pages loaded. Example: with a total
                    // of 3, loading page 2 gives 3 <= 3, so no more data is shown and load-more
                    // stops.
                    if (entity.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the size of the whole of mStores.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();

                }
                // The refresh and load-more indicators are ended even when the entity is null, so
                // neither spinner is left running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
