/*
 * Shows one gift-mall order fetched from the server and lets the user pay for it or cancel it
 * while it is unpaid. onCreate binds the views, reads the order id from the launching intent and
 * requests the details. init then rebuilds the item rows, the status header and the price lines
 * from the response. Pay and cancel are wired only in state "0": cancel reloads the order once the
 * server answers, and pay hands a WeChat payment request to the WeChat app and records the
 * returned order id so that onResume reloads the order when the user comes back. Both actions
 * share a single QMUI loading dialog.
 */
package com.prireno.mxn.activity.my.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.mall.GiftDetailBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.mall.GiftDetailInterface;
import com.prireno.mxn.webinterface.mall.GiftOrderCancelInterface;
import com.prireno.mxn.webinterface.mall.GiftOrderPaymentInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class GiftOrderDetailActivity extends AppCompatActivity {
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
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_sub_status)
    TextView tvSubStatus;
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_wuliu_name)
    TextView tv_wuliu_name;
    @BindView(R.id.tv_wuliu_no)
    TextView tv_wuliu_no;
    @BindView(R.id.iv_image_upload)
    ImageView iv_image_upload;
    @BindView(R.id.ll_edit_info)
    LinearLayout llEditInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_shanpinzonge)
    TextView tvShanpinzonge;
    @BindView(R.id.tv_yuedikou)
    TextView tvYuedikou;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_layout2)
    LinearLayout llLayout2;
    @BindView(R.id.tv_detail_no)
    TextView tvDetailNo;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_ass)
    TextView tvDetailAss;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    /**
     * Loading tip shown around the pay and cancel requests; every path that shows it dismisses it
     * again on success, on error, or when no user is found.
     */
    private QMUITipDialog customDialog;
    /**
     * Order id taken from the launching intent; every detail request sends this value.
     */
    private String orderId;
    /**
     * Stays null until a payment request succeeds; onResume checks it to decide whether to reload.
     */
    private String orderIds;


    /**
     * WeChat API handle created in onCreate and used by doPay to launch the payment.
     */
    IWXAPI apis;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order_detail);
        // Binding must come right after setContentView and before initBar or getDatas touch any
        // annotated field, which would otherwise still be null.
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...").create();
        // The third argument of createWXAPI is the signature-check flag, here false.
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        orderId = getIntent().getStringExtra("orderId");
        // The address block starts hidden, and nothing in this class makes it visible again.
        ll_address_info.setVisibility(View.GONE);


        initBar();
        getDatas(orderId);
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    // Always loads the order this screen was opened with; the argument is not used for the request.
    private void getDatas(String orderId) {
        UserBean user = Session.getInstance().getUser(this);
        GiftDetailInterface gdi = new GiftDetailInterface();
        // Parameters go in the order light user id, order id, user id; errors are ignored, so the
        // screen keeps whatever it showed last.
        new WebService<GiftDetailBean>(this, gdi, new Object[]{user.getLightUserId(), this.orderId, user.getUserId()}) {
            @Override
            public void onComplete(GiftDetailBean result) {
                init(result);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }.getWebData();
    }

    private void init(GiftDetailBean result) {
        tvName.setText(result.memberNickname + "  " + result.memberMobile);
        tvAddress.setText(result.receiptAddress);

        // Clearing first stops rows from piling up, since init runs again after a cancel or a
        // return from payment; with an empty sizeInfo list the section stays empty.
        llContent.removeAllViews();
        for (int i = 0; i < result.sizeInfo.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_order_item, null);
            ImageView ivItemImage = view.findViewById(R.id.iv_item_image);
            TextView tvItemTitle = view.findViewById(R.id.tv_item_title);
            TextView tvItemPrice = view.findViewById(R.id.tv_item_price);
            TextView tvItemGuige = view.findViewById(R.id.tv_item_guige);
            TextView tvItemNum = view.findViewById(R.id.tv_item_num);
            GlideTools.loadImg(this, ivItemImage, result.sizeInfo.get(i).imgUrl);
            // Every row shows the order's title; only the image, unit price, spec and count come
            // from the item itself.
            tvItemTitle.setText(result.title);
            tvItemPrice.setText("￥ " + result.sizeInfo.get(i).unitPrice);
            tvItemGuige.setText(result.sizeInfo.get(i).spec);
            tvItemNum.setText("X " + result.sizeInfo.get(i).number);
            llContent.addView(view);
        }
        // result.state must be non-null because equals is called on it. "0" keeps both buttons and
        // binds them to the response's orderId; "1", "4" and "5" hide pay and cancel, and "3" also
        // hides confirm. Any other value leaves the buttons as the layout or an earlier call set
        // them.
        if (result.state.equals("0")) {
            tvStatus.setText(result.stateName);
            tvPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doPay(result.orderId);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doCancel(result.orderId);
                }
            });
        } else if (result.state.equals("1")) {
            tvStatus.setText(result.stateName);
            tvSubStatus.setText("");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);

        } else if (result.state.equals("3")) {
            tvStatus.setText(result.stateName);
            tvSubStatus.setText("");
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.GONE);

        } else if (result.state.equals("4")) {
            llLayout1.setBackgroundColor(0xFF0FD59D);
            tvStatus.setText(result.stateName);
            tvPay.setVisibility(View.GONE);
            tvSubStatus.setText("");
            tvCancel.setVisibility(View.GONE);


        } else if (result.state.equals("5")) {
            llLayout1.setBackgroundColor(0xFFCCCCCC);
            tvStatus.setText(result.stateName);
            tvSubStatus.setText("");
            // Only state "5" switches both status texts to black; the other branches leave the
            // text colour as it was.
            tvStatus.setTextColor(Color.BLACK);
            tvSubStatus.setTextColor(Color.BLACK);
            tvPay.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }

        tvDetailNo.setText(result.orderNo);
        tvDetailTime.setText(result.createdTime);
        tvDetailAss.setText(result.remark);
        // Each amount is the field appended as-is after a currency sign, so a realPayment of 12.5
        // shows as ￥12.5.
        tvPrice.setText("￥" + result.realPayment);
        tvShanpinzonge.setText("￥" + result.totalPrice);
        tvYuedikou.setText("￥" + result.balance);


    }

    /**
     * Cancels the order on the server and, once it answers, reloads the details so the header and
     * buttons follow the new state. With no user in the session the dialog is closed and nothing
     * is sent. The request starts with getWebDataWithoutProgress while customDialog serves as the
     * indicator.
     */
    private void doCancel(String orderId) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<OrderPayBean>(this, new GiftOrderCancelInterface(), new Object[]{user.getLightUserId(), orderId, user.getUserId()}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                getDatas(orderId);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();

            }
        }.getWebDataWithoutProgress();
    }


    /**
     * Asks the server to create a payment for the order and passes the WeChat fields it returns to
     * the WeChat app. The user check and dialog handling match doCancel.
     */
    private void doPay(String orderId) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<OrderPayBean>(this, new GiftOrderPaymentInterface(), new Object[]{user.getLightUserId(), orderId, user.getUserId()}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                // Recording the id here is what makes onResume reload the order after the user
                // leaves for WeChat and comes back.
                orderIds = result.getOrderId();
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                request.prepayId = result.getWx().getPrepayid();
                // packageValue is fixed. Prepay id, nonce, timestamp and sign come from the
                // server, and the timestamp becomes a string by concatenation.
                request.packageValue = "Sign=WXPay";
                request.nonceStr = result.getWx().getNoncestr();
                request.timeStamp = result.getWx().getTimestamp() + "";
                request.sign = result.getWx().getSign();  //签名
                // sendReq only hands the request to WeChat and no payment result is read here; the
                // updated state comes from the reload in onResume.
                apis.sendReq(request);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();

            }
        }.getWebDataWithoutProgress();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, but orderIds is still null then, so the first
        // load is not repeated. After a payment request it reloads every time the screen returns.
        if (orderIds != null) {
            getDatas(orderIds);
        }
    }
}
