/*
 * Circle tab screen with a toolbar and two tabbed pages, joined circles first and the user's own
 * circles second, shown in a ViewPager. Setup runs once inside onCreateView, while onViewCreated
 * reapplies the toolbar title and padding each time. When the session's operationInfo contains a
 * given code, a floating button for searching circles appears and the right-hand icon opens circle
 * creation.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import butterknife.OnClick;

import com.raldaren.emilibrary.adapter.BasePageAdapter;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.circle.CreateSuperCircleActivity;
import com.prireno.mxn.activity.circle.join.CircleSearchListActivity;
import com.prireno.mxn.fragment.circle.Circle01Fragment;
import com.prireno.mxn.fragment.circle.Circle02Fragment;

import java.util.ArrayList;
import java.util.List;

public class CircleFragment extends com.raldaren.emilibrary.base.BaseFragment {

    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.vp_content)
    ViewPager vpContent;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.fab)
    FloatingActionButton fab;

    private int status;
    String text ="";
    List<Fragment> list;

    public static CircleFragment newInstance() {
        Bundle args = new Bundle();
        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         // Inflation, binding, action-bar setup and init happen only the first time; a reused
         // mRootView skips all of them.
         if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_bottom_circle, container, false);
            ButterKnife.bind(this,mRootView);
            ((AppCompatActivity) mActivity).setSupportActionBar(toolbar);
            ivRight.setImageResource(R.drawable.ic_jia);
            init();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle("赢利星球");
        // The 15dp left padding is converted to pixels for the current screen.
        toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15),0, 0, 0);
    }

    private void init() {

        // The tab layout's first child is cast to LinearLayout so a divider can be drawn between
        // tabs; if that child is not a LinearLayout, the cast throws ClassCastException.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));

        tabLayout.setupWithViewPager(vpContent);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // status records the selected page index: 0 for joined circles, 1 for the user's
                // own circles.
                status = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // Pages and titles are added in the same order, so index 0 pairs Circle02Fragment with the
        // joined-circles title and index 1 pairs Circle01Fragment with the own-circles title.
        list = new ArrayList<>();//页面集合
        list.add(Circle02Fragment.newInstance(3));
        list.add(Circle01Fragment.newInstance(0));
        List<String> titles = new ArrayList<>();//标题栏集合

        titles.add("我加入的星球");
        titles.add("我的星球");

        BasePageAdapter basePageAdapter = new BasePageAdapter(getChildFragmentManager(), list, titles);
        vpContent.setAdapter(basePageAdapter);

        // The floating button and the icon's own listener are set up only when operationInfo
        // contains this code; otherwise fab keeps whatever visibility the layout gives it.
        if (Session.getInstance().operationInfo.contains("9018")) {//运营
            ivRight.setImageResource(R.drawable.ic_jia);
            fab.setVisibility(View.VISIBLE);

            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(mActivity, CircleSearchListActivity.class));
                }
            });

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, CreateSuperCircleActivity.class);
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * A tap on the right-hand container opens circle creation whatever operationInfo holds; the
     * binder attaches this handler through a debouncing listener.
     */
    @OnClick({R.id.rl_right})
   public void onViewClicked() {
        startActivity(new Intent(mActivity, CreateSuperCircleActivity.class));

    }

}
