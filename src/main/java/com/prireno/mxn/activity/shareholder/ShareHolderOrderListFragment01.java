/*
 * Shows one paged list of orders for a card id: requests go through FreecaOrderListInterface, rows
 * are appended to mStores, and ShareOrderListAdapter displays them. The view, binding and first
 * load happen once per instance, since the root view is cached in mRootView. setFreeca, search and
 * refresh reset page to 0 and clear the rows before calling initData, while load-more increments
 * page and appends. Row actions open confirm dialogs, and confirming "finish" or "cancel" sends
 * operation "1" or "2" through FreecaEndInterface, then removes that row on success.
 */
package com.prireno.mxn.activity.shareholder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionOrderEntity;
import com.prireno.mxn.bean.union.UnionOrderListEntity;
import com.prireno.mxn.webinterface.freeca.FreecaOrderListInterface;
import com.prireno.mxn.webinterface.union.FreecaEndInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ShareHolderOrderListFragment01 extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    /**
     * Zero-based page sent as the first request parameter; load-more raises it and a failed
     * request lowers it back.
     */
    private int page = 0;
    /**
     * Given to the adapter when it is built; this fragment changes the list and then calls the
     * adapter's notify methods.
     */
    private ArrayList<UnionOrderListEntity> mStores = new ArrayList<>();
    private QMUITipDialog customDialog;
    private LinearLayoutManager layoutManager;
    private ShareOrderListAdapter mAdapter;
    private String states = "";
    private String type = "";
    private String text = "";
    private String cardId = "";
    public ShareHolderOrderListFragment01() {
    }

    /**
     * Argument keys: staet is stored as "states" and type as "type"; the activity passes its tab
     * status as staet and "4" as type.
     */
    public static ShareHolderOrderListFragment01 newInstance(String cardIde, String texts,String staet, String type) {
        Bundle args = new Bundle();
        args.putString("cardId", cardIde);
        args.putString("text", texts);
        args.putString("states", staet);
        args.putString("type", type);
        ShareHolderOrderListFragment01 fragment = new ShareHolderOrderListFragment01();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Caching mRootView keeps a second onCreateView from binding again, building a new dialog
        // or loading a duplicate first page.
        if (mRootView == null) {
            View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, rootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            // Expects the fragment to have been built by newInstance; with no arguments bundle,
            // the reads below would fail.
            Bundle bundle = getArguments();
            cardId=bundle.getString("cardId");
            text = bundle.getString("text");
            states = bundle.getString("states");
            type = bundle.getString("type");
            mRootView = rootView;
            initRv();
            addRefreshListener();
            initData();
        }
        return mRootView;
    }

    /**
     * std "1" clears the filter and any other value uses text; e.g. setFreeca("2", "abc") sets the
     * filter to "abc", empties the rows, goes back to page 0 and reloads. It relies on
     * onCreateView having built customDialog.
     */
    public void setFreeca(String std, String text) {
        if (std.equals("1")) {
            this.text = "";
        } else {
            this.text = text;
        }
        // Cleared before reloading so page-0 results replace the old rows rather than being
        // appended; unlike refresh, this leaves the refresh layout's no-more-data state as it is.
        mStores.clear();
        page = 0;
        initData();
    }

    private void initRv() {

        mAdapter = new ShareOrderListAdapter(getActivity(), mStores) {
            @Override
            public void onClickss(String orderId) {
                MessageDialog messageDialog = MessageDialog.show((AppCompatActivity) getActivity(),"温馨提示","你确定要核销此订单吗","是","否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }
            @Override
            public void onCheck(String orderId,int position) {
                MessageDialog messageDialog = MessageDialog.show((AppCompatActivity) getActivity(),"温馨提示","你确定要完结此订单吗","是","否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OrderCheckAndCancel(orderId,"1",position);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }


            @Override
            public void onCancel(String orderId,int position) {
                MessageDialog messageDialog = MessageDialog.show((AppCompatActivity) getActivity(),"温馨提示","你确定要取消此订单吗","是","否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                OrderCheckAndCancel(orderId,"2",position);
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void onCall(String s,String name) {
                // Builds the bottom sheet from name and shows it under this fragment's child
                // fragment manager.
                CallPhoneSheetFragment orderBottomSheetFragment = new CallPhoneSheetFragment(name, new CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String value, @org.jetbrains.annotations.Nullable Integer index) {
                    }
                });
                orderBottomSheetFragment.show(getChildFragmentManager(),"dialog");
            }
        };


        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        // Lets RecyclerView skip relayout of its own size when rows are added or removed.
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
    }

    /**
     * position is the adapter index captured when the dialog opened. It must point at the row
     * being confirmed when this is called.
     */
    private void OrderCheckAndCancel(String orderId, String operation,int position) {
        // The row is captured before the request so that it can be found again by indexOf when the
        // reply arrives, even if rows above it have moved; an out-of-range position throws here.
        final UnionOrderListEntity item = mStores.get(position);
        customDialog.show();
        Session session = Session.getInstance();
        UserBean user = session.getUser(getActivity());

        WebService<Integer> service = new WebService<Integer>(getActivity(), new FreecaEndInterface(), new Object[]{
                orderId,operation
        }) {
            @Override
            public void onComplete(Integer s) {
                customDialog.dismiss();
                ToastUtils.showMsg(getActivity(),"操作成功");
                // Finds the row again; e.g. captured at 3 with one earlier row removed since, it
                // is now at 2. If the list was reloaded and the row is gone, indexOf gives -1 and
                // nothing changes.
                int index = mStores.indexOf(item);
                if (index >= 0) {
                    mStores.remove(index);
                    mAdapter.notifyItemRemoved(index);
                    // Rebinds every row after the removed one so their positions are current; e.g.
                    // removing index 2 from 6 rows leaves 5 and rebinds 3.
                    mAdapter.notifyItemRangeChanged(index,mStores.size()-index);
                }
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        service.getWebDataWithoutProgress();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before requesting; onError steps back so the next load-more asks for
                // the same page again.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    public void refresh() {
        // Turns load-more back on after an earlier response marked the last page.
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        initData();
    }

    /**
     * Unlike setFreeca, this replaces both the filter text and the type sent with each request.
     */
    public void search(String search, String std) {
        this.text = search;
        this.type = std;
        page = 0;
        mStores.clear();
        initData();
    }

    private void initData() {
        // Every reply path below dismisses this dialog, in onComplete and in onError alike.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(getActivity());

        // Parameter order is page, type, merchant id, text, an empty string, cardId, states; it
        // needs a logged-in user from Session, because getMerchantId is called on the result.
        WebService<UnionOrderEntity> service = new WebService<UnionOrderEntity>(getActivity(), new FreecaOrderListInterface(), new Object[]{
                page,type,user.getMerchantId(),text,"",cardId,states
        }) {
            @Override
            public void onComplete(UnionOrderEntity s) {
                customDialog.dismiss();
                // A null response leaves the rows and the empty view unchanged, but the refresh
                // and load-more indicators are still stopped below.
                if (s != null) {
                    mStores.addAll(s.getList());
                    // Total is compared with page + 1, the number of pages loaded so far; e.g.
                    // total 3 and page 2 gives 3 <= 3, so load-more is switched off.
                    if (s.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on how many rows mStores holds after this response.
                    if (mStores.size()==0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }else{
                        noDataView.setVisibility(View.GONE);
                    }
                    mAdapter.notifyDataSetChanged();
                }

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the page++ from load-more; a failed first load stays at 0.
                if (page > 0) {
                    page--;
                }
            }
        };
        service.getWebDataWithoutProgress();
    }

}
