/*
 * Lists the content of a merchant's circle and handles the viewer's membership in it. The merchant
 * id and an apply-status string come from the fragment arguments. Status "1" opens the list with
 * type tabs, search and paged loading. "-1", "0" and "9" show the top bar instead, with "0" and
 * "9" also setting a status text and hiding the submit button. The list mStores is shared with the
 * adapter and only grows as responses arrive, so every reload path first empties it or the adapter
 * and resets page to 0.
 */
package com.prireno.mxn.fragment.tiktok;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.study.CircleContentDelleInterface;
import com.prireno.mxn.webinterface.tiktok.MerChantCircleInterface;
import com.prireno.mxn.webinterface.tiktok.MerchantdishApplyAddleInterface;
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

public class MerchantCircleFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.iv_search)
    View iv_search;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    private NewStudyCircleDetailAdapter mAdapter;
    /**
     * Zero-based page index sent with each request. onLoadMore advances it, and a failed request
     * steps it back.
     */
    private int page = 0;
    /**
     * Backing list handed to the adapter. Responses append to it, so it holds every page loaded
     * since the last reset.
     */
    private List<CircleDetailList> mStores = new ArrayList<>();
    private QMUITipDialog customDialog;
    /**
     * Membership status read from the arguments in onCreateView. Its value decides which part of
     * the screen is shown.
     */
    public String isApplyPass;
    /**
     * Content type sent with each request. It is "0" at start, then the selected tab's tag as
     * text, e.g. "2" for the third tab.
     */
    String typeId = "0";
    public int objectMerchantId;


    public static MerchantCircleFragment newInstance() {
        MerchantCircleFragment merchantCircleFragment = new MerchantCircleFragment();
        Bundle args = new Bundle();
        merchantCircleFragment.setArguments(args);
        return merchantCircleFragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below runs only while the root view is first built, so tabs, listeners and
        // the loading dialog are set up once per instance.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_item_child_list, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // equals is called on isApplyPass, so the arguments must carry that string.
            objectMerchantId = getArguments().getInt("objectMerchantId");
            isApplyPass = getArguments().getString("isApplyPass");
            if (isApplyPass.equals("1")) {
                llTop.setVisibility(View.GONE);
                getDataPre(typeId);
                tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0));
                tabLayout.addTab(tabLayout.newTab().setText("图文").setTag(1));
                tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(2));
                tabLayout.addTab(tabLayout.newTab().setText("文件").setTag(3));

                // The listener is attached after the four tabs are added, so the automatic
                // selection of the first added tab does not start a second load next to the one
                // above.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // A new type starts over: the list is emptied, paging returns to 0 and
                        // load-more is re-enabled before the request.
                        mStores.clear();
                        page = 0;
                        refreshLayout.setNoMoreData(false);
                        typeId = tab.getTag() + "";
                        getDataPre(typeId);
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
                        // The search text itself is read inside getDataPre. An empty field only
                        // shows a prompt and keeps the current list.
                        if (!TextUtils.isEmpty(etSearchText.getText().toString())) {
                            mStores.clear();
                            page = 0;
                            refreshLayout.setNoMoreData(false);
                            // The emptied list is shown at once, before the new results arrive.
                            mAdapter.notifyDataSetChanged();
                            getDataPre(typeId);
                        } else {
                            Toast.makeText(mActivity, "请输入要查询的内容", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            } else if (isApplyPass.equals("-1")) {
                llTop.setVisibility(View.VISIBLE);

            } else if (isApplyPass.equals("0")) {
                llTop.setVisibility(View.VISIBLE);
                tvStatus.setText("待审核,请稍等");
                tvSubmit.setVisibility(View.GONE);
            } else if (isApplyPass.equals("9")) {
                llTop.setVisibility(View.VISIBLE);
                tvStatus.setText("申请被取消");
                tvSubmit.setVisibility(View.GONE);
            }
            // Posts an event on the shared RxBus once, when the root view is first built, whatever
            // the status.
            RxBus.getDefault().post(new Person(99));
        }

        return mRootView;
    }

    private void init() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecycleViewDivider(mActivity, LinearLayoutManager.VERTICAL,
                1,  getResources().getColor(R.color.color_C8C8C8)));
        // Title clicks open CircleDetailTipsActivity for that category with the current typeId.
        // The more-buttons of plain and video items both open the same delete popup through
        // showMore.
        mAdapter = new NewStudyCircleDetailAdapter(mStores, mActivity, new NewStudyCircleDetailAdapter.CircleClickListener() {
            @Override
            public void onClick(String title, String circleCategoryId) {
                Intent intent = new Intent(mActivity, CircleDetailTipsActivity.class);
                intent.putExtra("categoryId", circleCategoryId);
                intent.putExtra("typeId", typeId);
                intent.putExtra("categoryName", title);
                startActivity(intent);
            }

            @Override
            public void onMoreClick(CircleDetailList studyBean, View view, Integer position) {
                showMore(view, studyBean.getContentId(), position);

            }

            @Override
            public void onVideoMoreClick(CircleDetailList studyBean, View view, Integer position) {
                showMore(view, studyBean.getContentId(), position);
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // release playback when a non-fullscreen video item scrolls out of view
                Jzvd jzvd = view.findViewById(R.id.Layout_Item_Video_JzVdStd);
                // Only the detached item's own player, when it is the one playing, is released.
                if (jzvd != null && Jzvd.CURRENT_JZVD != null &&
                        jzvd == Jzvd.CURRENT_JZVD &&
                        Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos();
                }
            }
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Any list video still playing is released when the fragment pauses.
        Jzvd.releaseAllVideos();
    }

    /**
     * 查询圈子内容
     */
    private void getDataPre(String typeId) {
        // Without a logged-in user no request is made, so the dialog is not shown and the refresh
        // indicators are not finished.
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null)
            return;
        customDialog.show();
        // Parameters in order: the merchant whose circle is shown, the page index, 5, the viewer's
        // own merchant id, an empty string, the content type, and the search text, which is empty
        // when no search was made.
        Object[] params = new Object[]{objectMerchantId, page, 5, user.getMerchantId(), "", typeId, etSearchText.getText().toString()};


        new WebService<CircleDetailBean>(mActivity, new MerChantCircleInterface(), params) {
            @Override
            public void onComplete(CircleDetailBean circleDetailBean) {
                customDialog.dismiss();
                if (circleDetailBean != null) {
                    mStores.addAll(circleDetailBean.getList());
                    // getTotal() is compared with the number of pages loaded so far. With total 3,
                    // page 2 gives 3 <= 3 and turns load-more off, while page 1 gives 3 <= 2 and
                    // leaves it on.
                    if (circleDetailBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the accumulated mStores.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished whichever gesture started the load, including when
                // the response is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errNo, String message) {
                customDialog.dismiss();
                // Undoes the increment from onLoadMore so the same page is requested next time.
                // Page 0 stays 0.
                if (page > 0) page--;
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
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request and is rolled back if it fails.
                page++;
                getDataPre(typeId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Resets paging and has the adapter empty its list before page 0 is fetched again.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDataPre(typeId);
    }

    /**
     * 删除
     *
     * @param contentId
     * @param position
     */
    private void circleContentDel(Integer contentId, Integer position) {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null)
            return;
        // Sends the viewer's user id and the content id to delete.
        Object[] params = new Object[]{user.getUserId(), contentId};
        new WebService<Integer>(mActivity, new CircleContentDelleInterface(), params) {

            @Override
            public void onComplete(Integer aBean) {
                // Only result 0 counts as success. Other codes give no feedback.
                if (aBean == 0) {
                    ToastUtils.showMsg(mActivity, "操作成功");
                    // A successful delete reloads the whole list from page 0 rather than removing
                    // one row.
                    refresh();
                }
            }

            @Override
            public void onError(int errNo, String message) {
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * 申请加入圈子
     */
    private void merchantdishApply() {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null)
            return;
        // Applies, on behalf of the viewer's merchant and user, to join the circle of
        // objectMerchantId.
        Object[] params = new Object[]{user.getMerchantId(), user.getUserId(), objectMerchantId};

        new WebService<Integer>(mActivity, new MerchantdishApplyAddleInterface(), params) {

            @Override
            public void onComplete(Integer aBean) {
                if (aBean == 0) {
                    ToastUtils.showMsg(mActivity, "操作成功");
                    // On success the top bar switches to the under-review message and the submit
                    // button is hidden.
                    llTop.setVisibility(View.VISIBLE);
                    tvStatus.setText("申请审核中，请耐心等待！");
                    tvSubmit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errNo, String message) {
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * 更多操作
     *
     * @param view
     */
    public void showMore(View view, Integer contentId, Integer position) {

        // Both size arguments are 56dp converted to pixels, and 20dp is kept clear of the screen
        // edges. The popup holds a single delete action and is anchored to the tapped view.
        QMUIQuickAction mQuickAction = QMUIPopups.quickAction(mActivity,
                QMUIDisplayHelper.dp2px(mActivity, 56), QMUIDisplayHelper.dp2px(mActivity, 56));
        mQuickAction.shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(mActivity))
                .edgeProtection(QMUIDisplayHelper.dp2px(mActivity, 20))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("删除").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                        quickAction.dismiss();
                        // Dismisses the popup first, then deletes the item whose contentId was
                        // captured when the popup opened.
                        circleContentDel(contentId, pos);
                    }
                }))
                .show(view);
    }


    /**
     * Click handler for tv_submit. The view binding attaches it through a debouncing listener.
     */
    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        merchantdishApply();
    }
}
