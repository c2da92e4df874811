/*
 * Lists a fan's past orders page by page. initView reads memberId from the intent, sets up a
 * vertical list with item spacing and the refresh listener, and then loads page 0. Each
 * OrderListInterface request carries the session user, the merchant, memberId and the page field,
 * and the results are appended to OrderListAdapter. Load-more increments page, refresh resets it
 * and clears the adapter, and a failed request steps page back.
 */
package com.prireno.mxn.activity.workstation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.order.OrderListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPageInfo;
import com.prireno.mxn.webinterface.OrderListInterface;
import com.prireno.mxn.weight.SpacesItemDecoration2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class FansOrderListActivity extends NavigateBaseActivity {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    private int page = 0;

    /**
     * The fan whose orders are listed; it is 0 when the intent has no "memberId" extra.
     */
    int memberId;

    /**
     * Gap handed to SpacesItemDecoration2, in pixels.
     */
    int space = 5;

    private OrderListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_shoplist);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitle("历史订单");
        memberId = getIntent().getIntExtra("memberId",0);
        mAdapter = new OrderListAdapter(this);
        // Default child layout params are full width and wrap-content height, so items without
        // their own params stretch across the list.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.addItemDecoration(new SpacesItemDecoration2(space));
        rv_recycler.setAdapter(mAdapter);
        addRefreshListener();
        getData();
    }

    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        // Only the user id, merchant id, memberId and page vary between calls; the other arguments
        // are fixed.
        new WebService<OrderPageInfo>(this,new OrderListInterface(),
                userBean.getUserId(),
                userBean.getMerchantId(),
                memberId,
                "",
                2,
                page,"") {
            @Override
            public void onComplete(OrderPageInfo orderPageInfos) {
                if (orderPageInfos != null) {
                    mAdapter.addData(orderPageInfos.getList());
                    // This is the same page-count test as in the fan list. With total 2, loading
                    // page 1 gives 2 <= 2, which stops further load-more.
                    if (orderPageInfos.getTotal() <= page+1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Reverts the load-more increment so that the failed page is requested again; page
                // 0 is left as it is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Re-enables load-more and clears the adapter before reloading page 0, so rows are
                // not duplicated.
                refreshLayout.setNoMoreData(false);
                page = 0 ;
                mAdapter.clear();
                getData();
            }
        });
    }

}
