/*
 * Runs a fan search screen: the typed text is sent with the user's id, merchant id and a page
 * index to a paged list query, and the results fill a swipeable list. A new search,
 * pull-to-refresh and load-more all go through getData, which shares the page and key fields with
 * them. Swiping a row shows two buttons that, after a confirm dialog, either toggle its blacklist
 * state or delete it, and tapping a row opens its detail screen. Each server call reports back
 * through onComplete or onError, which update the list and end the refresh or load-more spinner.
 */
package com.prireno.mxn.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.FansDetailActivity;
import com.prireno.mxn.adapter.workstation.FansListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.FanPageInfo;
import com.prireno.mxn.bean.workstation.FansList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.DeleleFansInterface;
import com.prireno.mxn.webinterface.FansToBlacklistInterface;
import com.prireno.mxn.webinterface.workstation.FansListInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

public class FansSearchActivity extends NavigateBaseActivity {
    @BindView(R.id.re_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based index of the page last requested. New searches and refresh set it to 0, load-more
     * raises it, and a failed request lowers it again.
     */
    private int page = 0;
    @BindView(R.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    /**
     * Search text captured when the first page is requested. Later pages reuse it, whatever the
     * field holds at load-more time.
     */
    private String key;

    /**
     * Holds the list rows; clicks, swipe actions and server results all find their row by position
     * in it.
     */
    private FansListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fans_search);
        ButterKnife.bind(this);
        setTitle("粉丝筛选");
        initView();
    }

    private void initView() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                //输入完后按键盘上的搜索键
                boolean result = false;
                // Only a key-down ENTER on non-empty text starts a search and consumes the event;
                // any other key or action returns false, so the field handles it as usual.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    switch (event.getAction()) {
                        case KeyEvent.ACTION_DOWN:
                            if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                                // Setting page to 0 first makes getData take the current text as
                                // the new key and replace the list rather than append to it.
                                page = 0;
                                refreshLayout.setNoMoreData(false);
                                getData();
                                result = true;
                            }
                            break;
                        default:
                            break;
                    }
                }
                return result;
            }
        });

        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the keyboard path, this does not check for empty text, so an empty key
                // can be sent.
                page = 0;
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });

        mAdapter = new FansListAdapter(this);
        mAdapter.setOnItemClickListener(new FansListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, List<FansList> mData) {
                Intent intent = new Intent(FansSearchActivity.this, FansDetailActivity.class);
                // The detail screen gets the tapped row's member id under the "memberId" extra.
                intent.putExtra("memberId", mData.get(position).getMemberId());
                startActivity(intent);
            }
        });
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));//列表方式
        recyclerView.setHasFixedSize(true);

        addRefreshListener();
        recyclerView.setAdapter(mAdapter);

    }

    private void addRefreshListener() {
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

                // 65 dp converted to pixels; both menu buttons use this width and fill the row
                // height.
                int width = new ScreenUtils(FansSearchActivity.this).dp2Px(65);
                SwipeMenuItem deleteItem = new SwipeMenuItem(FansSearchActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem addBlackItem = new SwipeMenuItem(FansSearchActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText(viewType == 1 ? "恢复" : "拉黑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // The order in which items are added fixes their menu positions: blacklist/restore
                // is 0 and delete is 1, which the click listener below relies on.
                rightMenu.addMenuItem(addBlackItem);
                rightMenu.addMenuItem(deleteItem);
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // Position 0 is the blacklist/restore button. The prompt is chosen from the row's
                // isBlacklist flag: 0 asks to blacklist, anything else asks to restore.
                if (menuBridge.getPosition() == 0) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(FansSearchActivity.this);
                    dialog.showInfo(mAdapter.getDataByPosition(menuBridge.getAdapterPosition()).getIsBlacklist() == 0 ? "是否拉黑粉丝" : "是否恢复拉黑状态", "确定", "取消");
                    // The action runs only after OK; both buttons close the dialog.
                    dialog.getOkButton().setOnClickListener(v -> {
                        black(menuBridge.getAdapterPosition());
                        dialog.dismiss();
                    });
                    dialog.getCancelButton().setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                } else {
                    final Custom2btnDialog dialog = new Custom2btnDialog(FansSearchActivity.this);
                    dialog.showInfo("是否删除粉丝", "确定", "取消");
                    dialog.getOkButton().setOnClickListener(v -> {
                        delete(menuBridge.getAdapterPosition());
                        dialog.dismiss();
                    });
                    dialog.getCancelButton().setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; onError lowers it again if the request
                // fails.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                page = 0;
                // Rows are removed at once, before the reply arrives; onComplete also clears them
                // because page is 0.
                mAdapter.cleanData();
                getData();
            }
        });
    }

    private void getData() {
        final UserBean userBean = Session.getInstance().getUser(this);
        // The key is read from the field only for the first page, or when none has been captured
        // yet, so all later pages of one search use the same text.
        if (page == 0 || key == null) {
            key = etSearch.getText().toString();
        }

        FansListInterface fansListInterface = new FansListInterface();
        // The request carries user id, merchant id, page index and key; the anonymous callback
        // reads page when the reply arrives.
        new WebService<FanPageInfo>(this, fansListInterface, userBean.getUserId(), userBean.getMerchantId(), page, key) {

            @Override
            public void onComplete(FanPageInfo pageInfo) {
                if (pageInfo != null) {
                    // A first-page reply replaces the rows and a later page is appended.
                    if (page == 0) {
                        mAdapter.clear();
                    }
                    mAdapter.addData(pageInfo.getList());

                    //刷新列表footer
                    int total = pageInfo.getTotal();
                    // The footer is set to no-more-data once page + 1 reaches total. For example,
                    // total 3 and page 2 gives 3 <= 3, so load-more stops.
                    if (total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // Both spinners are finished whichever gesture started the request, including when
                // the result is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String msg) {
                // A failed load-more is rolled back. For example, if page goes from 1 to 2 and the
                // request fails, page returns to 1, so the next load-more asks for page 2 again.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

            }
        }.getWebData();

    }

    private void black(int position) {
        final FansList data = mAdapter.getDataByPosition(position);
        UserBean user = Session.getInstance().getUser(this);
        FansToBlacklistInterface fansToBlacklistInterface = new FansToBlacklistInterface();
        // The server gets the wanted state 1 - current, so 0 becomes 1 and 1 becomes 0.
        new WebService<Integer>(this, fansToBlacklistInterface, user.getUserId(), data.getMemberMerchantId(), 1 - data.getIsBlacklist()) {

            @Override
            public void onComplete(Integer result) {
                recyclerView.smoothCloseMenu();
                // The local flag is flipped only after success. The full refresh then redraws the
                // row, so the next dialog prompt is based on the new value.
                data.setIsBlacklist(1 - data.getIsBlacklist());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }.getWebData();
    }

    private void delete(int position) {

        UserBean user = Session.getInstance().getUser(this);
        final FansList data = mAdapter.getDataByPosition(position);
        DeleleFansInterface deleleFansInterface = new DeleleFansInterface();
        new WebService<Integer>(this, deleleFansInterface, user.getUserId(), data.getMemberMerchantId()) {

            @Override
            public void onComplete(Integer result) {
                recyclerView.smoothCloseMenu();
                // Removes the row at the position captured when OK was pressed, then the open menu
                // is already closing.
                mAdapter.removeData(position);


            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }.getWebData();

    }
}
