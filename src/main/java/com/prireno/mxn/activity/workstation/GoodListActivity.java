/*
 * Shows goods lists in three tabs, each a GoodListFragment created with type 0, 1 or 2, and puts
 * an add button in the navigation bar. The add button is gated by permission code 11 and opens
 * AddGoodActivity with request code 1. When that screen returns RESULT_OK, only the first tab's
 * fragment is refreshed. The list field keeps the fragments in tab order, which lets
 * onActivityResult find a fragment by index.
 */
package com.prireno.mxn.activity.workstation;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.fragment.good.GoodListFragment;
import com.prireno.mxn.tool.PermissonTools;

import java.util.ArrayList;
import java.util.List;

public class GoodListActivity extends NavigateBaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;

    /**
     * Fragments in tab order. initView fills this once and passes it to the adapter, so index 0 is
     * always the first tab's GoodListFragment.
     */
    List<Fragment> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        // Binding has to follow setContentView so the views exist. It has to come before initView,
        // which uses tabLayout and vpContent.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public void navigateRightClick() {
        // If PermissonTools reports that permission code 11 is not held, the add screen is never
        // opened.
        if (!PermissonTools.hasPermission(11, this)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, AddGoodActivity.class);
        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only the first tab reloads after an add. The other two tabs keep what they already
            // show.
            GoodListFragment fragment = (GoodListFragment) list.get(0);
            fragment.refresh();
        }
    }

    private void initView() {
        setTitle("商品列表");

        setRightImage(R.drawable.ic_add_pro);

        // The cast expects TabLayout's first child to be the LinearLayout holding the tab views.
        // Middle dividers draw a line only between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        // Tabs take their labels from the adapter's page titles once the adapter is set below.
        tabLayout.setupWithViewPager(vpContent);

        List<String> titleList = new ArrayList<>();
        titleList.add("待播");
        titleList.add("已播");
        titleList.add("回收站");

        // The first argument, 0, 1 or 2, matches the tab position and the order of titleList. Keep
        // the two lists aligned.
        GoodListFragment fragment1 = GoodListFragment.newInstance(0,"");
        list.add(fragment1);
        GoodListFragment fragment2 = GoodListFragment.newInstance(1,"");
        list.add(fragment2);
        GoodListFragment fragment3 = GoodListFragment.newInstance(2,"");
        list.add(fragment3);
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), list, titleList);
        vpContent.setAdapter(adapter);
    }
}
