/*
 * Lets the logged-in user edit their own profile: name, password, head image and, when none is
 * stored yet, a mobile number confirmed by an SMS code. getStaffInfo fills the form and mStaffInfo
 * from the server. The save button in the title bar copies the form back into mStaffInfo and sends
 * it, so saving does nothing until that load has finished. mAttachments holds head images in front
 * of one empty placeholder, and its first entry becomes the saved head image. A separate action
 * unbinds WeChat, wipes the stored login, opens LoginActivity and ends the process.
 */
package com.prireno.mxn.activity.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.LoginActivity;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.StaffInfo;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.RegexUtils;
import com.prireno.mxn.tool.SPHelper;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.SendSmsInterface;
import com.prireno.mxn.webinterface.StaffEditInterface;
import com.prireno.mxn.webinterface.mine.StaffInfoInterface;
import com.prireno.mxn.webinterface.tiktok.WxUntieDelInterface;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateUserActivity extends NavigateBaseActivity {
    @BindView(R.id.name)
    GoodInfoItemView name;
    @BindView(R.id.phone)
    GoodInfoItemView phone;
    @BindView(R.id.password)
    GoodInfoItemView password;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.iv_edit)
    ImageView ivEdit;
    @BindView(R.id.menu_item_text)
    TextView menuItemText;
    @BindView(R.id.menu_item_text_hint)
    TextView menuItemTextHint;
    @BindView(R.id.ll_verfy)
    LinearLayout ll_verfy;
    @BindView(R.id.et_verfy)
    EditText etVerfy;
    @BindView(R.id.ll_wechat)
    RelativeLayout ll_wechat;
    @BindView(R.id.tv_wechat)
    TextView tv_wechat;
    @BindView(R.id.btn_send)
    Button btnSend;


    /**
     * Always ends with the empty placeholder from initView, because loaded and uploaded images are
     * inserted at index 0. Index 0 is therefore the newest real image whenever the size exceeds 1.
     */
    private List<UploadImgDataEntity> mAttachments = new ArrayList<>();
    /**
     * Null until getStaffInfo succeeds; navigateRightClick returns early while it is null.
     */
    private StaffInfo mStaffInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_user);
        ButterKnife.bind(this);
        setTitle("我的信息");
        setRightTitle("保存");

        initView();
        getStaffInfo();

        menuItemTextHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation first because merchantDel logs the user out and ends the
                // process; only the OK button leads there.
                MessageDialog.show(UpdateUserActivity.this,
                        "温馨提示", "解绑微信将会退出到登录页面",
                        "是", "否")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                merchantDel();
                                return false;
                            }
                        }).setButtonOrientation(LinearLayout.HORIZONTAL);
            }
        });


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMsg();
            }
        });
    }

    private void sendMsg() {
        // The number is read from the phone field, which getStaffInfo makes editable only when no
        // mobile is stored.
        final String acountName = phone.getValue().toString();
        if (StringUtils.isEmpty(acountName)) {
            ToastUtils.showMsg(this, "请输入手机号");
            return;
        }
        if (!RegexUtils.isMobileExact(acountName)) {
            ToastUtils.showMsg(this, "手机号不合法");
            return;
        }

        // A 60-second countdown that ticks each second; with 45000 ms left the button reads
        // 45s后获取. The button becomes clickable again in onFinish, not when the request succeeds.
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
        // Disabled at once, before the request is sent, so further taps cannot start another timer
        // or SMS request while the countdown runs.
        btnSend.setClickable(false);

        SendSmsInterface ssi = new SendSmsInterface();
        new WebService<Integer>(this, ssi, phone.getValue().toString()) {

            @Override
            public void onError(int code, String error) {
                // On failure the countdown is cancelled and the button reset immediately so the
                // user can retry.
                btnSend.setText("发送验证码");
                btnSend.setClickable(true);
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }

            @Override
            public void onComplete(Integer integer) {
                ToastUtils.showMsg(UpdateUserActivity.this, "短信发送成功");

            }
        }.getWebData();

    }

    @Override
    public void navigateRightClick() {

        // A code is required only while the verification row is shown, and getStaffInfo shows it
        // only when the stored mobile is empty.
        if (ll_verfy.getVisibility() == View.VISIBLE &&
                StringUtils.isEmpty(etVerfy.getText().toString())) {
            ToastUtils.showMsg(this, "请输入验证码");

            return;
        }

        if (mStaffInfo == null)
            return;

        UserBean userBean = Session.getInstance().getUser(this);

        mStaffInfo.setUserId(userBean.getUserId());
        mStaffInfo.setPassword(password.getValue());
        mStaffInfo.setName(name.getValue());
        // The mobile is sent only when it could be entered on this screen; otherwise an empty
        // string goes in its place.
        mStaffInfo.setMobile(ll_verfy.getVisibility() == View.VISIBLE ? phone.getValue() : "");
        mStaffInfo.setSmsCode(etVerfy.getText().toString());

        // Example: after loading a profile with a head image, mAttachments is [image, placeholder]
        // with size 2, so the image's oss value is sent. With only the placeholder, size 1, the
        // head image is sent as null.
        if (mAttachments.size() > 1)
            mStaffInfo.setHeadImg(mAttachments.get(0).getOss());
        else
            mStaffInfo.setHeadImg(null);

        StaffEditInterface sei = new StaffEditInterface();
        new WebService<Integer>(this, sei, mStaffInfo) {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onComplete(Integer integer) {
                // The screen closes once the save call completes, whatever integer it returns; on
                // error it stays open with no message.
                finish();
            }

        }.getWebData();
    }


    /**
     * The placeholder added here keeps mAttachments from ever being empty and is why save checks
     * for a size above 1.
     */
    private void initView() {
        LinearLayoutManager manage = new LinearLayoutManager(this);
        manage.setOrientation(LinearLayoutManager.HORIZONTAL);
        //先放入一个空实体，表示是添加图片按钮
        mAttachments.add(new UploadImgDataEntity());
    }


    /**
     * Kept as a field so the SMS error path can cancel a countdown already started in sendMsg.
     */
    private CountDownTimer mCountDownTimer;

    private void merchantDel() {
        UserBean userBean = Session.getInstance().getUser(this);
        new WebService<Integer>(this, new WxUntieDelInterface(), userBean.getUserId(), userBean.getMerchantId()) {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onComplete(Integer s) {
                // Runs on any completed result. The stored user and all preferences are cleared,
                // and the session user is set to null, before leaving.
                SPHelper.deleteUser(UpdateUserActivity.this);
                SPHelper.clear(UpdateUserActivity.this);
                Session.getInstance().setUser(null);

                Intent intent = new Intent(UpdateUserActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK removes the existing task, so pressing back
                // from LoginActivity cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                // After finishing, the process is ended outright, so no in-memory state survives
                // the unbind.
                System.exit(0);
            }
        }.getWebData();
    }


    private void getStaffInfo() {
        UserBean userBean = Session.getInstance().getUser(this);

        new WebService<StaffInfo>(this, new StaffInfoInterface(), userBean.getUserId()) {
            @Override
            public void onError(int code, String error) {

            }

            @Override
            public void onComplete(StaffInfo staffInfo) {
                if (staffInfo != null) {
                    mStaffInfo = staffInfo;
                    name.setValue(staffInfo.getName());
                    phone.setValue(staffInfo.getMobile());
                    // With no stored mobile, the phone field is unlocked and the SMS row shown so
                    // a number can be added; otherwise the stored number is shown locked. The
                    // WeChat views are hidden in both cases.
                    if (staffInfo.getMobile().equals("")) {
                        ll_verfy.setVisibility(View.VISIBLE);
                        phone.setEnable(true);
                        ll_wechat.setVisibility(View.GONE);
                        tv_wechat.setVisibility(View.GONE);


                    } else {
                        ll_verfy.setVisibility(View.GONE);
                        phone.setEnable(false);

                        ll_wechat.setVisibility(View.GONE);
                        tv_wechat.setVisibility(View.GONE);

                    }
                    // A stored head image is put in front of the placeholder with both its display
                    // value and its oss value; the oss value is what save sends back.
                    if (!TextUtils.isEmpty(staffInfo.getHeadImg())) {
                        UploadImgDataEntity uploadImgDataEntity = new UploadImgDataEntity();
                        uploadImgDataEntity.setShow(staffInfo.getHeadImg());
                        uploadImgDataEntity.setOss(staffInfo.getHeadImgOss());
                        mAttachments.add(0, uploadImgDataEntity);
                    }
                    GlideTools.loadImg(UpdateUserActivity.this, ivImage, staffInfo.getHeadImg());

                }

            }
        }.getWebData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; only RESULT_OK with a non-empty photos list is acted on.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            List<String> selected = (List<String>) bundle.getSerializable("photos");
            if (selected != null && selected.size() > 0) {
                // Each selected path is uploaded in its own request under the form key upfile.
                for (int i = 0; i < selected.size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("upfile", selected.get(i));
                    fetchUpload(map);
                }
            }
        }
    }

    private void fetchUpload(Map<String, String> map) {
        FileUploadWebInterface fuwi = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(this, fuwi, null, map) {
            @Override
            public void selectPath(List<UploadImgDataEntity> attachments) {

                if (attachments != null && attachments.size() > 0) {

                    // New uploads go to the front, so the latest upload becomes index 0 and is
                    // what save sends as the head image; its show value is displayed at once.
                    mAttachments.addAll(0, attachments);
                    GlideTools.loadImg(UpdateUserActivity.this, ivImage, attachments.get(0).getShow());

                }

            }
        }.upload();

    }

    @OnClick(R.id.iv_edit)
    public void onViewClicked() {
        // Opens the image picker; the chosen paths come back through onActivityResult.
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99);

    }
}
