/*
 * Shows search results for the text passed in the launching intent, as three tabbed pages in a
 * pager. onCreate binds views, loads the saved comma-joined history into a list, sets up the title
 * bar, reads the "text" extra and builds a loading dialog. It then builds the tabs, and that order
 * matters because each page fragment receives the search text when it is created. The selected tab
 * position is tracked in status by a tab listener.
 */
package com.prireno.mxn.activity.search;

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
import com.raldaren.emilibrary.utils.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchPageResultActivity extends AppCompatActivity {
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Pager pages in display order; the fragment at index i is paired by the adapter with the
     * title at index i of the titles list built in initTabView.
     */
    List<Fragment> list;
    private SearchFragment01 searchFragment01;
    private SearchFragment02 searchFragment02;
    private SearchFragment04 searchFragment04;
    private SearchFragment03 searchFragment03;
    private SearchFragment05 searchFragment05;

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
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    private QMUITipDialog customDialog;
    /**
     * Zero-based position of the selected tab, written by the tab listener; 0, 1 and 2 follow the
     * order of the pages in list.
     */
    private int status;
    private String text;
    private String history;

    private List<String> recommend1ContentList = new ArrayList<>();
    private List<String> recommend2ContentList = new ArrayList<>();
    private List<String> historyContentList = new ArrayList<>();
    private ContentAdapter1 recommend1Adapter;
    private ContentAdapter2 recommend2Adapter;
    private ContentAdapter2 historyAdapter;

    private boolean isShowRecommend = true, isHidePartialHistory = true, isInHistoryDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page_result);
        ButterKnife.bind(this);


        // Saved history is one comma-joined string; for example "a,b" becomes the two entries "a"
        // and "b".
        history = (String) SPUtils.get(this, "history", "", "unique");

        // Skipping the empty case matters because splitting an empty string yields one empty entry
        // rather than none.
        if (!history.isEmpty()) {
            String[] ss = history.split(",");
            for (int i = 0; i < ss.length; i++) {
                historyContentList.add(ss[i]);
            }
        }

        initBar();

        // Must be read before initTabView, which hands it to each fragment; it is null if the
        // launching intent has no "text" extra.
        text = getIntent().getStringExtra("text");


        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        initTabView();

    }

    /**
     * Back arrow and title for the top bar; the right-hand action area is hidden, and tapping the
     * left area finishes the activity.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("搜索结果");
        tvTitle.setTextColor(Color.BLACK);
        ivRight.setImageResource(R.drawable.ic_jia);
        rlRight.setVisibility(View.GONE);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initTabView() {

        // The tab layout's first child is the row holding the tab views, so the divider is drawn
        // only between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.divider));


        //将TabLayout和ViewPager关联起来
        tabLayout.setupWithViewPager(vpContent);
        // Local titles list that shadows the fragment field; the first title pairs with the first
        // fragment added below, and so on.
        List<String> list = new ArrayList<>();

        list.add("综合");
        list.add("供应商");
        list.add("逛逛");


        // Only selection is tracked; unselect and reselect events need no action here.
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

        this.list = new ArrayList<>();

        // Page order is fragment 05, then 01, then 04, so position 0 shows SearchFragment05 under
        // the first title.
        searchFragment05 = SearchFragment05.newInstance(text);
        this.list.add(searchFragment05);

        searchFragment01 = SearchFragment01.newInstance(text);
        this.list.add(searchFragment01);

        searchFragment04 = SearchFragment04.newInstance(text);
        this.list.add(searchFragment04);

        // Because the tabs were linked to the pager above, setting this adapter rebuilds the tab
        // row from its pages.
        BasePageAdapter adapter = new BasePageAdapter(getSupportFragmentManager(), this.list, list);
        vpContent.setAdapter(adapter);


    }
}
