/*
 * Shows a paged, searchable list of the merchant's products for picking which ones to add to a
 * live session, then saves each checked product. onCreate reads liveId and noShowProductIds from
 * the intent, builds the list and loads page 0. getData appends each response to mStores, which
 * the adapter displays, while page and searchName carry the paging and filter state between
 * search, load-more and refresh. The right title button sends one save request per checked row and
 * closes the screen once every request has answered. Swipe actions open the product editor or
 * delete a row, and tapping a row shows its QR image.
 */
package com.prireno.mxn.activity.live.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.AddGoodActivity;
import com.prireno.mxn.adapter.videomall.ShopGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.videomall.up.ShopVideoGoodsMallUpBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.webinterface.live.shop.LiveGoodSaveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.workstation.ShowImageDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LiveGoodListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noData_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;

    private ShopGoodListAdapter mAdapter;
    /**
     * Zero-based page index sent with each list request; onLoadMore advances it, search and
     * refresh reset it to 0, and a failed load steps it back.
     */
    private int page = 0;
    /**
     * Backing list handed to the adapter; getData appends to it, delProduct removes from it, and
     * navigateRightClick reads the check state of its rows.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    /**
     * Loading tip shown while save requests run; the last answer of a round or any error dismisses
     * it.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_good_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        liveId = getIntent().getStringExtra("liveId");
        noShowProductIds = getIntent().getStringExtra("noShowProductIds");
        initView();
        // The first load uses no name filter; the excluded ids from the intent go with every list
        // request.
        getData(noShowProductIds, "");
        addRefreshListener();

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty search box only shows a toast and sends no request; otherwise paging
                // restarts at 0 and the name is kept in searchName so load-more pages use the same
                // filter.
                if (!TextUtils.isEmpty(etName.getText().toString())) {
                    mAdapter.clear();
                    page = 0;
                    // Reopens load-more in case an earlier load marked the list as complete.
                    refreshLayout.setNoMoreData(false);
                    searchName = etName.getText().toString();
                    getData(noShowProductIds, searchName);
                } else {
                    ToastUtils.showMsg(LiveGoodListActivity.this, "请输入商品名！");
                }
            }
        });
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(LiveGoodListActivity.this, AddGoodActivity.class);
                // Request code 1 is the one onActivityResult checks before reloading the list.
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so leaving the add screen with back also refreshes.
        if (requestCode == 1) {
            refresh();
        }
    }

    /**
     * Read once from the intent and passed unchanged to every list request.
     */
    private String noShowProductIds;
    private String liveId;
    /**
     * Name filter reused by load-more; refresh clears it.
     */
    private String searchName = "";
    /**
     * Number of checked products counted at the last save. pushDatas callbacks compare the
     * number of answered requests against it.
     */
    int count = 0;
    /**
     * Responses received in the current save round; reset together with count.
     */
    private int answered = 0;

    /**
     * Sends one save request per checked product. Example: three checked rows give count = 3 and
     * three requests, and the toast and finish run when all three have answered. With nothing
     * checked, no request is sent.
     */
    @Override
    public void navigateRightClick() {
        // Both counters are reset so a second tap starts a fresh round, and count is complete
        // before any request goes out, so an early response cannot match a partial total.
        count = 0;
        answered = 0;
        for (int i = 0; i < mStores.size(); i++) {
            if (mStores.get(i).isCheckStatus()) {
                count = count + 1;
            }

        }
        for (int i = 0; i < mStores.size(); i++) {
            ProductBean productBean = mStores.get(i);
            if (productBean.isCheckStatus()) {
                pushDatas(productBean.getSizeInfo(), productBean.getProductId());
            }
        }
    }

    private void pushDatas(List<ProductBean.SizeInfoBean> infoBeans, int productId) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(LiveGoodListActivity.this);
        // Without a logged-in user no request is sent, so answered never counts this product.
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        ShopVideoGoodsMallUpBean shopVideoGoodsMallUpBean = new ShopVideoGoodsMallUpBean();
        shopVideoGoodsMallUpBean.setSizeInfo(infoBeans);
        shopVideoGoodsMallUpBean.setUserId(userBean.getUserId());
        shopVideoGoodsMallUpBean.setMerchantId(userBean.getMerchantId());
        shopVideoGoodsMallUpBean.setMallId(Session.getInstance().getMallId());
        // The product id is sent as a string.
        shopVideoGoodsMallUpBean.setProductId(productId + "");
        shopVideoGoodsMallUpBean.setLiveId(liveId);

        //上传商品
        LiveGoodSaveInterface wi = new LiveGoodSaveInterface();
        new WebService<Integer>(LiveGoodListActivity.this, wi, new Object[]{shopVideoGoodsMallUpBean}) {

            @Override
            public void onComplete(Integer body) {
                // Keyed on how many responses have arrived, not on the ordinal of this request.
                answered = answered + 1;
                if (answered == count) {
                    customDialog.dismiss();
                    ToastUtils.showMsg(LiveGoodListActivity.this, "商品添加完成");
                    // The 2200 ms delay keeps the toast visible before the activity closes; the
                    // message value 1 is not read.
                    new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            finish();
                        }
                    }.sendEmptyMessageDelayed(1, 2200);
                }
            }

            @Override
            public void onError(int code, String err) {
                customDialog.dismiss();
                ToastUtils.showErrorMsg(LiveGoodListActivity.this, err);
            }
        }.getWebData();
    }

    private void getData(String noShowProductIds, String name) {
        UserBean bean = Session.getInstance().getUser(this);
        ProductListInterface wi = new ProductListInterface();
        // Arguments go in this order: user id, merchant id, an empty string, page, name filter,
        // excluded ids.
        new WebService<ProductPageInfoBean>(this, wi, new Object[]{bean.getUserId(), bean.getMerchantId(), "", page, name, noShowProductIds}) {

            @Override
            public void onComplete(ProductPageInfoBean body) {
                if (body != null) {
                    mStores.addAll(body.getList());
                    // getTotal is compared with page + 1, so it acts as a page count: with a total
                    // of 3, loading page 2 gives 3 <= 3 and load-more stops.
                    if (body.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility depends on the accumulated mStores, not on this response's list
                    // alone.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both finish calls run on every completion, including a null body, so neither the
                // refresh nor the load-more indicator stays open.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String err) {
                // Stepping back undoes onLoadMore's increment, so the next pull retries the failed
                // page: page 1 becomes 2, the request fails, and page returns to 1. Page 0 stays
                // at 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private void initView() {
        setTitle("商品列表");
        setRightTitle("保存");
        // Row taps fetch and show the product's QR image.
        mAdapter = new ShopGoodListAdapter(mStores, LiveGoodListActivity.this) {
            @Override
            public void onItemClick(ProductBean productBean) {
                getCodeImage(productBean.getProductId());
            }
        };
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(LiveGoodListActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        //设置菜单构建者，比如添加哪个侧滑菜单，需要创建任意个SwipeMenuItem对象。
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, position) -> {
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            ScreenUtils screenUtils = new ScreenUtils(LiveGoodListActivity.this);
            // Menu item width is 65 dp converted to pixels for this screen.
            int width = screenUtils.dp2Px(65);
            // the items are built but not added to either menu
            new SwipeMenuItem(LiveGoodListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected)) // 背景色
                    .setText("删除") // 文字。
                    .setTextColor(Color.WHITE) // 文字颜色。
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            new SwipeMenuItem(LiveGoodListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener((menuBridge) -> {
            int pos = menuBridge.getPosition();

            // Menu position 0 opens the editor for the row's product and any other position
            // deletes it; each branch runs only if PermissonTools grants its numbered permission.
            if (pos == 0) {
                if (PermissonTools.hasPermission(12, LiveGoodListActivity.this)) {
                    //跳转商品编辑
                    Intent intent = new Intent();
                    intent.setClass(LiveGoodListActivity.this, AddGoodActivity.class);
                    // The row is found by adapter position; the editor starts without a request
                    // code, so returning from it does not reload the list.
                    intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                    startActivity(intent);
                }

            } else {
                //删除商品
                if (PermissonTools.hasPermission(13, LiveGoodListActivity.this)) {
                    delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                }
            }
            // The menu closes whether or not the permission check passed.
            recyclerView.smoothCloseMenu();
        });
        recyclerView.setAdapter(mAdapter);
    }

    public void getCodeImage(Integer id) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductQrImgInterface wi = new ProductQrImgInterface();
        new WebService<GoodsImg>(LiveGoodListActivity.this, wi, new Object[]{userBean.getUserId(), id}) {
            @Override
            public void onComplete(GoodsImg body) {
                // The dialog is built from the returned QR image; failures are ignored and show
                // nothing.
                ShowImageDialog showImageDialog = new ShowImageDialog(LiveGoodListActivity.this, body.getQrImg());
                showImageDialog.show();
            }

            @Override
            public void onError(int code, String err) {

            }

        }.getWebData();
    }

    private void delProduct(int id, int position) {
        UserBean userBean = Session.getInstance().getUser(this);
        ProductDelInterface wi = new ProductDelInterface();
        new WebService<Integer>(LiveGoodListActivity.this, wi, new Object[]{userBean.getUserId(), id}) {
            @Override
            public void onComplete(Integer body) {
                // Removes by the position captured when the swipe menu was clicked; on error the
                // row stays.
                mStores.remove(position);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String err) {

            }
        }.getWebData();
    }

    private void addRefreshListener() {

        // 下拉刷新
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request; getData's onError undoes the step on failure.
                page++;
                getData(noShowProductIds, searchName);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // Pull-to-refresh and a return from the add screen both end here: the name filter is
        // dropped and page 0 is reloaded, while the search box keeps its typed text.
        refreshLayout.setNoMoreData(false);
        page = 0;
        searchName = "";
        mAdapter.clear();
        getData(noShowProductIds, "");
    }
}
