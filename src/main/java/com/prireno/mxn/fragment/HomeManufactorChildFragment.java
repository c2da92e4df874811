/*
 * Shows one page of list items from a web request in a swipe-refresh list, with a loading dialog
 * and an empty-state view. The root view is inflated and bound once and then reused. onViewCreated
 * wires the adapter over mDataList and the refresh listeners, and onResume triggers the first
 * request only once. getDatas sends the current page and labelId, and each response replaces
 * mDataList and notifies the adapter; refresh resets the page to 0 and clears the adapter before
 * fetching again. Tapping an item opens PersonalHomeActivity with the item's id as an integer
 * extra.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.home.HomeHotAdapter;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.manufactor.ManufactorListBean;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.webinterface.manufactor.ManufactorListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeManufactorChildFragment extends com.raldaren.emilibrary.base.BaseFragment {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QMUITipDialog customDialog;//加载提示框
    /**
     * The same list instance is passed to the adapter and refilled in place by getDatas before
     * notifyDataSetChanged.
     */
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();
    private HomeHotAdapter adapter;
    /**
     * Cleared after the first onResume, so later resumes do not refetch.
     */
    private boolean isFirstLoad = true;
    /**
     * Read from the arguments once in onCreateView; newInstance puts no labelId, so a fragment
     * made there sends null here unless the caller adds one.
     */
    String labelId;
    /**
     * Zero-based page index sent as the first request parameter; load-more raises it and a failed
     * request lowers it again.
     */
    private int page = 0;

    public static HomeManufactorChildFragment newInstance() {
        Bundle args = new Bundle();
        HomeManufactorChildFragment fragment = new HomeManufactorChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in mRootView and returned unchanged on later calls, so
        // binding, the dialog and labelId are set up only on the first creation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_manufactor_child, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            Bundle arguments = getArguments();
            labelId = arguments.getString("labelId");
        }
        return mRootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        //如果是第一次加载，直接调用刷新接口
        if (isFirstLoad == true){
            getDatas();
            isFirstLoad = false;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //创建layoutManager对象
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        //item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //创建viewadapter对象
        adapter = new HomeHotAdapter(mDataList, mActivity) {
            @Override
            public void onclicks(String id) {
                // Integer.parseInt throws NumberFormatException if the item id is not a plain
                // decimal integer.
                startActivity(new Intent(mActivity, PersonalHomeActivity.class)
                        .putExtra("merchantId", Integer.parseInt(id)));
            }
        };
        recyclerView.setAdapter(adapter);
        addRefreshListener();
    }


    private void addRefreshListener() {
        //刷新监听
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request so getDatas sends the next index; onError
                // rolls it back if the request fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }

        });

    }

    //刷新数据
    public void refresh() {
        // Re-enables load-more, which a successful response turns off.
        refreshLayout.setNoMoreData(false);
        //重置页数
        page = 0;
        //清除旧数据
        adapter.clear();
        //重新请求刷新接口
        getDatas();
    }


    private void getDatas() {
        // Without a logged-in user nothing is requested; only the refresh indicators are stopped.
        if (Session.getInstance().getUser(mActivity) == null) {
            refreshLayout.finishLoadMore();//取消加载更多
            refreshLayout.finishRefresh();//取消刷新
            return;
        }
        // The first argument is the current page; apart from labelId, the remaining arguments are
        // fixed.
        new WebService<ManufactorListBean>(mActivity, new ManufactorListInterface(),
                new Object[]{page, "1",labelId,"", "2","6"}) {
            @Override
            public void onComplete(ManufactorListBean bean) {
                customDialog.dismiss();
                if (bean != null) {
                    // Every successful response replaces the whole list with bean.list instead of
                    // appending, and marks no more data, so after any success load-more stays off
                    // until refresh.
                    mDataList.clear();
                    mDataList.addAll(bean.list);
                    refreshLayout.setNoMoreData(true);//取消加载更多
                    // An empty list shows the no-data view and a non-empty one hides it; a null
                    // bean leaves both the list and the view untouched.
                    if (bean.list.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
                // Both indicators are stopped whether or not a bean came back.
                refreshLayout.finishLoadMore();//取消加载更多
                refreshLayout.finishRefresh();//取消刷新
            }

            @Override
            public void onError(int code, String err) {
                // On error the current list and no-data state stay as they were; a failed
                // load-more gives back its page, and the dialog and indicators are stopped.
                if (page > 0) {
                    // For example, a failed load-more at page 2 sets page back to 1, while a
                    // failed refresh at page 0 leaves it at 0.
                    page--;
                }
                customDialog.dismiss();
                refreshLayout.finishLoadMore();//取消加载更多
                refreshLayout.finishRefresh();//取消刷新
            }
        }.getWebDataWithoutProgress();
    }


}
