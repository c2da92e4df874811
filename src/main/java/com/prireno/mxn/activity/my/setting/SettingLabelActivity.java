/*
 * Shows the logged-in merchant's stores in a list with pull-to-refresh and swipe actions. The list
 * is loaded by getData on every onResume and on every pull-down. getData refills mStores in place,
 * and the adapter holds that same list, so a notify is enough to redraw it. Only users whose type
 * is "1" get the header add button and the per-row edit/delete swipe menu. Delete asks for
 * confirmation first, then calls deleteStore, which reloads through getData when the server
 * returns 0. Add and edit both open AddStoreActivity, and coming back triggers onResume, which
 * reloads the list.
 */
package com.prireno.mxn.activity.my.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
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

/**
 * des:门店列表
 */
public class SettingLabelActivity extends NavigateBaseActivity {
    /**
     * Bound in onCreate by ButterKnife. The swipe menu is attached in init only for type-"1"
     * users.
     */
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;       //列表
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    /**
     * Shared with mAdapter from init onward. It is cleared and refilled rather than reassigned, so
     * the adapter's reference never goes stale.
     */
    private List<Store> mStores = new ArrayList<>();
    private StoreAdapter mAdapter;
    /**
     * Created lazily on the first swipe-menu click and then reused. Its button listeners are
     * replaced on each delete click.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_store_list);
        // Must follow setContentView, because the binding looks the bound views up in the inflated
        // layout.
        ButterKnife.bind(this);
        setTitle("商品标签管理");
        //添加标签
        UserBean user = Session.getInstance().getUser(this);
        // Same type check as in init: only type-"1" users can add stores.
        if (user != null && user.getType().equals("1")){
            setRightImage(R.drawable.ic_add_pro);
        }
        // Both helpers use bound views, so they must run after ButterKnife.bind.
        addRefreshListener();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate covers the first display and also picks up adds and
        // edits made in AddStoreActivity once this screen resumes.
        getData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // Passes null as the store, unlike the edit swipe, which passes the selected Store.
        AddStoreActivity.launch(this,null);
    }

    private void addRefreshListener() {
        // Marks that there is nothing further to load, so only pull-down refresh applies. getData
        // always fetches the whole list.
        refreshLayout.setNoMoreData(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        UserBean user = Session.getInstance().getUser(this);
        if (user != null && user.getType().equals("1")){
            recyclerView.setSwipeMenuCreator(swipeMenuCreator);
            recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        }
        mAdapter = new StoreAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * A result of 0 is the only case that reloads the list. Any other result, a null result or an
     * error leaves the list as it is, with no message.
     */
    private void deleteStore(Integer storeId) {
        UserBean user = Session.getInstance().getUser(this);
        if(user == null){
            return;
        }
        // Sends the user id and store id, and uses getWebData rather than the
        // getWebDataWithoutProgress call that getData uses.
        new WebService<Integer>(this, new DeleteStoreInterface(), user.getUserId(), storeId) {
            @Override
            public void onComplete(Integer result) {
                if(result != null && result == 0){
                    SettingLabelActivity.this.getData();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Exits silently when there is no session user, so a pull-down refresh started then is never
     * finished.
     */
    private void getData(){
        UserBean user = Session.getInstance().getUser(this);
        if(user == null){
            return;
        }
        new WebService<List<Store>>(this, new StoreListInterface(), user.getMerchantId()) {
            @Override
            public void onComplete(List<Store> stores) {
                // When stores is null, the current rows and the empty view stay unchanged, but the
                // adapter is still notified and the refresh is still finished.
                if(stores != null){
                    mStores.clear();
                    mStores.addAll(stores);
                    // For example, if the server returns an empty list, mStores ends with size 0
                    // and noDataView becomes visible over the now-empty list.
                    if(mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }
                }
                mAdapter.notifyDataSetChanged();
                // Both finish calls also run in onError, so the refresh indicator stops whether or
                // not the load succeeds.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * Builds two right-side items in a fixed order, edit at index 0 and delete at index 1.
     * menuItemClickListener relies on index 1 meaning delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            ScreenUtils screenUtils = new ScreenUtils(SettingLabelActivity.this);
            // Each button is 65 dp wide, converted to pixels for the current screen density.
            int width = screenUtils.dp2Px(65);
            SwipeMenuItem editItem = new SwipeMenuItem(SettingLabelActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(SettingLabelActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    //列表删除点击事件
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped row first, so it is back in place before the dialog or the next
            // screen appears.
            menuBridge.closeMenu();
            // The row index is read now and used later inside the OK-button listener.
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();
            if(dialog == null){
                dialog = new Custom2btnDialog(SettingLabelActivity.this);
            }
            // Index 1 is delete, the second item added in swipeMenuCreator. Any other index falls
            // through to edit.
            if (menuPosition == 1) {
                dialog.showInfo("删除门店", "确定", "取消");
                // Replaces the OK listener on every delete click, so the reused dialog deletes the
                // row that was swiped most recently.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Looks the store up by the captured position in mStores, then hands its
                        // id to deleteStore.
                        deleteStore(mStores.get(adapterPosition).getStoreId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }else{
                AddStoreActivity.launch(SettingLabelActivity.this,mStores.get(adapterPosition));
            }

        }
    };
}
