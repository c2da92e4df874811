/*
 * Shows the merchant's welfare cards page by page in a pull-to-refresh list. The list reloads from
 * page 0 on every onResume and after each delete, and load-more asks for the next page. The
 * adapter's callbacks open the save screen to add or edit a card, ask before deleting, open the
 * card's orders, and share a card as a mini-program. The page counter moves back when a request
 * fails, so the failed page is asked for again next time.
 */
package com.prireno.mxn.activity.freeca;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.order.freeca.FreecaOrderActivity;
import com.prireno.mxn.adapter.freeca.FreecaCardListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.freeca.CardShare;
import com.prireno.mxn.bean.freeca.UnionFreecaBean;
import com.prireno.mxn.bean.freeca.UnionFreecaListBean;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.union.freeca.CardDelInterface;
import com.prireno.mxn.webinterface.union.freeca.FreecaListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利卡: the merchant's welfare cards, page by page, with add, edit, delete, share and the card's
 * orders (FreecaOrderActivity, type "1").
 */
public class FreecaCardListActivity extends AppCompatActivity {

    /**
     * The adapter is built on this same list; rows are added here and then the adapter is
     * notified.
     */
    private final List<UnionFreecaListBean> mStores = new ArrayList<>();
    private FreecaCardListAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    /**
     * Zero-based page number, sent with each list request.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_list);
        refreshLayout = findViewById(R.id.srl_refresh_layout);
        noDataView = findViewById(R.id.ndv_no_data);
        ((ImageView) findViewById(R.id.ivLeft)).setImageResource(R.mipmap.back);
        TextView tvTitle = findViewById(R.id.tvTitle);
        tvTitle.setText("福利卡");
        tvTitle.setTextColor(Color.BLACK);
        ImageView ivRight = findViewById(R.id.ivRight);
        ivRight.setImageResource(R.drawable.add_black);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());
        ivRight.setOnClickListener(v -> startActivity(new Intent(this, FreecaCardSaveActivity.class)));

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FreecaCardListAdapter(mStores, this) {
            @Override
            public void onEditPlus(int position) {
                // The whole card bean is passed so the save screen opens in edit mode with its
                // values filled in.
                startActivity(new Intent(FreecaCardListActivity.this, FreecaCardSaveActivity.class)
                        .putExtra("UnionCardListBean", mStores.get(position)));
            }

            @Override
            public void onDelPlus(int position) {
                // The card id is read before the dialog appears, so the delete still targets that
                // card if the list reloads while the dialog is open.
                final String cardId = mStores.get(position).cardId;
                new QMUIDialog.MessageDialogBuilder(FreecaCardListActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("你确定要删除此福利卡吗")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            dialog.dismiss();
                            del(cardId);
                        })
                        .show();
            }

            @Override
            public void onEdit(String cardId) {
                // Opens the card's orders with type "1", not an editor.
                startActivity(new Intent(FreecaCardListActivity.this, FreecaOrderActivity.class)
                        .putExtra("type", "1").putExtra("cardId", cardId));
            }

            @Override
            public void onShare(CardShare share) {
                if (share != null) {
                    // The share call runs on a new thread, off the main thread; a null share does
                    // nothing.
                    new Thread(() -> WxShareUtils.shareMiniProgram(FreecaCardListActivity.this,
                            share.title, share.img, share.url)).start();
                }
            }
        };
        recyclerView.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                refresh();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the save screen closes, so an added or edited card shows.
        refresh();
    }

    /**
     * Allows loading more again, goes back to page 0, clears the rows and asks for the first page.
     */
    private void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }

    private void getDatas() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // With no signed-in user, getDatas returns before this request, and the refresh indicators
        // are not finished.
        new WebService<UnionFreecaBean>(this, new FreecaListInterface(), user.getMerchantId(), page, user.getUserId()) {
            @Override
            public void onComplete(UnionFreecaBean beans) {
                if (beans != null && beans.getList() != null) {
                    mStores.addAll(beans.getList());
                    // A missing total counts as the last page. For example, with total 2, loading
                    // page 1 gives 2 <= 2 and turns off further loading.
                    if (beans.total == null || beans.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // Runs even for a null response, so an empty list shows the no-data view.
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String msg) {
                // Moving back one page makes the next load-more retry the page that failed; page 0
                // never goes below zero.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void del(String cardId) {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // After a successful delete, the list reloads from page 0. A failure changes nothing.
        new WebService<Integer>(this, new CardDelInterface(), cardId, user.getMerchantId()) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(FreecaCardListActivity.this, "操作成功");
                refresh();
            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebData();
    }
}
