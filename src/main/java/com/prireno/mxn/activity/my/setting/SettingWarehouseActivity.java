/*
 * Lists the stores of the signed-in user's merchant and lets users of type "1" add, edit and
 * delete them. getData fetches the list by merchant id on every onResume and on each
 * pull-to-refresh. It refills mStores in place, so the StoreAdapter built in init, which holds
 * that same list, only needs notifyDataSetChanged. For type "1" a two-item swipe menu is attached:
 * the first item opens AddStoreActivity with the row's store, and the second asks for confirmation
 * and calls deleteStore, which reloads the list when the server returns 0.
 */
package com.prireno.mxn.activity.my.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.my.AddStoreActivity;
import com.prireno.mxn.adapter.my.StoreAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.Store;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.mine.DeleteStoreInterface;
import com.prireno.mxn.webinterface.mine.StoreListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SettingWarehouseActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * This one list instance is shared by the adapter, the swipe-menu listener and getData, so it
     * is cleared and refilled rather than replaced.
     */
    private List<Store> mStores = new ArrayList<>();

    private StoreAdapter mAdapter;

    /**
     * Created on the first swipe-menu click and reused afterwards; its button listeners are
     * reassigned on every delete click.
     */
    private Custom2btnDialog dialog;

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (dialog == null) {
                dialog = new Custom2btnDialog(SettingWarehouseActivity.this);
            }

            // Menu positions follow the addMenuItem order in swipeMenuCreator: 0 is the edit item
            // and 1 the delete item, so any position other than 1 opens the editor.
            if (menuPosition == 1) {
                dialog.showInfo("删除门店", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The row index captured from the swipe is looked up in mStores when OK is
                        // pressed, and that store's id goes to deleteStore.
                        deleteStore(mStores.get(adapterPosition).getStoreId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                AddStoreActivity.launch(SettingWarehouseActivity.this, mStores.get(adapterPosition));
            }
        }
    };

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both items share one width of 65 dp converted to pixels; on a screen with density 2
            // that is 130 px.
            int width = new ScreenUtils(SettingWarehouseActivity.this).dp2Px(65);

            SwipeMenuItem editItem = new SwipeMenuItem(SettingWarehouseActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(SettingWarehouseActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            swipeRightMenu.addMenuItem(editItem);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);

        ButterKnife.bind(this);

        setTitle("仓库管理");
        UserBean userBean = Session.getInstance().getUser(this);
        // Only a user whose type is "1" gets the right-hand add image; the same check in init
        // decides whether the swipe menu is attached.
        if (userBean.getType().equals("1")) {
            setRightImage(R.drawable.ic_add_pro);
        }

        addRefreshListener();

        init();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // onCreate does no loading itself, so this call makes the first fetch and also reloads the
        // list after returning from AddStoreActivity.
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();

        // Called with null, unlike the edit path in the swipe menu, which passes the selected
        // Store.
        AddStoreActivity.launch(this, null);
    }

    private void addRefreshListener() {
        // Marking the list as having no more data leaves pull-to-refresh as the only reload
        // gesture; each fetch returns the whole list.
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

        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean.getType().equals("1")) {
            // Without these two calls rows have no swipe menu, so other user types can only view
            // the list.
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        }

        // The adapter receives mStores itself, which is why getData must change that list's
        // contents and not assign a new list.
        mAdapter = new StoreAdapter(mStores,this);

        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Sends the user id and store id to DeleteStoreInterface. A result of 0 triggers getData; any
     * other result, a null result or an error leaves the list as it is.
     */
    private void deleteStore(Integer storeId) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }

        new WebService<Integer>(this, new DeleteStoreInterface(), new Object[]{
                user.getUserId(),
                storeId
        }) {
            @Override
            public void onComplete(Integer integer) {
                // The null check comes first because comparing a null Integer with 0 would unbox
                // it and throw.
                if (integer != null) {

                    if (integer == 0) {
                        SettingWarehouseActivity.this.getData();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorContent) {

            }
        }.getWebData();
    }

    /**
     * Fetches the merchant's stores without a progress dialog. When no user is in session it
     * returns early, and any refresh spinner keeps running.
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }

        new WebService<List<Store>>(this, new StoreListInterface(), new Object[]{
                user.getMerchantId()
        }) {
            @Override
            public void onComplete(List<Store> storeList) {
                // A null list keeps the previous rows and empty-view state, but the adapter is
                // still notified and the refresh indicators are stopped.
                if (storeList != null) {
                    mStores.clear();
                    mStores.addAll(storeList);

                    // The empty view is shown only for a non-null but empty list; for a list of 3
                    // stores it is hidden.
                    if (mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }

                mAdapter.notifyDataSetChanged();

                // Both finish calls run on success and on error, so whichever indicator is active
                // stops.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int errorCode, String errorContent) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }
}
