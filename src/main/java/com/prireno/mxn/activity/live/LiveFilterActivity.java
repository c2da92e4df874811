/*
 * One list, mLiveList, is shown by the adapter and filled by each page reply. A search sets the
 * query and calls refresh, which resets the page to 0 and reopens loading more; load-more raises
 * the page and fetches. fetchData sends user, page, status and query, then replaces the list on
 * page 0 or appends to it, and stops load-more once total is reached. Applying for a live sends
 * the remark and refreshes from page 0 on success.
 */
package com.prireno.mxn.activity.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.PublicLiveAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.bean.page.LivePage;
import com.prireno.mxn.dialog.PublicApplyDialog;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.LiveApplyInterface;
import com.prireno.mxn.webinterface.PublicLiveListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the public live market of one tab ("status": 0 plans, 1 history) by text; a found live
 * can be applied for as on the market's own list.
 */
public class LiveFilterActivity extends NavigateBaseActivity {

    private final List<LiveListBean> mLiveList = new ArrayList<>();
    private PublicLiveAdapter mAdapter;
    private EditText etSearchText;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    private int status;
    /**
     * Zero-based page of the last request. onError rolls it back so that a failed page is
     * requested again.
     */
    private int mPageIndex = 0;
    /**
     * Stays empty until the first valid search, so a pull-to-refresh before that sends an empty
     * query.
     */
    private String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_filter);
        setTitle("搜索直播");
        status = getIntent().getIntExtra("status", 0);
        etSearchText = findViewById(R.id.et_search_text);
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.no_data_view);
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PublicLiveAdapter(mLiveList, this) {
            @Override
            public void onApply(LiveListBean liveListBean) {
                // The remark dialog opens only when PermissonTools.hasPermission(8, ...) is true;
                // otherwise the tap does nothing here.
                if (PermissonTools.hasPermission(8, LiveFilterActivity.this)) {
                    new PublicApplyDialog(LiveFilterActivity.this) {
                        @Override
                        public void onCommit(String remark) {
                            apply(liveListBean.getLiveId(), remark);
                        }
                    }.show();
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        findViewById(R.id.iv_search).setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces counts as empty: a toast shows, the
            // previous query stays and nothing is fetched.
            String words = etSearchText.getText().toString().trim();
            if (TextUtils.isEmpty(words)) {
                ToastUtils.showMsg(this, "请输入要查询的内容");
                return;
            }
            text = words;
            refresh();
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                mPageIndex++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
    }

    private void refresh() {
        mPageIndex = 0;
        // Reopens load-more, which an earlier last page may have closed.
        refreshLayout.setNoMoreData(false);
        fetchData();
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        new WebService<LivePage>(this, new PublicLiveListInterface(), user.getUserId(), mPageIndex, status, text) {
            @Override
            public void onComplete(LivePage livePage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if (livePage != null) {
                    // Page 0 replaces the list, so a refresh or a new search does not keep old
                    // results.
                    if (mPageIndex == 0) {
                        mLiveList.clear();
                    }
                    // With total 3, the reply for page index 2 gives 3 <= 3 and stops load-more,
                    // while page index 1 gives 3 <= 2 and leaves it open.
                    if (livePage.getTotal() <= mPageIndex + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    mLiveList.addAll(livePage.getList());
                }
                // The empty view follows the whole list, so a null reply on page 0 keeps the
                // earlier items and leaves the empty view hidden.
                noDataView.setVisibility(mLiveList.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String message) {
                // Example: load-more to page 2 fails, the index goes back to 1, and the next
                // load-more asks for page 2 again. Page 0 stays 0.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebData();
    }

    private void apply(String liveId, String remark) {
        UserBean user = Session.getInstance().getUser(this);
        new WebService<Integer>(this, new LiveApplyInterface(), liveId, user.getUserId(), remark) {
            @Override
            public void onComplete(Integer code) {
                // Success fetches the list again from page 0. A failure changes nothing.
                refresh();
            }

            @Override
            public void onError(int errorCode, String message) {
            }
        }.getWebData();
    }
}
