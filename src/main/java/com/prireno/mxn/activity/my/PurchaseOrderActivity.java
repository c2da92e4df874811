/*
 * Hosts the purchase order screen: a custom bar with a back button, and a tab strip paired with a
 * ViewPager of four PurchaseOrderListFragment pages. onCreate binds the views, sets up the bar,
 * then builds the tabs and pages. The fragment list and the title list are built in the same order
 * and handed together to BasePageAdapter, so tab i and the fragment created with index i belong
 * together. The selected tab's position is recorded in status.
 */
package com.prireno.mxn.activity.my;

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
import com.prireno.mxn.fragment.PurchaseOrderListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购订单总
 */
public class PurchaseOrderActivity extends AppCompatActivity {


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
     * Position of the selected tab, from 0 to 3, updated by the tab listener.
     */
    private int status;
    /**
     * Empty string passed as the second argument to every page fragment.
     */
    String text="";
    List<Fragment> list;
    PurchaseOrderListFragment goodFragment1;
    PurchaseOrderListFragment goodFragment2;
    PurchaseOrderListFragment goodFragment3;
    PurchaseOrderListFragment goodFragment4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_order);
        ButterKnife.bind(this);
        initBar();
        init();
    }

    /**
     * Sets the back icon, hides the right-hand area, sets a black title, and makes the left area
     * close the screen.
     */
    private void initBar(){
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("订单");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void init(){
        // The TabLayout's first child is the strip that holds the tabs. Setting middle dividers on
        // it draws a divider only between adjacent tabs, not at the ends.
        LinearLayout layout = (LinearLayout) tabLayout.getChildAt(0);
        layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        layout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Links the tabs to the pager so that swipes and tab taps stay in step; the pager gets its
        // adapter at the end of this method.
        tabLayout.setupWithViewPager(vpContent);

        List<String> titleList = new ArrayList<>();//TabLayout的集合
        titleList.add("待付款");
        titleList.add("待处理");
        titleList.add("已完成");
        titleList.add("已取消");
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
        // The indices 0 to 3 follow the order of titleList; for example, index 2 pairs with "已完成".
        // Reordering one list without the other mismatches labels and pages.
        list = new ArrayList<>();//Fragment的集合
        goodFragment1 = PurchaseOrderListFragment.newInstance(0,text);
        list.add(goodFragment1);
        goodFragment2 = PurchaseOrderListFragment.newInstance(1,text);
        list.add(goodFragment2);
        goodFragment3 = PurchaseOrderListFragment.newInstance(2,text);
        list.add(goodFragment3);
        goodFragment4 = PurchaseOrderListFragment.newInstance(3,text);
        list.add(goodFragment4);
        // The adapter uses this activity's support fragment manager, so the four page fragments
        // are managed by this activity.
        BasePageAdapter mPagerAdapter = new BasePageAdapter(getSupportFragmentManager(), list,titleList);
        vpContent.setAdapter(mPagerAdapter);
    }
}
