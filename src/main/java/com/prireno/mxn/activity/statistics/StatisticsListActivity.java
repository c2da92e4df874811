/*
 * Builds a screen of six scrollable tabs over a pager, each holding a StatisticsFragment created
 * with its own tab index. The header's back area closes the screen and its right area is hidden.
 */
package com.prireno.mxn.activity.statistics;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.fragment.statistics.StatisticsFragment;
import com.raldaren.emilibrary.adapter.BasePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据统计: the sales statistics in tabs, one StatisticsFragment per period; the tab's position is
 * the period type the fragment asks for, and the last tab takes a date range.
 */
public class StatisticsListActivity extends AppCompatActivity {

    /**
     * Starts the screen from any Activity, with no extras.
     */
    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, StatisticsListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain iv_left, rl_right, tv_title, ll_left, tabLayout and vp_content,
        // because each id is looked up below.
        setContentView(R.layout.activity_gift_order);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("数据统计");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());

        String[] names = {"今日", "昨日", "近7天", "近30天", "全部", "自定义"};
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Index i of names becomes the fragment's argument, so 今日 asks for 0 and 自定义 for 5.
        // Reordering names changes what each tab requests.
        for (int i = 0; i < names.length; i++) {
            fragments.add(StatisticsFragment.newInstance(i));
            titles.add(names[i]);
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager vpContent = findViewById(R.id.vp_content);
        // Scrollable mode lets the six titles run past the screen width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The tabs are linked before the adapter is set. TabLayout follows the pager's adapter
        // being set, so the titles appear once the adapter arrives.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
