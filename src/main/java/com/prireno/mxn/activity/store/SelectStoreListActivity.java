/*
 * Lets the user tick stores from the merchant's store list and hands the ticked ones back through
 * the shared App.mStore list. Each resume and each pull-to-refresh calls getData. getData fetches
 * the list, copies ticks from the old list onto matching store ids, and refills mStores in place
 * so the adapter shows the change. The floating button opens AddStoreActivity. The title-bar save
 * copies the ticked stores into App.mStore, sets result code 666 and closes the screen.
 */
package com.prireno.mxn.activity.store;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.my.AddStoreActivity;
import com.prireno.mxn.adapter.store.SelectStoreAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.mine.StoreListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectStoreListActivity extends NavigateBaseActivity {
    private Custom2btnDialog dialog;
    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    /**
     * mStores is the list handed to the adapter. It is only ever cleared and refilled, never
     * reassigned, so the adapter, getData and navigateRightClick all work on the same list object.
     */
    private List<Store> mStores = new ArrayList<>();
    private SelectStoreAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_list);
        ButterKnife.bind(this);
        setTitle("选择门店");
        setRightTitle("保存");
        Session.getInstance().getUser(this);
        addRefreshListener();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume shows stores added through the add button once that screen
        // returns. The fetched list replaces mStores, and getData carries the ticks over to it.
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        App.mStore.clear();                         // 先清除原来的

        for (int i = 0; i < mStores.size(); i++) {
            if (mStores.get(i).isSelect) {
                App.mStore.add(mStores.get(i));
            }
        }

        // The caller gets result code 666 with no data intent; the selection travels only through
        // App.mStore.
        setResult(666);
        finish();
    }

    /**
     * 刷新
     */
    private void addRefreshListener() {
        // There is no paging: load-more is switched off, so pull-to-refresh is the only gesture
        // that reloads, and it refetches the whole list.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // onSelect is left empty because the selection is read from each Store's isSelect flag at
        // save time, not tracked through this callback.
        mAdapter = new SelectStoreAdapter(mStores, this) {
            @Override
            public void onSelect(Store store) {
            }
        };
        recyclerView.setAdapter(mAdapter);

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStoreActivity.launch(SelectStoreListActivity.this, null);
            }
        });
    }

    /**
     * Without a logged-in user, no request is sent. Both response callbacks end the refresh
     * indicators, whether or not the list changed.
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        WebService<List<Store>> webService = new WebService<List<Store>>(this, new StoreListInterface(), user.getMerchantId()) {
            @Override
            public void onComplete(List<Store> response) {
                if (response != null) {
                    // Copies ticks from the old list onto the new Store objects by matching store
                    // ids, before the old list is cleared. Example: if store 5 was ticked and the
                    // response again holds store 5, the new object is ticked. A ticked store
                    // missing from the response drops out along with its tick.
                    for (Store old : mStores) {
                        for (Store store : response) {
                            if (old.isSelect && old.getStoreId() == store.getStoreId()) {
                                store.isSelect = true;
                            }
                        }
                    }
                    // The list is cleared and refilled rather than replaced, so the list object
                    // held by the adapter shows the new data.
                    mStores.clear();
                    mStores.addAll(response);
                    // An empty but non-null response shows the no-data view. A null response skips
                    // this block and leaves the old list and view state as they were.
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
            public void onError(int code, String error) {
                // On failure the current list stays as it is; only the refresh indicators are
                // stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };

        webService.getWebDataWithoutProgress();
    }
}
