/*
 * Validates a registration form of phone, SMS code and password, but instead of posting it, stores
 * the values in App.registerPhone, App.registerPwd and App.registerCode and sends a SendAuth
 * request. onViewClicked dispatches taps: btn_send runs sendMsg, which starts a 60-second
 * countdown and requests an SMS code, and btn_login runs doRegister. The class also holds a
 * doLogin and jumpApp pair: a login result with no openid opens the dialog, and any other is saved
 * to Session and SPHelper before MainActivity opens. mCountDownTimer is shared by sendMsg, its
 * error callback and onDestroy.
 */
package com.prireno.mxn.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.BundleService;
import com.prireno.mxn.App;
import com.prireno.mxn.MainActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.tool.RegexUtils;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.LoginInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class RegisterActivity2 extends BaseActivity {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.et_verfy)
    EditText etVerfy;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_supply)
    TextView tvSupply;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_login)
    Button btnLogin;
    /**
     * True while the password is masked. Each eye tap swaps the transformation and icon, then
     * flips the flag.
     */
    private boolean isSafe = true;

    /**
     * Segment selection: 1 initially and after a tv_shop tap, 2 after a tv_supply tap.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding must come after setContentView so the annotated fields resolve against the
        // inflated activity_register layout.
        ButterKnife.bind(this);
        initData();
    }


    /**
     * Takes a View so it can be wired as a layout click handler; it only finishes the activity.
     */
    public void close(View v) {
        finish();
    }

    /**
     * Single click dispatcher for all listed ids; an id with no case in the switch does nothing.
     */
    @OnClick({R.id.btn_login, R.id.btn_send, R.id.iv_del1, R.id.iv_del2, R.id.iv_del3, R.id.tv_shop,
            R.id.iv_eye, R.id.tv_supply, R.id.tv_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                doRegister();
                break;
            case R.id.btn_send:
                sendMsg();
                break;
            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_del2:
                etVerfy.setText("");

                break;
            case R.id.iv_del3:
                etPwd.setText("");
                break;
            case R.id.iv_eye:
                // HideReturnsTransformationMethod reveals the text, and
                // PasswordTransformationMethod masks it again.
                if (isSafe) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.open_eye);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.close_eye);
                }
                isSafe = !isSafe;
                break;
            case R.id.tv_shop:
                tvShop.setBackgroundResource(R.drawable.left_segment_focus);
                tvSupply.setBackgroundResource(R.drawable.right_segment);
                type = 1;
                break;
            case R.id.tv_supply:
                tvSupply.setBackgroundResource(R.drawable.right_segment_focus);
                tvShop.setBackgroundResource(R.drawable.left_segment);
                type = 2;
                break;
            case R.id.tv_tip:
                // Opens AgreementActivity with the int extra "type" set to 25.
                Intent intent = new Intent();
                intent.setClass(this, AgreementActivity.class);
                intent.putExtra("type", 25);
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs the same ordered checks as a full registration: empty phone, phone rejected by
     * isMobileExact, empty code, empty password, length outside 6..12, agreement unchecked. The
     * first failure shows a toast and returns.
     */
    private void doRegister() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMsg(RegisterActivity2.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showMsg(RegisterActivity2.this, "手机号不合法");
            return;
        }
        if (StringUtils.isEmpty(etVerfy.getText().toString())) {
            ToastUtils.showMsg(RegisterActivity2.this, "请输入验证码");
            return;
        }
        if (StringUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showMsg(RegisterActivity2.this, "请输入密码");
            return;
        }
        // Both bounds are inclusive, so 6 and 12 chars pass, while 5 and 13 fail.
        if (etPwd.getText().toString().length() < 6 || etPwd.getText().toString().length() > 12) {
            ToastUtils.showMsg(RegisterActivity2.this, "请输入6-12位的密码");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showMsg(RegisterActivity2.this, "请勾选协议");
            return;
        }
        // The three values are written to static App fields before the auth request, so they exist
        // once the request has been sent. A later doRegister overwrites them.
        App.registerPhone = etPhone.getText().toString();
        App.registerPwd= etPwd.getText().toString();
        App.registerCode= etVerfy.getText().toString();
        // Sends SendAuth with scope snsapi_userinfo and the same fixed state string as jumpApp.
        // This activity does not finish here, so it stays on the back stack.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "yiyue_rose";
        api.sendReq(req);
    }

    /**
     * Phone rule here is simpler than doRegister's: it must start with "1" and be exactly 11
     * characters, so "1" followed by ten digits passes.
     */
    private void doLogin() {
        String userName = etPhone.getText().toString();
        String userPwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(userPwd)) {
            ToastUtils.showMsg(this, "请输入密码");
            return;
        }
        if (!(userName.startsWith("1") && userName.length() == 11)) {
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }
        if (!cbAgree.isChecked()) {
            ToastUtils.showMsg(this, "请勾选协议");
            return;
        }
        LoginInterface loginInterface = new LoginInterface();
        new WebService<UserBean>(this, loginInterface, userName, userPwd, null, 1) {
            @Override
            public void onComplete(UserBean response) {
                if (response != null) {

                    Log.e("onComplete", response.toString());
                    // TextUtils.isEmpty treats null and "" alike, so any result without an openid
                    // goes to the dialog and is not saved at this point.
                    if (TextUtils.isEmpty(response.getOpenid())) {
                        jumpApp(response);
                        return;
                    }
                    // Stores the user in memory and in preferences before MainActivity starts,
                    // then finish drops this screen from the back stack.
                    Session.getInstance().setUser(response);
                    SPHelper.savaUser(RegisterActivity2.this, response);
                    BundleService.nextActivity(RegisterActivity2.this, MainActivity.class);
                    finish();

                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        }.getWebData();
    }

    /**
     * Created on the first jumpApp call and reused, so the cancel listener is attached once.
     */
    private Custom2btnDialog dialog;

    /**
     * Cancel deletes the saved user, clears SPHelper data and nulls the Session user. OK is
     * re-bound on every call so it captures the latest result; it stores that user, sends the auth
     * request, dismisses and finishes.
     */
    private void jumpApp(UserBean result) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(RegisterActivity2.this);
            dialog.getCancelButton().setOnClickListener(view -> {
                SPHelper.deleteUser(this);
                SPHelper.clear(RegisterActivity2.this);
                Session.getInstance().setUser(null);
                dialog.dismiss();
            });
        }
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement box is rechecked because it can be unchecked while the dialog is
                // showing.
                if (!cbAgree.isChecked()) {
                    ToastUtils.showMsg(RegisterActivity2.this, "请勾选协议");
                    return;
                }
                Session.getInstance().setUser(result);
                SPHelper.savaUser(RegisterActivity2.this, result);

                IWXAPI api = WXAPIFactory.createWXAPI(RegisterActivity2.this, "YOUR_WECHAT_APP_ID");
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "yiyue_rose";
                api.sendReq(req);
                dialog.dismiss();
                finish();

            }
        });
        dialog.showInfo("您还没有进行微信授权，是否进行授权", "确定", "取消");
    }

    /**
     * Kept as a field so the error callback and onDestroy can cancel the countdown.
     */
    private CountDownTimer mCountDownTimer;

    private void sendMsg() {
        String phone = etPhone.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showMsg(RegisterActivity2.this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showMsg(RegisterActivity2.this, "手机号不合法");
            return;
        }
        // Runs 60000 ms with 1000 ms ticks, and the label shows whole seconds left: 30500 ms
        // displays 30. onFinish restores the label and makes the button clickable.
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSend.setText(millisUntilFinished / 1000 + "s后获取");
            }

            @Override
            public void onFinish() {
                btnSend.setText("发送验证码");
                btnSend.setClickable(true);
            }
        };
        mCountDownTimer.start();
        // Blocks repeat sends until the countdown ends or the request fails.
        btnSend.setClickable(false);
        SendSmsInterface sendSmsInterface = new SendSmsInterface();
        new WebService<Integer>(RegisterActivity2.this, sendSmsInterface, etPhone.getText().toString()) {
            @Override
            public void onComplete(Integer response) {
                ToastUtils.showMsg(RegisterActivity2.this, "短信发送成功");
            }

            @Override
            public void onError(int errorCode, String message) {
                // A failed request restores the button and cancels the countdown, so the user can
                // retry without waiting the full 60 s.
                btnSend.setText("发送验证码");
                btnSend.setClickable(true);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }
        }.getWebData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so its callbacks do not touch btnSend after destruction.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Called from onCreate after binding; the body is empty.
     */
    private void initData() {
    }
}
