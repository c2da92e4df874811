/*
 * Searches the merchant's orders of one status by entered text, page by page, into an
 * OrderListAdapter. The search button and a pull both go through refresh, which resets the no-more
 * flag, page and rows before calling getData. Load-more bumps page first, and a failed load steps
 * it back. text holds the last accepted search word. Later pulls and load-mores repeat that search
 * even if the box has changed since.
 */
package com.prireno.mxn.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.order.OrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPageInfo;
import com.prireno.mxn.webinterface.OrderListInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Searches the merchant's orders of one status (the tab OrderFragment was on) by text, page by
 * page, the way OrderListFragment lists them.
 */
public class OrderSearchActivity extends NavigateBaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    View iv_search;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private OrderListAdapter mAdapter;
    /**
     * Status from the launching screen; it is sent with every request and given to the adapter.
     */
    private int status;
    /**
     * Zero-based index of the page being requested.
     */
    private int page = 0;
    /**
     * Set only after a non-blank search, so a pull before any search sends the initial empty text.
     */
    private String text = "";

    /**
     * Starts the screen with the status extra set; without that extra status reads 0.
     */
    public static void launch(Activity activity, int status) {
        activity.startActivity(new Intent(activity, OrderSearchActivity.class).putExtra("status", status));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.bind(this);
        setTitle("订单搜索");
        status = getIntent().getIntExtra("status", 0);

        mAdapter = new OrderListAdapter(this);
        mAdapter.setStatus(status);
        rv_recycler.setLayoutManager(new LinearLayoutManager(this));
        rv_recycler.setAdapter(mAdapter);
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input is refused with a toast and leaves text and the list unchanged.
                String words = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(words)) {
                    ToastUtils.showMsg(OrderSearchActivity.this, "请输入要查询的内容");
                    return;
                }
                text = words;
                refresh();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Moves to the next page before loading; onError undoes this if the call fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
    }

    /**
     * Rows and page are cleared before getData, so the first page is not appended to old results.
     */
    private void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        new WebService<OrderPageInfo>(this, new OrderListInterface(), "", user.getMerchantId(), 0, 0, status, page, text) {
            @Override
            public void onComplete(OrderPageInfo datas) {
                if (datas != null) {
                    // Rows are appended, so pages build up until the next refresh.
                    mAdapter.addData(datas.getList());
                    // With getTotal 2, loading page 1 gives 2 <= 2 and load-more stops.
                    if (datas.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int statusCode, String message) {
                // Only a load-more failure steps back; a failed refresh stays at page 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }
}
