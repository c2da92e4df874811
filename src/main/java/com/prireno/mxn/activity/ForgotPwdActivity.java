/*
 * Resets a password by SMS code. The user enters a phone number and asks for a code, which starts
 * a 60-second countdown that locks the send button; then the code and a new password are
 * submitted. Each request first checks the inputs locally and shows a toast for the first check
 * that fails. The submit button is locked while its request runs and the screen closes on success.
 * isSafe tracks whether the eye toggle will show or hide the password next, and onDestroy stops
 * any countdown still running.
 */
package com.prireno.mxn.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.webinterface.ResetPwdInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;

public class ForgotPwdActivity extends BaseActivity {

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
    @BindView(R.id.iv_del3)
    ImageView ivDel3;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_login)
    Button btnLogin;


    /**
     * When true, the next eye tap reveals the password; each tap flips it.
     */
    private boolean isSafe=true;
    /**
     * Kept so a failed SMS request and onDestroy can stop the countdown.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {

    }

    public void close(View v){
        finish();
    }

    /**
     * One handler serves all six views and branches on the view id.
     */
    @OnClick({R.id.iv_del1, R.id.iv_del2, R.id.btn_send, R.id.iv_del3, R.id.iv_eye, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del1:
                etPhone.setText("");
                break;
            case R.id.iv_del2:
                etVerfy.setText("");
                break;
            case R.id.btn_send:
                sendMsg();
                break;
            case R.id.iv_del3:
                etPwd.setText("");
                break;
            case R.id.iv_eye:
                if (isSafe) {
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.open_eye);
                } else {
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivEye.setImageResource(R.drawable.close_eye);
                }
                isSafe=!isSafe;
                break;
            case R.id.btn_login:
                confirm();
                break;
        }
    }
    //重置密码
    private void confirm(){
        // The checks run in this order: phone empty, code empty, phone format, password empty,
        // password length. Only the first one that fails is reported.
        String phone=etPhone.getText().toString();
        String verfy=etVerfy.getText().toString();

        if(TextUtils.isEmpty(phone)){
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(verfy)){
            ToastUtils.showMsg(this, "请输入验证码");
            return;
        }

        // A phone number passes only if it starts with "1" and has exactly 11 characters; for
        // example, "1234567" fails on length.
        if (!(phone.startsWith("1")&&phone.length()==11)){
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }

        if(TextUtils.isEmpty(etPwd.getText().toString())){
            ToastUtils.showMsg(this, "请输入密码");
            return;
        }
        // Lengths 6 to 12 inclusive pass; 5 fails and 12 passes.
        if(etPwd.getText().toString().length()<6||etPwd.getText().toString().length()>12){
            ToastUtils.showMsg(this, "请输入6-12位的密码");
            return;
        }
        // Blocks repeated submits until the reply arrives: success closes the screen and an error
        // unlocks the button.
        btnLogin.setClickable(false);
        ResetPwdInterface resetPwdInterface=new ResetPwdInterface();
        new WebService<Integer>(this,resetPwdInterface,phone,verfy,etPwd.getText().toString()) {

            @Override
            public void onComplete(Integer obj) {
                finish();
            }
            @Override
            public void onError(int errorCode, String msg) {
                btnLogin.setClickable(true);

            }
        }.getWebData();

    }

    //发送短信
    private void sendMsg(){
        String phone=etPhone.getText().toString();

        if(TextUtils.isEmpty(phone)){
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }

        if (!(phone.startsWith("1")&&phone.length()==11)){
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }

        // Counts down 60000 ms in 1000 ms ticks. The label shows whole seconds left, for example
        // 59400 / 1000 = 59 gives "59s后获取".
        mCountDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnSend.setText(millisUntilFinished / 1000 + "s后获取");

            }

            @Override
            public void onFinish() {
                btnSend.setText( "发送验证码");
                btnSend.setClickable(true);
            }
        };
        // The countdown starts and the button locks before the request is sent, so taps made while
        // it runs do nothing.
        mCountDownTimer.start();
        btnSend.setClickable(false);
        SendSmsInterface sendSmsInterface=new SendSmsInterface();
        new WebService<Integer>(this,sendSmsInterface,etPhone.getText().toString()) {

            @Override
            public void onComplete(Integer obj) {
               ToastUtils.showMsg(ForgotPwdActivity.this, "短信发送成功");
            }
            @Override
            public void onError(int errorCode, String msg) {
                // On failure the label and button are restored and the countdown is cancelled, so
                // it does not keep changing the label.
                btnSend.setText( "发送验证码");
                btnSend.setClickable(true);
                if (mCountDownTimer!=null){
                    mCountDownTimer.cancel();
                }

            }
        }.getWebData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching the views after the screen is gone.
        if (mCountDownTimer!=null){
            mCountDownTimer.cancel();
        }
    }
}
