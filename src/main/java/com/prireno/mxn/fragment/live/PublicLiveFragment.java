/*
 * Shows a paged, pull-to-refresh list of live entries filtered by the status passed to
 * newInstance, and lets the user apply to one of them. onCreateView builds the view once and loads
 * page 0. The refresh listener either resets or advances mPageIndex and calls fetchData. Its
 * callback fills mLiveList and calls show, which creates the adapter on the first load and
 * afterwards only notifies it. mLiveList is the same list object passed to the adapter's
 * constructor, so it is cleared and appended in place rather than replaced. A successful apply
 * reloads the list from page 0.
 */
package com.prireno.mxn.fragment.live;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.PublicLiveAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.bean.page.LivePage;
import com.prireno.mxn.dialog.PublicApplyDialog;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.LiveApplyInterface;
import com.prireno.mxn.webinterface.PublicLiveListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PublicLiveFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the status; onCreateView reads it back with a
     * default of 0.
     */
    private static final String KEY_STATUS="status";
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    private PublicLiveAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page number sent to the server; it is raised before a load-more and lowered again
     * on error, so a failed page can be requested again.
     */
    private int mPageIndex=0;
    private List<LiveListBean> mLiveList=new ArrayList<LiveListBean>();
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private int status;
    public static PublicLiveFragment newInstance(int status) {
        Bundle args = new Bundle();
        PublicLiveFragment fragment = new PublicLiveFragment();
        args.putInt(KEY_STATUS,status);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and loaded only once per instance; later calls, such as when
        // the view is recreated, return the cached mRootView unchanged.
        if (mRootView == null) {
            status=getArguments().getInt(KEY_STATUS,0);
            mRootView = inflater.inflate(R.layout.fragment_show_plan, container, false);
            ButterKnife.bind(this,mRootView);
            // R.id.refreshLayout is a different view from the bound R.id.refresh_layout used by
            // this fragment.
            mRootView.findViewById(R.id.refreshLayout).setVisibility(View.GONE); // fragment_show_plan also holds ShowPlanFragment's list
            initView();
            // initView runs first so the refresh listener is already attached when the first load
            // finishes.
            fetchData();
        }

        return mRootView;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds an 8dp gap above every item, including the first.
                outRect.top=new ScreenUtils(getContext()).dp2Px(8);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; onError steps it back if the request
                // fails.
                mPageIndex++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageIndex=0;
                // Clears the end-of-data flag set when the last page arrived, so load-more works
                // again after a refresh.
                refreshLayout.setNoMoreData(false);
                fetchData();
            }
        });
    }


    private void fetchData() {
        UserBean user= Session.getInstance().getUser(getContext());
        // Without a logged-in user the spinners are stopped and the list and page stay as they
        // are.
        if(user==null){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        PublicLiveListInterface liveListInterface=new PublicLiveListInterface();
        // The user id, page, status and an empty string are passed positionally to
        // PublicLiveListInterface.
        new WebService<LivePage>(getContext(),liveListInterface,user.getUserId(),mPageIndex,status,"") {
            @Override
            public void onComplete(LivePage livePage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A null page only stops the spinners; the list and mPageIndex are left unchanged.
                if(livePage!=null){
                    // Page 0 replaces the list; later pages are appended.
                    if(mPageIndex==0){
                        mLiveList.clear();
                    }
                    // Total is treated as a page count: with total 3, loading page 1 gives 3 <= 2,
                    // which is false, while page 2 gives 3 <= 3 and marks the end.
                    if(livePage.getTotal()<=mPageIndex+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    mLiveList.addAll(livePage.getList());
                    PublicLiveFragment.this.show();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore; page 0 never goes negative.
                if(mPageIndex>0){
                    mPageIndex--;
                }
            }
        }.getWebData();
    }

    private void show() {
        if(mLiveList.size()==0){
            noDataView.setVisibility(View.VISIBLE);
        }else{
            noDataView.setVisibility(View.GONE);
        }
        // The adapter is created on the first successful load, so until then the RecyclerView has
        // no adapter.
        if(mAdapter==null){
            mAdapter = new PublicLiveAdapter(mLiveList,getContext()) {
                @Override
                public void onApply(LiveListBean liveListBean) {
                    // The apply dialog opens only when permission 8 is held; otherwise the tap
                    // does nothing.
                    if(PermissonTools.hasPermission(8,getContext())){
                        new PublicApplyDialog(getContext()) {
                            @Override
                            public void onCommit(String remark) {
                                apply(liveListBean.getLiveId(),remark);
                            }
                        }.show();
                    }
                }
            };
            recyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    private void apply(String liveId,String remark) {
        UserBean user=Session.getInstance().getUser(getContext());
        LiveApplyInterface applyInterface=new LiveApplyInterface();
        new WebService<Integer>(getContext(),applyInterface,liveId,user.getUserId(),remark) {
            @Override
            public void onComplete(Integer code) {
                // Reloads from page 0 whatever code the server returned, so the list reflects the
                // new application.
                mPageIndex=0;
                refreshLayout.setNoMoreData(false);
                fetchData();
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();
    }
}
