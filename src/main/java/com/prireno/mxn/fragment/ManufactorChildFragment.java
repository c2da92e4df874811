/*
 * Shows one label's paged list of manufacturer entries, with pull-to-refresh and load-more;
 * tapping an entry opens ManufactorActivity. The label id comes from the "labelId" argument, which
 * ManufactorFragment sets for each tab. The first onResume loads page 0 and installs the refresh
 * listeners. The page counter is shared by getDatas, refresh and the error path. Results go into
 * mDataList, the same list given to the adapter, and notifyDataSetChanged redraws it.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.manufactor.ManufactorActivity;
import com.prireno.mxn.adapter.home.ManufactorHotAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.bean.manufactor.ManufactorListBean;
import com.prireno.mxn.webinterface.manufactor.ManufactorListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 制造子页面
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class ManufactorChildFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    String labelId;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    /**
     * Passed by reference to the adapter built in onViewCreated, so clear and addAll here change
     * what the list shows.
     */
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();
    private QMUITipDialog customDialog;
    private ManufactorHotAdapter adapter;
    /**
     * Survives view recreation, so the first fetch and the listener setup happen once per fragment
     * instance. In ManufactorFragment's pager only the current tab is resumed, so each tab fetches
     * when it is first shown.
     */
    private boolean isFirstLoad = true;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page number to request. It starts at 0, is advanced as each request is built, and is
     * stepped back on error.
     */
    private int page = 0;

    public ManufactorChildFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ManufactorChildFragment.
     */
    public static ManufactorChildFragment newInstance() {
        ManufactorChildFragment fragment = new ManufactorChildFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_manufactor_child, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // Needs arguments to be present. newInstance and ManufactorFragment both set a Bundle,
            // but only ManufactorFragment puts "labelId" in it.
            labelId = getArguments().getString("labelId");
        }

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isFirstLoad) {
            getDatas();
            addRefreshListener();
            isFirstLoad = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation and builds a fresh adapter over the same mDataList, so
        // entries loaded earlier reappear without a new fetch.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new ManufactorHotAdapter(mDataList, mActivity) {
            @Override
            public void onClicks(String position) {
                // The adapter passes back a String named position, which is forwarded unchanged as
                // the "merchantId" extra.
                startActivity(new Intent(mActivity, ManufactorActivity.class).putExtra("merchantId", position));
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Resets state before requesting. With page at 0, the callback sees page 1 and clears
     * mDataList. Clearing the no-more-data flag re-enables load-more after the last page was
     * reached.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);//恢复上拉状态
        page = 0;
        adapter.clear();
        getDatas();
    }

    private void getDatas() {
        // The dialog is shown before the user check, so the early return must dismiss it and end
        // both gestures, or the spinner and the refresh header would stay on screen.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();//结束上拉动作
            refreshLayout.finishRefresh();//结束下拉动作
            return;
        }

        // page++ sends the current value and advances the counter at once. For example, page 0
        // requests page 0 and leaves page at 1 before the response arrives. The remaining
        // arguments are positional for ManufactorListInterface.
        WebService<ManufactorListBean> pushTask = new WebService<ManufactorListBean>(mActivity, new ManufactorListInterface(), new Object[]{page++, "2", labelId, "", "2", ""}) {
            @Override
            public void onComplete(ManufactorListBean manufactorListBean) {
                customDialog.dismiss();
                // A null result leaves the list untouched, but both gestures are still finished
                // below.
                if (manufactorListBean != null) {
                    // The first page replaces the list; later pages are appended to it.
                    if (page == 1) {
                        mDataList.clear();
                    }
                    mDataList.addAll(manufactorListBean.list);

                    // page has already been advanced by the request. After the first request it is
                    // 1, so loading more stops when total is 1 or less.
                    if (manufactorListBean.total <= page) {
                        // For example, with total 3, the requests for pages 0, 1 and 2 leave page
                        // at 3, and load-more is disabled.
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view is decided from the whole accumulated list, not from the
                    // latest page alone.
                    if (mDataList.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadMore();//结束上拉动作
                refreshLayout.finishRefresh();//结束下拉动作
            }

            @Override
            public void onError(int code, String msg) {
                // On error the list stays as it is and the page counter steps back to the page
                // that failed, so the next load asks for it again; the dialog and the gestures
                // are ended.
                if (page > 0) {
                    page--;
                }
                customDialog.dismiss();
                refreshLayout.finishLoadMore();//结束上拉动作
                refreshLayout.finishRefresh();//结束下拉动作
            }
        };
        pushTask.getWebDataWithoutProgress();
    }

}
