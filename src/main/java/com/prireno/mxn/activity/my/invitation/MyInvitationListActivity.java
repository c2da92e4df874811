/*
 * Shows a paged list of invitation records for the signed-in user, optionally narrowed by a
 * staffId taken from the launching Intent. onCreate binds views, builds a loading dialog, reads
 * staffId, sets up the toolbar, list, adapter and refresh listeners, then loads page 0. fetchData
 * appends each page's records to mStores, the list given to the adapter. refresh calls the
 * adapter's clear and restarts at page 0, while load-more advances page first. Tapping a row opens
 * MyInvitationDetailActivity with that row's merchant id.
 */
package com.prireno.mxn.activity.my.invitation;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.invitation.MyInvitationListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.invitation.InvitationBean;
import com.prireno.mxn.bean.invitation.InvitationListBean;
import com.prireno.mxn.webinterface.mine.invitate.MyInvitationListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请列表
 */
public class MyInvitationListActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private List<InvitationListBean> mStores = new ArrayList<>();

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Zero-based page index; it goes up before each load-more and back down when that request
     * fails.
     */
    private int page = 0;
    /**
     * Filter text sent as the fourth request argument on every fetch.
     */
    private String text = "";
    /**
     * Comes from the "staffId" Intent extra, so it is null when the extra is absent, and it is
     * then sent as null.
     */
    private String staffId;
    private QMUITipDialog customDialog;
    private MyInvitationListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Read before fetchData runs, because the first request already includes it.
        staffId = getIntent().getStringExtra("staffId");
        initBar();

        initView();
        addRefreshListener();
        fetchData();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("邀请列表");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //高度确定
        recyclerView.setHasFixedSize(true);
        //条目增删动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The anonymous subclass supplies row-click handling, passing the row's merchant id on as
        // the "inviteMerchantId" extra.
        mAdapter = new MyInvitationListAdapter(mStores, this) {
            @Override
            protected void onClicks(String merchantId) {
                Intent intent = new Intent(MyInvitationListActivity.this, MyInvitationDetailActivity.class);
                intent.putExtra("inviteMerchantId", merchantId);
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(mAdapter);


    }

    private void addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError rolls it back if the request fails.
                page++;
                fetchData();

            }
        });
    }

    /**
     * The order matters: the flag and page are reset and the adapter cleared before fetching,
     * because fetchData only appends, and the old rows would otherwise stay ahead of the new page
     * 0.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        fetchData();
    }

    /**
     * 获取邀请列表
     */
    private void fetchData() {
        // The loading dialog is shown for every fetch, pull-refresh and load-more included, and is
        // dismissed in each callback and in the no-user branch.
        customDialog.show();
        final UserBean user = Session.getInstance()
                .getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }

        new WebService<InvitationBean>(this, new MyInvitationListInterface(),
                new Object[]{user.getUserId(), user.getMerchantId(), page, text, staffId}) {
            @Override
            public void onComplete(InvitationBean result) {
                customDialog.dismiss();
                if (result != null) {
                    // Records are appended whatever the page; the list returns to page 0 only
                    // through refresh, which clears the adapter first.
                    mStores.addAll(result.getList());
                    // With a total of 4, page 3 gives 4 <= 4 and stops further load-more, while
                    // page 2 gives 4 <= 3 and keeps it on.
                    if (result.getTotal() <= page + 1)
                        refreshLayout.setNoMoreData(true);
                    // The empty view is decided only after a successful response, from the
                    // accumulated list, so it appears only when no records have been loaded at
                    // all.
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
            public void onError(int resultCode, String message) {
                customDialog.dismiss();
                // Undoes the load-more increment so that retrying asks for the same page again;
                // page 0 is left as it is.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

}
