/*
 * Shows the current user's notices as a paged, pull-to-refresh list whose rows can be swiped to
 * reveal a delete item and, for some rows, a mark-read item. loadNewData and loadMoreData set the
 * shared page index and call getData, whose callback replaces or appends to mNotices and then
 * calls showNotice to set up the list once or refresh it. Marking read and deleting both go
 * through readDel, and a result of 0 triggers loadNewData again. onResume also reloads, so coming
 * back from the detail screen refreshes the list. Deletion passes through one lazily created
 * two-button dialog before readDel is called.
 */
package com.prireno.mxn.activity.my.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.notice.NoticeAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.notice.Notice;
import com.prireno.mxn.bean.my.notice.NoticePageInfo;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.mine.notice.NoticeListInterface;
import com.prireno.mxn.webinterface.mine.notice.ReadDelNoticeInterface;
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

public class NoticeActivity extends NavigateBaseActivity {
    @BindView(R.id.rv)
    SwipeMenuRecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private NoticeAdapter mNoticeAdapter;
    private List<Notice> mNotices = new ArrayList<>();
    /**
     * Zero-based index of the page last requested; getData sends it, and its callbacks read it
     * again to choose between replacing and appending.
     */
    private int page = 0;

    /**
     * Read from the launching intent, defaulting to 0; a value of 3 picks one title and any other
     * value picks the other.
     */
    private int categoryId;

    /**
     * Created on the first swipe-menu click and reused for every later delete confirmation.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        categoryId = getIntent().getIntExtra("categoryId", 0);

        if (categoryId == 3) {
            setTitle("系统通知");
        } else {
            setTitle("系统消息");
        }

        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 0 on every resume, including the first one after onCreate, so the
        // first fetch happens here and not in onCreate.
        loadNewData();
    }

    /**
     * 消息入口
     */
    public static void launch(Activity context, int categoryId) {
        Intent i = new Intent(context, NoticeActivity.class);
        i.putExtra("categoryId", categoryId);
        context.startActivity(i);
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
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

    private void loadNewData() {
        // Clears the end-of-list flag that an earlier load may have set, so load-more works again
        // after a refresh.
        refreshLayout.setNoMoreData(false);
        page = 0;
        getData();
    }

    private void loadMoreData() {
        // The index is incremented before the request is sent and is restored if the request
        // fails.
        page++;
        getData();
    }

    /**
     * 显示消息列表
     */
    private void showNotice() {
        if (mNotices.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }

        // The adapter and RecyclerView are set up once, on the first result; later calls rely on
        // getData changing the same mNotices list in place and only notify the adapter.
        if (mNoticeAdapter == null) {
            mNoticeAdapter = new NoticeAdapter(mNotices, this) {
                // A tap sends a mark request with state 1 and opens the detail at once; the
                // request runs asynchronously, and onResume reloads the list when the user
                // returns.
                @Override
                public void onItemClick(Notice item, int position) {

                    /**
                     * 标记-已读
                     */
                    readDel(1, item.getNewsId());

                    /**
                     * 跳入消息详情
                     */
                    NoticeDetailActivity.launch(NoticeActivity.this, item.getNewsId());
                }
            };

            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rv.addItemDecoration(ItemDecorationTool.getDecoration(this));
            rv.setLayoutManager(layoutManager);
            rv.setSwipeMenuCreator(swipeMenuCreator);

            rv.setSwipeMenuItemClickListener(menuItemClickListener);
            rv.setAdapter(mNoticeAdapter);
        } else {
            mNoticeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置滚动侧删
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            // Both items use a width of 65 dp converted to pixels for this screen, and both fill
            // the row height.
            int dp65 = new ScreenUtils(NoticeActivity.this).dp2Px(65);

            SwipeMenuItem markReadItem = new SwipeMenuItem(NoticeActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("标记已读")
                    .setWidth(dp65);

            SwipeMenuItem deleteItem = new SwipeMenuItem(NoticeActivity.this).setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除").setTextColor(getResources().getColor(R.color.white))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(dp65);

            // Rows with view type 99 get mark-read at position 0 and delete at position 1; other
            // rows get only delete, at position 0. The click listener relies on this order.
            if (viewType == 99) {
                rightMenu.addMenuItem(markReadItem);
            }
            rightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            int menuPosition = menuBridge.getPosition();

            if (dialog == null) {
                dialog = new Custom2btnDialog(NoticeActivity.this);
            }

            // A notice with isRead 1 is deleted whichever item was tapped; otherwise position 1
            // deletes and any other position marks it read, matching the two-item menu built
            // above.
            if (mNotices.get(adapterPosition).getIsRead() == 1) {
                deleteMsg(adapterPosition);
            } else {
                if (menuPosition == 1) {
                    deleteMsg(adapterPosition);
                } else {
                    readDel(1, mNotices.get(adapterPosition).getNewsId());
                }
            }
        }
    };

    /**
     * 删除消息提示
     */
    private void deleteMsg(int adapterPosition) {
        // The OK and Cancel listeners are replaced on every call, so the shared dialog's OK button
        // deletes the row passed in by the latest call.
        dialog.showInfo("删除消息", "确定", "取消");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // State 2 is sent only from this confirmation; the list reloads if the request
                // returns 0.
                readDel(2, mNotices.get(adapterPosition).getNewsId());
            }
        });
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 获取消息列表
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(NoticeActivity.this);
        // Sends the current page index and the user's id; the callbacks read page again when the
        // response arrives.
        new WebService<NoticePageInfo>(this, new NoticeListInterface(), new Object[]{page, user.getUserId()}) {
            @Override
            public void onComplete(NoticePageInfo pageInfo) {
                if (pageInfo != null && pageInfo.getList() != null) {
                    // Page 0 replaces the list, so a refresh drops rows loaded earlier; any other
                    // page appends.
                    if (page == 0) {
                        /**
                         * 刷新
                         */
                        mNotices.clear();
                        mNotices.addAll(pageInfo.getList());
                    } else {
                        /**
                         * 加载
                         */
                        mNotices.addAll(pageInfo.getList());
                    }

                    showNotice();

                    // Stops further load-more once the index reaches the reported total. For
                    // example, with a total of 2 the response for page 2 sets the flag, but the
                    // one for page 1 does not.
                    if (page >= pageInfo.getTotal()) {
                        refreshLayout.setNoMoreData(true);
                    }
                }

                // Both indicators are finished whichever one started the request and whether or
                // not a list came back, so neither is left running.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Undoes the increment from loadMoreData. For example, a failed request for page 3
                // returns the index to 2, so the next load-more asks for page 3 again; page 0
                // stays 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 消息已读或删除
     */
    private void readDel(int state, int newsId) {
        UserBean user = Session.getInstance().getUser(NoticeActivity.this);
        // Arguments are the notice id, the user id and the state: 1 from the tap and mark-read
        // paths, 2 from the delete confirmation.
        new WebService<Integer>(this, new ReadDelNoticeInterface(), new Object[]{newsId, user.getUserId(), state}) {
            @Override
            public void onComplete(Integer isOk) {
                // Only a result of 0 reloads the list, starting again from page 0.
                if (isOk == 0) {
                    loadNewData();
                }
            }

            // Failures are ignored and the list is left unchanged.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }.getWebData();
    }
}
