/*
 * Shows one package, fetched from the server by the mealId passed in the intent. The page holds
 * its image, text, price and open count, plus a row of gray labels for its columns, and lets the
 * user pay for it through WeChat. onCreate registers the WeChat API, builds the loading dialog,
 * sets the bar and starts getDetail. The page is filled, and the pay button wired, only once that
 * request succeeds. doPay hands the server's prepay fields to WeChat and does not check the
 * payment result afterwards.
 */
package com.prireno.mxn.activity.market;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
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
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.market.MyMarketListBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.market.MyMarketBayInterface;
import com.prireno.mxn.webinterface.market.MyMarketDetailInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyMarketDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro2)
    TextView tvIntro2;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.fl_label)
    LinearLayout flLabel;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * One params object shared by every label added in initView, so all labels get the same right
     * margin.
     */
    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Created in onCreate and used by doPay.
     */
    IWXAPI apis;

    /**
     * Loading dialog shown by getDetail and doPay, and dismissed on success, on error and on the
     * no-user return.
     */
    private QMUITipDialog customDialog;
    /**
     * Read with a default of 0, so a missing extra requests id 0.
     */
    private Integer mealId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_market_detail);
        ButterKnife.bind(this);

        //注册到微信
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        mealId = getIntent().getIntExtra("mealId", 0);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        initBar();
        getDetail();
    }

    /**
     * Runs once per successful getDetail, and getDetail is started only from onCreate, so the
     * labels are added a single time.
     */
    private void initView(final MyMarketListBean result) {
        GlideTools.loadRoundImg(this, ivHeader, result.getTitleImg());
        tvName.setText(result.getTitle());
        tvContent.setText(result.getDesc());

        // Concatenating with an empty string turns the numeric price into text.
        tvPrice.setText(result.getPrice() + "");
        tvOpen.setText("开通\n" + result.getOpenNumber());

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPay(result.getMealId());
            }
        });

        // Adds one label per column; an empty column list leaves flLabel with no labels.
        for (int i = 0; i < result.getColumnList().size(); i++) {
            MyMarketListBean.ColumnListBean columnListBean = result.getColumnList().get(i);
            // Margin and padding are raw pixel values: 15 on the right and 12 on each side. The
            // size 14 uses the scaled-pixel unit that setTextSize(float) applies by default.
            lp.rightMargin = 15;
            TextView tv = new TextView(this);
            tv.setLayoutParams(lp);
            tv.setBackgroundResource(R.drawable.shape_tv_gray);
            tv.setPadding(12, 12, 12, 12);
            tv.setText(columnListBean.getTitle());
            // ARGB color whose high byte 0xb5 makes the gray text partly transparent.
            tv.setTextColor(0xb5858585);
            tv.setTextSize(14.0f);
            flLabel.addView(tv);
        }

    }

    /**
     * 支付
     *
     * @param mealId
     */
    private void doPay(int mealId) {

        customDialog.show();

        final UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Same argument order as the detail request: user id, merchant id, then mealId.
        new WebService<OrderPayBean>(this, new MyMarketBayInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), mealId}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                //微信支付
                final PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_PARTNER_ID";
                req.prepayId = result.getWx().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.getWx().getNoncestr();
                req.timeStamp = result.getWx().getTimestamp() + "";
                req.sign = result.getWx().getSign();
                // Only hands the request to WeChat; no log id is kept and no payment status is
                // queried afterwards.
                apis.sendReq(req);
            }

            @Override
            public void onError(int error, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }

    private void getDetail() {

        customDialog.show();

        final UserBean userBean = Session.getInstance().getUser(this);
        // Without a logged-in user the dialog closes and the page stays empty, with the pay button
        // left unwired.
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        new WebService<MyMarketListBean>(this, new MyMarketDetailInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), mealId}) {
            @Override
            public void onComplete(MyMarketListBean result) {
                customDialog.dismiss();
                // Fills the page; on error only the dialog is closed and the views keep their
                // layout defaults.
                initView(result);
            }

            @Override
            public void onError(int error, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }


    /**
     * Sets the back icon and title, and makes the left area of the bar close the screen.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("套餐详情");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
