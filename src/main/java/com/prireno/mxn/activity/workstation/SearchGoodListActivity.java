/*
 * Shows the products that match a search text received from the intent, with the same paging, QR
 * display, editing and deletion as the main product list. The "txt" and "noShowProductIds" extras
 * are read once in onCreate and sent as the last two arguments of every list request. Data loads
 * once in onCreate rather than in onResume, so the results are not reloaded when an opened screen
 * closes. Besides the confirmed delete from the adapter, a tap on a swipe menu item other than the
 * first deletes that row directly, under permission code 13.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.NewGoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.ProductQrImgInterface;
import com.prireno.mxn.widget.NoDataView;
import com.prireno.mxn.widget.workstation.ShowImageDialog;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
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

public class SearchGoodListActivity extends NavigateBaseActivity {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private int page = 0;

    private NewGoodListAdapter mAdapter;
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    /**
     * Search text from the "txt" extra, sent as the fifth list-request argument; it is null if the
     * extra is absent.
     */
    private String txt;
    /**
     * Sent as the sixth list-request argument; the main list screen passes an empty string here.
     */
    private String noShowProductIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_good_list);
        ButterKnife.bind(this);
        // initView must run before the first request, because the request's callbacks use mAdapter
        // and the bound views.
        initView();
        // Both extras are read before getData so that the first request already carries them.
        txt=getIntent().getStringExtra("txt");
        noShowProductIds=getIntent().getStringExtra("noShowProductIds");
        // This is the only automatic load. The class has no onResume reload, so edits made
        // elsewhere appear only after a pull-to-refresh.
        getData();
        addRefreshListener();


    }

    @Override
    public void navigateRightClick() {
        // Uses the same permission code 11 and request code 1 as the main list's add action.
        if (PermissonTools.hasPermission(11, this)) {
            Intent intent = new Intent();
            intent.setClass(SearchGoodListActivity.this, AddGoodActivity.class);
            startActivityForResult(intent, 1);
        }
    }


    private void getData() {
        UserBean mUser = Session.getInstance().getUser(this);
        ProductListInterface productListInterface = new ProductListInterface();
        // Same argument order as the main list, with the search text and the exclusion string
        // filling the last two places.
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(SearchGoodListActivity.this, productListInterface, new Object[]{mUser.getUserId(), mUser.getMerchantId(), "", page,txt,noShowProductIds}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                if (data != null) {
                    mStores.addAll(data.getList());
                    // The total is compared with the one-based page number: with total 2, page 1
                    // gives 2 <= 2, so load-more stops.
                    if (data.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The whole list's size decides the empty view.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Rolls back the increment from onLoadMore so a retry asks for the same page; page
                // 0 is never lowered.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

        };
        webService.getWebData();
    }


    private void initView() {
        setTitle("商品搜索结果");
        mAdapter = new NewGoodListAdapter(mStores, SearchGoodListActivity.this) {

            @Override
            public void onItemClick(ProductBean productBean) {
                // Tapping a row fetches and shows its QR code.
                getCodeImage(productBean.getProductId());
            }

            @Override
            public void onItemEdit(ProductBean productBean) {
                // Editing needs permission code 12. Because there is no onResume reload, changes
                // show here only after a refresh.
                if (PermissonTools.hasPermission(12, SearchGoodListActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(SearchGoodListActivity.this, AddGoodActivity.class);
                    intent.putExtra("id", productBean.getProductId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDel(ProductBean bean, int position) {
                new QMUIDialog.MessageDialogBuilder(SearchGoodListActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("你确定要删除此商品吗！")
                        .setSkinManager(QMUISkinManager.defaultInstance(SearchGoodListActivity.this))
                        .addAction("否", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "是", 0, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // delProduct finds the row by product id when the server answers,
                                // so the row is removed even if it has moved since the dialog
                                // opened.
                                delProduct(bean.getProductId(), position);
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(SearchGoodListActivity.this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                ScreenUtils screenUtils = new ScreenUtils(SearchGoodListActivity.this);
                int width = screenUtils.dp2Px(65);
                int height = -1;
                // 菜单项只创建，不加入菜单
                {
                    // 各种文字和图标属性设置。
                    SwipeMenuItem addItem = new SwipeMenuItem(SearchGoodListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_divider_selected)).setText("删除").setTextColor(Color.WHITE).setHeight(height).setWidth(width);
                }

                {
                    // 创建菜单：
                    SwipeMenuItem closeItem = new SwipeMenuItem(SearchGoodListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999)).setText("编辑").setTextColor(Color.WHITE).setHeight(height).setWidth(width);
                }
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getPosition();
                // position is the index of the tapped item within the swipe menu, and any index
                // other than 0 deletes. The row comes from getAdapterPosition, and the request is
                // sent at once without the confirmation dialog, only when permission 13 is
                // granted.
                if (position != 0) {
                    if (PermissonTools.hasPermission(13, SearchGoodListActivity.this)) {
                        delProduct(mStores.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                    }
                }
                // The menu is closed whether or not a delete was started.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取商品二维码
     */
    public void getCodeImage(Integer productId) {
        // Asks for one product's QR image; a non-null result opens a ShowImageDialog, while a null
        // result or an error is silently ignored.
        UserBean mUser = Session.getInstance().getUser(SearchGoodListActivity.this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(SearchGoodListActivity.this, productQrImgInterface, new Object[]{mUser.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg data) {
                if (data != null) {
                    new ShowImageDialog(SearchGoodListActivity.this, data.getQrImg()).show();
                }
            }

            @Override
            public void onError(int code, String msg) {


            }

        };
        webService.getWebData();
    }

    /**
     * 删除商品
     */
    private void delProduct(int id, int postion) {
        // Posts the user id and product id. The row is removed only in onComplete, so the list is
        // untouched if the request fails.
        UserBean mUser = Session.getInstance().getUser(SearchGoodListActivity.this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        WebService<Integer> webService = new WebService<Integer>(SearchGoodListActivity.this, productDelInterface, new Object[]{mUser.getUserId(), id}) {
            @Override
            public void onComplete(Integer data) {
                // Removes the row that holds this product id, wherever it sits when the server
                // answers.
                for (int i = 0; i < mStores.size(); i++) {
                    if (mStores.get(i).getProductId() == id) {
                        mStores.remove(i);
                        break;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String msg) {


            }

        };
        webService.getWebData();
    }


    /**
     * 添加刷新监听
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before fetching, and a failure in getData lowers it again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });


    }

    /**
     * Clears the rows through the adapter and reloads from page 0 with the same search text and
     * exclusion string read in onCreate.
     */
    public void refresh() {

        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }


}
