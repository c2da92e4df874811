/*
 * Shows courses in a paged list, filtered by label tabs. onCreateView builds the views once, adds
 * the "全部" tab, starts loading the labels and loads page 0. Choosing a tab stores its tag in
 * labelId, and refresh() then resets the page, clears the list and fetches again. Pulling for more
 * raises page and fetches the next page. getData appends each reply to mStores, marks the end from
 * total and steps page back when a request fails.
 */
package com.prireno.mxn.fragment.classroom;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.classroom.MyClassRoomDetailActivity;
import com.prireno.mxn.adapter.classroom.ClassroomListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.classroom.ClassRoomBean;
import com.prireno.mxn.bean.classroom.ClassRoomtListBean;
import com.prireno.mxn.bean.manufactor.ManufactorBean;
import com.prireno.mxn.bean.manufactor.ManufactorInfoBean;
import com.prireno.mxn.webinterface.classroom.ClassRommLabelInterface;
import com.prireno.mxn.webinterface.classroom.ClassRoomListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂: the courses page by page, in tabs by label ("全部" first). A course opens
 * MyClassRoomDetailActivity.
 */
public class ClassRoomListFragment extends BaseFragment {

    /**
     * This is the list given to the adapter. getData appends to it and then notifies the adapter.
     */
    private final List<ClassRoomtListBean> mStores = new ArrayList<>();
    private ClassroomListAdapter mAdapter;
    private TabLayout tabLayout;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    /**
     * "" matches the tag of the "全部" tab and goes out as the first request argument.
     */
    private String labelId = "";
    /**
     * Pages count from zero, so the first request asks for page 0, and the end check compares
     * total with page + 1.
     */
    private int page = 0;

    public static ClassRoomListFragment newInstance() {
        ClassRoomListFragment fragment = new ClassRoomListFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so when the view is created again no views are rebuilt and
        // nothing reloads.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_class_room_list, container, false);
            tabLayout = mRootView.findViewById(R.id.tab_layout);
            refreshLayout = mRootView.findViewById(R.id.refreshLayout);
            noDataView = mRootView.findViewById(R.id.noDataView);
            RecyclerView recyclerView = mRootView.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            mAdapter = new ClassroomListAdapter(mStores, mActivity) {
                @Override
                public void onClicks(String courseId) {
                    startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", courseId));
                }
            };
            recyclerView.setAdapter(mAdapter);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // The page is raised before the fetch; onError lowers it again so the next try
                    // asks for the same page.
                    page++;
                    getData();
                }

                @Override
                public void onRefresh(RefreshLayout layout) {
                    refresh();
                }
            });
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // TabLayout selects the first tab added, which happens here before the listener
            // exists, so this selection loads nothing and refresh() below does the first load.
            // Attaching the listener first would load page 0 twice.
            tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(""));
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    labelId = String.valueOf(tab.getTag());
                    refresh();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // Labels load without a progress view, alongside the first page. Their tabs are
            // appended after "全部" in reply order, and on error only "全部" remains.
            getLabels();
            refresh();
        }
        return mRootView;
    }

    private void getLabels() {
        new WebService<ManufactorBean>(mActivity, new ClassRommLabelInterface()) {
            @Override
            public void onComplete(ManufactorBean result) {
                // A null reply or list adds no tabs.
                if (result != null && result.list != null) {
                    for (ManufactorInfoBean label : result.list) {
                        tabLayout.addTab(tabLayout.newTab().setText(label.labelTitle).setTag(label.labelId));
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

    private void refresh() {
        // Clears the no-more flag, so loading more works again after an earlier list reached its
        // end.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }

    private void getData() {
        // With no signed-in user nothing is requested, and both indicators are finished so no
        // spinner is left running.
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // The arguments are labelId, page, "", a page size of 10 and the merchant id, in the order
        // the interface takes them.
        new WebService<ClassRoomBean>(mActivity, new ClassRoomListInterface(), labelId, page, "", 10, user.getMerchantId()) {
            @Override
            public void onComplete(ClassRoomBean response) {
                if (response != null && response.list != null) {
                    mStores.addAll(response.list);
                    // For example, with total 3, loading page 2 gives 3 <= 3, so loading more
                    // stops. A null total is treated as the last page.
                    if (response.total == null || response.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The no-data view shows only when no page so far has added any course.
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // page never goes below 0. A failed load of page 2 sets it back to 1, so the next
                // pull asks for page 2 again. A failed refresh leaves page at 0 and the list
                // cleared.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
