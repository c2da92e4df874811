/*
 * Collects the receiver's address, name and phone plus a remark, places the order prepared
 * earlier, and hands the reply's WeChat fields to the WeChat SDK. onCreate reads the
 * OrderStandardBean and contentId extras into fields that commit sends unchanged. commit checks
 * the inputs in a fixed order and stops at the first failure with a toast. Only then does it send
 * the order. A reply carrying payment data opens WeChat payment and closes this screen.
 */
package com.prireno.mxn.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.bean.order.OrderStandardBean;
import com.prireno.mxn.webinterface.order.OrderAddInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.regex.Pattern;

/**
 * 确认订单: places the purchase prepared by OrderStandardActivity ("OrderStandardBean", for
 * "contentId") with the receiver's address, name and phone, then pays it through WeChat.
 */
public class OrderConfirmActivity extends NavigateBaseActivity {

    private EditText etName;
    private EditText etPhone;
    private EditText etAddress;
    private EditText etRemark;
    /**
     * Read from the intent in onCreate and sent as is; a missing extra leaves it null.
     */
    private OrderStandardBean orderStandardBean;
    /**
     * Reads 0 when the extra is missing.
     */
    private int contentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        setTitle("确认订单");
        orderStandardBean = (OrderStandardBean) getIntent().getSerializableExtra("OrderStandardBean");
        contentId = getIntent().getIntExtra("contentId", 0);
        etName = findViewById(R.id.et_name);
        etPhone = findViewById(R.id.et_phone);
        etAddress = findViewById(R.id.et_address);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    private void commit() {
        // All three fields are trimmed, so input of only spaces counts as empty.
        String address = etAddress.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The same checks, in the same order, as the mall's order confirmation.
        if (address.isEmpty()) {
            ToastUtils.showMsg(this, "发货地址不能为空");
            return;
        }
        if (name.isEmpty()) {
            ToastUtils.showMsg(this, "发货姓名不能为空");
            return;
        }
        if (phone.isEmpty()) {
            ToastUtils.showMsg(this, "发货手机号不能为空");
            return;
        }
        // The phone must be 11 characters with one of the listed prefixes. A number starting 154
        // is refused, while one starting 155 followed by eight digits passes.
        if (!Pattern.compile("^((13[0-9])|(15[^4])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9])|(147))\\d{8}$").matcher(phone).matches()) {
            ToastUtils.showMsg(this, "发货手机号不正确");
            return;
        }
        // Without a logged-in user the tap ends here with no message.
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // The remark is sent untrimmed and may be empty.
        new WebService<OrderPayBean>(this, new OrderAddInterface(), user.getUserId(), etRemark.getText().toString(),
                name, address, phone, orderStandardBean, contentId) {
            @Override
            public void onComplete(OrderPayBean result) {
                // Without the wx block nothing is paid and the screen stays open.
                if (result == null || result.getWx() == null) {
                    return;
                }
                // The same app id goes to the API factory and into the request.
                IWXAPI api = WXAPIFactory.createWXAPI(OrderConfirmActivity.this, "YOUR_WX_APP_ID", false);
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = result.getWx().getPartnerid();
                req.prepayId = result.getWx().getPrepayid();
                // The package value is the fixed text the WeChat SDK expects for app payment, not
                // a field from the reply.
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.getWx().getNoncestr();
                // The timestamp is turned into text because PayReq holds it as a String.
                req.timeStamp = String.valueOf(result.getWx().getTimestamp());
                req.sign = result.getWx().getSign();
                api.sendReq(req);
                // The screen closes as soon as the request is handed to WeChat, before any payment
                // result is known.
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }
}
