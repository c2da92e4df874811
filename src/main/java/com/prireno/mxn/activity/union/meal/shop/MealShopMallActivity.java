/*
 * Shows the products picked for a meal package, read from the shared App.mUnionProductLists, and
 * lets the user set a cost or remove them. Every onResume copies that shared list into mStores, so
 * products saved by MealShopListActivity, opened from the add icon, appear on return. The swipe
 * menu either edits the first size's cost price on the shared beans or deletes the entry from the
 * shared list and copies it again. A row tap opens a bottom sheet whose callback also recopies the
 * list.
 */
package com.prireno.mxn.activity.union.meal.shop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.utils.ScreenUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.bottomfragment.ShopCircleMallSheetFragment;
import com.prireno.mxn.adapter.union.meal.MealShopMallListAdapter;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;

public class MealShopMallActivity extends AppCompatActivity {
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
    @BindView(R.id.rv_shop)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    private MealShopMallListAdapter mAdapter;
    /**
     * Holds the same bean objects as App.mUnionProductLists, in the same order, refilled by
     * getDatas; edits to a bean show in both lists.
     */
    private ArrayList<ProductBean> mStores = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_noData)
    LinearLayout ll_noData;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    /**
     * Read from the "type" extra and only passed on to MealShopListActivity.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_video_mall);
        ButterKnife.bind(this);
        type = getIntent().getStringExtra("type");
        init();
        initRv();
    }

    /**
     * Reloading here, not only in onCreate, picks up products the chooser screen added before it
     * finished.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getDatas();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("套餐商品设置");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivRight.setImageResource(R.drawable.add_black);
        // Passes on the activityId and type extras this screen received, so the chooser queries
        // the same activity and type.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MealShopMallActivity.this, MealShopListActivity.class);
                intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
    }


    private void initRv() {
        mAdapter = new MealShopMallListAdapter(mStores, this) {
            @Override
            public void onItemClick(ProductBean itemModel) {
                Log.e("ShopMallListAdapter", itemModel.toString());
                // The sheet's callback arguments are ignored; it only copies the shared list
                // again.
                new ShopCircleMallSheetFragment("",
                        itemModel, new ShopCircleMallSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String templateName, Integer productId) {
                        getDatas();
                    }
                }).show(getSupportFragmentManager(), "dialog");

            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(this));

        // Set cost is added before delete, so menu position 0 sets the cost and position 1
        // deletes.
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu,
                                     SwipeMenu rightMenu, int position) {
                ScreenUtils screenUtils = new ScreenUtils(MealShopMallActivity.this);
                int width = screenUtils.dp2Px(65);
                SwipeMenuItem editItem = new SwipeMenuItem(MealShopMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_999999))
                        .setText("设置\n成本")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.FILL_PARENT)
                        .setWidth(width);
                SwipeMenuItem deleteItem = new SwipeMenuItem(MealShopMallActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(Color.WHITE)
                        .setHeight(ViewGroup.LayoutParams.FILL_PARENT)
                        .setWidth(width);
                rightMenu.addMenuItem(editItem);
                rightMenu.addMenuItem(deleteItem);

            }

        });
        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // position is the menu item index; adapterPosition is the row index into mStores
                // and, in the same order, App.mUnionProductLists.
                int position = menuBridge.getPosition();
                int adapterPosition = menuBridge.getAdapterPosition();
                if (position == 0) {
                    // Only the first size entry (index 0) is shown and edited; e.g. the message
                    // reads "Rice (Large)" and the input starts with that size's current cost.
                    InputDialog.build(MealShopMallActivity.this)
                            .setTitle("设置成本")
                            .setMessage(mStores.get(adapterPosition).getTitle() + "(" + mStores.get(adapterPosition).getSizeInfo().get(0).getSizeTitle() + ")")
                            .setInputText(mStores.get(adapterPosition).getSizeInfo().get(0).getCostPrice() + "")
                            .setOkButton("确定", new OnInputDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                    // Empty input shows a toast and returns true, which in this
                                    // dialog library keeps the dialog open for another try.
                                    if (inputStr == null || inputStr.length() <= 0) {
                                        Toast.makeText(MealShopMallActivity.this, "在此输入规格成本", Toast.LENGTH_SHORT).show();
                                        return true;
                                    }
                                    // TYPE_CLASS_NUMBER limits input to digits, so e.g. "12"
                                    // parses to 12.0. The bean is the same object held in
                                    // App.mUnionProductLists, so the new cost is kept there too;
                                    // returning false lets the dialog close.
                                    mStores.get(adapterPosition).getSizeInfo().get(0).setCostPrice(Float.parseFloat(inputStr.toString()));
                                    mAdapter.notifyDataSetChanged();
                                    return false;
                                }
                            })
                            .setCancelButton("取消")
                            .setHintText("在此输入规格成本")
                            .setInputInfo(new InputInfo()
                                    .setInputType(InputType.TYPE_CLASS_NUMBER)
                            )
                            .setCancelable(true)
                            .show();
                } else if (position == 1) {
                    delProduct(menuBridge.getAdapterPosition());
                }
                recyclerView.smoothCloseMenu();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Removes the index from App.mUnionProductLists, and getDatas copies it into mStores again.
     * This relies on mStores mirroring App.mUnionProductLists in order, as getDatas copies it.
     */
    private void delProduct(int position) {
        App.mUnionProductLists.remove(position);
        getDatas();
    }

    /**
     * Shows ll_noData when the shared list is empty, then replaces the contents of mStores with
     * the shared list and redraws.
     */
    private void getDatas() {
        if (App.mUnionProductLists.size() == 0) {
            ll_noData.setVisibility(View.VISIBLE);
        } else {
            ll_noData.setVisibility(View.GONE);
        }
        Log.e("App.mUnionProductLists", App.mUnionProductLists.toString());
        // Clearing before addAll keeps mStores an exact copy; without it every resume would append
        // duplicates.
        mStores.clear();
        mStores.addAll(App.mUnionProductLists);
        mAdapter.notifyDataSetChanged();
    }

    private void addRefreshListener() {

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }

    public void refresh() {
        // 点击刷新重置
        refreshLayout.setNoMoreData(false);
        mAdapter.clear();
        getDatas();
    }
}
