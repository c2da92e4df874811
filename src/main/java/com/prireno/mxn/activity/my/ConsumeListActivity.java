/*
 * Lists the consumption records of the logged-in user in pages, with pull-to-refresh and
 * load-more. The page field is the zero-based page number that the refresh listener and getData
 * share: a refresh resets it to 0 after emptying the adapter, load-more raises it by one, and a
 * failed load-more lowers it again. Each response is appended, stops load-more on the last page
 * and decides whether the empty-state view shows.
 */
package com.prireno.mxn.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.my.ConsumeListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.bank.ConsumePageInfo;
import com.prireno.mxn.webinterface.mine.ConsumeListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 消费记录
 */
public class ConsumeListActivity extends NavigateBaseActivity {
    private ConsumeListAdapter mAdapter;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    private LinearLayoutManager linearLayoutManager;
    private int visibleItemCount;
    /**
     * Index of the last requested page, starting at 0.
     */
    private int page = 0;
    private int visibleLastIndex = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_list);
        ButterKnife.bind(this);
        setTitle("消费记录");
        addRefreshListener();
        init();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag so load-more works again after the list had reached
                // its end, then clears old rows before fetching page 0.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getData(page);
            }
        });
    }

    private void init() {
        mAdapter = new ConsumeListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(mAdapter);
        // Fetches page 0 once on creation; nothing is requested if no user is logged in.
        getData(page);
        mAdapter.notifyDataSetChanged();
    }

    private void getData(int page) {
        UserBean user = Session.getInstance().getUser(ConsumeListActivity.this);
        if(user == null) return;

       ConsumeListInterface webInterface = new ConsumeListInterface();
        // Unlike the balance log, this request sends both the user id and the merchant id before
        // the page number.
        new WebService<ConsumePageInfo>(ConsumeListActivity.this,
                webInterface,new Object[] { user.getUserId(),user.getMerchantId(),page}) {
            @Override
            public void onComplete(ConsumePageInfo pageInfo) {
                if(pageInfo != null) {
                    mAdapter.addData(pageInfo.getList());
                    // With getTotal() of 4, the response for page 3 gives 4 <= 4 and ends
                    // load-more, while pages 0 to 2 leave it on.
                    if (pageInfo.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the whole list, so an empty later page keeps rows shown.
                    if (mAdapter.getItemCount()==0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }

                }
                // Called whether or not pageInfo is null, so a null response still stops the
                // spinner.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String error) {
                // A failed load-more steps the page back so the same page is requested again.
                if (page > 0 && page == ConsumeListActivity.this.page) {
                    ConsumeListActivity.this.page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }
}
