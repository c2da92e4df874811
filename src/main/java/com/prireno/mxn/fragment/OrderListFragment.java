/*
 * Shows pages of orders for a single status code inside the order tabs. The status and the search
 * text arrive in the argument bundle from newInstance and are read once when the view is first
 * built; init() then sets up the list and requests page 0. Pull to refresh resets page to 0 and
 * clears the adapter, load more raises page by one, and search() replaces the text and reloads.
 * All of them end in getData, whose callback appends the results and closes the refresh and
 * load-more spinners.
 */
package com.prireno.mxn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.order.OrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPageInfo;
import com.prireno.mxn.webinterface.OrderListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OrderListFragment extends com.raldaren.emilibrary.base.BaseFragment {
    /**
     * Order status sent with each request; OrderFragment creates pages with values 0 to 3.
     */
    private Integer status = 0;
    private LinearLayoutManager layoutManager;
    /**
     * Zero-based index of the page last requested; load more raises it before fetching, and a
     * failed fetch lowers it again.
     */
    private int page = 0;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nodataview)
    NoDataView noDataView;
    private OrderListAdapter mAdapter;
    /**
     * Filter text sent with every list request; search() replaces it.
     */
    private String text="";

    public static OrderListFragment newInstance(int status,String text) {
        Bundle args = new Bundle();
        args.putInt("position", status);
        args.putString("text",text);
        OrderListFragment fragment = new OrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        if(mRootView == null) {
            View rootView = inflater.inflate(R.layout.fragment_order_list, container,
                    false);
            ButterKnife.bind(this, rootView);
            // Arguments must have been set through newInstance; a fragment built any other way has
            // null arguments and this line throws.
            Bundle b = getArguments();
            status = b.getInt("position");
            text=b.getString("text");
            mRootView = rootView;
            // mAdapter is created only in init(), which runs right after this; init() starts the
            // first load itself.
            addRefreshListener();
            init();
        }
        return mRootView;
    }

    // 刷新监听
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advance first so the request asks for the next page; onError takes the step back
                // if the request fails.
                page++;
                getData(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                // Paging is reset and the adapter emptied before fetching; otherwise the first
                // page would be added after the old rows.
                page = 0;
                mAdapter.clear();
                getData(false);
            }
        });
    }

    public void search(String text){
        this.text=text;
        page = 0;
        // Before init() has run there is no adapter to clear; the new text is then only stored and
        // the first load uses it.
        if (mAdapter!=null){
            refreshLayout.setNoMoreData(false);
            mAdapter.clear();
            getData(true);
        }
    }

    /**
     * 获取数据
     */
    private void init() {
        mAdapter = new OrderListAdapter(getContext());
        mAdapter.setStatus(status);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);//禁止滑动
        rv_recycler.setAdapter(mAdapter);
        getData(true);
    }

    private void getData(boolean isRefresh) {
        // Without a user no request is sent, and both spinners are closed so the layout does not
        // stay in a loading state.
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        // The request carries the merchant id, status, page and text; the leading empty string and
        // the two zeros are fixed for this list.
        new WebService<OrderPageInfo>(mActivity, new OrderListInterface(), "", user.getMerchantId(),0,0, status, page,text) {
            @Override
            public void onComplete(OrderPageInfo datas) {
                if (datas!=null){
                    mAdapter.addData(datas.getList());
                    // Marks the end of the data when total is no more than the one-based page
                    // number: with total 3, page 2 gives 3 <= 3 and disables load more, while page
                    // 1 gives 3 <= 2 and keeps it.
                    if (datas.getTotal()<=page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    // The no-data view is shown only when the first page comes back empty.
                    if (datas.getList().size()==0 && page==0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both spinners are closed even when datas is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int statusCode, String message) {
                // Undo the increment from onLoadMore so the next try asks for the same page; a
                // failed page 2 leaves page at 1, and page 0 is never lowered.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
