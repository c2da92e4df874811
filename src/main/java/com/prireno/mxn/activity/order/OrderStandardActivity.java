/*
 * Shows one product's size options and a header with its image and title. When the next button is
 * tapped, it sends the user's id, the content and product ids and the product to the server. On
 * success it opens the order-confirm screen with the reply and closes itself. onCreate reads the
 * intent extras and builds the loading dialog before initBar and init run, because the header and
 * the list read productBean and the click handler reads the ids. The dialog is shown for each
 * request and dismissed on success, on error and when no user is logged in.
 */
package com.prireno.mxn.activity.order;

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
import com.prireno.mxn.adapter.order.OrderStandardAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.order.OrderStandardBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.order.OrderStandardInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class OrderStandardActivity extends AppCompatActivity {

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
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_headImg)
    ImageView ivHeadImg;
    @BindView(R.id.tv_titles)
    TextView tvTitles;

    /**
     * Both ids fall back to 0 when the launching intent has no such extra.
     */
    private Integer productId, contentId;
    private QMUITipDialog customDialog;//加载进度弹框
    private List<ProductBean> mStores = new ArrayList<>();
    private ProductBean productBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_standard);
        ButterKnife.bind(this);
        productId = getIntent().getIntExtra("productId", 0);
        contentId = getIntent().getIntExtra("contentId", 0);
        // The intent must carry a productBean: onCreate and init call methods on it with no null
        // check.
        productBean = (ProductBean) getIntent().getSerializableExtra("productBean");
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        initBar();
        init();
        GlideTools.loadImg(OrderStandardActivity.this, ivHeadImg, productBean.getMainImgSrc());
        tvTitles.setText(productBean.getTitle());

    }

    /**
     * Runs only from the next button. Without a logged-in user, the dialog is closed and nothing
     * is sent.
     */
    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // OrderStandardInterface receives the arguments in this order: user id, content id,
        // product id, product. Because the request is started with getWebDataWithoutProgress,
        // customDialog is the only progress shown here.
        new WebService<OrderStandardBean>(this, new OrderStandardInterface(), new Object[]{user.getUserId(), contentId, productId, productBean}) {

            @Override
            public void onComplete(OrderStandardBean bean) {
                customDialog.dismiss();
                // The reply is passed on under "OrderStandardBean" together with contentId.
                // finish() removes this screen, so going back from the confirm screen skips it.
                Intent intent = new Intent(OrderStandardActivity.this, OrderConfirmActivity.class);
                intent.putExtra("OrderStandardBean", bean);
                intent.putExtra("contentId", contentId);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int code, String message) {
                // On error the user stays on this screen and can tap next again.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Sets the bar title and back icon, and hides the right-hand area. Back closes the screen and
     * next starts getDatas, so initBar must run after ButterKnife.bind.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("确认采购数量");
        tvTitle.setTextColor(Color.BLACK);
        rlRight.setVisibility(View.GONE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDatas();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        // The adapter gets the product's size list directly, and this activity keeps no copy of
        // it.
        recyclerView.setAdapter(new OrderStandardAdapter(productBean.getSizeInfo(), this));
    }

}
