/*
 * Shows one paged list of merchants in a fragment: TiktokMerchantListInterface loads them into
 * mStores, TiktokMerchantListAdapter draws them, and a SmartRefreshLayout wraps the list.
 * onCreateView builds the view once, reads position and text from the arguments, wires refresh and
 * load-more and starts the first load; later calls return the cached mRootView. Pull-to-refresh,
 * search, an RxBus event of type 3 and a finished edit each reset page to 0, clear mStores and
 * reload, while load-more raises page and appends. A successful edit made through the adapter's
 * Edit callback posts RxBus events of type 1 and 2 so other lists can react.
 */
package com.prireno.mxn.activity.tiktok.circle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.tiktok.circle.TiktokMerchantListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.joint.JointMerchantBean;
import com.prireno.mxn.bean.joint.JointMerchantListBean;
import com.prireno.mxn.bean.tiktok.TikTokCircleEvent;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.tiktok.circle.TiktokEditInterface;
import com.prireno.mxn.webinterface.tiktok.circle.TiktokMerchantListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public class TiktokListFragment03 extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    /**
     * Zero-based page index sent with each list request; load-more raises it, every reload resets
     * it to 0, and a failed load-more steps it back.
     */
    private int page = 0;
    private TiktokMerchantListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog customDialog;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private Integer status = 0;
    /**
     * Search text sent with each list request; set from the text argument in onCreateView and
     * replaced by search.
     */
    private String text = "";
    private Subscription mEventSubscription;
    /**
     * onCreateView reads position and text back from these arguments and calls getArguments
     * without a null check, so the fragment has to be built through this method.
     */
    public static TiktokListFragment03 newInstance(int position, String text) {
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putString("text",text);
        TiktokListFragment03 fragment = new TiktokListFragment03();
        fragment.setArguments(args);
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding, the adapter and the RxBus subscription happen only once; if the
        // fragment's view is requested again, the same root and everything wired to it are
        // returned.
        if (mRootView == null) {
            View rootView = inflater.inflate(R.layout.fragment_order_list, container, false);
            ButterKnife.bind(this, rootView);
            customDialog = new QMUITipDialog.Builder(getActivity())
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
            Bundle bundle = getArguments();
            status = bundle.getInt("position");
            text = bundle.getString("text");
            mRootView = rootView;
            addRefreshListener();
            //创建适配器
            init();

            // An event of type 3 reloads from page 0 with the current search text; the
            // subscription stays active until onDestroy, not just while the view is shown.
            mEventSubscription = RxBus.getDefault().toObservable(TikTokCircleEvent.class).subscribe(new Action1<TikTokCircleEvent>() {
                @Override
                public void call(TikTokCircleEvent event) {
                    if (event.getType()==3){
                        page = 0;
                        if (mAdapter!=null){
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
        // Unsubscribing in onDestroy matches the subscription being made only once, together with
        // the cached root view.
        if (mEventSubscription != null) {
            mEventSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent; onError in getDatas lowers it again
                // if the request fails.
                page++;
                getDatas(false);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the no-more-data flag lets load-more work again after an earlier last
                // page, and emptying mStores first makes the new page 0 replace the old rows
                // instead of appending to them.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mStores.clear();
                getDatas(false);
            }
        });
    }
    /**
     * Replaces the search text and reloads from page 0; if init has not yet built the adapter, it
     * only stores the text and page.
     */
    public void search(String text) {
        this.text = text;
        page = 0;
        if (mAdapter!=null){
            mStores.clear();
            getDatas(true);
        }
    }
    /**
     * Sends merchant id, item id and the chosen status string to TiktokEditInterface while the
     * loading dialog shows; with no session user it closes the dialog and sends nothing.
     */
    private void editCircle(String id,String status) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(getActivity());
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(getActivity(), new TiktokEditInterface(), new Object[]{userBean.getMerchantId(),id,status}) {
            public void onComplete(Integer text) {
                customDialog.dismiss();
                page = 0;
                if (mAdapter!=null){
                    mStores.clear();
                    getDatas(true);
                }
                // This fragment reacts only to type 3, so these two posts do not trigger a second
                // reload here.
                RxBus.getDefault().post(new TikTokCircleEvent(1));
                RxBus.getDefault().post(new TikTokCircleEvent(2));
            }
            public void onError(int code, String error) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }
    private void init() {
        mAdapter = new TiktokMerchantListAdapter(mStores,getContext()) {
            @Override
            public void Edit(String id) {
                // The OK button sends status "1" and the cancel button sends "0" for the same id.
                MessageDialog.show((AppCompatActivity) getActivity(), "温馨提示", "你确定要编辑此星球成员吗", "通过", "待审核")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                editCircle(id,"1");
                                return false;
                            }
                        })
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                editCircle(id,"0");
                                return false;
                            }
                        })
                        .setButtonOrientation(LinearLayout.HORIZONTAL);
            }

            @Override
            public void Verify(String id) {

            }

        };
        // Vertical, non-reversed list; the layout manager is kept in a field alongside the
        // adapter.
        layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setRecycleChildrenOnDetach(true);
        rv_recycler.setLayoutManager(layoutManager);
        rv_recycler.setHasFixedSize(true);
        rv_recycler.setNestedScrollingEnabled(false);
        rv_recycler.setAdapter(mAdapter);
        // First load: page 0 with the text read from the arguments.
        getDatas(true);
    }



    /**
     * Backing list the adapter reads directly; each reload clears it before calling getDatas and
     * each response appends to it, so the notifyDataSetChanged calls in getDatas are what make
     * changes visible.
     */
    private ArrayList<JointMerchantListBean> mStores = new ArrayList<JointMerchantListBean>();
    private void getDatas(boolean isShowDialog) {
        UserBean user = Session.getInstance().getUser(mActivity);
        // Arguments in order: merchant id, page, an empty sum, the search text, 9, user id.
        new WebService<JointMerchantBean>(mActivity, new TiktokMerchantListInterface(),
                new Object[]{user.getMerchantId(), page, "",
                        text, 9,user.getUserId()}) {
            public void onComplete(JointMerchantBean incomes) {
                if (incomes != null) {
                    mStores.addAll(incomes.getList());
                    // total is compared with page + 1 as a page count: with total 3, the response
                    // for page 2 gives 3 <= 3 and turns load-more off, while page 1 gives 3 <= 2
                    // and leaves it on.
                    if (incomes.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                    // Visibility follows the size of mStores.
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                // Both finish calls run because one request can serve either a refresh or a
                // load-more, so the indicator stops whichever action started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                mAdapter.notifyDataSetChanged();
            }

            public void onError(int code, String error) {
                // A failed load-more steps page back so the next attempt asks for the same page.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // The adapter is still notified after a failure, because a reload may already have
                // cleared mStores before the request went out.
                mAdapter.notifyDataSetChanged();
            }
        }.getWebDataWithoutProgress();
    }
}
