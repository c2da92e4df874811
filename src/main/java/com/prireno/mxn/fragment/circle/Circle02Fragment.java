/*
 * Fills a two-column grid with the CircleList entries that getJoinStarList returns from a
 * CircleBean requested with the session user's user id and merchant id. The view is inflated and
 * bound only once; the loading dialog, refresh listener, grid and first request are then set up in
 * that order. Pull-to-refresh and each resume after the first call fetchData again, which replaces
 * the contents of mStores and refreshes the adapter.
 */
package com.prireno.mxn.fragment.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.Circle02Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.webinterface.circle.CircleListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class Circle02Fragment extends BaseFragment {
    private int status;

    @BindView(R.id.recycle_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private Circle02Adapter mAdapter;

    // 控制页码
    private int mPageIndex = 0;
    private List<CircleList> mStores = new ArrayList<>();
    private QMUITipDialog customDialog;
    /**
     * Stores status under the key "status"; onCreateView reads it with a default of 0, and its
     * getArguments call expects a fragment built here.
     */
    public static Circle02Fragment newInstance(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        Circle02Fragment fragment = new Circle02Fragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reusing an existing mRootView skips binding, setup and the initial request.
        if (mRootView == null) {
            status = getArguments().getInt("status",0);
            mRootView = inflater.inflate(R.layout.fragment_show_circle, container, false);
            // Must precede addRefreshListener and initView, which read the bound views.
            ButterKnife.bind(this, mRootView);

            QMUITipDialog tipDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // fetchData shows this dialog and both callbacks dismiss it, so it has to be built
            // before the fetch below.
            customDialog = tipDialog;

            addRefreshListener();
            initView();
            fetchData();
        }
        return mRootView;
    }
    private void initView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is built on mStores and must exist before fetchData, whose onComplete calls
        // mAdapter.notifyDataSetChanged.
        mAdapter = new Circle02Adapter(mStores, mActivity);
        recyclerView.setAdapter(mAdapter);
    }
    private void addRefreshListener() {
        // Signals that there are no further pages; new data comes only from a pull-down.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                fetchData();
            }
        });

    }
    // the first resume follows onCreateView, which already loads the data
    int flag = 1;

    @Override
    public void onResume() {
        super.onResume();
        // Example: flag is 1 on the first resume, so no fetch runs and it becomes 2; from the
        // second resume on the test passes and data is reloaded.
        if(flag>1){
            fetchData();
        }

        flag++;
    }
    private void fetchData() {
        UserBean userBean = Session.getInstance().getUser(mActivity);
        // No session user means no request and no dialog.
        if (userBean == null) {
            return;
        }
        customDialog.show();
        new WebService<CircleBean>(mActivity, new CircleListInterface(), userBean.getUserId(), userBean.getMerchantId()) {
            @Override
            public void onComplete(CircleBean bean) {
                customDialog.dismiss();
                // With a null bean the old items stay, but notify and finishRefresh below still
                // run.
                if (bean != null) {
                    mStores.clear();
                    mStores.addAll(bean.getJoinStarList());
                    // NoDataView is shown for an empty list and hidden once at least one entry
                    // arrives.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int error, String msg) {
                // Only the dialog and refresh indicators are reset; the list and NoDataView keep
                // their last state.
                customDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }
}
