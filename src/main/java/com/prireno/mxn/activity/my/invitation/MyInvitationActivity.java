/*
 * Hosts two invitation tabs and a share action for the signed-in user. onCreate binds views,
 * styles the toolbar in initBar, then in initView links the TabLayout to a pager fed by two
 * fragments whose titles come from a parallel list. Tapping the toolbar's right text fetches share
 * data and then offers a bottom menu. The first item shares a web link through WeChat on a
 * background thread. The second calls getCodeImage, which fetches a QR image and shows it in a
 * dialog.
 */
package com.prireno.mxn.activity.my.invitation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.InviteShare;
import com.prireno.mxn.bean.workstation.GoodsImg;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.InviteQrCodeInterface;
import com.prireno.mxn.webinterface.mine.invitate.InviteShareInterface;
import com.prireno.mxn.widget.workstation.ShowImageDialogLongImage;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请
 */
public class MyInvitationActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;


    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Pager pages by position; index i here pairs with titles index i in initView.
     */
    List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invitation);
        ButterKnife.bind(this);
        initBar();

        initView();
    }

    private void initView() {
        // The tabs take their labels from the page titles of the adapter set on vpContent below.
        tabLayout.setupWithViewPager(vpContent);
        //修改右边间隔线
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        // The order must match the titles list: index 0 pairs with "邀请成员" and index 1 with "邀请收益".
        fragments.add(MyInvitationPlan02Fragment.newInstance(3));
        fragments.add(MyInvitationPlan03Fragment.newInstance(0));
        List<String> titles = new ArrayList<>();
        titles.add("邀请成员");
        titles.add("邀请收益");
        BasePageAdapter vpAdapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(vpAdapter);


    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvRight.setText("邀请");
        tvRight.setBackgroundResource(R.drawable.bg_rectangle_green_nopadding_r4);
        tvRight.setTextColor(Color.WHITE);
        // Hides the right-side container; tvRight is still styled and given a click listener
        // below.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("邀请列表");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final UserBean user = Session.getInstance().getUser(MyInvitationActivity.this);
                new WebService<InviteShare>(MyInvitationActivity.this, new InviteShareInterface(),
                        new Object[]{user.getUserId(), user.getMerchantId()}, false) {

                    @Override
                    public void onComplete(final InviteShare result) {
                        // The menu index follows the string array: 0 is "邀请好友" and 1 is "生成邀请海报".
                        BottomMenu.show(MyInvitationActivity.this, new String[]{"邀请好友", "生成邀请海报"}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                if (index == 0) {
                                    // The share runs on a new thread rather than the UI thread,
                                    // reading the final result captured from onComplete.
                                    new Thread(() -> WxShareUtils.shareWeb(MyInvitationActivity.this,
                                            "YOUR_WECHAT_APP_ID",
                                            result.shareUrl,
                                            result.title,
                                            result.describe,
                                            result.titleImg)).start();

                                } else {
                                    getCodeImage();
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(int resultCode, String message) {

                    }
                }.getWebDataWithoutProgress();

            }
        });
    }

    /**
     * Requests the invite QR image for the user and merchant. getMerchantId is parsed with
     * Integer.valueOf, so a non-numeric value throws NumberFormatException before any request is
     * sent.
     */
    private void getCodeImage() {
        final UserBean user = Session.getInstance()
                .getUser(this);
        InviteQrCodeInterface codeService = new InviteQrCodeInterface();

        new WebService<GoodsImg>(this, codeService, new Object[]{
                user.getUserId()
                , Integer.valueOf(user.getMerchantId())
        }) {
            @Override
            public void onComplete(GoodsImg result) {
                // Shows the image returned by getQrImg in a dialog built on this activity.
                ShowImageDialogLongImage dialog = new ShowImageDialogLongImage(MyInvitationActivity.this, result.getQrImg());
                dialog.show();
            }

            @Override
            public void onError(int resultCode, String message) {
            }
        }.getWebData();
    }
}
