/*
 * Lists the merchant's products page by page, leaving out the ids passed in the "noShowProductIds"
 * extra, and saves the ticked ones to the video passed in "shopVideoBean". getData appends each
 * page to mStores, and the adapter draws from that same list. Search and refresh reset the page,
 * while load-more advances it and an error moves it back. The right title button counts the ticked
 * rows into count and then sends one save request per row through pushDatas; the reply numbered
 * count shows the result and finishes the page. Swiping a row offers edit and delete, and tapping
 * a row shows the product's QR image.
 */
package com.prireno.mxn.activity.videomall;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.prireno.mxn.bean.videomall.ShopVideoList;
import com.prireno.mxn.bean.videomall.up.ShopVideoGoodsMallUpBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.webinterface.videomall.ShopVideoMallSaveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.workstation.ShowImageDialog;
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

public class ShopGoodListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;

    /**
     * Built around mStores itself, so appending to or removing from mStores followed by a notify
     * call is how the rows change.
     */
    private ShopGoodListAdapter mAdapter;
    /**
     * Zero-based page index sent with each list request. It is reset to 0 by search and refresh,
     * incremented by load-more, and decremented on a failed load when above 0.
     */
    private int page = 0;
    private ArrayList<ProductBean> mStores;
    /**
     * Sent unchanged with every list request, including searches and refreshes.
     */
    private String noShowProductIds;
    /**
     * Only pushDatas reads it, for the mall video id of each save.
     */
    private ShopVideoList mShopVideoBean;
    /**
     * Last submitted query; load-more reuses it so later pages match the same search, and refresh
     * sets it back to empty.
     */
    private String searchName = "";

    /**
     * One loading dialog, shown at every save request and dismissed by a missing user, any failed
     * save, or the final reply.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_new_good_list);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(ShopGoodListActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        // Both extras are read before the first getData, which needs the excluded ids.
        mShopVideoBean = (ShopVideoList) getIntent().getSerializableExtra("shopVideoBean");
        noShowProductIds = getIntent().getStringExtra("noShowProductIds");
        // Must exist before initView, because the adapter is built around this list.
        mStores = new ArrayList<>();
        // initView runs before getData because the list reply calls
        // mAdapter.notifyDataSetChanged(), which needs the adapter in place.
        initView();
        getData(noShowProductIds, "");

        addRefreshListener();

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty query replaces the list, starting again from the first page.
                if(!TextUtils.isEmpty(etName.getText().toString())) {
                    mStores.clear();
                    page = 0;
                    // Re-enables load-more if an earlier last page had switched it off.
                    refreshLayout.setNoMoreData(false);
                    searchName = etName.getText().toString();
                    getData(noShowProductIds,searchName);
                }else {
                    ToastUtils.showMsg(ShopGoodListActivity.this,"请输入商品名！");
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(ShopGoodListActivity.this,AddGoodActivity.class);
                // Opens the product editor with no "id" extra and request code 1.
                startActivityForResult(intent,1);
            }
        });
    }

    /**
     * Number of ticked rows at the latest save tap; pushDatas' reply compares its own number
     * against it.
     */
    int count = 0;

    @Override
    public void navigateRightClick() {
        count = 0;
        for(int j =0;j<mStores.size();j++){
            if(mStores.get(j).isCheckStatus()){
                count ++;
            }

        }
        // Overwritten for each ticked row before it is sent.
        List<ProductBean.SizeInfoBean> sizeInfo = new ArrayList<>();
        int product_id = 0;
        int counts = 0;
        for(int i = 0;i < mStores.size(); i++){
            ProductBean bean = mStores.get(i);
            if(bean.isCheckStatus()){
                sizeInfo = bean.getSizeInfo();
                product_id =  bean.getProductId();
                counts = counts+1;
                pushDatas(sizeInfo,product_id,counts);
            }
        }
    }

    private void pushDatas(List<ProductBean.SizeInfoBean> sizeInfoBeans,int productId,int counts) {
        // Shown before the user check, so the null-user path must dismiss it again.
        customDialog.show();
        final UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        ShopVideoGoodsMallUpBean body = new ShopVideoGoodsMallUpBean();
        body.setSizeInfo(sizeInfoBeans);
        body.setUserId(userBean.getUserId());
        body.setMerchantId(userBean.getMerchantId());
        body.setMallId(Session.getInstance().getMallId());
        // The id is sent as text, for example 42 becomes "42".
        body.setProductId(""+productId);
        // Throws if the activity was started without a "shopVideoBean" extra.
        body.setMallVideoId(mShopVideoBean.getMallVideoId());
        new WebService<Integer>(this, new ShopVideoMallSaveInterface(), body) {
            @Override
            public void onComplete(Integer o) {
                // only the last of the selected products closes the page
                if(counts == count){
                    customDialog.dismiss();
                    ToastUtils.showMsg(ShopGoodListActivity.this, "商品添加完成");
                    // Finishes the activity about 2.2 seconds after the toast, through a delayed
                    // message on a new Handler.
                    Handler handler = new Handler(){
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            finish();
                        }
                    };
                    handler.sendEmptyMessageDelayed(1,2200);
                }
                }

            @Override
            public void onError(int code, String msg) {
                // A failure hides the dialog for every pending save, though the remaining requests
                // still run.
                customDialog.dismiss();
                ToastUtils.showErrorMsg(ShopGoodListActivity.this, msg);
            }
        }.getWebData();
    }

    /**
     * Fetches page `page` for the given excluded ids and name filter and appends the result to
     * mStores rather than replacing it, so callers that want a fresh list must clear it first.
     */
    private void getData(String noShowIds,String productName) {
        UserBean userBean = Session.getInstance().getUser(this);
        new WebService<ProductPageInfoBean>(this, new ProductListInterface(), userBean.getUserId(), userBean.getMerchantId(), "", page,productName,noShowIds) {
            @Override
            public void onComplete(ProductPageInfoBean proInfoBean) {
                if (proInfoBean != null) {
                    mStores.addAll(proInfoBean.getList());
                    // Treats getTotal() as a page count: with a total of 3, pages 0 and 1 keep
                    // load-more on, and page 2 (3 <= 2 + 1) turns it off.
                    if (proInfoBean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view reflects the whole accumulated list.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped whichever gesture started the load, even when the
                // reply body was null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the load-more increment so the next pull asks for the same page again.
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

        // A tap on a row fetches that product's QR image instead of selecting it.
        mAdapter = new ShopGoodListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean o) {
                getCodeImage(o.getProductId());
            }
        };
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutmanager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));
        // Every row gets the same right-side menu, two buttons 65 dp wide, converted to pixels for
        // the current screen.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int position) {
                ScreenUtils screenUtils = new ScreenUtils(ShopGoodListActivity.this);
                int width = screenUtils.dp2Px(65);
                SwipeMenuItem close = new SwipeMenuItem(ShopGoodListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);

                SwipeMenuItem edit = new SwipeMenuItem(ShopGoodListActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("编辑")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                // The order added here fixes the menu indices: edit is 0 and delete is 1, which
                // the click listener below relies on.
                swipeRightMenu.addMenuItem(edit);
                swipeRightMenu.addMenuItem(close);
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                //编辑
                if (menuBridge.getPosition() == 0) {
                    if (PermissonTools.hasPermission(12, ShopGoodListActivity.this)) {
                        Intent intent = new Intent();
                        intent.setClass(ShopGoodListActivity.this, AddGoodActivity.class);
                        // The edit screen receives the row's product id under "id".
                        intent.putExtra("id", mStores.get(menuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                    //删除
                } else {
                    if (PermissonTools.hasPermission(13, ShopGoodListActivity.this)) {
                        // The product id is read at swipe time; the delete reply removes the row
                        // holding it.
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId());
                    }
                }
                // The menu closes in every branch, including when a permission check fails.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests the QR image for one product and shows it in a dialog; a failed request shows
     * nothing.
     */
    public void getCodeImage(Integer o) {
        UserBean userInfo = Session.getInstance().getUser(ShopGoodListActivity.this);
        new WebService<GoodsImg>(ShopGoodListActivity.this, new ProductQrImgInterface(), userInfo.getUserId(), o) {
            @Override
            public void onComplete(GoodsImg goodsImg) {
                ShowImageDialog dialog = new ShowImageDialog(ShopGoodListActivity.this, goodsImg.getQrImg());
                dialog.show();
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Deletes the product on the server first; the local row is dropped only once the reply
     * arrives.
     */
    private void delProduct(int productId) {
        UserBean userInfo = Session.getInstance().getUser(this);
        new WebService<Integer>(this, new ProductDelInterface(), userInfo.getUserId(), productId) {
            @Override
            public void onComplete(Integer integer) {
                // Removes the row holding the deleted product, if it is still listed.
                for (int i = 0; i < mStores.size(); i++) {
                    if (mStores.get(i).getProductId() == productId) {
                        mStores.remove(i);
                        break;
                    }
                }
                // The adapter is refreshed even when no row matched.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Load-more advances the page and keeps the current search, while pull-to-refresh goes back to
     * an unfiltered first page.
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page = page + 1;

                getData(noShowProductIds,searchName);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        // Load-more is re-enabled, the page and query are reset, and the adapter's clear() runs
        // before page 0 is fetched again.
        refreshLayout.setNoMoreData(false);
        page = 0;
        searchName = "";
        mAdapter.clear();
        getData(noShowProductIds,"");
    }
}
