/*
 * Shows the signed-in user's saved posts in a paged list that is filtered by the selected tab's
 * type and the search box text. Tab selection, pull-to-refresh and the search button each reset
 * the page counter and reload through getDataPre. Load-more raises the page and appends the next
 * page. Every request reads the shared page, typeId and search field at the moment it is sent.
 * Each row's more button opens a popup that sends a delete request for that content id and then
 * reloads. Video players in rows are released when the screen pauses or when the playing row
 * scrolls out of view.
 */
package com.prireno.mxn.activity.my.collect;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.CircleDetailTipsActivity;
import com.prireno.mxn.adapter.my.collect.MyCollectAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleDetailBean;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.webinterface.collect.MyCollectInterface;
import com.prireno.mxn.webinterface.study.CircleContentDelleInterface;
import com.prireno.mxn.weight.RecycleViewDivider;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectActivity extends AppCompatActivity {

    @BindView(R.id.llLeft)
    LinearLayout llLeft;
    @BindView(R.id.rlRight)
    RelativeLayout rlRight;
    @BindView(R.id.ivLeft)
    ImageView ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.etSearchText)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;

    /**
     * Zero-based page index sent with every request. Load-more raises it before fetching, and a
     * failed fetch lowers it again so the next attempt asks for the same page.
     */
    private int page = 0;
    private MyCollectAdapter mAdapter;
    /**
     * Backing list handed to the adapter. Results are appended here and the adapter is then told
     * to redraw, so the list grows page by page until a reset clears the adapter.
     */
    private List<CircleDetailList> mStores = new ArrayList<>();
    private List<CategoryList> mTips = new ArrayList<>();
    /**
     * Type filter as text, built from the selected tab's Integer tag, so it runs from "0" to "3".
     * The starting "0" matches the first tab added.
     */
    String typeId = "0";
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);

        // One loading dialog is reused by every fetch; getDataPre dismisses it on success, on
        // error and when no user is found.
        customDialog = new QMUITipDialog.Builder(MyCollectActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        getDataPre(typeId);
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0));
        tabLayout.addTab(tabLayout.newTab().setText("图文").setTag(1));
        tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(2));
        tabLayout.addTab(tabLayout.newTab().setText("文件").setTag(3));
        // The listener is added after the tabs, so the first tab's automatic selection during
        // addTab does not start a second load.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Appending an empty string turns the Integer tag into its text form, for example
                // tag 2 becomes "2".
                typeId = tab.getTag() + "";
                refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        addRefreshListener();
        init();
        // Clears the list, goes back to page 0 and re-enables load-more before the box is checked.
        // The typed text is not passed here, because getDataPre reads it from the field itself.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.clear();
                page = 0;
                // Undoes a no-more-data state left by an earlier last page, so paging works again
                // for the new query.
                refreshLayout.setNoMoreData(false);
                if (!TextUtils.isEmpty(etSearchText.getText().toString())) {
                    getDataPre(typeId);
                } else {
                    Toast.makeText(MyCollectActivity.this, "请输入要查询的内容", Toast.LENGTH_LONG).show();
                }
            }
        });
        initBar();
    }

    /**
     * Sets up the shared title bar: the back icon closes the screen and the right-hand area is
     * hidden.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("我的收藏");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.color_C8C8C8)));
        // Row taps open the detail screen with the row's category id and name plus the current
        // typeId. The more button routes to showMore with the row's content id.
        mAdapter = new MyCollectAdapter(
                mStores, MyCollectActivity.this, new MyCollectAdapter.CircleClickListener() {
            @Override
            public void onClick(String categoryName, String CircleId) {
                Intent intent = new Intent(MyCollectActivity.this, CircleDetailTipsActivity.class);
                intent.putExtra("categoryId", CircleId);
                intent.putExtra("typeId", typeId);
                intent.putExtra("categoryName", categoryName);
                MyCollectActivity.this.startActivity(intent);
            }

            @Override
            public void onMoreClick(CircleDetailList item, View v, Integer position) {
                showMore(v, item.getContentId(), position);
            }

            @Override
            public void onVideoMoreClick(CircleDetailList item, View v, Integer position) {

            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            // Releases playback only when the detached row holds the current player and it is not
            // fullscreen. A playing row that scrolls off screen stops, while a fullscreen video
            // keeps playing.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                Jzvd jzvd = view.findViewById(R.id.Layout_Item_Video_JzVdStd);
                if (jzvd != null && jzvd == Jzvd.CURRENT_JZVD
                        && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video whenever the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    /**
     * Sends the user id, the page, the type, an empty string and the current search text. On
     * success it appends the page to mStores and updates the no-more-data flag and the empty view.
     * Without a signed-in user no request is made.
     */
    private void getDataPre(String type) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(MyCollectActivity.this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<CircleDetailBean>(MyCollectActivity.this, new MyCollectInterface(),
                new Object[]{user.getUserId(), page, type, "", etSearchText.getText().toString()}) {

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
                // Rolls back the increment made by onLoadMore so a retry fetches the same page.
                // Page 0 is never taken below zero.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onComplete(CircleDetailBean result) {
                customDialog.dismiss();
                if (result != null) {
                    mStores.addAll(result.getList());
                    // The total is compared with the count of pages fetched so far. For example, a
                    // total of 3 with page 2 gives 3 <= 3, so load-more is turned off.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the whole of mStores.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    // A full redraw is needed because the appended items are not reported to the
                    // adapter one by one.
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished because the fetch may have come from either
                // pull-to-refresh or load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 刷新
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the fetch because getDataPre reads the field and not a
                // parameter.
                page++;
                getDataPre(typeId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * Resets paging state before fetching, since getDataPre reads page as it sends. Tab changes,
     * pull-to-refresh and a successful delete all go through here.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(typeId);
    }

    /**
     * Sends a delete request for one content id. The position argument is not used in the request.
     */
    private void circleContentDel(Integer contentId, Integer position) {

        UserBean user = Session.getInstance().getUser(MyCollectActivity.this);
        if (user == null) {
            return;
        }
        new WebService<Integer>(MyCollectActivity.this, new CircleContentDelleInterface(),
                new Object[]{user.getUserId(), contentId}) {
            @Override
            public void onComplete(Integer result) {
                // Only a result of 0 counts as success; it shows a toast and reloads from page 0.
                // Any other result and any error are ignored.
                if (result == 0) {
                    ToastUtils.showMsg(MyCollectActivity.this, "操作成功");
                    refresh();
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebDataWithoutProgress();
    }

    // 更多的点击事件
    public void showMore(View view, Integer contentId, Integer position) {

        // Builds a 56dp by 56dp popup anchored to the tapped view, kept 20dp from the screen
        // edges, with one delete action.
        QMUIPopups.quickAction(MyCollectActivity.this,
                QMUIDisplayHelper.dp2px(MyCollectActivity.this, 56),
                QMUIDisplayHelper.dp2px(MyCollectActivity.this, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(MyCollectActivity.this))
                .edgeProtection(QMUIDisplayHelper.dp2px(MyCollectActivity.this, 20))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("删除").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        circleContentDel(contentId, pos);
                    }
                }))
                .show(view);
    }

}
