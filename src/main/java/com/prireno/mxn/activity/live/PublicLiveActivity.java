/*
 * Hosts a two-page tabbed pager of PublicLiveFragment pages created with 0 and 1 and titled in
 * that order. Page changes record the selected position in status, and the search icon in the
 * navigation bar opens LiveFilterActivity with that status, so the filter screen knows which tab
 * was showing.
 */
package com.prireno.mxn.activity.live;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.fragment.live.PublicLiveFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:公播市场
 */

public class PublicLiveActivity extends NavigateBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * Starts at 0, the first page; onPageSelected updates it only when the user changes page.
     */
    private int status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_live);
        ButterKnife.bind(this);
        initView();
        setTitle("公播市场");
        setRightImage(R.drawable.icon_searchbar);
    }

    @Override
    public void navigateRightClick() {
        Intent intent = new Intent();
        intent.setClass(PublicLiveActivity.this, LiveFilterActivity.class);
        intent.putExtra("status", status);
        startActivity(intent);
    }

    private void initView() {
        // TabLayout's first child is the strip holding the tabs, so dividers are drawn between
        // neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Linking the tabs before the adapter is set still works, because TabLayout refreshes its
        // tabs when the pager's adapter changes.
        tabLayout.setupWithViewPager(vpContent);
        List<Fragment> fragments = new ArrayList<>();
        // The argument equals the page position, so status 0 and 1 line up with these two
        // fragments.
        fragments.add(PublicLiveFragment.newInstance(0));
        fragments.add(PublicLiveFragment.newInstance(1));

        List<String> titles = new ArrayList<>();
        titles.add("直播计划");
        titles.add("直播历史");
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, titles));
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                status = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
