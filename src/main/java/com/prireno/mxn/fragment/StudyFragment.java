/*
 * Shows a two-column grid of study items for the current session user and fetches them one page at
 * a time. Pull-to-refresh goes back to page 0, and load-more moves to the next page. The root view
 * is inflated and bound only once, so setup and the first fetch run once per fragment instance.
 * fetchData sends the user id and page. Its onComplete replaces or appends to the shared list and
 * then creates or refreshes the adapter, while onError undoes the page advance.
 */
package com.prireno.mxn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.study.StudyAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.page.StudyPage;
import com.prireno.mxn.bean.study.StudyBean;
import com.prireno.mxn.webinterface.study.GetStudyVideoInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class StudyFragment extends com.raldaren.emilibrary.base.BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    private StudyAdapter mAdapter;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index shared by the listeners and the request: onLoadMore increments it
     * before fetching, and onRefresh resets it to 0.
     */
    private int page = 0;
    /**
     * Passed to the adapter by reference and changed in place, so notifyDataSetChanged in show()
     * picks up each change.
     */
    private List<StudyBean> mStudyBeans = new ArrayList<>();

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public StudyFragment() {
    }

    @SuppressWarnings("unused")
    public static StudyFragment newInstance() {
        StudyFragment fragment = new StudyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuses a root view inflated earlier, so binding, listener setup and the first fetch are
        // not repeated when the view is recreated.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_item_list, container, false);
            ButterKnife.bind(this, mRootView);
            toolbar.setTitle("学习");
            toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15), 0, 0, 0);
            list.setLayoutManager(new GridLayoutManager(getContext(), 2));
            initView();
            fetchData();
        }
        return mRootView;
    }

    private void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                // Clears the flag set when the last page arrived, so load-more works again after a
                // refresh.
                refreshLayout.setNoMoreData(false);
                fetchData();
            }
        });
    }


    private void show() {
        if (mAdapter == null) {
            // Created on the first successful result; later results only notify it, because it
            // already holds mStudyBeans.
            mAdapter = new StudyAdapter(mStudyBeans, getContext());
            list.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }


    private void fetchData() {

        UserBean user = Session.getInstance().getUser(getContext());
        // With no session user nothing is requested, but both indicators are still finished so
        // they do not keep spinning.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        GetStudyVideoInterface gsvi = new GetStudyVideoInterface();//接口
        // Request arguments in order: user id, current page, and an empty string.
        new WebService<StudyPage>(getContext(), gsvi, new Object[]{user.getUserId(), page, ""}) {
            @Override
            public void onComplete(StudyPage result) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (result != null && result.getList() != null) {
                    // Page 0 is the first load or a refresh, so earlier items are dropped instead
                    // of being duplicated.
                    if (page == 0) {
                        mStudyBeans.clear();
                    }
                    // getTotal() is compared with the number of pages loaded so far; for example,
                    // total 3 on page 2 gives 3 <= 3, which disables further load-more.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    mStudyBeans.addAll(result.getList());
                    show();
                }
            }

            @Override
            public void onError(int state, String errorMsg) {
                // Rolls back the increment from onLoadMore so the next load-more asks for the same
                // page again; page 0 is left as is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebData();
    }
}
