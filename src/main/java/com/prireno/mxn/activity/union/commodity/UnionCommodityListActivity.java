/*
 * Shows the goods-settings menu for one activity: three rows for cards, promotions and bags, each
 * labelled with a count fetched from the server. onCreate binds the views, sets up the title bar,
 * reads activityId from the launching intent and loads the counts, and onResume loads them again.
 * Once a response arrives, each row opens its own list screen and passes on activityId and the
 * unionId from the launching intent.
 */
package com.prireno.mxn.activity.union.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.union.card.UnionCardListActivity;
import com.prireno.mxn.activity.union.meal.MealListActivity;
import com.prireno.mxn.activity.union.promo.PromoMallActivity;
import com.prireno.mxn.bean.union.UnionInfoBean;
import com.prireno.mxn.webinterface.union.CommodityInfoInterface;
import com.prireno.mxn.widget.MenuItemLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 联盟商品设置
 */
public class UnionCommodityListActivity extends AppCompatActivity {

    @BindView(R.id.mil_cuxiao)
    MenuItemLayout mil_cuxiao;
    @BindView(R.id.mil_ka)
    MenuItemLayout mil_ka;
    @BindView(R.id.mil_taocan)
    MenuItemLayout mil_taocan;

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Empty until onCreate replaces it with the intent extra. getData sends it as the request
     * argument, and each row forwards it to the screen it opens.
     */
    private String activityId = "";
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_commodity_list);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();

        init();

        // Must be read before getData, which sends it with the request. If the launching intent
        // lacks the extra, this becomes null.
        activityId = getIntent().getStringExtra("activityId");

        getData();

    }


    /**
     * Fetches the three counts for activityId and, on success, fills each row's hint and sets its
     * click. An error changes nothing, so until a first success the rows have no click handler.
     */
    private void getData() {
        Session.getInstance().getUser(this);

        new WebService<UnionInfoBean>(this, new CommodityInfoInterface(), activityId) {
            @Override
            public void onComplete(UnionInfoBean result) {
                // Each hint is the count followed by a measure word; a cardNumber of 3, for
                // example, shows as "3张".
                mil_ka.setHintText(result.cardNumber+"张");
                mil_cuxiao.setHintText(result.promoNumber+"件");
                mil_taocan.setHintText(result.bagNumber+"个");
                // Listeners are set again on every successful load. Each call replaces the
                // previous listener, so repeated loads do not stack handlers.
                mil_ka.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UnionCommodityListActivity.this, UnionCardListActivity.class);
                        intent.putExtra("activityId", activityId);
                        // unionId is not stored on this screen. It is read from the launching
                        // intent at click time and passed on unchanged.
                        intent.putExtra("unionId", getIntent().getStringExtra("unionId"));
                        startActivity(intent);
                    }
                });
                mil_cuxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UnionCommodityListActivity.this, PromoMallActivity.class);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("unionId", getIntent().getStringExtra("unionId"));
                        startActivity(intent);
                    }
                });
                mil_taocan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(UnionCommodityListActivity.this, MealListActivity.class);
                        intent.putExtra("activityId", activityId);
                        intent.putExtra("unionId", getIntent().getStringExtra("unionId"));
                        startActivity(intent);
                    }
                });
            }

            @Override
            public void onError(int resultcode, String result) {
            }
        }.getWebData();
    }

    /**
     * Refetches on every resume, including the one right after onCreate, so counts changed in a
     * child screen show again on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Sets up the shared title bar: a back control that finishes this screen, the title in opaque
     * black, and the right-hand area hidden.
     */
    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("商品设置");
        tvTitle.setTextColor(0xff000000);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
