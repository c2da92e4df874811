/*
 * Shows three tabs in a ViewPager, each a member list for the same hotId from the launching
 * Intent. initBar wires the search box, the search icon and the back button, and init builds the
 * tab strip and the three fragments in a fixed order. Each tab selection stores its index in
 * position. Both search triggers use that index to pick which fragment gets setFreeca("2", box
 * text). Only the third fragment is also reloaded in onRestart.
 */
package com.prireno.mxn.activity.shareholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class ShareHolderMerchantActivity extends AppCompatActivity {
    List<Fragment> list;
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
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    View ivSearch;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    private int status;
    String text = "";
    private ShareHolderListFragment01 orderListFragment;
    private ShareHolderListFragment02 orderListFragment2;
    private ShareHolderListFragment03 orderListFragment3;
    /**
     * Index of the selected tab, 0 to 2 in the order the fragments are added in init; it starts at
     * 0, matching the first page.
     */
    private int position;
    String hotId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_order2);
        ButterKnife.bind(this);
        // May be null if the Intent carries no hotId; the value is passed unchanged to all three
        // fragments.
        hotId = getIntent().getStringExtra("hotId");
        // initBar runs before init, which is fine because the search listeners only read the
        // fragment fields when they fire.
        initBar();
            init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return to this screen reloads the third list with the current box text, whichever
        // tab is showing, once the pager has created that list.
        if (orderListFragment3.getActivity() != null) {
            orderListFragment3.setFreeca("2",etSearch.getText().toString());
        }
    }

    private void initBar() {
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on key-down of Enter only. With empty text the method returns false and the
                // key goes on to the EditText; with text it returns true even when
                // Utils.isFastClick() blocks the search.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    //判断是否为空
                    if (!TextUtils.isEmpty(etSearch.getText().toString())){
                        if (Utils.isFastClick()) {
                            if (position == 0) {
                                orderListFragment.setFreeca("2", etSearch.getText().toString());
                            } else if (position == 1) {
                                orderListFragment2.setFreeca("2", etSearch.getText().toString());
                            } else if (position == 2) {
                                orderListFragment3.setFreeca("2", etSearch.getText().toString());
                            }
                        }
                        return true;
                    }

                }
                return false;
            }
        });
        // Unlike Enter, the icon searches even with an empty box, which setFreeca turns into an
        // empty search text.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Utils.isFastClick()) {
                    if (position == 0) {
                        orderListFragment.setFreeca("2",etSearch.getText().toString());
                    } else if (position == 1) {
                        orderListFragment2.setFreeca("2",etSearch.getText().toString());
                    } else if (position == 2) {
                        orderListFragment3.setFreeca("2",etSearch.getText().toString());
                    }
                }
            }
        });

        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("活动参与成员");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        // The first child of a TabLayout is its strip of tab views, so the dividers are drawn only
        // between tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));
        tabLayout.setupWithViewPager(vpContent);
        // The order of titles must match the order fragments are added to list below, as both go
        // to the same BasePageAdapter.
        List<String> titles = new ArrayList<>();
        titles.add("看客");
        titles.add("顾客");
        titles.add("股东");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status = tab.getPosition();
                position = tab.getPosition();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        this.list = new ArrayList<>();
        // text is still empty here, so every fragment starts without a search filter.
        orderListFragment = ShareHolderListFragment01.newInstance(hotId,text);
        this.list.add(orderListFragment);
        orderListFragment2 = ShareHolderListFragment02.newInstance(hotId,text);
        this.list.add(orderListFragment2);
        orderListFragment3 = ShareHolderListFragment03.newInstance(hotId,text);
        this.list.add(orderListFragment3);

        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), this.list, titles);
        vpContent.setAdapter(adapter);
    }
}
