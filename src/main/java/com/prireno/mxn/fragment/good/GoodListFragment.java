/*
 * Shows one merchant's products for a single state filter as a paged server list, with
 * swipe-to-edit and swipe-to-delete on each row. onCreateView binds the views, reads the state and
 * search-text arguments, wires pull-to-refresh and load-more, and then calls init, which builds
 * the adapter and swipe menu and loads page 0. getData appends each page to mProductBean, the same
 * list the adapter was built on, so the fragment and adapter share one list. Load-more advances
 * page before fetching and a failed fetch rolls it back, so the next attempt asks for the same
 * page again.
 */
package com.prireno.mxn.fragment.good;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.workstation.AddGoodActivity;
import com.prireno.mxn.adapter.live.GoodListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.tool.PermissonTools;
import com.prireno.mxn.webinterface.ProductDelInterface;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.prireno.mxn.webinterface.workstation.StateCutoverInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodListFragment extends BaseFragment {

    @BindView(R.id.re_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    private LinearLayoutManager layoutManager;

    private GoodListAdapter mAdapter;

    /**
     * Server-side state filter taken from the arguments; it is sent with every list request, and
     * the adapter type is set to this value plus one.
     */
    private Integer state = 0;

    /**
     * Factory that stores state and txt in the arguments bundle, which Android keeps when it
     * recreates the fragment; onCreateView reads both back from there.
     */
    public static GoodListFragment newInstance(int state, String txt) {

        Bundle args = new Bundle();
        args.putInt("state", state);
        args.putString("txt", txt);
        GoodListFragment fragment = new GoodListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Search text passed as the list query; it stays empty unless the arguments supply one.
     */
    private String txt = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in mRootView, so when the fragment's view is recreated the
        // same view is returned and binding, argument reading and the first load run only once.
        if (mRootView == null) {
            View view = inflater.inflate(R.layout.fragment_good_list, container, false);
            ButterKnife.bind(this, view);
            state = getArguments().getInt("state");
            txt = getArguments().getString("txt");
            mRootView = view;
            addRefreshListener();
            init();
        }
        return mRootView;
    }

    /**
     * Load-more increments page and fetches the next page; pull-to-refresh goes through refresh,
     * which restarts from page 0.
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // No-more-data is reset first; otherwise a list that had reached its last page would keep
        // load-more disabled after refreshing.
        refreshLayout.setNoMoreData(false);
        page = 0;
        // getData only appends, so the existing rows are cleared through the adapter before page 0
        // is requested again; without this the first page would appear twice.
        mAdapter.clear();
        getData();
    }

    /**
     * Backing list handed to the adapter: getData appends to it, delProduct removes from it, and
     * the swipe actions index it by the row's adapter position.
     */
    private List<ProductBean> mProductBean = new ArrayList<>();

    private void init() {
        // Row taps do nothing; the only per-row actions are the two swipe menu items.
        mAdapter = new GoodListAdapter(mProductBean, getContext()) {
            @Override
            public void onItemClick(ProductBean bean) {
            }

        };
        mAdapter.setType(state + 1);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(getContext()));
        // Each row gets two right-side items, 65 dp wide and as tall as the row: edit is added
        // first and delete second, so the click handler reads menu position 0 as edit and any
        // other position as delete.
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            ScreenUtils dpUtils = new ScreenUtils(getContext());
            int width = dpUtils.dp2Px(65);
            // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
            // 2. 指定具体的高，比如80;
            // 3. WRAP_CONTENT，自身高度，不推荐;
            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                    .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width);
            rightMenu.addMenuItem((new SwipeMenuItem(getContext()))
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(width));
            rightMenu.addMenuItem(deleteItem);
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition is the index of the tapped menu item, while getAdapterPosition, used
                // below, is the row it belongs to.
                if (menuBridge.getPosition() == 0) {
                    // Edit opens AddGoodActivity with the row's product id under the "id" extra,
                    // only if the permission check with code 12 passes; otherwise the tap does
                    // nothing.
                    if (PermissonTools.hasPermission(12, getContext())) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), AddGoodActivity.class);
                        intent.putExtra("id", mProductBean.get(menuBridge.getAdapterPosition()).getProductId());
                        startActivity(intent);
                    }
                } else {
                    // Delete goes through a separate check with code 13, then passes both the
                    // product id and the row position.
                    if (PermissonTools.hasPermission(13, getContext())) {
                        delProduct(mProductBean.get(menuBridge.getAdapterPosition()).getProductId(), menuBridge.getAdapterPosition());
                    }
                }
                // The menu is closed whatever happened, including when a permission check refused
                // the action.
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
        getData();
    }

    /**
     * Only productId is sent to the server; position is used just to pick the local bean that is
     * removed once the call succeeds.
     */
    private void delProduct(int productId, int position) {
        UserBean user = Session.getInstance().getUser(getContext());
        ProductDelInterface pdi = new ProductDelInterface();
        // The bean is captured before the request, so the removal targets that object even if rows
        // shift while the call is in flight; remove(Object) drops the first element equal to it.
        final ProductBean target = mProductBean.get(position);
        new WebService<Integer>(getContext(), pdi, user.getUserId(), productId) {
            @Override
            public void onComplete(Integer bean) {
                mProductBean.remove(target);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorType, String message) {
            }
        }.getWebData();
    }

    /**
     * Zero-based index of the page last requested, shared by load-more, refresh and the error
     * rollback.
     */
    int page = 0;

    /**
     * Requests one page for the current user, merchant, state and search text, and appends it.
     * Both refresh indicators are finished on every exit path, so the spinner stops whichever
     * gesture started the load.
     */
    private void getData() {
        UserBean user = Session.getInstance().getUser(getContext());
        // With no signed-in user nothing is requested, but the indicators still have to be
        // stopped.
        if (user == null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }
        ProductListInterface pli = new ProductListInterface();
        new WebService<ProductPageInfoBean>(getContext(), pli, user.getUserId(), user.getMerchantId(), state, page, txt, "") {
            @Override
            public void onComplete(ProductPageInfoBean bean) {
                if (bean != null) {
                    mProductBean.addAll(bean.getList());
                    // getTotal is compared with the number of pages loaded so far, so it acts as a
                    // page count: with a total of 3, pages 0 and 1 leave load-more on, and after
                    // page 2 the check 3 <= 3 turns it off.
                    if (bean.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of the whole list, not of this response alone.
                    if (mProductBean.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Reached for a null response too, so the indicators stop even when nothing was
                // added.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorType, String message) {
                // Undoes the increment made in onLoadMore, so the next load-more requests the same
                // page; at page 0, as after a failed refresh, there is nothing to undo.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private void changeState(ProductBean bean, int goodstate) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("提示");
        builder.setMessage("是否确认更改状态");
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserBean user = Session.getInstance().getUser(getContext());
                StateCutoverInterface sci = new StateCutoverInterface();
                new WebService<Object>(getContext(), sci, user.getUserId(), user.getMerchantId(), bean.getProductId(), goodstate) {
                    @Override
                    public void onComplete(Object res) {
                        ToastUtils.showMsg(getContext(), "操作成功");
                        mAdapter.removeItem(bean);
                    }

                    @Override
                    public void onError(int errorType, String message) {
                    }
                }.getWebData();
            }
        });
        builder.create().show();
    }
}
