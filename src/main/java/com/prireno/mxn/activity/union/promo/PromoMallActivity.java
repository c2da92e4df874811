/*
 * Lists the promotion products of an activity, with paging and pull-to-refresh, and reloads from
 * the first page every time the screen resumes. The add button opens PromoListActivity with the
 * ids of the products already listed, so returning here shows any new entries. Swipe actions edit
 * a row in AddPormoActivity or delete its promotion, and tapping a row asks for confirmation
 * before sending a review request. When the intent's unionId is "0", the add button area is hidden
 * and swipe menus get no buttons. getDatas, refresh and the delete callback all work on mStores,
 * the list the adapter shows.
 */
package com.prireno.mxn.activity.union.promo;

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
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.promo.PromoMallListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
import com.prireno.mxn.webinterface.union.promo.PromoDelInterface;
import com.prireno.mxn.webinterface.union.promo.PromoListInterface;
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

/**
 * Builds its own title bar from bound views instead of using a shared navigation base class.
 */
public class PromoMallActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;

    private PromoMallListAdapter mAdapter;
    /**
     * Activity id from the intent; sent with every list and review request.
     */
    private String activityId;
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private int page = 0;
    private QMUITipDialog customDialog;
    /**
     * From the intent; the value "0" hides the add button and leaves swipe menus empty.
     */
    private String unionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...")
                .create();
        // Both extras are read before init, which tests unionId to decide whether the add area is
        // shown.
        activityId = getIntent().getStringExtra("activityId");
        unionId = getIntent().getStringExtra("unionId");
        init();
        // The adapter must exist before onResume, whose refresh clears it and fetches page 0;
        // because of that no list request is made here.
        initRv();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears the list and fetches again from the first page, so changes made in
        // PromoListActivity or AddPormoActivity appear on return.
        refresh();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // rlRight holds the add icon, so hiding it removes the only way to open PromoListActivity.
        if (unionId.equals("0"))
            rlRight.setVisibility(View.GONE);
        tvTitle.setText("促销品设置");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ivRight.setImageResource(R.drawable.add_black);
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Joins the product ids of all loaded rows, e.g. 4 and 9 give "4,9," and the
                // trailing comma is cut below to "4,9".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mStores.size(); i++) {
                    sb.append(mStores.get(i).getProductId() + ",");
                }
                Intent intent = new Intent(PromoMallActivity.this, PromoListActivity.class);
                intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
                // With no rows the extra is left out, and PromoListActivity then uses "" for its
                // product id list.
                if (sb.toString().length() > 0) {
                    intent.putExtra("productIds", sb.toString().substring(0, sb.toString().length() - 1));
                }
                startActivity(intent);
            }
        });
    }

    private void initRv() {
        mAdapter = new PromoMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                // The review request runs only if the user confirms the dialog.
                MessageDialog.show(PromoMallActivity.this, "温馨提示", "你确定要审核此商品吗", "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // Reviews by the row's promoId, not its product id.
                                productCheck(productBean.promoId);
                                return false;
                            }
                        }).setButtonOrientation(0);
            }
        };
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        // Edit is added before delete, so menu index 0 is edit and 1 is delete; when unionId is
        // "0" neither is added and swiping shows no buttons.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int width = new ScreenUtils(PromoMallActivity.this).dp2Px(65);

                SwipeMenuItem loadingItem = new SwipeMenuItem(PromoMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setText("编辑")
                        .setWidth(width);

                SwipeMenuItem deleteItem = new SwipeMenuItem(PromoMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_main))
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setTextColor(getResources().getColor(R.color.white))
                        .setText("删除")
                        .setWidth(width);

                if (!unionId.equals("0")) {
                    rightMenu.addMenuItem(loadingItem);
                    rightMenu.addMenuItem(deleteItem);
                }
            }
        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // mIndex is the tapped menu button, mPos the row in mStores.
                int mIndex = menuBridge.getPosition();
                int mPos = menuBridge.getAdapterPosition();
                if (mIndex == 0) {
                    Intent intent = new Intent();
                    intent.setClass(PromoMallActivity.this, AddPormoActivity.class);
                    // The whole ProductBean is passed as a Serializable extra for AddPormoActivity
                    // to edit.
                    intent.putExtra("ProductBean", (Serializable) mStores.get(mPos));
                    startActivity(intent);
                } else if (mIndex == 1) {
                    // Deletion goes by the promotion id of the row, not by product id.
                    delProduct(mStores.get(mPos).promoId, mPos);
                }

                recyclerView.smoothCloseMenu();// 关闭被打开的菜单
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 审核商品
     */
    private void productCheck(String promoId) {
        // The loading dialog is shown first and dismissed on every exit: no user, success or
        // error.
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Arguments in order: user id, activity id, "2", two empty strings and the promotion id.
        WebService<Integer> checkWebService = new WebService<Integer>(this,
                new ProductCheckInterface(), new Object[]{userBean.getUserId(), activityId, "2", "", "", promoId}) {
            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                ToastUtils.showMsg(PromoMallActivity.this, "操作成功");
                // After a successful review, the list is cleared and fetched again from the first
                // page.
                refresh();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
            }
        };
        // Runs without the web service's own progress display, since customDialog is already shown
        // above.
        checkWebService.getWebDataWithoutProgress();
    }

    private void delProduct(String promoId, final int adapterPosition) {
        // The row object is captured before the request so the callback can remove it by identity
        // rather than by position.
        final ProductBean item = mStores.get(adapterPosition);
        Session.getInstance().getUser(this);
        PromoDelInterface promoDelInterface = new PromoDelInterface();
        WebService<Integer> webService = new WebService<Integer>(this, promoDelInterface, new Object[]{promoId}) {
            @Override
            public void onComplete(Integer data) {
                // Removes the row swiped when the request started, if it is still listed.
                mStores.remove(item);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        };
        webService.getWebData();
    }

    /**
     * Requests the current page of promotion products for the activity and the logged-in user's
     * merchant id.
     */
    private void getDatas() {
        PromoListInterface promoListInterface = new PromoListInterface();
        UserBean user = Session.getInstance().getUser(this);
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(this, promoListInterface, new Object[]{activityId, page, user.getMerchantId()}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                if (data != null) {
                    // Pages are appended; refresh empties the list before asking for page 0.
                    mStores.addAll(data.getList());
                    // data.getTotal() is read as a page count: with a total of 2, receiving page 1
                    // (the second) sets no more data.
                    if (data.getTotal() <= (page + 1))
                        refreshLayout.setNoMoreData(true);

                    // The empty view reflects all rows loaded so far.
                    if (mStores.size() == 0)
                        noDataView.setVisibility(View.VISIBLE);
                    else
                        noDataView.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the load-more increment so the same page is requested again next time;
                // page 0 stays at 0.
                if (page > 0)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        webService.getWebData();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request and is rolled back on error.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();//开始刷新
            }
        });
    }

    /**
     * Called from onResume, pull-to-refresh and a successful review; it clears the no-more-data
     * flag, resets page to 0 and empties the adapter before fetching.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }
}
