/*
 * Shows a paged list fetched through SpellListInterface inside a pull-to-refresh layout. onCreate
 * binds the views, attaches the refresh and load-more listener, then init builds the adapter and
 * asks for page 0. The callback in getData appends the rows to the adapter, moves the stored page
 * index forward, flags the end of data and shows or hides the empty view. A refresh resets the
 * index and clears the adapter before asking for page 0 again.
 */
package com.prireno.mxn.activity.my.spell;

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
import com.prireno.mxn.adapter.my.spell.SpellListAdapter;
import com.prireno.mxn.bean.spell.SpellPageInfo;
import com.prireno.mxn.webinterface.mine.spell.SpellListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 拼单列表
 */
public class SpellActivity extends NavigateBaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Zero-based index of the last page that came back with rows; only the getData callback moves
     * it forward and only onRefresh resets it.
     */
    private int page = 0;
    private LinearLayoutManager linearLayoutManager;
    private SpellListAdapter mAdapter;
    private int visibleItemCount;
    private int visibleLastIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_list);
        // Binding must come before addRefreshListener and init, because both use the bound views.
        ButterKnife.bind(this);
        setTitle("拼单活动");
        addRefreshListener();
        init();
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page index is zero-based and the next page is asked for, so the first
                // load-more asks for page 1. The index moves on only when that page brings rows.
                getData(page + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);//恢复上拉状态
                page = 0;
                // The adapter is cleared before the request so that page 0 replaces the old rows
                // instead of being appended after them.
                mAdapter.clear();
                getData(page);

            }
        });
    }


    private void init() {
        mAdapter = new SpellListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setNestedScrollingEnabled(false);
        //设置item动画
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(mAdapter);
        // The first load uses the field's starting value, 0.
        getData(page);
        mAdapter.notifyDataSetChanged();
    }


    private void getData(final int page) {
        // Without a signed-in user no request is sent, but the spinners are still stopped so a
        // pull gesture does not stay open.
        if (Session.getInstance().getUser(this) == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        // 加载不使用进度条
        new WebService<SpellPageInfo>(SpellActivity.this, new SpellListInterface(), page) {

            @Override
            public void onComplete(SpellPageInfo result) {
                if (result != null) {
                    mAdapter.addData(result.list);
                    if (result.list.size() > 0) {
                        // The parameter shadows the field, so the field is reached through the
                        // outer instance. An empty page leaves the index where it was, so the next
                        // load-more asks for the same page again.
                        SpellActivity.this.page = page;
                    }
                    // The end is reached once total is at most the number of pages loaded so far:
                    // with total 3, loading page 2 gives 3 <= 3 and disables load-more.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows whether the adapter holds any rows.
                    if (mAdapter.getItemCount() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both finish calls run on every completion, whichever gesture started the
                // request, and also when result is null.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                // An error leaves the rows and the page index unchanged.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }


}
