/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. The page
 * field starts at 0. Load-more advances it, refresh resets it together with the adapter, and a
 * failed load-more rolls it back. Each getData response is appended to the adapter, may end
 * paging, and decides whether the empty view is shown.
 */
package com.prireno.mxn.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.my.WithDrawListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.bank.WithDrawPageInfo;
import com.prireno.mxn.webinterface.mine.WithdrawListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

//提现记录
public class WithDrawListActivity extends NavigateBaseActivity {


    @BindView(R.id.rv)
    RecyclerView             rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout       refreshLayout;
    @BindView(R.id.no_data_view)
    NoDataView               noDataView;
    /**
     * Zero-based index of the last page requested; getData's parameter of the same name shadows
     * it.
     */
    private  int               page                = 0;
    private  int               visibleItemCount    = 0;
    private  LinearLayoutManager linearLayoutManager = null;
    private  int               visibleLastIndex    = 0;
    private  WithDrawListAdapter  mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_list);
        ButterKnife.bind(this);
        setTitle("提现记录");
        addRefreshListener();
        init();

    }

    /**
     * The listener uses mAdapter, which init creates right after; it can only fire once onCreate
     * has finished.
     */
    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                    page++;
                    getData(page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on after a last-page response switched it off; the adapter
                // is cleared before the request so new rows are not added after old ones.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mAdapter.clear();
                getData(page);
            }
        });
    }


    private void init() {

        mAdapter= new WithDrawListAdapter(this);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        rv.setHasFixedSize(true);
        rv.setLayoutManager(linearLayoutManager);
        rv.setNestedScrollingEnabled(false);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(mAdapter);
        getData(page);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * With no logged-in user it returns without sending anything and without finishing the refresh
     * indicators.
     */
    private void getData(int page) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        new WebService<WithDrawPageInfo>(this, new WithdrawListInterface(), user.getUserId(),user.getMerchantId(),page) {
            @Override
            public void onError(int code, String message) {
                // Undoes the increment made by onLoadMore so the same page is asked for next time,
                // but only if the field still holds this request's page; a refresh started
                // meanwhile has already set it to 0. Example: page 2 fails while the field is 2,
                // the field becomes 1, and the next load-more requests 2 again.
                if (page > 0 && WithDrawListActivity.this.page == page) {
                    WithDrawListActivity.this.page = page - 1;
                }
                // Both indicators are stopped because this callback cannot tell whether refresh or
                // load-more started it.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onComplete(WithDrawPageInfo data) {
                if(data!=null){
                    mAdapter.addData(data.getList());
                    // total is compared with the number of pages loaded, page + 1 since pages
                    // start at 0. With total 3, loading page 2 gives 3 <= 3 and load-more is
                    // turned off.
                    if(data.getTotal()<=page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    // The empty view depends on whether the list holds any records.
                    if(mAdapter.getItemCount()==0){
                        noDataView.setVisibility(View.VISIBLE);
                    }else {
                        noDataView.setVisibility(View.GONE);
                    }

                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }


}
