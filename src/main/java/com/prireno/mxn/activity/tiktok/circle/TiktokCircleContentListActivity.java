/*
 * Lists this merchant's own circle contents, ten per page, in a pull-to-refresh list. The page
 * index starts at 0. Load-more raises it, and refresh resets it, clears the adapter and fetches
 * again. A row's more button opens an edit/delete menu keyed by the content's id. A successful
 * delete refreshes the whole list, and onResume refreshes too, so the list reloads each time the
 * screen comes back to the front.
 */
package com.prireno.mxn.activity.tiktok.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.tiktok.EditTiktokContentActivity;
import com.prireno.mxn.adapter.study.NewStudyCircleDetailAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleDetailBean;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.webinterface.study.TiktokCircleContentDelleInterface;
import com.prireno.mxn.webinterface.tiktok.MerChantCircleInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子发布: the contents this merchant published in its circle, page by page. "发布" and a
 * content's edit open EditTiktokContentActivity (with the content's "id"); delete removes it.
 */
public class TiktokCircleContentListActivity extends NavigateBaseActivity {

    private final List<CircleDetailList> mStores = new ArrayList<>();
    private NewStudyCircleDetailAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    /**
     * Zero-based page index sent to the server. A failed load lowers it by one, so the next
     * load-more asks for the same page again.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        setTitle("圈子发布");
        setRightTitle("发布");
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.noDataView);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The more buttons of plain rows and video rows lead to the same menu. A category click
        // does nothing here.
        mAdapter = new NewStudyCircleDetailAdapter(mStores, this, new NewStudyCircleDetailAdapter.CircleClickListener() {
            @Override
            public void onClick(String categoryName, String categoryId) {
            }

            @Override
            public void onMoreClick(CircleDetailList bean, View v, Integer position) {
                showMore(bean.getContentId());
            }

            @Override
            public void onVideoMoreClick(CircleDetailList bean, View v, Integer position) {
                showMore(bean.getContentId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page is raised before the request, and onError takes it back.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the editor closes, so a new or changed content shows.
        refresh();
    }

    @Override
    public void navigateRightClick() {
        startActivity(new Intent(this, EditTiktokContentActivity.class));
    }

    /**
     * Menu index 0 opens the editor with the content's id. Any other index deletes the content.
     */
    private void showMore(final int contentId) {
        new QMUIDialog.MenuDialogBuilder(this)
                .addItems(new String[]{"编辑", "删除"}, (dialog, which) -> {
                    dialog.dismiss();
                    if (which == 0) {
                        startActivity(new Intent(this, EditTiktokContentActivity.class).putExtra("id", contentId));
                    } else {
                        delete(contentId);
                    }
                })
                .show();
    }

    /**
     * setNoMoreData(false) turns load-more back on after an earlier last page had turned it off.
     */
    private void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // The merchant id is sent twice, together with the page and a page size of 10.
        new WebService<CircleDetailBean>(this, new MerChantCircleInterface(), user.getMerchantId(), page, 10,
                user.getMerchantId(), "", "0", "") {
            @Override
            public void onComplete(CircleDetailBean bean) {
                if (bean != null && bean.getList() != null) {
                    mStores.addAll(bean.getList());
                    // getTotal is compared with the number of pages loaded so far. With a total of
                    // 3, no-more-data is set once page 2 arrives, because 3 <= 2 + 1.
                    if (bean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The empty view follows the whole list, not just this reply, so a null reply
                // after earlier pages leaves it hidden.
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                // Both indicators are stopped, because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errNo, String message) {
                // The page never drops below 0, so a failed first load still leaves page 0 for the
                // next try.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void delete(int contentId) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        new WebService<Integer>(this, new TiktokCircleContentDelleInterface(), user.getMerchantId(), contentId) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(TiktokCircleContentListActivity.this, "删除成功");
                // After a delete the list reloads from page 0 instead of removing the row locally.
                refresh();
            }

            @Override
            public void onError(int errNo, String message) {
            }
        }.getWebData();
    }
}
