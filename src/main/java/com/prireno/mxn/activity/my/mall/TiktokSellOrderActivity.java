/*
 * Shows an order screen with a back button, a fixed title and a tab strip over a ViewPager of five
 * TiktokSellOrderListFragment pages, one per order filter. onCreate inflates the layout, binds the
 * views, then sets up the bar and the pages. Both setup steps read bound fields, so binding has to
 * come first. Activity results are passed down through the whole fragment tree, so pages and any
 * fragments nested inside them receive each result.
 */
package com.prireno.mxn.activity.my.mall;

import android.content.Intent;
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
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

import java.util.ArrayList;
import java.util.List;

public class TiktokSellOrderActivity extends AppCompatActivity {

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
    /**
     * Index of the most recently selected tab, written by the tab listener in init.
     */
    private int status;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    /**
     * The five pages in tab order, handed to the pager adapter.
     */
    List<Fragment> list;
    String text = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order);
        // Must run after setContentView so the bound ids exist in the view tree, and before
        // initBar and init, which use the bound views.
        ButterKnife.bind(this);
        initBar();
        init();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only fragments held directly by this activity's manager are looped here;
        // callActivityResult walks each one's child manager to reach deeper fragments.
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int fragmentIndex = 0; fragmentIndex < fragmentManager.getFragments().size(); fragmentIndex++) {
            Fragment childFragment = fragmentManager.getFragments().get(fragmentIndex);
            if (childFragment != null) {
                callActivityResult(childFragment, requestCode, resultCode, data);
            }
        }
    }

    // Forwards the result to the fragment and, recursively, to all of its child fragments
    private void callActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        fragment.onActivityResult(requestCode, resultCode, data);
        List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
        if (childFragments != null) {
            for (Fragment childFragment : childFragments) {
                if (childFragment != null) {
                    callActivityResult(childFragment, requestCode, resultCode, data);
                }
            }
        }
    }

    private void initBar() {
        // The left area closes the screen, and the right area is hidden, so ivRight and tvRight
        // stay out of sight.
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

        // Assumes the first child of TabLayout is the LinearLayout holding the tab views;
        // SHOW_DIVIDER_MIDDLE draws the divider only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Linking before the adapter exists works because TabLayout rebuilds its tabs from the
        // adapter's page titles when setAdapter runs at the end of this method.
        tabLayout.setupWithViewPager(vpContent);
        // Title order must match the fragment order in list, since the adapter pairs them by
        // index.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待处理");
        titles.add("已完成");
        titles.add("已取消");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stores the 0-based index; with five tabs this is 0 to 4.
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
        // Each page gets a tab index and a filter string, and the fragment sends the string as the
        // state of its list request. Pages with "all" or "1" load when their view is created; the
        // others load in onResume.
        goodFragment1 = TiktokSellOrderListFragment.newInstance(0, "all");
        list.add(goodFragment1);
        goodFragment2 = TiktokSellOrderListFragment.newInstance(1, "0");
        list.add(goodFragment2);
        goodFragment3 = TiktokSellOrderListFragment.newInstance(2, "1");
        list.add(goodFragment3);
        goodFragment4 = TiktokSellOrderListFragment.newInstance(3, "2");
        list.add(goodFragment4);
        goodFragment5 = TiktokSellOrderListFragment.newInstance(3, "9");
        list.add(goodFragment5);
        // The adapter pairs page i of list with title i of titles.
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), list, titles);
        vpContent.setAdapter(adapter);
    }

    /**
     * References to the same page objects that list holds.
     */
    TiktokSellOrderListFragment goodFragment1;
    TiktokSellOrderListFragment goodFragment2;
    TiktokSellOrderListFragment goodFragment3;
    TiktokSellOrderListFragment goodFragment4;

    TiktokSellOrderListFragment goodFragment5;


}
