/*
 * Shows a paged, filterable list of circle content in a fragment, fetched from a web service with
 * the current user's id, the page number, the selected tab's type and the search text. The tab
 * listener, the search button, pull-to-refresh and a successful delete all go through refresh(),
 * which resets to page 0 and fetches again. Load-more increments page and appends the next page.
 * page, typeId and mStores are the shared state: mStores is the list the adapter displays, and
 * getDataPre reads page and typeId on every call. Video players in rows are released when the
 * fragment pauses or when the current player scrolls off screen, unless it is in fullscreen.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.CircleDetailTipsActivity;
import com.prireno.mxn.adapter.study.NewStudyCircleDetailAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleDetailBean;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.bean.circle.setting.CategoryList;
import com.prireno.mxn.webinterface.NewStudyInterface;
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

public class NewStudyFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.et_searchText)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;

    private QMUITipDialog customDialog;
    /**
     * Zero-based page index sent with each request; onLoadMore raises it before fetching and
     * onError lowers it again, so a failed load-more retries the same page.
     */
    private int page = 0;

    /**
     * Passed by reference to the adapter, so appending to it and then calling
     * notifyDataSetChanged() is enough to update the list.
     */
    private List<CircleDetailList> mStores = new ArrayList<>();
    private List<CategoryList> mTips = new ArrayList<>();
    private NewStudyCircleDetailAdapter mAdapter;

    /**
     * Kept as a string because it is built from the tab tag; the initial "0" matches the tag of
     * the first tab.
     */
    String typeId = "0";

    public static NewStudyFragment newInstance() {
        NewStudyFragment fragment = new NewStudyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mRootView survives after the view is destroyed, so when the view is created again it is
        // returned as is; binding, listener setup and the first fetch happen only once per
        // fragment instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_item_quan_list, container, false);
            ButterKnife.bind(this, mRootView);
            // The dialog must exist before getDataPre runs, because that method shows it.
            customDialog = new QMUITipDialog.Builder(mActivity).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
            getDataPre(typeId);

            tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0));
            tabLayout.addTab(tabLayout.newTab().setText("图文").setTag(1));
            tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(2));
            tabLayout.addTab(tabLayout.newTab().setText("文件").setTag(3));
            // The listener is added after the four tabs, so the automatic selection of the first
            // added tab does not start a second fetch on top of the one above. Reselecting a tab
            // does nothing.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The Integer tag becomes its decimal string, for example tag 2 gives "2", and
                    // is sent as typeId.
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

            iv_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty field only shows a toast. The search text is read again on every
                    // fetch, so after the field is cleared, a tab change or pull-to-refresh
                    // fetches without a filter.
                    if (!TextUtils.isEmpty(etSearchText.getText().toString())) {
                        refresh();
                    } else
                        Toast.makeText(mActivity, "请输入要查询的内容", Toast.LENGTH_LONG).show();

                }
            });

        }
        return mRootView;
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));// 水平分割线

        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_C8C8C8)));// 水平分割线

        // A category tap opens the tips screen with the category and the current typeId. Both
        // "more" callbacks, for normal and video rows, lead to the same delete popup.
        mAdapter = new NewStudyCircleDetailAdapter(mStores, mActivity, new NewStudyCircleDetailAdapter.CircleClickListener() {
            @Override
            public void onClick(String categoryName, String categoryId) {
                Intent tips_intent = new Intent(mActivity, CircleDetailTipsActivity.class);
                tips_intent.putExtra("categoryId", categoryId);
                tips_intent.putExtra("typeId", typeId);
                tips_intent.putExtra("categoryName", categoryName);
                startActivity(tips_intent);
            }

            @Override
            public void onMoreClick(CircleDetailList itemData, View v, Integer position) {
                showMore(v, itemData.getContentId(), position);
            }

            @Override
            public void onVideoMoreClick(CircleDetailList itemData, View v, Integer position) {
                showMore(v, itemData.getContentId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // 视频条目滑出屏幕时，非全屏播放则释放视频
                Jzvd jz = view.findViewById(R.id.Layout_Item_Video_JzVdStd);
                // The identity check against Jzvd.CURRENT_JZVD means a row that leaves the screen
                // with an idle player, or with no player at all, releases nothing.
                if (jz != null && jz == Jzvd.CURRENT_JZVD) {
                    if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the fragment goes to the background.
        Jzvd.releaseAllVideos();
    }

    /**
     * Uses the field page, not a parameter, so callers set page before calling. Without a
     * logged-in user no request is sent, but both refresh spinners are still stopped so they do
     * not keep spinning.
     */
    private void getDataPre(String typeId) {
        UserBean userBean = Session.getInstance().getUser(mActivity);
        if (userBean == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        customDialog.show();
        new WebService<CircleDetailBean>(mActivity,
                new NewStudyInterface(), new Object[]{userBean.getUserId(), page, typeId, "", etSearchText.getText().toString()}) {
            @Override
            public void onComplete(CircleDetailBean result) {
                customDialog.dismiss();
                if (result != null) {
                    // Results are appended, so clearing for a new query happens in refresh()
                    // before this call.
                    mStores.addAll(result.getList());
                    // Marks the end of paging when total is at most the next page number; for
                    // example, total 3 with page 2 gives 3 <= 3, and load-more is turned off.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of mStores, not of the page just received.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run whether or not result is null, since the caller may have
                // started either a refresh or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errcode, String errmsg) {
                customDialog.dismiss();
                // Rolls back the increment from onLoadMore; at page 0 there is nothing to roll
                // back.
                if (page > 0) page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getDataPre(typeId);
            }
        });
    }

    /**
     * Clears the no-more-data flag first, so paging works again for the new tab or search after an
     * earlier query hit its last page.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(typeId);
    }


    private void circleContentDel(Integer contentId, Integer position) {
        UserBean userBean = Session.getInstance().getUser(mActivity);
        if (userBean == null) return;
        // Sends the user id and content id. Only a result code of 0 counts as success; any other
        // code, a null result or an error leaves the list as it is and shows no message.
        new WebService<Integer>(mActivity, new CircleContentDelleInterface(), new Object[]{userBean.getUserId(), contentId}) {

            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onComplete(Integer resultCode) {
                if (resultCode != null && resultCode == 0) {
                    ToastUtils.showMsg(mActivity, "操作成功");
                    // After a delete the whole list is fetched again from page 0 instead of one
                    // row being removed, which also resets the scroll position and paging.
                    refresh();
                }
            }
        }.getWebDataWithoutProgress();
    }


    public void showMore(View v, Integer contentId, Integer position) {
        // The popup has one 56dp action and keeps 20dp from the screen edges. Tapping "删除" closes
        // it and sends the delete at once, without asking for confirmation.
        QMUIPopups.quickAction(mActivity, QMUIDisplayHelper.dp2px(mActivity, 56), QMUIDisplayHelper.dp2px(mActivity, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(mActivity))
                .edgeProtection(QMUIDisplayHelper.dp2px(mActivity, 20))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("删除").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        circleContentDel(contentId, pos);
                    }
                }))
                .show(v);
    }

}
