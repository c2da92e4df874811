/*
 * Lists market applications for the signed-in user and opens a detail screen for a tapped entry.
 * onCreate binds the views, builds a loading dialog and calls initBar, which sets up the list, its
 * adapter and the title bar. onResume then calls getDatas, so the list reloads each time the
 * screen comes back to the foreground. getDatas refills the mStores list in place and notifies the
 * adapter, which holds that same list, and finishes both refresh and load-more on the
 * SmartRefreshLayout.
 */
package com.prireno.mxn.activity.market;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.market.AppMarketAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.market.AppMarketListBean;
import com.prireno.mxn.webinterface.market.AppMarketListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppMarketActivity extends AppCompatActivity {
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

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.no_data_view)
    NoDataView noDataView;

    private QMUITipDialog customDialog;
    /**
     * Shared with mAdapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<AppMarketListBean.ListBean> mStores = new ArrayList<>();
    private AppMarketAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_market);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Must run before onResume calls getDatas, since the response callback uses mAdapter.
        initBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and again on each return, for example coming back from the
        // detail screen.
        getDatas();
    }
    private void getDatas() {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        // With no user in the session, the dialog closes and no request is sent, leaving the list
        // as it was.
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // The loading dialog shown above serves as progress, so the call without built-in progress
        // is used.
        new WebService<AppMarketListBean>(this, new AppMarketListInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), 0}) {
            @Override
            public void onComplete(AppMarketListBean bean) {
                customDialog.dismiss();
                // A null bean keeps the old entries but still notifies the adapter and ends
                // refresh. An empty list shows noDataView.
                if (null != bean) {
                    mStores.clear();
                    mStores.addAll(bean.getList());
                    if (mStores.size() == 0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else {
                        noDataView.setVisibility(View.GONE);
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

    private void initBar() {
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells RecyclerView that changes to its content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives mStores itself. onClicks passes the tapped entry as the "ListBean"
        // extra, which requires ListBean to be Serializable or Parcelable.
        mAdapter = new AppMarketAdapter(mStores, this) {
            @Override
            protected void onClicks(AppMarketListBean.ListBean listBean) {
                Intent intent = new Intent(AppMarketActivity.this, AppMarketDetailActivity.class);
                intent.putExtra("ListBean", listBean);
                startActivity(intent);
            }
        };
        recyclerView.setAdapter(mAdapter);

        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("应用列表");
        tvTitle.setTextColor(Color.BLACK);
        // The right-side area of the title bar is hidden on this screen.
        rlRight.setVisibility(View.GONE);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
