/*
 * Shows an activity's orders in three pager tabs, each backed by a fragment built from the
 * "activityId" intent extra and a type code "1", "2" or "3". onCreate binds the views, then
 * initBar sets up the header and initView builds the tabs, pages and adapter. The type field
 * tracks the selected tab. A tab selection and the search button both call search on the matching
 * fragment with the text in etSearch, so one query box serves all three pages.
 */
package com.prireno.mxn.activity.union.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.fragment.union.UnionOrderFragment;
import com.prireno.mxn.fragment.union.UnionOrderFragment2;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动订单查询
 */
public class UnionOrderActivity extends AppCompatActivity {
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    View ivSearch;
    /**
     * Page fragments in tab order; a page's index equals its type code minus one, and
     * onViewClicked relies on that.
     */
    List<Fragment> fragments = new ArrayList<>();
    private String activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_order);
        ButterKnife.bind(this);
        activityId =getIntent().getStringExtra("activityId");
        initBar();
        initView();
    }

    /**
     * Type code of the selected tab. It starts at "1" to match the first page and only the tab
     * listener changes it.
     */
    String type = "1";

    private static String buildTransaction(final String type) {
        return  System.currentTimeMillis()+type;
    }


    private void initView() {
        //关联TabLayout
        tabLayout.setupWithViewPager(vpContent);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Dispatches on the tab's text, so these labels must stay identical to the titles
                // added below. For example, selecting "套餐" sets type "3" and searches
                // fragments.get(2).
                switch (tab.getText().toString()) {
                    case "联盟卡":
                        type = "1";
                        ((UnionOrderFragment)fragments.get(0)).search(etSearch.getText().toString(),"1");
                        break;
                    case "促销品":
                        type = "2";
                        ((UnionOrderFragment2)fragments.get(1)).search(etSearch.getText().toString(), "2");
                        break;
                    case "套餐":
                        type = "3";
                        ((UnionOrderFragment)fragments.get(2)).search(etSearch.getText().toString(), "3");
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Child 0 of a TabLayout is the strip that holds the tab views, so the dividers are drawn
        // between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));

        // findPage lets the list refer to fragments the FragmentManager already restored after the
        // activity is recreated, rather than to new instances that are not on screen.
        fragments.add(findPage(0, UnionOrderFragment.newInstance(activityId,"","1")));
        fragments.add(findPage(1, UnionOrderFragment2.newInstance(activityId,"","2")));
        fragments.add(findPage(2, UnionOrderFragment.newInstance(activityId,"","3")));

        List<String> titles = new ArrayList<>();
        titles.add("联盟卡");
        titles.add("促销品");
        titles.add("套餐");
        // The adapter is set only after the list is filled, so any tab selection it triggers finds
        // every fragment in place.
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), fragments, titles);
        vpContent.setAdapter(adapter);
    }

    /**
     * Returns the fragment stored under "android:switcher:<pager id>:<position>", the tag
     * FragmentPagerAdapter gives its pages. When no such fragment exists, as on a first launch, it
     * returns the fallback.
     */
    private Fragment findPage(int position, Fragment fallback) {
        Fragment restored = getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + vpContent.getId() + ":" + position);
        return restored != null ? restored : fallback;
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("活动订单");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // Only type "2" uses UnionOrderFragment2. Through parseInt(type) - 1, type "1" maps to
        // index 0 and "3" to index 2.
        if(type.equals("2")){
            ((UnionOrderFragment2) fragments.get(Integer.parseInt(type) - 1)).search(etSearch.getText().toString(), type);

        }
        else {
            ((UnionOrderFragment) fragments.get(Integer.parseInt(type) - 1)).search(etSearch.getText().toString(), type);

        }
    }
}
