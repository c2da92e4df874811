/*
 * Shows the merchants enrolled in one union activity as a swipeable, pull-to-refresh list, and
 * lets the user add merchants, delete one, or open a merchant's gift, promotion or location
 * screens. onCreate reads the activityId and unionId extras, then wires the views in init and the
 * refresh listener. onResume then loads the list through getDatas, so the list reloads each time
 * the screen comes back to the foreground. The rows live in mStores, which the adapter, the add
 * button, the swipe delete and both web callbacks share. A unionId of "0" hides the add button and
 * leaves the swipe menu without items.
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
import com.prireno.mxn.activity.union.shop.UnionShopLocationActivity;
import com.prireno.mxn.activity.union.shop.UnionShopMallActivity;
import com.prireno.mxn.adapter.union.UnionActivityMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionActivityMerchantBean;
import com.prireno.mxn.bean.union.UnionActivityMerchantListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.union.UnionActivityMerchantDelInterface;
import com.prireno.mxn.webinterface.union.UnionActivityMerchantListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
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

/**
 * 联盟活动商家列表
 */
public class UnionActivityMerchantListActivity extends AppCompatActivity {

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
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.no_dataView)
    NoDataView noDataView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private String activityId;
    private String unionId;
    private UnionActivityMerchantListAdapter mAdapter;
    /**
     * Backing list handed to the adapter; each successful load replaces its contents wholesale
     * rather than appending to them.
     */
    private List<UnionActivityMerchantListBean> mStores = new ArrayList<>();
    private Custom2btnDialog dialog;// 二次确认提示框
    /**
     * Loading tip shown at the start of every request and dismissed in each callback and on the
     * missing-user exit.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        activityId = getIntent().getStringExtra("activityId");
        // init() calls equals on this value, so the launching intent must carry the unionId extra.
        unionId = getIntent().getStringExtra("unionId");
        // init creates mAdapter, which onResume uses straight away, so it has to run here in
        // onCreate.
        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return from the add, mall or location screens, so
        // changes made there show up without a manual refresh.
        mAdapter.clear();
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);

        // For unionId "0" the add button is hidden here and swipeMenuCreator adds no delete item,
        // so no merchant can be added or deleted from this screen.
        if (unionId.equals("0")) {
            rlRight.setVisibility(View.GONE);
        }
        tvTitle.setText("联盟活动商家");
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

                                           // Collects the union merchant IDs already listed so the
                                           // add screen receives them; with IDs 5 and 7 the
                                           // builder holds "5,7,".
                                           StringBuilder unionMerchantIdstr = new StringBuilder();
                                           for (int i = 0; i < mStores.size(); i++) {
                                               unionMerchantIdstr.append(mStores.get(i).unionMerchantId).append(",");
                                           }

                                           // Drops the trailing comma, giving "5,7"; an empty list
                                           // yields "" instead of calling substring with an end of
                                           // -1.
                                           String ids = unionMerchantIdstr.toString().length() > 0 ? unionMerchantIdstr.toString().substring(0, unionMerchantIdstr.toString().length() - 1) : "";
                                           Intent intent = new Intent(UnionActivityMerchantListActivity.this, UnionAddMerchantListActivity.class);
                                           intent.putExtra("activityId", activityId);
                                           // Same value as the unionId field, read again from the
                                           // launching intent.
                                           intent.putExtra("unionId", getIntent().getStringExtra("unionId"));
                                           intent.putExtra("unionMerchantIds", ids);

                                           startActivity(intent);
                                       }
                                   }
        );

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setSwipeMenuCreator(swipeMenuCreator); //侧滑菜单
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener); //侧滑菜单点击
        // The adapter calls onClicks with the tapped row's view and bean; each call builds a fresh
        // popup anchored to that view.
        mAdapter = new UnionActivityMerchantListAdapter(mStores, this) {
            @Override
            public void onClicks(String type, View v, UnionActivityMerchantListBean store) {
                // Each action cell in the popup is 56dp wide and 56dp high.
                QMUIQuickAction mQuickAction = QMUIPopups.quickAction(UnionActivityMerchantListActivity.this,
                        QMUIDisplayHelper.dp2px(UnionActivityMerchantListActivity.this, 56),
                        QMUIDisplayHelper.dp2px(UnionActivityMerchantListActivity.this, 56));

                mQuickAction.shadow(true)
                        .skinManager(QMUISkinManager.defaultInstance(UnionActivityMerchantListActivity.this))
                        .edgeProtection(QMUIDisplayHelper.dp2px(UnionActivityMerchantListActivity.this, 20))
                        .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_union_lipin).text("礼品").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                quickAction.dismiss();
                                Intent intent = new Intent(UnionActivityMerchantListActivity.this, UnionShopMallActivity.class);
                                // Gifts and promotional items open the same mall screen, told
                                // apart only by the type extra: "1" here, "2" in the next action.
                                intent.putExtra("type", "1");
                                intent.putExtra("activityId", activityId);
                                startActivity(intent);
                            }
                        }))
                        .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_union_cuxiaopin).text("促销品").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                quickAction.dismiss();
                                Intent intent = new Intent(UnionActivityMerchantListActivity.this, UnionShopMallActivity.class);
                                intent.putExtra("type", "2");
                                intent.putExtra("activityId", activityId);
                                startActivity(intent);
                            }
                        }))
                        .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_address_icon).text("添加位置").onClick(new QMUIQuickAction.OnClickListener() {
                            @Override
                            public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int pos) {
                                quickAction.dismiss();
                                Intent intent = new Intent(UnionActivityMerchantListActivity.this, UnionShopLocationActivity.class);
                                intent.putExtra("activityId", activityId);
                                // Only the location action passes the row's bean along with
                                // activityId.
                                intent.putExtra("unionActivityMerchantListBean", store);
                                startActivity(intent);

                            }
                        }))
                        .show(v);
            }

        };
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds each row's swipe menu; only the delete item is ever added, which is why
     * menuItemClickListener treats menu position 0 as delete.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
            // Item width of 65dp converted to pixels for this screen.
            int width = new ScreenUtils(UnionActivityMerchantListActivity.this).dp2Px(65);

            SwipeMenuItem editItem = new SwipeMenuItem(UnionActivityMerchantListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(UnionActivityMerchantListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);

            // Nothing is added for unionId "0", so rows in that case cannot be swiped open for
            // deletion.
            if (!unionId.equals("0"))
                swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the menu first so the row slides back whether or not the deletion is
            // confirmed.
            menuBridge.closeMenu();

            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // One dialog is created lazily and reused; its button listeners are replaced on every
            // swipe so they always act on the latest row.
            if (dialog == null) {
                dialog = new Custom2btnDialog(UnionActivityMerchantListActivity.this);
            }

            if (menuPosition == 0) {
                // The ID is read now, before the dialog shows, so a confirmed delete targets this
                // row even if mStores is reloaded while the dialog is open.
                final String activityMerchantId = mStores.get(adapterPosition).activityMerchantId;
                dialog.showInfo("确定删除该商家吗？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is closed before the request starts so the loading tip is not
                        // hidden behind it.
                        delMerchant(activityMerchantId);
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

        }
    };

    /**
     * 删除活动商家
     */
    private void delMerchant(String activityMerchantId) {
        // Shown before the user check, so that check's early return must dismiss it again.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        // Without a session user nothing is sent and the list is left unchanged.
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // The request takes only the activity merchant ID; the Integer result is not inspected.
        new WebService<Integer>(this, new UnionActivityMerchantDelInterface(), new Object[]{activityMerchantId}) {
            @Override
            public void onComplete(Integer object) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionActivityMerchantListActivity.this, "操作成功");
                // On success the whole list is cleared and fetched again instead of removing the
                // single row locally.
                mStores.clear();
                getDatas();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                // On failure only the loading tip closes; the list and the row stay as they were
                // and no message is shown.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Page counter moved by load-more and reset by refresh; the request in getDatas does not send
     * it, it only decides when load-more is switched off.
     */
    private int page = 0;

    /**
     * 商家列表
     */
    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // Asks for the activity's merchants using the session user's merchant ID and this screen's
        // activityId.
        new WebService<UnionActivityMerchantBean>(this, new UnionActivityMerchantListInterface(), new Object[]{user.getMerchantId(), activityId}) {
            @Override
            public void onComplete(UnionActivityMerchantBean object) {
                customDialog.dismiss();
                if (object != null) {
                    // Replaces the rows instead of appending, so a load-more shows the same result
                    // set that a refresh would.
                    mStores.clear();
                    mStores.addAll(object.getList());
                    // total is compared with the pages counted so far: with total 3, load-more
                    // turns off once page reaches 2 (3 <= 3); with total 1 it turns off on the
                    // first load.
                    if (object.total <= page + 1) refreshLayout.setNoMoreData(true);
                    // An empty result shows the no-data view in place of the list.
                    if (object.getList().size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run whether a refresh or a load-more started the request, so
                // whichever indicator is spinning stops, even when the result is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int statusCode, String errorMsg) {
                customDialog.dismiss();
                // Errors stop the indicators too, otherwise the refresh or load-more spinner would
                // keep running.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * 上拉加载刷新
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances the counter that getDatas checks against total.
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
     * 刷新
     */
    public void refresh() {
        // Re-enables load-more, which getDatas may have turned off, before the counter goes back
        // to 0.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}
