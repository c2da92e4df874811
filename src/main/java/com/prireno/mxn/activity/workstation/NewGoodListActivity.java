/*
 * Shows the signed-in merchant's products as a paged list with pull-to-refresh, load-more, a name
 * search box, an add button, QR code display, editing and deletion. Each time the screen comes to
 * the front, onResume empties mStores, sets page to 0 and calls getData. getData fetches one page
 * through WebService and appends it to mStores, the list the adapter was built with. Load-more
 * raises page before fetching and a failed fetch lowers it again, while pull-to-refresh resets to
 * page 0. The adapter's callbacks lead to getCodeImage, to the editor, or to a confirmation dialog
 * that calls delProduct, which drops the matching row once the server answers.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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

/**
 * The views are injected by ButterKnife in onCreate, so none of them may be used before that bind
 * call.
 */
public class NewGoodListActivity extends NavigateBaseActivity {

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
     * Zero-based page index sent with every list request: onLoadMore raises it, a failed request
     * lowers it again, and onResume and refresh put it back to 0.
     */
    private int page = 0;

    private NewGoodListAdapter mAdapter;
    /**
     * Rows on screen, handed to the adapter when it is created; getData appends to it and
     * delProduct removes from it, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_good_list);
        // Binding must come before initView and the listeners below, because they dereference the
        // bound view fields, which are null until then.
        ButterKnife.bind(this);
        // onCreate does not load any data itself; the first request comes from onResume, which
        // runs right after this.
        initView();


        addRefreshListener();


        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only non-empty text opens the search screen; "txt" carries the typed name and
                // "noShowProductIds" is sent empty, and SearchGoodListActivity passes both as the
                // last two list-request arguments.
                if (!TextUtils.isEmpty(etName.getText().toString())){
                    startActivity(new Intent(NewGoodListActivity.this,SearchGoodListActivity.class).putExtra("txt",etName.getText().toString()).putExtra("noShowProductIds",""));
                }else {
                    ToastUtils.showMsg(NewGoodListActivity.this,"请输入商品名！");
                }
            }
        });

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The add screen opens only when hasPermission returns true for code 11; otherwise
                // the tap does nothing here.
                if (PermissonTools.hasPermission(11, NewGoodListActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(NewGoodListActivity.this, AddGoodActivity.class);
                    // When the add screen closes, onResume runs again and reloads from page 0, so
                    // the new product shows up without a result handler.
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    @Override
    public void navigateRightClick() {
        // Adding through the title bar requires permission code 11, as does the floating button.
        if (PermissonTools.hasPermission(11, this)) {
            Intent intent = new Intent();
            intent.setClass(NewGoodListActivity.this, AddGoodActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // getData appends rather than replaces, so the list must be emptied first or every return
        // to this screen would duplicate rows.
        mStores.clear();
        // Re-enables load-more, which an earlier last-page response may have switched off.
        refreshLayout.setNoMoreData(false);
        page = 0;
        getData();
    }


    private void getData() {
        UserBean mUser = Session.getInstance().getUser(this);
        ProductListInterface productListInterface = new ProductListInterface();
        // The arguments are user id, merchant id, an empty string, the page index, an empty name
        // filter and an empty exclusion string; the search screen sends the same shape with the
        // last two filled in.
        WebService<ProductPageInfoBean> webService = new WebService<ProductPageInfoBean>(NewGoodListActivity.this, productListInterface, new Object[]{mUser.getUserId(), mUser.getMerchantId(), "", page,"",""}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                if (data != null) {
                    mStores.addAll(data.getList());
                    // The server's total is compared with the one-based page number. With total 3,
                    // page 1 gives 3 <= 2, so more pages remain, and page 2 gives 3 <= 3, so
                    // load-more is switched off.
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
                // getData serves both pull-to-refresh and load-more, so both indicators are
                // stopped whatever the outcome.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Undoes the increment from onLoadMore so the next pull asks for the same page
                // again; page 0 is never lowered below zero.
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

        setTitle("商品列表");


        // The right-hand title-bar image is the entry point handled by navigateRightClick.
        setRightImage(R.drawable.ic_add_pro);

        mAdapter = new NewGoodListAdapter(mStores, NewGoodListActivity.this) {

            @Override
            public void onItemClick(ProductBean productBean) {
                // Tapping a row fetches and shows that product's QR code.
                getCodeImage(productBean.getProductId());
            }

            @Override
            public void onItemEdit(ProductBean productBean) {
                // Editing needs permission code 12. The product id goes in the "id" extra, and the
                // list reloads through onResume when the editor closes.
                if (PermissonTools.hasPermission(12, NewGoodListActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(NewGoodListActivity.this, AddGoodActivity.class);
                    intent.putExtra("id", productBean.getProductId());
                    startActivity(intent);
                }
            }

            @Override
            public void onItemDel(ProductBean bean, int position) {
                // Asks for confirmation first: the first action only closes the dialog, and the
                // second closes it and then sends the delete request.
                new QMUIDialog.MessageDialogBuilder(NewGoodListActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("你确定要删除此商品吗！")
                        .setSkinManager(QMUISkinManager.defaultInstance(NewGoodListActivity.this))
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
                                delProduct(bean.getProductId());
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(NewGoodListActivity.this));
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                // Each swipe menu item is 65 dp wide, converted to pixels for the current screen
                // density.
                ScreenUtils screenUtils = new ScreenUtils(NewGoodListActivity.this);
                int width = screenUtils.dp2Px(65);
                int height = -1;
                // 菜单项只创建，不加入菜单
                {
                    // 各种文字和图标属性设置。
                    SwipeMenuItem addItem = new SwipeMenuItem(NewGoodListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_divider_selected)).setText("删除").setTextColor(Color.WHITE).setHeight(height).setWidth(width);
                }

                {
                    // 创建菜单：
                    SwipeMenuItem closeItem = new SwipeMenuItem(NewGoodListActivity.this).setBackgroundColor(getResources().getColor(R.color.color_999999)).setText("编辑").setTextColor(Color.WHITE).setHeight(height).setWidth(width);
                }
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                int position = menuBridge.getPosition();
                // Every tap on a swipe menu item ends by sliding the open menu shut.
                recyclerView.smoothCloseMenu();
            }
        });
        // The adapter is attached last, after the layout manager and decoration are in place.
        recyclerView.setAdapter(mAdapter);
    }


    /**
     * 获取商品二维码
     */
    public void getCodeImage(Integer productId) {
        // Requests the QR image for one product with the current user's id. On success, a non-null
        // result is shown in a ShowImageDialog; a null result or an error shows nothing.
        UserBean mUser = Session.getInstance().getUser(NewGoodListActivity.this);
        ProductQrImgInterface productQrImgInterface = new ProductQrImgInterface();
        WebService<GoodsImg> webService = new WebService<GoodsImg>(NewGoodListActivity.this, productQrImgInterface, new Object[]{mUser.getUserId(), productId}) {
            @Override
            public void onComplete(GoodsImg data) {
                if (data != null) {
                    new ShowImageDialog(NewGoodListActivity.this, data.getQrImg()).show();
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
    private void delProduct(int id) {
        // Sends the user id and product id to the delete endpoint. Any completion counts as
        // success, since the returned Integer is not inspected, and on error the list stays as it
        // was.
        UserBean mUser = Session.getInstance().getUser(NewGoodListActivity.this);
        ProductDelInterface productDelInterface = new ProductDelInterface();
        WebService<Integer> webService = new WebService<Integer>(NewGoodListActivity.this, productDelInterface, new Object[]{mUser.getUserId(), id}) {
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
                // The page is raised before the request so it asks for the next page; onError in
                // getData rolls it back if the request fails.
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
     * Unlike onResume, which clears mStores directly, this empties the list through the adapter
     * before getData appends page 0 again.
     */
    public void refresh() {

        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }
}
