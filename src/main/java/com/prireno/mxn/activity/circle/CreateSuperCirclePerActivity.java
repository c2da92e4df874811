/*
 * Second step of creating a circle. It receives the name and cover key from the first step and
 * lets the user choose paid or free and enter a price. The agreement checkbox must be ticked
 * before submitting. The choice is kept in two mirrored values, checkedIndex and isToll, which the
 * title dialog updates together. pushData sends everything as ten positional arguments to
 * CreateSuperCircleInterface. A result of 0 shows a success tip for 1200 ms and then closes the
 * screen.
 */
package com.prireno.mxn.activity.circle;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.web.MyInvitationWebActivity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.webinterface.circle.CreateSuperCircleInterface;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class CreateSuperCirclePerActivity extends AppCompatActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_free)
    LinearLayout llFree;
    @BindView(R.id.tv_price)
    EditText tvPrice;
    @BindView(R.id.ll_plus)
    LinearLayout llPlus;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * "1" for paid and "0" for free, set together with checkedIndex; the defaults (index 0, "1")
     * both mean paid.
     */
    String isToll = "1";
    private String name;
    private String imageOss;
    private QMUITipDialog customDialog;
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    private boolean isDefaultAddress;
    /**
     * 0 for paid and 1 for free, matching the order of the dialog items. It preselects the dialog
     * and derives the type argument.
     */
    int checkedIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_super_circle_per);
        ButterKnife.bind(this);
        // Extras from CreateSuperCircleActivity; imageOss is null if no upload finished there.
        name = getIntent().getStringExtra("name");
        imageOss = getIntent().getStringExtra("imageOss");
    }


    @OnClick({R.id.ll_left, R.id.ll_right, R.id.tv_title, R.id.tv_tip})
    public void onViewClicked(View view) {
        // The user is looked up on every click, though only the tv_tip branch reads it.
        UserBean user = Session.getInstance().getUser(this);
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
            case R.id.ll_right:
                pushData();
                break;
            case R.id.tv_tip:
                Intent intent1 = new Intent(this, MyInvitationWebActivity.class);
                intent1.putExtra("inviteMerchantId", user.getUserId());
                intent1.putExtra("path", "/wap/apppage/messageInfo?id=3");
                intent1.putExtra("title", "服务协议");
                startActivity(intent1);
                break;
            case R.id.tv_title:
                final String[] items = new String[]{"付费星球", "免费星球"};
                // Picking index 0 shows the price row (llPlus) and sets isToll to "1"; index 1
                // shows llFree, hides the price row and sets "0".
                new QMUIDialog.CheckableDialogBuilder(this)
                        .setCheckedIndex(checkedIndex)
                        .setSkinManager(QMUISkinManager.defaultInstance(this))
                        .addItems(items, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                tvTitle.setText(items[which]);
                                checkedIndex = which;
                                if (checkedIndex == 0) {
                                    llFree.setVisibility(View.GONE);
                                    llPlus.setVisibility(View.VISIBLE);
                                    isToll = "1";
                                } else {
                                    llFree.setVisibility(View.VISIBLE);
                                    llPlus.setVisibility(View.GONE);
                                    isToll = "0";
                                }
                                dialog.dismiss();
                            }
                        })
                        .create(mCurrentDialogStyle).show();
                break;
        }
    }

    /**
     * Nothing is sent until the agreement box is ticked. The argument order must match what
     * CreateSuperCircleInterface expects, because the values are passed by position only. The
     * price text is sent as typed even when the circle is free.
     */
    public void pushData() {
        if (!cb.isChecked()) {
            Toast.makeText(this, "请先阅读并同意服务协议", Toast.LENGTH_SHORT).show();
            return;
        }
        new WebService<Integer>(this, new CreateSuperCircleInterface(), new Object[]{
                Session.getInstance().getUser(this).getUserId(),
                /*merchantId*/Integer.valueOf(Session.getInstance().getUser(this).getMerchantId()),
                /*imageUrl*/ imageOss,
                /*isToll*/ isToll,
                /*price*/ tvPrice.getText().toString(),
                /*name*/ name,
                /*desc*/ "",
                /*starId*/ "",
                /*type*/ checkedIndex + 1 + "",
                "0"
        }) {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onComplete(Integer data) {
                // Only a result of 0 counts as success; null or any other value leaves the screen
                // as it is.
                if (data != null) {
                    if (data == 0) {
                        customDialog = new QMUITipDialog.Builder(CreateSuperCirclePerActivity.this)
                                .setIconType(QMUITipDialog.Builder.ICON_TYPE_SUCCESS)
                                .setTipWord("星球创建成功")
                                .create();
                        if (customDialog != null) {
                            customDialog.show();
                        }
                        // Waits 1200 ms off the main thread so the success tip stays visible, then
                        // dismisses it and closes the activity.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(1200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                if (customDialog != null) {
                                    customDialog.dismiss();
                                    finish();
                                }
                            }
                        }.start();
                    }
                }
            }
        }.getWebData();
    }

}
