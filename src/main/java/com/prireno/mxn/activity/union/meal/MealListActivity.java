/*
 * Keeps a list of packages that is reloaded from the server on every resume, on pull-to-refresh
 * and after a delete, and sends each row's actions to other screens. withIds forwards both ids
 * from the launching intent to the detail and save screens, which open from a row or from the
 * right title button. A delete asks for confirmation, calls the delete service with the row's
 * bagId and then reloads. The adapter shares mStores, so the list is changed in place and the
 * adapter is then notified.
 */
package com.prireno.mxn.activity.union.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.card.shop.UnionCardListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.shop.UnionCardBean;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;
import com.prireno.mxn.webinterface.union.MealDelInterface;
import com.prireno.mxn.webinterface.union.MealListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 套餐设置: the packages of one union activity ("activityId", "unionId"), with add, edit, delete
 * and the package's detail. Without a union ("unionId" "0") it can only be looked at.
 */
public class MealListActivity extends NavigateBaseActivity {

    /**
     * Shared with the adapter and final, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<UnionCardListBean> mStores = new ArrayList<>();
    private UnionCardListAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    private String activityId;
    /**
     * May be null if the extra is missing; the add button still shows then, because only the exact
     * string "0" hides it.
     */
    private String unionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        setTitle("套餐设置");
        activityId = getIntent().getStringExtra("activityId");
        unionId = getIntent().getStringExtra("unionId");
        if (!"0".equals(unionId)) {
            setRightTitle("添加");
        }
        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.noDataView);
        // getDatas sends no page argument, so only refresh is enabled and there is nothing more to
        // load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> getDatas());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UnionCardListAdapter(mStores, this) {
            @Override
            public void onItemClicks(UnionCardListBean bean) {
                // The tapped bean goes along as an extra, which needs UnionCardListBean to be
                // Serializable or Parcelable.
                startActivity(withIds(new Intent(MealListActivity.this, MealDetailActivity.class))
                        .putExtra("UnionCardListBean", bean));
            }

            @Override
            public void onEdit(int position) {
                // The adapter's position indexes mStores directly, which holds because the adapter
                // was built on this same list.
                startActivity(withIds(new Intent(MealListActivity.this, MealSaveActivity.class))
                        .putExtra("UnionCardListBean", mStores.get(position)));
            }

            @Override
            public void onDel(int position) {
                // bagId is read before the dialog opens, so the delete targets this row even if
                // the list reloads while the dialog is showing.
                final String bagId = mStores.get(position).bagId;
                new QMUIDialog.MessageDialogBuilder(MealListActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("你确定要删除此套餐吗")
                        .addAction("否", (dialog, index) -> dialog.dismiss())
                        .addAction("是", (dialog, index) -> {
                            dialog.dismiss();
                            del(bagId);
                        })
                        .show();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the save screen closes, so an added or edited package shows.
        getDatas();
    }

    @Override
    public void navigateRightClick() {
        // Opens the save screen with only the two ids and no UnionCardListBean extra, unlike
        // onEdit.
        startActivity(withIds(new Intent(this, MealSaveActivity.class)));
    }

    private Intent withIds(Intent intent) {
        return intent.putExtra("activityId", activityId).putExtra("unionId", unionId);
    }

    /**
     * Does nothing without a session user.
     */
    private void getDatas() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // Runs without a progress dialog because it serves both pull-to-refresh and every resume.
        new WebService<UnionCardBean>(this, new MealListInterface(), activityId, user.getMerchantId()) {
            @Override
            public void onComplete(UnionCardBean bean) {
                // Cleared before refilling, so a null bean or a null list shows the empty view
                // instead of stale rows.
                mStores.clear();
                if (bean != null && bean.getList() != null) {
                    mStores.addAll(bean.getList());
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                // finishRefresh is called on both success and error, so a pull gesture's spinner
                // is stopped either way.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int returnCode, String msg) {
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    private void del(String bagId) {
        new WebService<Integer>(this, new MealDelInterface(), bagId) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(MealListActivity.this, "操作成功");
                // Reloads the whole list instead of removing the row locally, so the rows match
                // the server.
                getDatas();
            }

            @Override
            public void onError(int returnCode, String msg) {
            }
        }.getWebData();
    }
}
