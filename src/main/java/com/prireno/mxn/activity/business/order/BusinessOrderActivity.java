/*
 * Shows the orders of one activity, whose id comes from the "activityId" intent extra, as a
 * searchable list with pull-to-refresh and load-more. Every load goes through getData, which sends
 * the shared page index and search text in one WebService request. The reply is appended to
 * mStores, which the adapter shares and clear() empties. onCreate must bind the views before
 * initBar and initRv, and initRv must run before getData, because the reply handler uses mAdapter.
 */
package com.prireno.mxn.activity.business.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.BusnessOrderListAdapter;
import com.prireno.mxn.bean.ActivityDataOrderPageInfo;
import com.prireno.mxn.bean.ActivityDataOrderPageListInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.tool.Utils;
import com.prireno.mxn.webinterface.ActivityDataOrderListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class BusinessOrderActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Holds the search text sent for page 0, so every later page of the same listing uses the same
     * query even if the box is edited meanwhile.
     */
    String text = "";
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    View ivSearch;
    @BindView(R.id.rv_ou)
    SwipeMenuRecyclerView rv_ou;
    @BindView(R.id.no_data_view)
    NoDataView no_data_view;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private BusnessOrderListAdapter mAdapter;
    /**
     * The adapter is built on this list, so rows added here show after notifyDataSetChanged
     * without being handed to the adapter again.
     */
    private ArrayList<ActivityDataOrderPageListInfo> mStores = new ArrayList<>();
    /**
     * Zero-based index of the page most recently requested; onLoadMore raises it before asking and
     * onError lowers it when a later page fails.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busness_order);
        ButterKnife.bind(this);
        initBar();
        initRv();
        getData();
        addRefreshListener();
        // This runs after initBar, so this listener replaces the one initBar put on ivSearch, and
        // the search icon searches without the isFastClick check or an empty-text check.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old rows are not cleared here; they stay until a page-0 reply arrives, and stay
                // for good if the request fails.
                page = 0;
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });

    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                getData();
            }
        });
    }


    /**
     * Unlike a search, the rows are cleared before the request, so a failed refresh leaves an
     * empty list.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getData();
    }

    private void initRv() {
        // The cancel hook is overridden with an empty body, so whatever the adapter routes through
        // it has no effect on this screen.
        mAdapter = new BusnessOrderListAdapter(mStores, this) {


            @Override
            public void cancel(String s) {

            }
        };

        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setRecycleChildrenOnDetach(true);
        rv_ou.setLayoutManager(manager);
        rv_ou.setHasFixedSize(true);
        rv_ou.setNestedScrollingEnabled(false);
        rv_ou.setAdapter(mAdapter);

    }

    private void initBar() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                boolean res = false;
                // Only ACTION_DOWN is handled, so one Enter press, which sends a down and an up
                // event, starts one search; with empty text the event is returned unhandled and
                // nothing is sent.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        page = 0;
                        refreshLayout.setNoMoreData(false);
                        getData();
                        res = true;
                    }
                }
                return res;
            }
        });
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isFastClick())
                    getData();

            }
        });
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("活动订单");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void getData() {
        UserBean user = Session.getInstance().getUser(this);
        // The search text is taken for the first page; load-more pages reuse it.
        if (page == 0)
            text = etSearch.getText().toString();
        // The interface reads this array by position: user id, merchant id, page, search text, the
        // literal "2", and the activityId extra, which is null if the intent lacks it.
        WebService ws = new WebService<ActivityDataOrderPageInfo>(this, new ActivityDataOrderListInterface(), new Object[]{user.getUserId(), user.getMerchantId(), page, text, "2", getIntent().getStringExtra("activityId")}) {
            @Override
            public void onComplete(ActivityDataOrderPageInfo res) {
                // A null reply leaves the list and the no-more-data flag as they were but still
                // stops both indicators below.
                if (res != null) {
                    // A search resets page without clearing rows, so this is where stale rows from
                    // the last query are dropped.
                    if (page == 0) {
                        mAdapter.clear();
                    }
                    // mStores, the list the adapter was built on and that mAdapter.clear() empties,
                    // gains the rows of this response, so notifyDataSetChanged shows them.
                    mStores.addAll(res.list);
                    // res.total is compared as a page count: with total 3, loading page 2 gives 3
                    // <= 3 and turns load-more off.
                    if (res.total <= page + 1)
                        refreshLayout.setNoMoreData(true);
                    // Decided by all rows shown, so an empty later page keeps the list.
                    if (mStores.size() == 0)
                        no_data_view.setVisibility(View.VISIBLE);
                    else
                        no_data_view.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();
                }
                // Both indicators are finished whichever one started the request, so a reply from
                // a search click also ends any spinner still showing.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String messge) {
                // Failures stop the indicators and step page back to refetch the failed page.
                if (page > 0)
                    page--;
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        };
        // Only starts the request; the list changes later, in onComplete or onError.
        ws.getWebData();
    }

}
