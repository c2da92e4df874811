/*
 * Lists the user's work entries in a swipe-menu list with pull-to-refresh and load-more, and lets
 * each row be edited or deleted. onCreate binds the views, wires the refresh listener and builds
 * the adapter over mWorks. The first request comes from onResume, which reloads page 0 each time
 * the screen returns to the front. getData sends the current page index, and its callback either
 * replaces or extends mWorks, then updates the end-of-data flag and the empty view. Swiping a row
 * offers edit, which opens AddWorkActivity with that row's bean, and delete, which asks for
 * confirmation in a dialog, calls the delete service and reloads when the service returns 0.
 */
package com.prireno.mxn.activity.my.work;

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
import com.prireno.mxn.activity.my.AddWorkActivity;
import com.prireno.mxn.adapter.my.WorkAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.WorkBean;
import com.prireno.mxn.bean.my.WorkBeanPageInfo;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.mine.DeleteJobInterface;
import com.prireno.mxn.webinterface.mine.JobListListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WorkListActivity extends NavigateBaseActivity {


    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    //分页页码，从0开始
    private int page = 0;
    //工作列表
    private List<WorkBean> mWorks = new ArrayList<>();
    private WorkAdapter mAdapter;
    /**
     * Created on the first menu click and reused afterwards; its button listeners are replaced on
     * each delete, so they act on the latest row.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        ButterKnife.bind(this);
        setTitle("工作列表");
        setRightImage(R.drawable.ic_add_pro);
        addRefreshListener();
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init has already run in onCreate, so mAdapter exists here. Returning from
        // AddWorkActivity therefore always refetches the list from page 0.
        loadNewData();
    }

    @Override
    public void navigateRightClick() {
        super.navigateRightClick();
        // A null bean is passed here, whereas the edit menu passes the row's WorkBean.
        AddWorkActivity.launch(this, null);
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadNewData();
            }
        });
    }

    /**
     * 加载新数据
     */
    private void loadNewData() {
        // Clearing and resetting page to 0 before the request makes the getData callback take its
        // replace branch.
        mAdapter.clear();
        refreshLayout.setNoMoreData(false);//恢复上拉状态
        page = 0;
        getData();
    }


    /**
     * 加载更多的数据
     */
    private void loadMoreData() {
        page++;//因为默认为0，所以page每次加加。。
        // The index is advanced before the request, and onError rolls it back if the request
        // fails.
        getData();
    }


    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);//设置有固定的大小
        //设置item动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        // The creator and listener fields are set by their initializers when the activity is
        // constructed, before onCreate calls init, so they are not null here.
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new WorkAdapter(mWorks, this);
        recyclerView.setAdapter(mAdapter);
    }

    //创建MenuItemCreator
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            ScreenUtils sU = new ScreenUtils(WorkListActivity.this);
            // Both menu items share a 65 dp width, converted to pixels for this screen.
            int width = sU.dp2Px(65);
            SwipeMenuItem modifyItem = new SwipeMenuItem(WorkListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(WorkListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);

            // The order matters: edit gets menu index 0 and delete gets index 1, which the click
            // listener relies on.
            rightMenu.addMenuItem(modifyItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // adapterPosition is the row in mWorks and getPosition is the tapped item's index in
            // the swipe menu; the row is kept final so the dialog's listener can read it later.
            final int adapterPosition = menuBridge.getAdapterPosition();
            int position = menuBridge.getPosition();
            if (dialog == null) {
                dialog = new Custom2btnDialog(WorkListActivity.this);
            }
            // Index 1 is the delete item; any other index, here only 0, is treated as edit.
            if (position == 1) {
                //删除操作
                dialog.showInfo("删除工作", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The job id is read when OK is tapped, from whatever mWorks holds at that
                        // position at that moment.
                        deleteJob(mWorks.get(adapterPosition).getJobId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            } else {
                //编辑操作
                AddWorkActivity.launch(WorkListActivity.this, mWorks.get(adapterPosition));
            }
        }
    };

    //删除工作
    private void deleteJob(Integer jobId) {

        final UserBean user = Session.getInstance().getUser(this);
        // Without a signed-in user no delete request is sent.
        if (user == null) {
            return;
        }

        new WebService<Integer>(WorkListActivity.this, new DeleteJobInterface(), user.getUserId(), jobId) {

            @Override
            public void onComplete(Integer result) {
                if (result != null) {
                    // Only a result of 0 triggers a reload from page 0. Any other value, and any
                    // error, leaves the list as it is.
                    if (result == 0) {
                        loadNewData();
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }

    //获取数据
    private void getData() {

        final UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }

        // 加载不使用进度条
        new WebService<WorkBeanPageInfo>(WorkListActivity.this, new JobListListInterface(), user.getUserId(), page) {

            @Override
            public void onComplete(WorkBeanPageInfo result) {
                if (result != null && result.getList() != null) {
                    // Page 0 means a fresh load, so its rows replace mWorks; any later page is
                    // appended.
                    if (page == 0) {
                        //加载新数据
                        mWorks.clear();
                        mWorks.addAll(result.getList());
                    }else {
                        //加载更多数据
                        mWorks.addAll(result.getList());
                    }
                    mAdapter.notifyDataSetChanged();
                    // Load-more is disabled once the page index reaches total: with total 2, the
                    // flag is set when page 2 comes back, after pages 0 and 1.
                    if(page >= result.getTotal()){
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on mWorks, so it reflects the rows that were just
                    // merged.
                    if(mWorks.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // The spinners stop on every completion, including a null result or null list,
                // both of which leave mWorks unchanged.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String msg) {
                // An error stops the spinners and leaves the list unchanged; a failed load-more
                // gives back its page so the next one asks for it again.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

}
