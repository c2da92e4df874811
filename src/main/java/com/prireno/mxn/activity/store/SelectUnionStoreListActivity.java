/*
 * Lets the user tick stores from the merchant's store list and saves them on the server against
 * the activityId from the launching intent. getData runs on every resume and pull-to-refresh and
 * refills mStores in place, without copying ticks from the old list. The title-bar save joins the
 * ticked store ids with commas and passes them to pushData. pushData posts the merchant id, the
 * ids and activityId, then closes the screen on success.
 */
package com.prireno.mxn.activity.store;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.my.AddStoreActivity;
import com.prireno.mxn.adapter.store.SelectStoreAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.mine.MerchantStoreSaveInterface;
import com.prireno.mxn.webinterface.mine.StoreListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectUnionStoreListActivity extends NavigateBaseActivity {

    @BindView(R.id.fab_add)
    FloatingActionButton fabAdd;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String activityId;
    private Custom2btnDialog dialog;
    private List<Store> mStores = new ArrayList<>();
    private SelectStoreAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store_list);
        ButterKnife.bind(this);
        setTitle("选择门店");
        setRightTitle("保存");
        Session.getInstance().getUser(this);
        // Read once here. If the extra is absent, activityId stays null and is still passed to the
        // save request.
        activityId = getIntent().getStringExtra("activityId");
        addRefreshListener();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        StringBuilder sb = new StringBuilder();
        sb.append("");

        for (int i = 0; i < mStores.size(); i++) {
            if (mStores.get(i).isSelect) {
                sb.append(mStores.get(i).getStoreId() + ",");
            }
        }
        if (sb.toString().isEmpty()) {
            Toast.makeText(this, "还没有选择门店", Toast.LENGTH_SHORT).show();
        } else {
            // Reached only with a non-empty builder, which always ends in a comma, so dropping one
            // character removes exactly that comma.
            pushData(sb.toString().substring(0, sb.length() - 1));
        }

    }

    /**
     * 刷新
     */
    private void addRefreshListener() {
        // Load-more is off because the list is not paged; pulling down refetches the whole list
        // through getData.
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
        // onSelect does nothing here; navigateRightClick reads each Store's isSelect flag instead.
        mAdapter = new SelectStoreAdapter(mStores, this) {
            @Override
            public void onSelect(Store store) {
            }
        };
        recyclerView.setAdapter(mAdapter);

        fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddStoreActivity.launch(SelectUnionStoreListActivity.this, null);
            }
        });
    }

    /**
     * 保存选中的门店
     *
     * @param storeIds 门店id，以逗号分隔
     */
    private void pushData(String storeIds) {

        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // The response body is ignored. Success alone shows the toast and closes the screen, and
        // no result code is set for the caller.
        WebService<List<Store>> webService = new WebService<List<Store>>(this, new MerchantStoreSaveInterface(), user.getMerchantId(), storeIds, activityId) {
            @Override
            public void onComplete(List<Store> response) {
                Toast.makeText(SelectUnionStoreListActivity.this, "添加门店完成", Toast.LENGTH_SHORT).show();
                SelectUnionStoreListActivity.this.finish();
            }

            @Override
            public void onError(int code, String error) {
                // A failed save keeps the screen open with the ticks intact, so save can be
                // pressed again; only the refresh indicators are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };

        webService.getWebDataWithoutProgress();

    }

    /**
     * Fetches the merchant's store list. A missing user skips the request, and the refresh
     * indicator is then not finished here.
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
                    // Refilled in place so the adapter's list object stays current. Ticks on the
                    // previous Store objects are discarded with those objects.
                    mStores.clear();
                    mStores.addAll(response);
                    // An empty response shows the no-data view. A null response leaves both the
                    // list and the view untouched, though the adapter is still notified.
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
                // On failure the shown list is kept and only the indicators stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        };

        webService.getWebDataWithoutProgress();
    }
}
