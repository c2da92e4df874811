/*
 * Lists the logged-in user's shop videos page by page in a swipe-menu RecyclerView, and lets each
 * row be sent to product setup, editing or deletion. mStores is the list shown by
 * ShopVideoListAdapter. getDatas appends the page whose index is held in page. onResume,
 * pull-to-refresh and a successful delete all reset page to 0 and empty the list before fetching
 * again, while load-more increments page first. The loading tip is shown when a request starts and
 * hidden in its callbacks, and getDatas finishes the refresh layout on each of its exit paths.
 */
package com.prireno.mxn.activity.videomall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.videomall.ShopVideoListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.videomall.ShopVideoBean;
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.videomall.ShopVideoDelInterface;
import com.prireno.mxn.webinterface.videomall.ShopVideoListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopVideoListActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rows are read from here by adapter position when a swipe-menu item is clicked, so indices
     * here must line up with what the adapter shows.
     */
    private List<ShopVideoList> mStores = new ArrayList<>();
    private ShopVideoListAdapter mAdapter;
    private Custom2btnDialog dialog;
    /**
     * Loading tip shared by getDatas and del; it is built in onCreate, which runs before onResume
     * issues the first getDatas call that shows it.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // init must run before the first fetch, because the getDatas callback calls
        // mAdapter.notifyDataSetChanged and mAdapter is only created in init.
        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen restarts from page 0, including coming back from
        // ShopVideoSaveActivity or ShopVideoMallActivity. No-more-data is reset so load-more works
        // again, and the list is emptied so getDatas appends the first page to nothing.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mStores.clear();
        getDatas();
    }

    /**
     * swipeMenuCreator and menuItemClickListener are field initialisers, which run when the
     * activity is constructed and before onCreate, so both are already non-null when they are
     * installed here.
     */
    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("视频设置");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The add button opens ShopVideoSaveActivity with no shopVideoBean extra, unlike the edit
        // menu item, which passes the row's data.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopVideoListActivity.this, ShopVideoSaveActivity.class);
                startActivity(intent);
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener); // 菜单点击监听。
        //  创建Adapter。


        mAdapter = new ShopVideoListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);


    }

    /**
     * Builds the same three right-side items for every row; the order in which they are added
     * fixes menu positions 0, 1 and 2, which menuItemClickListener switches on.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Each item is 65 dp wide, converted to pixels for the current screen density.
            int width = new ScreenUtils(ShopVideoListActivity.this).dp2Px(65);
            // 菜单项一：

            SwipeMenuItem setGoodsItem = new SwipeMenuItem(ShopVideoListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_7f7f7f))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("设置商品")
                    .setWidth(width);

            SwipeMenuItem editItem = new SwipeMenuItem(ShopVideoListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(ShopVideoListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
            rightMenu.addMenuItem(setGoodsItem); // 在Item右侧添加菜单。
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };


    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped-open menu first, whichever item was tapped.
            menuBridge.closeMenu();
            // Item在RecyclerView中的位置。
            final int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单项在菜单中的位置，从0开始。
            final int menuPosition = menuBridge.getPosition();
            if (dialog == null) {
                dialog = new Custom2btnDialog(ShopVideoListActivity.this);
            }
            // Position 0 opens product setup and position 1 opens editing, both passing the row's
            // ShopVideoList as the serializable extra shopVideoBean. Position 2 deletes by the
            // row's mall video id.
            if (menuPosition == 0) {
                Intent intent = new Intent(ShopVideoListActivity.this, ShopVideoMallActivity.class);
                intent.putExtra("shopVideoBean", (Serializable) mStores.get(adapterPosition));
                startActivity(intent);
            } else if (menuPosition == 1) {
                Intent intent = new Intent(ShopVideoListActivity.this, ShopVideoSaveActivity.class);
                intent.putExtra("shopVideoBean", (Serializable) mStores.get(adapterPosition));
                startActivity(intent);
            } else if (menuPosition == 2) {
                del(mStores.get(adapterPosition).getMallVideoId());
            }
        }
    };

    /**
     * Deletes one video by id for the logged-in user. With no user in Session it only hides the
     * loading tip and returns without sending a request.
     */
    private void del(String id) {
        customDialog.show();
        UserBean bean = Session.getInstance().getUser(ShopVideoListActivity.this);
        if (bean == null) {
            customDialog.dismiss();
            return;
        }


        // Arguments are positional: user id, then video id.
        WebService<Integer> webService = new WebService<Integer>(
                ShopVideoListActivity.this, new ShopVideoDelInterface(),
                new Object[]{bean.getUserId(), id}) {

            @Override
            public void onComplete(Integer s) {
                customDialog.dismiss();
                ToastUtils.showMsg(ShopVideoListActivity.this, "操作成功");

                // A successful delete clears the list and refetches it from the first page.
                refresh();

            }

            // On error only the loading tip is dismissed; the list stays as it was.
            @Override
            public void onError(int code, String error) {
                customDialog.dismiss();
            }

        };
        webService.getWebDataWithoutProgress();
    }


    //    获取数据
    private int page = 0;

    /**
     * Fetches the page whose index is in page and appends it to mStores; callers reset or advance
     * page before calling. The request sends user id, merchant id, mall id, page and an empty
     * string, in that order.
     */
    private void getDatas() {
        customDialog.show();
        UserBean bean = Session.getInstance().getUser(ShopVideoListActivity.this);
        if (bean == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }


        WebService<ShopVideoBean> webService = new WebService<ShopVideoBean>(
                ShopVideoListActivity.this, new ShopVideoListInterface(),
                new Object[]{bean.getUserId(), bean.getMerchantId(), Session.getInstance().getMallId(), page, ""}) {

            @Override
            public void onComplete(ShopVideoBean videoBean) {
                customDialog.dismiss();
                // A null result skips the list update, but the refresh layout is still finished
                // below.
                if (videoBean != null) {
                    // Appends instead of replacing: a first page after a reset lands in an emptied
                    // list, and later pages extend it.
                    mStores.addAll(videoBean.getList());
                    // getTotal() is compared as a page count. With total 3, the loads at page 0
                    // and page 1 leave load-more enabled, and at page 2 the check 3 <= 3 turns it
                    // off.
                    if (videoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }

                    // Visibility follows the size of mStores, not the size of the page just
                    // received.
                    if(mStores.size() == 0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

            @Override
            public void onError(int code, String error) {
                customDialog.dismiss();
                // Rolls page back after a failed load-more so the next pull asks for the same page
                // again; at 0 it is left alone, so page never goes negative.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }

        };
        webService.getWebDataWithoutProgress();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page before fetching; onError undoes the step if the request fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Used by pull-to-refresh and by successful deletes; it re-enables load-more and restarts at
     * page 0 before refetching.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }

}
