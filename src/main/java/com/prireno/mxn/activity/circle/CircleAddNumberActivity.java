/*
 * Lets the user choose how many members to add to a star and pay for them through WeChat Pay.
 * onCreate reads the star id, the current and maximum member counts and the per-member price from
 * the launching Intent, and shows them. The preset buttons only fill the input. The pay button
 * calls getDatas, which sends the order to the server through CircleAddInterface and passes the
 * returned prepay fields to the WeChat API. The orderId set on success is the state that onResume
 * checks to close the page once the user returns from payment.
 */
package com.prireno.mxn.activity.circle;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.webinterface.circle.CircleAddInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CircleAddNumberActivity extends AppCompatActivity {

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
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_input)
    AppCompatEditText etInput;
    @BindView(R.id.tv_num1)
    TextView tvNum1;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_num3)
    TextView tvNum3;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * WeChat API handle created in onCreate and used in onComplete to send the payment request.
     */
    IWXAPI apis;
    private Integer staffNum;
    private Integer ceilingNum;
    private Integer starId;
    /**
     * Stays null until an order has been created; once it is set, onResume closes the page.
     */
    private String orderId;
    private Integer starMemberPrice;
    @BindView(R.id.tv_number)
    TextView tv_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any click can reach getDatas, because onComplete calls sendReq on it.
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        setContentView(R.layout.activity_circle_add_number);
        ButterKnife.bind(this);
        // Each extra falls back to 0 when the launching Intent lacks it, so a missing ceilingNum
        // with staffNum 5 shows "5/0".
        starId = getIntent().getIntExtra("starId",0);
        staffNum = getIntent().getIntExtra("staffNum",0);
        ceilingNum = getIntent().getIntExtra("ceilingNum",0);
        starMemberPrice = getIntent().getIntExtra("starMemberPrice",0);
        // Built once here and shown or dismissed around each order request.
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        initBar();
        tv_number.setText(starMemberPrice+"/人");//设置每人费用
        // Shows current over maximum members, e.g. staffNum 5 and ceilingNum 20 give "5/20".
        tvNum.setText(staffNum+"/"+ceilingNum);
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("星球升級");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.ic_jia);
        rlRight.setVisibility(View.GONE);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private QMUITipDialog customDialog;

    /**
     * The three preset buttons only overwrite the input text, and nothing is sent until tv_pay is
     * clicked.
     */
    @OnClick({R.id.tv_num1, R.id.tv_num2, R.id.tv_num3, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_num1:
                etInput.setText("100");
                break;
            case R.id.tv_num2:
                etInput.setText("500");
                break;
            case R.id.tv_num3:
                etInput.setText("1000");
                break;
            case R.id.tv_pay:
                getDatas();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the payment screen closes this page
        if (orderId != null) {
            // The first onResume after onCreate still sees a null orderId, so the page only closes
            // after getDatas has succeeded and the user comes back.
            finish();
        }
    }

    /**
     * Only an empty input is rejected; the typed text is sent as a string, together with the user
     * id, starId and the per-member price.
     */
    private void getDatas(){
        if (TextUtils.isEmpty(etInput.getText().toString())){
            ToastUtils.showMsg(this,"填写要添加的人员数量");
            return;
        }
        customDialog.show();
        UserBean user = Session.getInstance().getUser(CircleAddNumberActivity.this);
        // With no logged-in user, the dialog is dismissed and no request or message follows.
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<OrderPayBean>(CircleAddNumberActivity.this, new CircleAddInterface(),new Object[]{user.getUserId(),starId,etInput.getText().toString(),starMemberPrice}) {
            @Override
            public void onComplete(OrderPayBean results) {
                customDialog.dismiss();
                // Set before sendReq so that when control comes back from WeChat, onResume sees it
                // and finishes the page.
                orderId = results.getOrderId();
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";

                req.partnerId = "YOUR_WX_PARTNER_ID";
                // The prepay id, nonce, timestamp and sign all come from the server's wx block,
                // and the timestamp is turned into a string because PayReq holds strings.
                req.prepayId = results.getWx().getPrepayid();
                // Fixed package value the WeChat SDK expects for app payments.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = results.getWx().getNoncestr();
                req.timeStamp = results.getWx().getTimestamp()+"";
                req.sign = results.getWx().getSign();
                apis.sendReq(req);
            }

            @Override
            public void onError(int i, String errorMsg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

}
