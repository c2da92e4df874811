/*
 * Manages the current merchant's goods labels. onResume loads them from the server into mStores,
 * which GoodsLabelAdapter shows, with an empty-state view when there are none. The "add" text and
 * the swipe edit item open the same input dialog, and confirming it saves through
 * GoodsLabelSaveInterface. The swipe delete item asks for confirmation, then calls
 * GoodsLabelDelInterface. A save or delete that returns 0 reloads the list. Unless the activity
 * was started with tag extra "tags", tapping a label returns its title and id to the caller with
 * result code 4. Each request reads the user from Session and does nothing if none is stored.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.workstation.GoodsLabelAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.GoodsLabelList;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.workstation.GoodsLabelDelInterface;
import com.prireno.mxn.webinterface.workstation.GoodsLabelListInterface;
import com.prireno.mxn.webinterface.workstation.GoodsLabelSaveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class GoodsLabelActivity extends AppCompatActivity {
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
    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private GoodsLabelAdapter mAdapter;
    /**
     * Shared with mAdapter by reference. getDatas replaces its contents in place and notifies, and
     * the swipe handlers index into it by adapter position.
     */
    private List<GoodsLabelList> mStores = new ArrayList<>();
    /**
     * Intent extra read in onCreate. It is only checked when a row is tapped, so reading it after
     * init is fine.
     */
    private String tag;
    /**
     * Created on the first swipe-menu click and reused after that.
     */
    private Custom2btnDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label_management);
        ButterKnife.bind(this);
        findViewById(R.id.refreshLayout).setVisibility(View.GONE); // activity_label_management also holds LabelManagementActivity's list
        initBar();
        init();
        tag = getIntent().getStringExtra("tag");

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsLabelActivity.this.finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and every time the screen comes back, so the list is reloaded
        // after returning from elsewhere.
        getDatas();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        // The image button on the right is hidden. tvRight serves as the add button instead.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("商品标签管理");
        tvRight.setText("添加");
        tvTitle.setTextColor(0xff111111);

        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty title and id mean a new label. categorySave sends the empty id as is.
                showTitleDialog("", "");
            }
        });
    }

    /**
     * 更改标题输入框
     */
    public void showTitleDialog(String title, String categoryId) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(this);

        // The input is prefilled with title. categoryId is captured by the lambda and is either
        // the id of the label being edited or empty for a new one.
        InputDialog.build(this)
                .setTitle("新标签")
                .setMessage("添加新标签")
                .setInputText(title)
                .setOkButton("确定", (OnInputDialogButtonClickListener) (dialog1, v, inputText) -> {
                    // Null or empty input shows a toast. Returning true keeps the dialog open,
                    // while whitespace-only text still goes on to be saved.
                    if (inputText == null || inputText.length() <= 0) {
                        Toast.makeText(GoodsLabelActivity.this, "请填写您的标签", Toast.LENGTH_SHORT).show();
                        return true;
                    }
                    categorySave(inputText, categoryId);
                    // Returning false lets the dialog close once the save request has started.
                    return false;
                })
                .setCancelButton("取消")
                .setHintText("添加标签").setInputInfo(new InputInfo().setInputType(InputType.TYPE_CLASS_TEXT)).setCancelable(true)
                .show();
    }

    private void categorySave(String title, String categoryId) {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        // Sends user id, merchant id, category id and title, in that order. A result of 0 reloads
        // the list; any other value does nothing visible.
        new WebService<Integer>(this, new GoodsLabelSaveInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), categoryId, title}) {
            @Override
            public void onComplete(Integer s) {
                if (s == 0) {
                    getDatas();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // Only errors show the server's message to the user.
                ToastUtils.showErrorMsg(GoodsLabelActivity.this, errorInfo);
            }
        }.getWebDataWithoutProgress();
    }

    private void getDatas() {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        new WebService<List<GoodsLabelList>>(this, new GoodsLabelListInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId()}) {
            @Override
            public void onComplete(List<GoodsLabelList> list) {
                // A null result leaves the old contents in place. The adapter is still notified
                // and both refresh indicators are stopped.
                if (list != null) {
                    mStores.clear();
                    mStores.addAll(list);
                    // The empty-state view is updated only when a non-null list arrives. For
                    // example, an empty list shows noDataView.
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
            public void onError(int errorCode, String errorInfo) {
                // A failed load only stops the indicators. The user sees no message.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }
        }.getWebDataWithoutProgress();
    }

    private void categoryDel(int id) {
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            return;
        }
        // Deletion sends only the user id and the numeric category id. A result of 0 reloads the
        // list.
        new WebService<Integer>(this, new GoodsLabelDelInterface(), new Object[]{userBean.getUserId(), id}) {
            @Override
            public void onComplete(Integer s) {
                if (s == 0) {
                    getDatas();
                }
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                ToastUtils.showErrorMsg(GoodsLabelActivity.this, errorInfo);
            }
        }.getWebDataWithoutProgress();
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画。

        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        // The adapter gets the same mStores instance that getDatas fills.
        mAdapter = new GoodsLabelAdapter(mStores, this, new GoodsLabelAdapter.GoodsLabelAdapterOnClickListener() {
            @Override
            public void onClick(String title, Integer categoryId) {
                // When tag equals "tags", tapping a row does nothing. Any other value, including a
                // missing extra, returns the choice. For example, tapping a label titled "A" with
                // id 7 sets result 4 with title "A" and categoryId 7, then closes.
                if (!"tags".equals(tag)) {
                    Intent intent = new Intent();
                    intent.putExtra("title", title);
                    intent.putExtra("categoryId", categoryId);
                    setResult(4, intent);
                    finish();
                }
            }
        });


        recyclerView.setAdapter(mAdapter);
    }

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            ScreenUtils sc = new ScreenUtils(GoodsLabelActivity.this);
            // Both menu items are 65dp wide, converted to pixels for this screen.
            int width = sc.dp2Px(65);
            SwipeMenuItem editItem = new SwipeMenuItem(GoodsLabelActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_ass))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("修改")
                    .setWidth(width);

            SwipeMenuItem deleteItem = new SwipeMenuItem(GoodsLabelActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.colorAccent))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width);

            // Edit is added first and delete second. That gives menu positions 0 and 1, which
            // menuItemClickListener checks.
            rightMenu.addMenuItem(editItem); // 添加一个按钮到右侧菜单。
            rightMenu.addMenuItem(deleteItem);

        }
    };

    /**
     * 菜单点击监听。
     */
    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // The swipe menu is closed before any dialog opens, so the row slides back.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int position = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            if (dialog == null) {
                dialog = new Custom2btnDialog(GoodsLabelActivity.this);
            }
            if (position == 0) {
                // The category id is turned into a string, so editing goes through the same save
                // path as adding.
                showTitleDialog(mStores.get(adapterPosition).getTitle(), mStores.get(adapterPosition).getCategoryId() + "");
            }
            if (position == 1) {
                // The dialog is reused, so the OK listener is replaced on each delete. It acts on
                // the row picked most recently.
                dialog.showInfo("确定删除标签？", "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the delete request is sent.
                        dialog.dismiss();
                        GoodsLabelActivity.this.categoryDel(mStores.get(adapterPosition).getCategoryId());
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }
    };
}
