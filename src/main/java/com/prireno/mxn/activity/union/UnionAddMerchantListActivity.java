/*
 * Shows a paged list of merchants for one union, lets the user tick entries, and saves the ticked
 * ones for an activity. Three intent extras read in onCreate feed the requests: unionId and the
 * incoming unionMerchantIds go to the list request, and activityId goes to the save request. Every
 * resume and every pull-to-refresh resets page to 0, clears the adapter and calls getDatas. A
 * load-more raises page first, and getDatas appends each returned page to mStores, which the
 * adapter was built on. Tapping 保存 runs pushData, which joins the ticked unionMerchantId values
 * with commas, sends them and closes the screen on success.
 */
package com.prireno.mxn.activity.union;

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
import com.prireno.mxn.adapter.union.UnionSelectMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionMerchantBean;
import com.prireno.mxn.bean.union.UnionMerchantListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendDelInterface;
import com.prireno.mxn.webinterface.union.UnionActivityMerchantAddInterface;
import com.prireno.mxn.webinterface.union.UnionMerchantListInterface;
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

import java.util.ArrayList;
import java.util.List;

// 选择盟合商家
public class UnionAddMerchantListActivity extends AppCompatActivity {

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
    private List<UnionMerchantListBean> mStores = new ArrayList<>();
    /**
     * Built over mStores itself, so rows appended there show after notifyDataSetChanged without
     * handing the adapter a new list.
     */
    private UnionSelectMerchantListAdapter mAdapter;
    private String unionId;
    private String activityId;
    /**
     * Sent unchanged with every list request; pushData builds its own comma list in a local of the
     * same name and does not read this field.
     */
    private String unionMerchantIds;
    /**
     * Created on the first swipe-menu click and reused after that.
     */
    private Custom2btnDialog dialog;

    /**
     * One loading dialog shared by getDatas, pushData and del; each of their paths, including the
     * missing-user early return, dismisses it.
     */
    private QMUITipDialog customDialog;

    /**
     * 列表配置器
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            // Both menu items get the same 65dp width, converted to pixels for this screen's
            // density.
            int width = new ScreenUtils(UnionAddMerchantListActivity.this).dp2Px(65);

            SwipeMenuItem editItem = new SwipeMenuItem(UnionAddMerchantListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionAddMerchantListActivity.this)

                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);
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

            if (null == dialog){
                dialog = new Custom2btnDialog(UnionAddMerchantListActivity.this);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind so the views exist, and binding must
        // finish before init touches them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        ButterKnife.bind(this);

        // Created here because the first onResume, which follows onCreate, already shows it
        // through refresh.
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        // A missing extra leaves the field null, and that null is passed as is in the request
        // arguments.
        unionId = getIntent().getStringExtra("unionId");
        activityId = getIntent().getStringExtra("activityId");
        unionMerchantIds = getIntent().getStringExtra("unionMerchantIds");

        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is reloaded on every resume, starting again from the first page.
        refresh();
    }

    private void init(){
        ivLeft.setImageResource(R.mipmap.back);
        // The right-hand icon container is hidden; the save action is wired to the text view
        // tvRight instead.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟商家");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.add_black);
        tvRight.setText("保存");

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushData();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);// 固定大小。
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        mAdapter = new UnionSelectMerchantListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Does nothing when the list is empty: no dialog, no request. Otherwise every row with check
     * set contributes its unionMerchantId, so ticked ids 5 and 9 become "5,9," before the trailing
     * comma is cut to "5,9"; with nothing ticked the string stays empty and is still sent.
     */
    private void pushData() {
        StringBuilder unionMerchantIds = new StringBuilder();

        if (mStores.size() > 0){
            for (int i=0; i<mStores.size(); i++){
                UnionMerchantListBean merchant = mStores.get(i);

                if (merchant.check){
                    unionMerchantIds.append(merchant.unionMerchantId + ",");
                }
            }

            String unionMerchantId = unionMerchantIds.toString();
            // 去掉末尾的逗号
            if (unionMerchantId.length() > 0) {
                unionMerchantId = unionMerchantId.substring(0, unionMerchantId.length() - 1);
            }

            // The dialog is shown before the user check, which is why the null-user branch must
            // dismiss it.
            customDialog.show();

            UserBean userBean = Session.getInstance().getUser(this);

            if (userBean == null) {
                customDialog.dismiss();
                return;
            }

            // Arguments are the activity id and the joined id string, in that order.
            new WebService<Integer>(this, new UnionActivityMerchantAddInterface(),
                    new Object[]{activityId, unionMerchantId}) {
                @Override
                public void onComplete(Integer response) {
                    customDialog.dismiss();
                    // Only a successful save closes the screen; onError just hides the dialog and
                    // keeps the user's ticks.
                    finish();
                }

                @Override
                public void onError(int statusCode, String errorMsg) {
                    customDialog.dismiss();
                }
            }.getWebDataWithoutProgress();

        }
    }

    /**
     * 删除
     *
     * @param id
     */
    private void del(String id) {
        // Sends the current user's id and the given id; on success it toasts, empties mStores and
        // calls getDatas directly, so the reload requests whatever page currently holds.
        customDialog.show();

        UserBean userBean = Session.getInstance().getUser(this);

        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        new WebService<Integer>(this, new CircleRecommendDelInterface(),
                new Object[]{ userBean.getUserId() , id}) {
            @Override
            public void onComplete(Integer response) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionAddMerchantListActivity.this, "操作成功");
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
     * Zero-based page index sent with each list request: refresh sets it to 0, onLoadMore adds one
     * before fetching, and a failed fetch takes one back.
     */
    private int page = 0;

    /**
     * 获取商家列表
     */
    private void getDatas() {
        customDialog.show();

        UserBean userBean = Session.getInstance().getUser(this);

        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Arguments go in this order: union id, page index, and the id string taken from the
        // intent.
        new WebService<UnionMerchantBean>(this, new UnionMerchantListInterface(),
                new Object[]{unionId, page, unionMerchantIds}) {
            @Override
            public void onComplete(UnionMerchantBean response) {
                customDialog.dismiss();
                // A null response leaves the list and the no-data view as they were, but the
                // refresh and load-more indicators are still stopped below.
                if (response != null){
                    // Appends rather than replaces, so refresh must clear the adapter first or
                    // earlier pages would repeat.
                    mStores.addAll(response.getList());

                    //判断是否还有更多
                    boolean hasMore;

                    // total is compared with page + 1: with total 3, page 1 gives 3 > 2 so more
                    // can load, while page 2 gives 3 > 3, false, and stops load-more.
                    if (response.total > page + 1){
                        hasMore = true;
                    } else {
                        hasMore = false;
                    }

                    // Only ever set to true here; refresh is what clears it again.
                    if (!hasMore) {// 没有更多
                        refreshLayout.setNoMoreData(true);
                    }

                    // Visibility follows the accumulated mStores, not only the page just returned.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }

                    mAdapter.notifyDataSetChanged();
                }

                // Both are finished because this callback may be answering either a
                // pull-to-refresh or a load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                customDialog.dismiss();
                // Rolls back the increment made by onLoadMore, so after page 1 fails page returns
                // to 0 and the next load-more asks for page 1 again; page never goes below 0.
                if (page > 0) {
                    page -= 1;
                }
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
                // Incremented before the call so getDatas requests the next page.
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
        // Clearing the no-more flag first lets load-more work again after an earlier last page;
        // resetting page and clearing the adapter keep the appended results from duplicating rows.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}
