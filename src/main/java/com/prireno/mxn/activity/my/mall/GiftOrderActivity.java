/*
 * Builds a five-tab screen of gift orders under a title bar with a back button. Each tab is a
 * MallOrderListFragment for one order state. The tab names and the state codes are parallel arrays
 * matched by index, and each fragment also gets that index.
 */
package com.prireno.mxn.activity.my.mall;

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
 * 礼品订单: the user's gift orders in tabs by state (all, "0" unpaid, "1" paid, "2" done,
 * "9" cancelled), each a MallOrderListFragment.
 */
public class GiftOrderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_order);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("礼品订单");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());

        // names[i] labels the tab whose fragment gets states[i], so both arrays must keep the same
        // length and order. For example, index 4 pairs 已取消 with "9".
        String[] names = {"全部", "待付款", "待收货", "已完成", "已取消"};
        String[] states = {"", "0", "1", "2", "9"};
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            fragments.add(MallOrderListFragment.newInstance(i, states[i]));
            titles.add(names[i]);
        }
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        ViewPager vpContent = findViewById(R.id.vp_content);
        // TabLayout listens for an adapter being set on the pager, so linking it first still fills
        // the tabs from titles.
        tabLayout.setupWithViewPager(vpContent);
        vpContent.setAdapter(new BasePageAdapter(getSupportFragmentManager(), fragments, titles));
    }
}
