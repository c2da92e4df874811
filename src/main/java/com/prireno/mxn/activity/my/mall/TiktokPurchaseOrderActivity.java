/*
 * Shows a five-tab order screen: a toolbar with a back button and a fixed title, and a ViewPager
 * whose pages are order-list fragments, one per tab. onCreate inflates the layout, binds the
 * views, then runs initBar and init; both touch bound views, so they must come after the bind.
 * init links the TabLayout to the ViewPager, builds the five fragments, each with a position and a
 * state string, and hands them with the tab titles to one adapter.
 */
package com.prireno.mxn.activity.my.mall;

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
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

import java.util.ArrayList;
import java.util.List;

public class TiktokPurchaseOrderActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    String text = "";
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
     * One list fragment per tab, in tab order; list holds the same five in the order the adapter
     * pages through them.
     */
    TiktokPurchaseOrderListFragment goodFragment1,goodFragment2,goodFragment3,goodFragment4,goodFragment5;
    List<Fragment> list;
    /**
     * Index of the last selected tab, written by the tab listener in init.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order);
        ButterKnife.bind(this);
        initBar();
        init();
    }

    /**
     * Hides the right-hand action area and makes the left area close the screen.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("逛逛订单");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The TabLayout's first child is the strip holding the tab views, so a middle divider on
        // it draws a line between neighbouring tabs; the cast fails if that child isn't a
        // LinearLayout.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // 方法：tablayout 关联 viewpager
        tabLayout.setupWithViewPager(vpContent);
        // Titles in tab order; index n labels the page built from the nth fragment below.
        List<String> name = new ArrayList<>();
        name.add("全部");
        name.add("待付款");
        name.add("待处理");
        name.add("已完成");
        name.add("已取消");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        list = new ArrayList<>();
        // Each fragment gets its tab position and the state string it filters the order list by;
        // the first tab uses "all" and the others "0", "1", "2" and "9" in turn.
        goodFragment1 = TiktokPurchaseOrderListFragment.newInstance(0,"all");
        list.add(goodFragment1);
        goodFragment2 = TiktokPurchaseOrderListFragment.newInstance(1,"0");
        list.add(goodFragment2);
        goodFragment3 = TiktokPurchaseOrderListFragment.newInstance(2,"1");
        list.add(goodFragment3);
        goodFragment4 = TiktokPurchaseOrderListFragment.newInstance(3,"2");
        list.add(goodFragment4);
        goodFragment5 = TiktokPurchaseOrderListFragment.newInstance(4,"9");
        list.add(goodFragment5);
        //创建适配器
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), list, name);
        // Setting the adapter after setupWithViewPager still fills the tabs, because the TabLayout
        // watches the pager for adapter changes.
        vpContent.setAdapter(adapter);
    }

}
