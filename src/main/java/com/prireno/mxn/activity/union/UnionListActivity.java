/*
 * Lists recommend entries for the circle item passed in as the CircleItem extra, with a swipe menu
 * on each row for editing or deleting it. The add icon and the edit item both open
 * CircleRecommendSaveActivity, and edit also passes the row's bean. getDatas asks for the list
 * with the user id and the item's star id, then replaces mStores with each response. onResume,
 * pull-to-refresh, load-more and a successful delete all end in getDatas. One loading dialog
 * covers every request and is dismissed on each path.
 */
package com.prireno.mxn.activity.union;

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
import com.prireno.mxn.activity.circle.recommend.CircleRecommendSaveActivity;
import com.prireno.mxn.adapter.circle.recommend.RecommendListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.recommend.RecommendBean;
import com.prireno.mxn.bean.circle.recommend.RecommendListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendDelInterface;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendListInterface;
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

// 商家联盟
public class UnionListActivity extends AppCompatActivity {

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

    // 列表
    private List<RecommendListBean> mStores = new ArrayList<>();
    /**
     * Built over mStores, so after mStores is refilled only notifyDataSetChanged is needed.
     */
    private RecommendListAdapter mAdapter;
    private Custom2btnDialog dialog;

    /**
     * Read once in onCreate; getDatas needs it for the star id, so the screen depends on the
     * CircleItem extra being present.
     */
    private CircleList circleItem;

    private QMUITipDialog customDialog;

    private String liveId;

    /**
     * 列表配置器
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both items share a 65dp width converted to pixels.
            int width = new ScreenUtils(UnionListActivity.this).dp2Px(65);
            SwipeMenuItem editItem = new SwipeMenuItem(UnionListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);
            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
            // The order of these two calls sets the menu positions: edit is 0 and delete is 1,
            // which the click listener relies on.
            rightMenu.addMenuItem(editItem);
            rightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * 列表配置器监听
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
            menuBridge.closeMenu();
            // RecyclerView的Item的position。
            int adapterPosition = menuBridge.getAdapterPosition();
            // 菜单在RecyclerView的Item中的Position。
            int menuPosition = menuBridge.getPosition();

            // Created on the first menu click and kept for later clicks.
            if (null == dialog) {
                dialog = new Custom2btnDialog(UnionListActivity.this);
            }
            if (menuPosition == 0) {
                Intent intent = new Intent(UnionListActivity.this, CircleRecommendSaveActivity.class);
                // The circle item is forwarded straight from this screen's own intent rather than
                // from circleItem.
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                // The row's bean goes as a Serializable extra, so the save screen receives the
                // entry being edited alongside the circle item.
                intent.putExtra("RecommendBean", (Serializable) mStores.get(adapterPosition));
                startActivity(intent);
            } else if (menuPosition == 1) {
                // Concatenating with an empty string turns the recommend id into the String that
                // del expects.
                del(mStores.get(adapterPosition).getRecommendId() + "");
            }
        }
    };

    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        // Views must be bound before init, and the loading dialog created before onResume first
        // calls getDatas.
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");

        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Clearing through the adapter and reloading on each resume makes changes made on the save
        // screen show up on return.
        mAdapter.clear();
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // The right icon, set to an add drawable here, is what opens a new entry below.
        tvTitle.setText("商家联盟");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the edit path, no RecommendBean extra is added, so the save screen starts
                // without an entry.
                Intent intent = new Intent(UnionListActivity.this, CircleRecommendSaveActivity.class);
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"));
                startActivity(intent);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);// 固定大小。
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new RecommendListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * 删除
     *
     * @param id
     */
    private void del(String id) {
        // Shown before the user check, so the null-user branch has to dismiss it.
        customDialog.show();

        UserBean userBean = Session.getInstance().getUser(this);

        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Arguments are the user id and the id string; on success mStores is emptied and the whole
        // list fetched again.
        new WebService<Integer>(this, new CircleRecommendDelInterface(),
                new Object[]{ userBean.getUserId() , id}) {
            @Override
            public void onComplete(Integer response) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionListActivity.this, "操作成功");
                mStores.clear();
                getDatas();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 获取列表
     */
    private void getDatas() {
        customDialog.show();

        UserBean userBean = Session.getInstance().getUser(this);

        // Here the refresh and load-more indicators are also stopped, so a pull gesture does not
        // stay spinning when no user is logged in.
        if (userBean == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }

        new WebService<RecommendBean>(this, new CircleRecommendListInterface(),
                new Object[]{ userBean.getUserId() , Integer.valueOf(circleItem.getStarId()), "0"}) {
            @Override
            public void onComplete(RecommendBean response) {
                customDialog.dismiss();
                // Clearing before adding makes every response replace the rows instead of
                // appending, whichever path triggered the fetch.
                mStores.clear();
                mStores.addAll(response.getList());

                mAdapter.notifyDataSetChanged();

                // Both indicators are stopped since this callback may be answering either a pull
                // or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                // A failed fetch keeps the current rows and only hides the dialog and stops the
                // indicators.
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 刷新监听
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page += 1;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * 刷新
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}
