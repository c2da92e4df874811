/*
 * Puts three fragments, each of its own class, in a tab pager under a header whose back area
 * closes the screen and whose right area is hidden. Each fragment is created with its tab index
 * and an empty string.
 */
package com.prireno.mxn.activity.tiktok.circle;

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
import com.raldaren.emilibrary.adapter.BasePageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子成员: the merchants who applied to this merchant's circle, in tabs by state: waiting for
 * review, passed, not passed.
 */
public class TiktokCircleListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("圈子成员");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());

        List<Fragment> fragments = new ArrayList<>();
        // Fragments and titles are added in the same order, so the fragment at index i shows under
        // title i. Indexes 0 to 2 are also the values passed to newInstance.
        fragments.add(TiktokListFragment01.newInstance(0, ""));
        fragments.add(TiktokListFragment02.newInstance(1, ""));
        fragments.add(TiktokListFragment03.newInstance(2, ""));
        List<String> titles = new ArrayList<>();
        titles.add("待审核");
        titles.add("已通过");
        titles.add("未通过");
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager vpContent = findViewById(R.id.vp_content);
        // The tabs are linked first, and they take their titles from the adapter once it is set on
        // the line below.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
