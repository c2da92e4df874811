/*
 * Shows a paged list of hot-member rows for one hotId. Each request is fixed to list kind "3" and
 * carries an optional search text. The view is inflated once, then init() wires a
 * ShareHolderMerchantListAdapter over mStores and fetches page 0. Pull-to-refresh, load-more,
 * search(), setFreeca() and an RxBus ShareHolderEvent of type 3 each reset or advance page and
 * then call getDatas. getDatas appends each reply to mStores, updates the no-more-data flag and
 * the empty view, then tells the adapter to redraw.
 */
package com.prireno.mxn.activity.shareholder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.shareholder.bean.HotMemberBean;
import com.prireno.mxn.activity.shareholder.bean.HotMemberListBean;
import com.prireno.mxn.activity.shareholder.interfaces.HotMemberListInterface;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class ShareHolderListFragment03 extends BaseFragment {

    /**
     * Zero-based page index sent with each request; load-more raises it before fetching and a
     * failed request lowers it again.
     */
    private int page=0;
    @BindView(R.id.refreshLayout)
    com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private ShareHolderMerchantListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Rows handed to the adapter; replies are appended here, and each reset path clears it before
     * fetching page 0.
     */
    private ArrayList<HotMemberListBean> mStores = new ArrayList<>();
    private String hotId="";
    private String text="";
    private QMUITipDialog customDialog;//数据加载Dialog
    private Subscription mSubscription;

    public static ShareHolderListFragment03 newInstance(String hotId,String text) {
        Bundle args = new Bundle();
        args.putString("hotId",hotId);
        args.putString("text",text);
        ShareHolderListFragment03 fragment = new ShareHolderListFragment03();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept once built, so binding, the dialog, listeners, the first fetch and
        // the bus subscription are set up once per fragment instance.
        if (mRootView == null) {
            View view = inflater.inflate(R.layout.fragment_order_share3_list, container, false);
            ButterKnife.bind(this, view);

            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

            // Arguments must be read before init(), because its first getDatas call sends hotId
            // and text.
            Bundle bundle = getArguments();
            hotId = bundle.getString("hotId");
            text = bundle.getString("text");


            mRootView = view;

            // Both calls use views bound just above, so they must come after ButterKnife.bind.
            addRefreshListener();
            init();

            mSubscription = RxBus.getDefault().toObservable(ShareHolderEvent.class).subscribe(new Action1<ShareHolderEvent>() {
                @Override
                public void call(ShareHolderEvent shareHolderEvent) {
                    // Only events of type 3 reload this list, starting again from page 0 with the
                    // rows cleared.
                    if (shareHolderEvent.getType()==3){
                        page=0;
                        if(mAdapter != null) {
                            mStores.clear();
                            getDatas(true);
                        }
                    }
                }
            });

        }
        return mRootView;

    }

    @Override
    public void onDestroy() {
        // Unsubscribing here stops bus events from reaching the fragment once it is destroyed.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        super.onDestroy();
    }


    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;

                getDatas(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // Clearing the no-more-data flag lets load-more work again after a refresh
                // restarts at page 0.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getDatas(false);


            }
        });
    }


    /**
     * Does nothing until init() has created the adapter; after that it replaces the search text
     * and refetches page 0 into an emptied list.
     */
    public void search(String txt) {

        text = txt;
        page=0;

        if(mAdapter != null) {
            mStores.clear();
            getDatas(true);
        }
    }

    public void setFreeca(String freeca,String text) {
        // freeca "1" drops the search text and any other value uses the given text, e.g.
        // setFreeca("2", "abc") loads page 0 filtered by "abc". This reads refreshLayout, so the
        // view must already be bound.
        if(freeca.equals("1")) {
            this.text = "";
        }else {
            this.text = text;
        }
        refreshLayout.setNoMoreData(false);
        mStores.clear();
        page = 0;

        getDatas(false);
    }


    private void init() {
        mAdapter = new ShareHolderMerchantListAdapter(mStores, getContext(), "3") {

            @Override
            public void Edit(String id) {

            }

            @Override
            public void Verify(String relationId,String isClose) {
                startActivity(new Intent(getActivity(), ShareHolderBonusDetailActivity.class).putExtra("relationId", relationId).putExtra("isClose", isClose));
            }
        };
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);

        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);//RecyclerView从窗口分离时回收子view
        rv_recycler.setLayoutManager(layoutManager);//给RecyclerView设置布局管理器
        rv_recycler.setHasFixedSize(true);//RecyclerView自身尺寸不随数据变化
        rv_recycler.setNestedScrollingEnabled(false);//禁用嵌套滚动
       rv_recycler.setAdapter(mAdapter);//设置适配器
        getDatas(true);
    }

    private void getDatas(boolean showProgressDialog) {
        Session.getInstance().getUser(mActivity);

        // Request arguments are positional: hotId, page, the list kind "3" and the search text;
        // HotMemberListInterface decides how they are sent.
        WebService<HotMemberBean> web = new WebService<HotMemberBean>(mActivity, new HotMemberListInterface(), new Object[]{hotId, page, "3", text}){
            @Override
            public void onComplete(HotMemberBean obj) {

                if(obj != null) {
                    mStores.addAll(obj.list);
                    // total is compared as a page count: with total 3, the reply for page 2 gives
                    // 3 <= 3 and turns load-more off, while page 1 gives 3 <= 2 and keeps it on.
                    if ((obj.total)<=(page + 1) ){
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view follows the size of mStores.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }
                }

                // These run whether or not obj was null, so neither indicator keeps spinning after
                // a reply.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // On error the rows stay as they are and a raised page is stepped back.
                if (page > 0) {
                    page--;
                }
                // Finishing both indicators ends whichever gesture started this request.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };

        web.getWebDataWithoutProgress();
    }
}
