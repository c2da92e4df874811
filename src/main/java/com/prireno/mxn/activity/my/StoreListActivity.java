/*
 * Shows the current merchant's stores in a swipeable list. The list is reloaded from the server on
 * every resume and on every pull-down refresh. Users whose isDefault value is above zero also get
 * an add button in the title bar and a swipe menu on each row with edit and delete. Add and edit
 * both open AddStoreActivity, and delete asks for confirmation, calls the delete service and
 * reloads on success. mStores is the list handed to StoreAdapter and is refilled in place by
 * getData, so positions reported by the swipe menu index straight into it.
 */
package com.prireno.mxn.activity.my;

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

/**
 * 门店列表
 */

public class StoreListActivity extends NavigateBaseActivity {
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    /**
     * Refilled in place by getData rather than replaced, so the reference given to StoreAdapter in
     * init stays the one being updated.
     */
    private List<Store> mStores = new ArrayList<>();
    private StoreAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        setTitle("门店列表");
        UserBean userBean = Session.getInstance().getUser(this);
        // Only these users see the add button; the same check in init decides whether rows get the
        // swipe menu.
        if (userBean.getIsDefault() > 0) {
            setRightImage(R.drawable.ic_add_pro);
        }
        addRefreshListener();
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here does the first load and also picks up stores added or edited in
        // AddStoreActivity once this screen is back in front.
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        AddStoreActivity.launch(this, null);
    }

    private void addRefreshListener() {
        // The whole list comes back in one request, so load-more is marked as exhausted and only
        // pull-down refresh fetches again.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });

    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        UserBean userBean = Session.getInstance().getUser(this);
        // Without the creator and the listener the rows cannot be swiped, so other users get a
        // list they can only view.
        if (userBean.getIsDefault() > 0) {
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        }

        mAdapter = new StoreAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both buttons share a width of 65 dp converted to pixels for this screen and fill the
            // row's height.
            int width = new ScreenUtils(StoreListActivity.this).dp2Px(65);

            SwipeMenuItem editItem = new SwipeMenuItem(StoreListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(StoreListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            // The order of adding sets the menu positions the click listener checks: edit is
            // position 0 and delete is position 1.
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);


        }
    };


    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge swipeMenuBridge) {
            // The menu is closed first so the row slides back whichever action follows.
            swipeMenuBridge.closeMenu();
            final int adapterPosition = swipeMenuBridge.getAdapterPosition();
            final int menuPosition = swipeMenuBridge.getPosition();

            // One dialog is created lazily and reused; its button listeners are replaced on each
            // delete so they capture the current row's position.
            if (dialog == null) {
                dialog = new Custom2btnDialog(StoreListActivity.this);
            }
            // Position 1 is the delete button added second in swipeMenuCreator; any other position
            // is edit, which opens AddStoreActivity with that store.
            if (menuPosition == 1) {
                dialog.showInfo("删除门店", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteStore(mStores.get(adapterPosition).getStoreId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                AddStoreActivity.launch(StoreListActivity.this, mStores.get(adapterPosition));
            }
        }
    };
    private Custom2btnDialog dialog;

    private void deleteStore(Integer storeId) {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null)
            return;
        new WebService<Integer>(this, new DeleteStoreInterface(), userBean.getUserId(), storeId) {

            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onComplete(Integer integer) {
                // Only a result of exactly 0 triggers a reload; a null or other value, or an
                // error, leaves the list as it is shown.
                if (integer != null && integer == 0) {
                    StoreListActivity.this.getData();
                }
            }
        }.getWebData();
    }


    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        // Without a logged-in user there is no merchant id to query, so nothing is requested.
        if (userBean == null)
            return;
        new WebService<List<Store>>(this, new StoreListInterface(), userBean.getMerchantId()) {
            @Override
            public void onError(int code, String error) {
                // Both finish calls stop the refresh indicators even when the request fails.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete(List<Store> stores) {

                // A null result keeps the old rows and the no-data view's current visibility,
                // though the adapter is still notified and the indicators are stopped.
                if (stores != null) {
                    mStores.clear();
                    mStores.addAll(stores);
                    // For example, an empty list from the server clears mStores, so the no-data
                    // view is shown over the empty list.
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


        }.getWebDataWithoutProgress();

    }
}
