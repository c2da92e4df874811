/*
 * Shows a two-tab screen that pages between two fragments, with the tabs linked to the pager,
 * under a title bar whose left area closes the screen. initBar runs before initView, which builds
 * the fragment and title lists and sets the pager adapter.
 */
package com.prireno.mxn.activity.market;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;

import java.util.ArrayList;
import java.util.List;

public class MyMarketActivity extends AppCompatActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * Filled in initView; its order must match the title list, since page i takes title i.
     */
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_market);
        ButterKnife.bind(this);
        initBar();
        initView();
    }

    private void initView() {

        // Links tabs to the pager first; the tab labels come from the adapter's page titles once
        // the adapter is set below.
        tabLayout.setupWithViewPager(vpContent);
        // The TabLayout's first child is cast to LinearLayout so that dividers are drawn between
        // the tabs; this needs that child to be a LinearLayout.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        /**
         * 1.我的套餐
         * 2.购买套餐
         */

        fragments.add(MyMarketPlan01Fragment.newInstance(0));
        fragments.add(MyMarketPlan02Fragment.newInstance(3));
        List<String> titles = new ArrayList<>();
        titles.add("我的套餐");
        titles.add("购买套餐");
        // The adapter takes fragments and titles as parallel lists, each with two entries here.
        BasePageAdapter basePageAdapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(basePageAdapter);

    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("套餐列表");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
