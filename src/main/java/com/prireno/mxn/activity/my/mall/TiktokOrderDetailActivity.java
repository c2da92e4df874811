/*
 * Shows one order's details. onCreate reads an order id and a type flag from the intent, getDatas
 * fetches the order with the signed-in user's ids, and init fills the receiver, logistics, item
 * rows, status, prices and group-buy section from the result. The type flag is compared with "1"
 * to choose the price label and whether the logistics and cancel buttons show. For a group-buy
 * order a Handler ticks once a second, lowering surplusTime and writing the remaining time out.
 * Cancelling through the confirm dialog calls doCancel, which reloads the details on success, so
 * init runs again over the same views.
 */
package com.prireno.mxn.activity.my.mall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.bean.tiktokorder.TiktokDetailBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.tiktokorder.TiktokDetailInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderCancelInterface;
import com.prireno.mxn.webinterface.tiktokorder.TiktokOrderPaymentInterface;
import com.prireno.mxn.widget.imagedialog.ImageDialog;
import com.prireno.mxn.widget.imagedialog.ImageDialog2;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/***
 *  爆款推抖单详情
 */
public class TiktokOrderDetailActivity extends AppCompatActivity {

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
    @BindView(R.id.ll_layout1)
    LinearLayout llLayout1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_edit_info)
    LinearLayout llEditInfo;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_pindan)
    LinearLayout ll_pindan;
    @BindView(R.id.tv_sub_status)
    TextView tv_sub_status;
    @BindView(R.id.tv_shanpinzonge)
    TextView tvShanpinzonge;
    @BindView(R.id.tv_yuedikou)
    TextView tvYuedikou;
    @BindView(R.id.tv_weixinzhifu)
    TextView tv_weixinzhifu;
    @BindView(R.id.tv_price_txt)
    TextView tv_price_txt;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_detail_type)
    TextView tv_detail_type;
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
    @BindView(R.id.tv_merchant_name)
    TextView tv_merchant_name;
    @BindView(R.id.tv_wuliu_name)
    TextView tv_wuliu_name;
    @BindView(R.id.tv_wuliu_no)
    TextView tv_wuliu_no;
    @BindView(R.id.tv_invitation)
    TextView tv_invitation;
    @BindView(R.id.iv_image_upload)
    ImageView iv_image_upload;
    @BindView(R.id.ll_image)
    LinearLayout ll_image;
    @BindView(R.id.ll_address_info)
    LinearLayout ll_address_info;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Loading tip built once in onCreate; doCancel shows it, and every exit path of that call
     * dismisses it.
     */
    private QMUITipDialog customDialog;
    private String orderIds;
    /**
     * Order id from the intent extra "orderId"; getDatas sends this field, and onCreate loads
     * nothing when it is null.
     */
    private String orderId;
    /**
     * Remaining group-buy seconds kept as a decimal string, first set by init and then lowered by
     * one per tick in mHandler; every reader parses it with Long.parseLong, so a non-numeric value
     * throws NumberFormatException.
     */
    private String surplusTime;
    IWXAPI apis;
    /**
     * Intent extra "type"; onCreate, getDatas and init call equals on it, so the extra must be
     * present or a NullPointerException is thrown.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order_detail);
        // Must come right after setContentView: it fills every @BindView field, and initBar and
        // the type check below use those views.
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(TiktokOrderDetailActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        apis = WXAPIFactory.createWXAPI(TiktokOrderDetailActivity.this, "WECHAT_APP_ID_PLACEHOLDER", false);

        orderId = this.getIntent().getStringExtra("orderId");
        type = this.getIntent().getStringExtra("type");
        initBar();

        tvPay.setText("完善物流信息");

        // Type "1" labels the amount 实付 and hides the logistics button, and any other value labels
        // it 实收 and shows it; init may hide the button again depending on the order state.
        if(type.equals("1")) {
            tv_price_txt.setText("实付");
            tvPay.setVisibility(View.GONE);
        }
        else {
            tv_price_txt.setText("实收");
            tvPay.setVisibility(View.VISIBLE);
        }



        // Without an order id nothing is fetched and the page keeps the layout's default content.
        if (orderId != null) {
            getDatas(orderId);
        }
    }

    /**
     * The left area finishes the activity like a back button, and the right area of the bar is
     * hidden.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("订单详情");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiktokOrderDetailActivity.this.finish();
            }
        });
    }

    /**
     * Requests the detail with orderId, the user id and the merchant id, in that order; onComplete
     * fills the page through init first and only then adds the group-buy popups.
     */
    private void getDatas(String id) {
        UserBean user = Session.getInstance().getUser(this);

        TiktokDetailInterface web = new TiktokDetailInterface();
        new WebService<TiktokDetailBean>(this, web, new Object[]{orderId, user.getUserId(), user.getMerchantId()}) {
            @Override
            public void onComplete(TiktokDetailBean result) {
                init(result);

                //判断拼团
                if(type.equals("1")){
                    if(result.order.isActivityGet.equals("1")){
                        new ImageDialog(TiktokOrderDetailActivity.this,orderId).show();
                    }

                    // The null check lets a missing isOver skip this branch, but spellInfo itself
                    // must be non-null, since init also reads it.
                    if(result.order.spellInfo.isOver != null && result.order.spellInfo.isOver.equals("0")){
                        new ImageDialog2(TiktokOrderDetailActivity.this,result.order.spellInfo).show();
                        tv_invitation.setVisibility(View.VISIBLE);
                        tv_invitation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The share runs on a new thread so the click returns at once;
                                // each tap starts another thread.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        WxShareUtils.shareMiniProgram2(TiktokOrderDetailActivity.this, result.order.spellInfo.xcxShare.title, result.order.spellInfo.xcxShare.titleImg, result.order.spellInfo.xcxShare.shareUrl);
                                    }
                                }.start();
                            }
                        });
                    }
                }

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }.getWebData();
    }



    /**
     * Can run more than once on the same views, after a cancel reload, so the item list is cleared
     * before refilling and each click listener set here replaces the previous one.
     */
    private void init(final TiktokDetailBean result) {

        tvName.setText(result.order.receiveName + "  " + result.order.receiveTel);
        tvAddress.setText(result.order.receiveAddress);
        tv_merchant_name.setText(result.order.merchantName);

        // The logistics block is hidden only when name, number and image are all empty strings;
        // these fields are compared with equals, so none may be null. Example: name "", number ""
        // and a non-empty image still show the block, with empty texts and the photo.
        if(result.order.logisticsName.equals("") && result.order.logisticsNo.equals("") && result.order.logisticsImgShow.equals("")){
            ll_address_info.setVisibility(View.GONE);
        } else {
            ll_address_info.setVisibility(View.VISIBLE);
            tv_wuliu_name.setText(result.order.logisticsName);
            tv_wuliu_no.setText(result.order.logisticsNo);
            // With no image only the photo row is hidden; otherwise the thumbnail loads through
            // GlideTools and a tap opens that single URL in PhotoBrowse.
            if(result.order.logisticsImgShow.equals("")){
                ll_image.setVisibility(View.GONE);
            } else {
                GlideTools.loadImg(TiktokOrderDetailActivity.this,iv_image_upload,result.order.logisticsImgShow);
                iv_image_upload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoBrowse.with(TiktokOrderDetailActivity.this).showType(ShowType.SINGLE_URL).url(result.order.logisticsImgShow).show();
                    }
                });
            }

        }



        //完善物流信息
        tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TiktokOrderDetailActivity.this,UpLoadSellAddressActivity.class)
                        .putExtra("orderId",result.order.orderId)
                        .putExtra("logisticsName",result.order.logisticsName)
                        .putExtra("logisticsNo",result.order.logisticsNo)
                        .putExtra("logisticsImgShow",result.order.logisticsImgShow)
                        .putExtra("logisticsImgoss",result.order.logisticsImg) );
            }
        });

        // Cleared first so that a reload after cancelling does not append a second copy of every
        // item row.
        llContent.removeAllViews();
        for (int i = 0; i < result.sizeList.size(); i++) {
            // One row per sizeList entry, inflated without a parent and added in list order; an
            // empty list leaves the area empty.
            View view = LayoutInflater.from(TiktokOrderDetailActivity.this).inflate(R.layout.activity_order_item, null);
            ImageView imageView = view.findViewById(R.id.iv_img);
            TextView title = view.findViewById(R.id.tv_titles);
            TextView price = view.findViewById(R.id.tv_item_price);
            TextView model = view.findViewById(R.id.tv_item_guige);
            TextView num = view.findViewById(R.id.tv_item_num);

            GlideTools.loadImg(this, imageView, result.sizeList.get(i).src);
            title.setText(result.sizeList.get(i).productTitle);
            price.setText(result.sizeList.get(i).price);
            model.setText(result.sizeList.get(i).sizeTitle);

            num.setText("X " + result.sizeList.get(i).number);
            llContent.addView(view);
        }


        // Only states "0", "1", "2" and "9" change the header; any other state keeps the text,
        // colours and button visibility that the layout or an earlier run left.
        if (result.order.state.equals("0")) {//待付款
            tvStatus.setText(result.order.stateName);
            if(type.equals("1")) {
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }

            // Cancel asks for confirmation first, and only the 是 button calls doCancel, passing
            // the order id from the result.
            tvCancel.setOnClickListener(new View.OnClickListener() {//取消订单
                @Override
                public void onClick(View v) {
                    MessageDialog.show(TiktokOrderDetailActivity.this, "温馨提示", "你确定要取消此订单吗", "是", "否")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    doCancel(result.order.orderId);
                                    return false;
                                }
                            })
                            .setButtonOrientation(LinearLayout.HORIZONTAL);


                }
            });
        } else if (result.order.state.equals("1")) {//待发货
            tvStatus.setText(result.order.stateName);
            tv_sub_status.setText("");
            if(type.equals("1")) {
                tvPay.setVisibility(View.GONE);
            }
            // State "1" hides cancel for every type, while states "0", "2" and "9" hide it only
            // for type "1".
            tvCancel.setVisibility(View.GONE);
        } else if (result.order.state.equals("2")) {//待收货
            llLayout1.setBackgroundColor(0xff0fd59d);
            tvStatus.setText(result.order.stateName);
            if(type.equals("1")) {
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
            tv_sub_status.setText("");
        } else if (result.order.state.equals("9")) {//已取消
            llLayout1.setBackgroundColor(0xffcccccc);
            tvStatus.setText(result.order.stateName);
            tv_sub_status.setText("");
            tvStatus.setTextColor(Color.BLACK);
            tv_sub_status.setTextColor(Color.BLACK);
            if(type.equals("1")) {
                tvPay.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
        }

        tvDetailNo.setText(result.order.orderNo);
        tvDetailTime.setText(result.order.createdTime);
        tvDetailAss.setText(result.order.remark);
        tvShanpinzonge.setText(result.order.totalPrice);
        tvYuedikou.setText(result.order.paymentBalance);
        tv_weixinzhifu.setText(result.order.actualTotalPrice);
        // The bottom price shows totalPrice, the same value as the goods total above, not
        // actualTotalPrice.
        this.tvPrice.setText(result.order.totalPrice);

        surplusTime = result.order.spellInfo.surplusTime;

        // For a group-buy order the remaining time is written at once, before the first tick one
        // second later. Example: surplusTime "3725" shows 1时2分5秒.
        if (result.order.spellInfo.isSpell) {
            ll_pindan.setVisibility(View.VISIBLE);
            tv_sub_status.setText(longToString(Long.parseLong(result.order.spellInfo.surplusTime)));
            tv_detail_type.setText("拼单: (" + result.order.spellInfo.isOverName + ")");

            // a reload must not start a second countdown alongside a running one
            mHandler.removeMessages(0);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            ll_pindan.setVisibility(View.GONE);
            tv_sub_status.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Countdown tick for message 0: it lowers surplusTime by one while it is positive, redraws it,
     * and posts the next tick only while time remains, so at zero it shows 0时0分0秒 and stops.
     * Example: "1" becomes "0", is shown, and no further message is sent.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (Long.parseLong(surplusTime) > 0) {
                surplusTime = Long.parseLong(surplusTime) - 1 + "";
            }

            tv_sub_status.setText(longToString(Long.parseLong(surplusTime)));
            if (Long.parseLong(surplusTime) > 0)
                mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    };

    /**
     * Removes the pending tick before dropping the handler, so no countdown message reaches the
     * views after the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(0);
        mHandler = null;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds with no day part, so hours can
     * exceed 23. Example: 3725 gives miao 5 and fen 62, then shi 1 and fen 2, so the text reads
     * 1时2分5秒.
     */
    public static String longToString(long num) {
        long miao = num % 60;
        long fen = num / 60;

        long shi = fen / 60;
        fen = fen % 60;
        return "订单剩余时间：" + shi + "时" + fen + "分" + miao + "秒";
    }

    /**
     * Shows the loading tip and returns quietly when no user is signed in; otherwise it sends the
     * cancel request without the WebService progress view. Success dismisses the tip and reloads
     * through getDatas, and an error only dismisses it.
     */
    private void doCancel(String orderId) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        TiktokOrderCancelInterface web = new TiktokOrderCancelInterface();
        new WebService<OrderPayBean>(this, web, new Object[]{orderId}) {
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

    private void doPay(String orderId) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        TiktokOrderPaymentInterface web = new TiktokOrderPaymentInterface();
        new WebService<OrderPayBean>(this, web, new Object[]{orderId}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                orderIds = result.getOrderId();
                final PayReq req = new PayReq();
                req.appId = "WECHAT_APP_ID_PLACEHOLDER";
                req.partnerId = "WECHAT_PARTNER_ID_PLACEHOLDER";
                req.prepayId = result.getWx().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.getWx().getNoncestr();
                req.timeStamp = result.getWx().getTimestamp() + "";
                req.sign = result.getWx().getSign();
                apis.sendReq(req);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }
}
