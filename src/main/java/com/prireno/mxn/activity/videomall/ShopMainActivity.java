/*
 * Video mall home screen. On creation it fetches the mall record and stores its mall id, column
 * info and operation list in Session, where other screens such as ShopGoodListActivity's save read
 * the mall id. Four list rows open settings screens, chosen by the text of the tapped row. One
 * button opens the poster screen, and two others both request the same share data using Session's
 * mall id: one shares it as a mini program through WxShareUtils, the other launches the mini
 * program at the returned path.
 */
package com.prireno.mxn.activity.videomall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import com.prireno.mxn.bean.videomall.ShopMall;
import com.prireno.mxn.bean.videomall.ShopShareMall;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.videomall.ShopMallInterface;
import com.prireno.mxn.webinterface.videomall.ShopShareInterface;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;

public class ShopMainActivity extends AppCompatActivity {

    @BindView(R.id.btn_haibao)
    Button btn_haibao;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_sre)
    Button btn_sre;
    @BindView(R.id.groupListView)
    QMUIGroupListView mGroupListView;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    ShopShareMall results;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_main);
        ButterKnife.bind(this);

        // Views are already bound at this point, and the menu is built before the mall request
        // starts.
        initBar();
        getMallInfo();
    }

    /**
     * Runs without a progress indicator, and failures are ignored.
     */
    private void getMallInfo() {
        final UserBean userBean = Session.getInstance().getUser(this);
        new WebService<ShopMall>(this, new ShopMallInterface(), userBean.getUserId(), userBean.getMerchantId()) {
            @Override
            public void onComplete(ShopMall mallInfo) {
                Session.getInstance().setMallId(mallInfo.getMallId());
                Session.getInstance().columnInfo = mallInfo.getColumnInfo();
                // The comma-separated operation string becomes a fixed-size list; for example
                // "a,b" gives [a, b].
                Session.getInstance().operationInfo = Arrays.asList(mallInfo.getOperationInfo().split(","));


            }

            @Override
            public void onError(int code, String msg) {
            }
        }.getWebDataWithoutProgress();
    }

    private void getdatas() {
        final UserBean userBean = Session.getInstance().getUser(this);
        new WebService<ShopShareMall>(this, new ShopShareInterface(), userBean.getUserId(), userBean.getMerchantId(), Session.getInstance().getMallId()) {
            @Override
            public void onComplete(ShopShareMall o) {
                // The share call runs on a new thread rather than on the thread onComplete runs
                // on.
                new Thread(() -> {
                    WxShareUtils.shareMiniProgram(ShopMainActivity.this, o.getMallShare().getTitle(), o.getMallShare().getImg(), o.getMallShare().getUrl());
                }).start();
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebDataWithoutProgress();
    }

    private void getenter(){
        final UserBean userBean = Session.getInstance().getUser(this);
        new WebService<ShopShareMall>(this, new ShopShareInterface(), userBean.getUserId(), userBean.getMerchantId(), Session.getInstance().getMallId()) {
            @Override
            public void onComplete(ShopShareMall o) {

                // Launches the mini program whose page path is the share URL returned by the
                // server.
                IWXAPI api = WXAPIFactory.createWXAPI(ShopMainActivity.this, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; //小程序原始id
                req.path = o.getMallShare().getUrl();                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebDataWithoutProgress();
    }
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        // The right side of the title bar is hidden, and the left area only closes the screen.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("视频商城");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each item's text doubles as its routing key in the listener below, so renaming one means
        // changing the matching equals check.
        QMUICommonListItemView itemWithDetailBelow = mGroupListView.createItemView("视频设置");
        itemWithDetailBelow.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView itemWithDetailBelow4 = mGroupListView.createItemView("标签设置");
        itemWithDetailBelow4.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView itemWithDetailBelow3 = mGroupListView.createItemView("轮播图设置");
        itemWithDetailBelow3.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        QMUICommonListItemView itemWithDetailBelow5 = mGroupListView.createItemView("分享设置");
        itemWithDetailBelow5.setAccessoryType(QMUICommonListItemView.ACCESSORY_TYPE_CHEVRON);

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getdatas();
            }
        });

        btn_sre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getenter();

            }
        });

        btn_haibao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ShopMainActivity.this, ShopShareActivity.class);
                startActivity(intent);
            }
        });


        // One listener serves all four rows and picks the target activity by comparing the row
        // text.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Intent intent = new Intent();
                    if (v instanceof QMUICommonListItemView) {
                        CharSequence text = ((QMUICommonListItemView) v).getText();
                        if ("视频设置".equals(text)) {
                            intent.setClass(ShopMainActivity.this, ShopVideoListActivity.class);
                            startActivity(intent);

                        }else if ("标签设置".equals(text)) {
                            intent.setClass(ShopMainActivity.this, ShopCategoryListActivity.class);
                            startActivity(intent);

                        }else if ("轮播图设置".equals(text)) {
                            intent.setClass(ShopMainActivity.this, ShopAdvertImgListActivity.class);
                            startActivity(intent);

                        }else if ("分享设置".equals(text)) {
                            intent.setClass(ShopMainActivity.this, ShopVideoSettingActivity.class);
                            startActivity(intent);

                        }

                }
            }
        };

        // The order of addItemView calls sets the display order of the rows.
        QMUIGroupListView.newSection(this)
                .addItemView(itemWithDetailBelow, listener)
                .addItemView(itemWithDetailBelow4, listener)
                .addItemView(itemWithDetailBelow3, listener)
                .addItemView(itemWithDetailBelow5, listener)
                .setMiddleSeparatorInset(QMUIDisplayHelper.dp2px(this, 1), 0)
                .addTo(mGroupListView);
    }
}
