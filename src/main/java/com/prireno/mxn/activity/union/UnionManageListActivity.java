/*
 * Shows a merchant's union summary, meaning counts of member merchants and activities plus two
 * share buttons, in either a greyed-out no-union state or an active state. init sets up the title
 * bar once. onResume calls getData, so each return to the screen fetches the summary again for the
 * logged-in merchant. When a response arrives, getData relabels the menu items and replaces their
 * click listeners, so what a tap does depends on the latest response. Until the first response,
 * the settings item uses its bound onClick, which opens the settings screen with no data attached.
 */
package com.prireno.mxn.activity.union;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionInfoBean;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.union.UnionInfoInterface;
import com.prireno.mxn.widget.MenuItemLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * 无联盟 点击设置 可以新增联盟
 * 联盟内 显示联盟商家和活动列表
 */
public class UnionManageListActivity extends AppCompatActivity {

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
    private QMUITipDialog customDialog;
    @BindView(R.id.mil_shezhi)
    MenuItemLayout milShezhi;
    @BindView(R.id.mil_shangjia)
    MenuItemLayout milShangjia;
    @BindView(R.id.mil_huodong)
    MenuItemLayout milHuodong;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_share2)
    TextView tvShare2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_manage_list);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        init();
    }

    /**
     * Fetches the union summary for the current merchant's id and, on success, rewires every menu
     * item and share button from the result. Errors are ignored, so the previous labels and
     * listeners stay in place. userBean is used without a null check, so a logged-in user is a
     * precondition.
     */
    private void getData() {
        UserBean userBean = Session.getInstance().getUser(this);
        new WebService<UnionInfoBean>(this, new UnionInfoInterface(), new Object[]{userBean.getMerchantId()}) {
            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onComplete(UnionInfoBean data) {
                // The counts are shown with a unit suffix; for example, a unionMerchantNumber of 3
                // gives the hint "3家".
                milShangjia.setHintText(data.unionMerchantNumber + "家");
                milHuodong.setHintText(data.unionActivityNumber + "场");
                // Replaces the bound settings listener, so from now on the settings screen opens
                // with this response attached under the key "UnionInfoBean".
                milShezhi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(UnionManageListActivity.this, UnionSaveActivity.class);
                        it.putExtra("UnionInfoBean", data);
                        startActivity(it);
                    }
                });
                // 无联盟 点击设置 可以新增联盟
                if (data.unionId.equals("0")) {
                    // Grey text, grey icons and grey button backgrounds mark these four controls
                    // as unavailable, and each of their listeners below only shows the same toast.
                    milShangjia.setTextColor(0xff999999);
                    milHuodong.setTextColor(0xff999999);
                    milShangjia.setIconImgId(R.drawable.ic_shangjia_gray);
                    milHuodong.setIconImgId(R.drawable.ic_huodong_gray);
                    tvShare.setBackgroundResource(R.drawable.btn_bg_gray);
                    tvShare2.setBackgroundResource(R.drawable.btn_bg_gray);
                    milShangjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(UnionManageListActivity.this, "请设置一个联盟", Toast.LENGTH_SHORT).show();
                        }
                    });
                    milHuodong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(UnionManageListActivity.this, "请设置一个联盟", Toast.LENGTH_SHORT).show();
                        }
                    });
                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(UnionManageListActivity.this, "请设置一个联盟", Toast.LENGTH_SHORT).show();
                        }
                    });
                    tvShare2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Toast.makeText(UnionManageListActivity.this, "请设置一个联盟", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // With a real union, the same four controls get normal colours and icons and
                    // all their listeners are replaced, so after a later resume no toast handler
                    // from the no-union state remains.
                    milShangjia.setTextColor(0xff333333);
                    milHuodong.setTextColor(0xff333333);
                    milShangjia.setIconImgId(R.drawable.ic_shangjia);
                    milHuodong.setIconImgId(R.drawable.ic_huodong);
                    tvShare.setBackgroundResource(R.drawable.btn_bg);
                    tvShare2.setBackgroundResource(R.drawable.btn_bg);
                    // Both list screens receive the union id under the key "unionId", which
                    // UnionMerchantListActivity reads in onCreate.
                    milShangjia.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(UnionManageListActivity.this, UnionMerchantListActivity.class);
                            it.putExtra("unionId", data.unionId);
                            startActivity(it);
                        }
                    });
                    milHuodong.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(UnionManageListActivity.this, UnionActivityListActivity.class);
                            it.putExtra("unionId", data.unionId);
                            startActivity(it);
                        }
                    });

                    tvShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap starts a new background thread for the share call. yearInfo
                            // supplies this button's link, title, description and image, while
                            // tvShare2 uses onceInfo.
                            new Thread(()->{
                                WxShareUtils.shareWeb(UnionManageListActivity.this,
                                        "YOUR_WX_APP_ID",
                                        data.yearInfo.shareUrl,
                                        data.yearInfo.title,
                                        data.yearInfo.describe,
                                        data.yearInfo.titleImg);
                            }).start();
                        }
                    });

                    tvShare2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new Thread(()->{
                                WxShareUtils.shareWeb(UnionManageListActivity.this,
                                        "YOUR_WX_APP_ID",
                                        data.onceInfo.shareUrl,
                                        data.onceInfo.title,
                                        data.onceInfo.describe,
                                        data.onceInfo.titleImg);
                            }).start();
                        }
                    });
                }
            }
        }.getWebData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so coming back from the
        // settings or list screens shows fresh counts.
        getData();
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        // The right-hand area is hidden, so the image given to ivRight below is not visible.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟");
        tvTitle.setTextColor(0xff000000);
        ivRight.setImageResource(R.drawable.add_black);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * ButterKnife binds this with a debouncing listener. It runs only until getData's first
     * successful response replaces that listener, and it opens UnionSaveActivity with no extra.
     */
    @OnClick({R.id.mil_shezhi})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mil_shezhi:// 设置
                Intent it = new Intent(UnionManageListActivity.this, UnionSaveActivity.class);
                startActivity(it);
                break;
        }
    }
}
