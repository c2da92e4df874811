/*
 * Shows the signed-in user's classroom entries as a pull-to-refresh, load-more list, fetched page
 * by page from a web service. newInstance stores a status argument, and onCreateView builds the
 * view once and starts the first fetch. After that, the refresh listener drives further fetches
 * through the shared page counter. Each successful response is appended to mStores, the list the
 * adapter was built from, and then the adapter is notified. refresh empties the list and starts
 * again at page 0.
 */
package com.prireno.mxn.fragment.classroom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.classroom.MyClassRoom01Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.classroom.ClassRoomBuyCollectListBean;
import com.prireno.mxn.bean.classroom.ClassRoomBuyCollectListInfoBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.classroom.ClassRoomVideoBuyCollectListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyClassRoom01Fragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    private int status;
    private String text = "";
    private int mPageIndex = 0;
    private MyClassRoom01Adapter mAdapter;
    private List<ClassRoomBuyCollectListInfoBean> mStores = new ArrayList<>();
    private Custom2btnDialog dialog;
    /**
     * Zero-based page index sent with each request; it is raised before a load-more fetch and
     * lowered again if that fetch fails.
     */
    private int page = 0;
    private QMUITipDialog customDialog;
    private UrlData mUrlData;

    /**
     * Puts status in the arguments bundle under the key "status"; onCreateView reads it back with
     * 0 as the default.
     */
    public static MyClassRoom01Fragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyClassRoom01Fragment fragment = new MyClassRoom01Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflation, binding, listener setup and the first fetch run only while mRootView is null,
        // so a later call returns the view already built without sending a second request.
        if (mRootView == null) {
            status = getArguments().getInt("status", 0);
            // 为Fragment加载布局
            mRootView = inflater.inflate(R.layout.fragment_class_room, container, false);
            // 注册Butterknife
            ButterKnife.bind(this, mRootView);
            // 初始化提示框
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            // 初始化视图
            initView();
            // 添加刷新监听事件
            addRefreshListener();
            //请求第一页数据
            fetchData();
        }

        return mRootView;
    }


    private void initView() {
        // 设置item显示形式
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // 创建适配器
        mAdapter = new MyClassRoom01Adapter(mStores, mActivity) {
            @Override
            protected void onClicks(String merchantId) {

            }
        };

        // 设置适配器
        recyclerView.setAdapter(mAdapter);
    }

    private void addRefreshListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before fetching; onError steps it back, so a failed
                // load-more asks for the same page next time.
                page++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    /**
     * Turns load-more back on, restarts at page 0 and calls the adapter's clear before fetching,
     * because onComplete appends to mStores instead of replacing it.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        fetchData();
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(mActivity);
        // With no signed-in user nothing is requested, but both refresh indicators are still
        // finished so neither spinner stays open; the loading dialog is shown only after this
        // check.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        customDialog.show();

        new WebService<ClassRoomBuyCollectListBean>(mActivity, new ClassRoomVideoBuyCollectListInterface(), user.getUserId(), page) {
            @Override
            public void onComplete(ClassRoomBuyCollectListBean data) {
                customDialog.dismiss();
                if (data != null) {
                    mStores.addAll(data.list);
                    // Switches load-more off once total is no more than the next page number: with
                    // total 3, the response for page 2 gives 3 <= 3, so no further page is
                    // offered.
                    if (data.total <= (page + 1)) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on the whole accumulated list, not on this page
                    // alone.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished even when data is null, so a null response ends the
                // refresh without touching the list.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
                // Rolls back the increment made in onLoadMore; page 0 is never lowered, so a
                // failed first load or refresh stays at 0.
                if (page > 0) page--;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }
}
