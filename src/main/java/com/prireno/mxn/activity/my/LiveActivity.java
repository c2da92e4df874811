/*
 * Shows a screen with two tabs backed by ShowPlanFragment pages and a toolbar whose right icon
 * starts creating a show. onCreate binds the views first, then sets up the bar and then the pager,
 * since both read the bound fields. Tapping the right icon fetches the merchant info for the
 * logged-in user. A checked merchant goes on to CreateShowActivity, and any other answer opens a
 * two-button prompt leading to SettingMerchantActivity.
 */
package com.prireno.mxn.activity.my;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.async.WebService;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.CreateShowActivity;
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.fragment.ShowPlanFragment;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;

import java.util.ArrayList;
import java.util.List;

public class LiveActivity extends AppCompatActivity {

    private int status;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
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
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created on the first unchecked answer and reused afterwards, so its cancel listener is set
     * only once.
     */
    private Custom2btnDialog dialog;
    List<Fragment> list;

    String text ="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_live);
        ButterKnife.bind(this);
        initBar();
        init();
    }
    /**
     * Sets the back area to close the screen and the right icon to start the merchant check.
     */
    private void initBar(){

        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("直播列表");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.ic_add_pro);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMerchantInfo();
            }
        });
    }

    /**
     * Stops with a toast when no user is logged in; otherwise the request carries the user's
     * merchant id, and the answer arrives in onComplete.
     */
    private void getMerchantInfo() {

        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        new WebService<MerchantInfo>(this, new MerchantInfoInterface(), "", user.getMerchantId()) {
            @Override
            public void onComplete(MerchantInfo mi) {
                // Only the exact string "1" counts as checked; any other value shows the prompt
                // instead.
                if (mi.isCheck.equals("1")) {
                    Intent intent = new Intent();
                    intent.setClass(LiveActivity.this, CreateShowActivity.class);
                    startActivityForResult(intent, 1);

                } else {
                    // 商家资料未完善时提示去完善
                    if (dialog==null){
                        dialog = new Custom2btnDialog(LiveActivity.this);
                        dialog.getCancelButton().setOnClickListener(v -> {  dialog.dismiss();});
                    }
                    // Reassigned on every prompt; it opens the merchant settings screen and then
                    // closes the dialog.
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LiveActivity.this,SettingMerchantActivity.class));
                            dialog.dismiss();
                        }
                    });
                    dialog.showInfo("使用此功能需要完善商家资料"+
                            "\n"+"您是否立即去完善","确定","取消");
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }.getWebData();
    }


    private void init() {
        list = new ArrayList<>();
        // Linked before the adapter exists; the tabs are filled, with their titles, once the
        // adapter is set at the end of this method.
        tabLayout.setupWithViewPager(vpContent);
        // The tab layout's first child is the strip holding the tabs, so middle dividers drawn in
        // it appear between tabs only, not at the edges.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        // Page order must match the title order below: the page made with 0 sits under the first
        // title and the one made with 3 under the second.
        list.add(ShowPlanFragment.newInstance(0));
        list.add(ShowPlanFragment.newInstance(3));
        List<String> listTitle = new ArrayList<>();
        listTitle.add("直播计划");
        listTitle.add("历史记录");
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), list, listTitle));
    }

}
