/*
 * Lists the merchant's staff in a swipeable list whose rows reveal edit and delete buttons, with
 * pull-to-refresh and an empty-state view. The list is reloaded from the server on every resume
 * and every refresh; each time it is cleared first and then replaced by the response. Edit opens
 * AddStaffActivity with the staff id, and the toolbar's right icon opens it with no id. Delete
 * asks for confirmation, sends a delete request, and removes the row locally on success.
 */
package com.prireno.mxn.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.my.StaffListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.StaffListInterface;
import com.prireno.mxn.webinterface.mine.StaffDelInterface;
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

import java.util.List;

public class ManageStaffActivity extends NavigateBaseActivity {

    @BindView(R.id.sw)
    SmartRefreshLayout sw;
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    private StaffListAdapter mAdapter;
    private Custom2btnDialog dialog;
    /**
     * Builds the same two right-side buttons for every row; the order they are added sets the menu
     * positions read in the click listener, 0 for edit and 1 for delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons share one width, 65 dp converted to pixels for this screen.
            int width = new ScreenUtils(ManageStaffActivity.this).dp2Px(65);

            //编辑
            SwipeMenuItem modify = new SwipeMenuItem(ManageStaffActivity.this)
                    .setText("编辑")
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            //删除
            SwipeMenuItem deleteItem = new SwipeMenuItem(ManageStaffActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            swipeRightMenu.addMenuItem(modify);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };
    /**
     * Resolves the tapped row and button; position 0 edits, and any other position, which here can
     * only be 1, deletes.
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition(); // 点击的是哪个item。

            int menuPosition = menuBridge.getPosition();  // 点击的是第几个菜单项。

            if (menuPosition == 0) {//编辑
                // Passes the tapped row's staff id as the extra "id" to the same screen the add
                // icon opens.
                startActivity(new Intent(ManageStaffActivity.this,AddStaffActivity.class).putExtra("id",mAdapter.getDataByPosition(adapterPosition).getStaffId()));
            } else {//删除
                // One dialog is created lazily and reused for every delete prompt.
                if (dialog == null) {
                    dialog = new Custom2btnDialog(ManageStaffActivity.this);
                }
                dialog.showInfo(getString(R.string.delete_staff), "确定", "取消");
                // Both listeners are reassigned on each prompt, so OK deletes the row tapped this
                // time and not one captured by an earlier prompt.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteStaff(adapterPosition);
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });

            }
        }
    };
    /**
     * Holds this activity; it is assigned in init and passed to the adapter.
     */
    Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff);
        ButterKnife.bind(this);
        // Title and right icon belong to the NavigateBaseActivity bar; taps on the icon arrive in
        // navigateRightClick.
        setTitle("员工管理");
        setRightImage(R.drawable.ic_add_pro);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is the first load as well as the reload
        // after returning from the add or edit screen.
        mAdapter.mList.clear();
        mAdapter.notifyDataSetChanged();
        getData();

    }

    private void init() {
        mcontext = this;
        // Marks the list as having no further pages, so data comes only from refresh and resume
        // loads.
        sw.setNoMoreData(true);

        sw.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh empties the list first and then reloads it.
                mAdapter.mList.clear();
                mAdapter.notifyDataSetChanged();
                getData();
            }
        });


        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);

        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new StaffListAdapter(mcontext, new StaffListAdapter.StaffListAdapterClick() {
            @Override
            public void click(int position) {

            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        startActivity(new Intent(this, AddStaffActivity.class));
    }


    /**
     * 获取数据
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        // Without a logged-in user, nothing is requested.
        if (user == null) return;
        new WebService<List<StaffList>>(this, new StaffListInterface(), user.getUserId(), user.getMerchantId(), "") {
            @Override
            public void onComplete(List<StaffList> staffLists) {
                // A null response leaves the current rows and the empty view unchanged; an empty
                // list shows the empty view.
                if (staffLists != null) {
                    if (staffLists.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    // Replaces the list with this response, so overlapping loads do not double
                    // the rows.
                    mAdapter.mList.clear();
                    mAdapter.mList.addAll(staffLists);
                    mAdapter.notifyDataSetChanged();
                }
                // Both success and error end the refresh and load-more animations, so the spinner
                // stops whether or not data came back.
                sw.finishRefresh();
                sw.finishLoadMore();
            }

            @Override
            public void onError(int errorCode, String msg) {
                sw.finishRefresh();
                sw.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 删除员工
     */
    private void deleteStaff(int positon) {
        // A staff id of 0 stands for no row at this position, and in that case nothing is sent.
        int staffID = 0;
        if (mAdapter.getDataByPosition(positon) != null) {
            staffID = mAdapter.getDataByPosition(positon).getStaffId();
        }
        if (staffID == 0) return;
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;
        new WebService<Integer>(this, new StaffDelInterface(), user.getUserId(),
                user.getMerchantId(), staffID) {

            @Override
            public void onComplete(Integer integer) {
                // The server answers 0 for a successful delete. Only then is the row removed
                // locally by its adapter position, without reloading the list.
                if (integer != null && integer == 0) {
                    showToast("删除成功");
                    mAdapter.removeData(positon);
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }.getWebData();
    }

}
