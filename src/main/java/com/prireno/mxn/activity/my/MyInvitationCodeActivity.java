/*
 * Shows the logged-in user's merchant's stores, fetched from the server, in a swipeable list with
 * pull-to-refresh and an empty-state view. The list reloads on every onResume, on each pull, and
 * after a delete that returns 0. Only users whose type is "1" get the toolbar add image and a
 * swipe menu with edit and delete entries. Add and edit both open AddStoreActivity, while delete
 * first asks for confirmation in a shared two-button dialog. mStores is the one list that the
 * adapter and the web callbacks all share.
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

public class MyInvitationCodeActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * The adapter is built on this same instance, and getData clears and refills it in place
     * rather than reassigning it, so notifyDataSetChanged shows the new rows.
     */
    private List<Store> mStores = new ArrayList<>();
    private StoreAdapter mAdapter;
    /**
     * Created on the first swipe-menu click and reused after that; its OK and Cancel listeners are
     * replaced on each delete click.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_list);
        ButterKnife.bind(this);
        setTitle("邀请码列表");
        UserBean user = Session.getInstance().getUser(this);
        // The same type check is repeated in init to decide whether the swipe menu is installed,
        // and each check reads the session user on its own.
        if (user != null && "1".equals(user.getType())){
            setRightImage(R.drawable.ic_add_pro);
        }
        // Both must run here, because onResume follows onCreate and its getData callbacks use
        // refreshLayout and mAdapter.
        addRefreshListener();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after a return from AddStoreActivity.
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // Passes null as the store, unlike the edit menu, which passes the tapped row's Store.
        AddStoreActivity.launch(this, null);
    }

    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        // Marks the list as having no further pages, so only pull-to-refresh applies; getData
        // still calls finishLoadMore on both paths.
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
        UserBean user = Session.getInstance().getUser(this);
        // For other users no creator or listener is set, so rows show no swipe menu.
        if (user != null && "1".equals(user.getType())) {
            recyclerView.setSwipeMenuCreator(swipeMenuCreator); // 菜单创建器。
            recyclerView.setSwipeMenuItemClickListener(menuItemClickListener); // 菜单监听点击。
        }
        mAdapter = new StoreAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 菜单创建器，在Item要创建菜单的时候调用。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // 65 dp is converted to pixels once and used as the width of both menu items.
            ScreenUtils screenUtils = new ScreenUtils(MyInvitationCodeActivity.this);//屏幕工具
            int width = screenUtils.dp2Px(65);// 各种文字和图标属性设置

            SwipeMenuItem edit_item = new SwipeMenuItem(MyInvitationCodeActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑").setWidth(width);
            SwipeMenuItem delete_item = new SwipeMenuItem(MyInvitationCodeActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            // Insertion order sets menu positions: edit becomes 0 and delete becomes 1, which the
            // click listener depends on.
            rightMenu.addMenuItem(edit_item);
            rightMenu.addMenuItem(delete_item);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // Declared final so the OK listener below can capture it; mStores is indexed with it
            // only when OK is pressed.
            final int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。
            if (dialog == null) {
                dialog = new Custom2btnDialog(MyInvitationCodeActivity.this);
            }
            // Position 1 is delete; every other position, which here can only be 0, is handled as
            // edit.
            if (menuPosition == 1) {// 删除菜单:
                dialog.showInfo("删除门店", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses first, then looks up the row at the captured position and
                        // deletes it by store id.
                        dialog.dismiss();
                        Store store = MyInvitationCodeActivity.this.mStores.get(adapterPosition);
                        deleteStore(store.getStoreId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            } else {
                AddStoreActivity.launch(MyInvitationCodeActivity.this, mStores.get(adapterPosition));// 编辑菜单:
            }
        }
    };

    /**
     * Does nothing without a session user. It sends the user id and store id, and only a non-null
     * result equal to 0 reloads the list; null, any other value, or an error leaves the list as it
     * is.
     */
    private void deleteStore(Integer storeId) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;

        new WebService<Integer>(this, new DeleteStoreInterface(), user.getUserId(), storeId) {
            @Override
            public void onComplete(Integer result) {
                if (result != null && result.intValue() == 0) {
                    MyInvitationCodeActivity.this.getData();
                }
            }

            @Override
            public void onError(int error_code, String error_msg) {

            }
        }.getWebData();
    }

    /**
     * Does nothing without a session user, and asks for the stores of the user's merchant id.
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;

        new WebService<List<Store>>(this, new StoreListInterface(), user.getMerchantId()) {
            @Override
            public void onComplete(List<Store> result) {
                // A null result keeps the old rows, but the adapter is still notified and both
                // refresh indicators are stopped.
                if (result != null) {
                    mStores.clear();
                    mStores.addAll(result);
                    // For example, an empty result clears the rows and shows noDataView; three
                    // stores hide it again.
                    if (mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else
                        noDataView.setVisibility(View.GONE);
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int error_code, String error_msg) {
                // On error the current rows stay, and only the refresh and load-more indicators
                // are stopped.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

}
