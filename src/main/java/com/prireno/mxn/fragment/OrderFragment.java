/*
 * Hosts the order screen: a toolbar with a search button sits above a tab strip bound to a
 * ViewPager of four OrderListFragment pages, one page per order status from 0 to 3. The view is
 * inflated and bound once and cached in mRootView, so init() runs a single time, while
 * onViewCreated reapplies the toolbar title, the padding and the status strip visibility each time
 * the view is attached. The tab index the user last selected is kept in status and handed to
 * OrderSearchActivity when the search button is clicked.
 */
package com.prireno.mxn.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.activity.order.OrderSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends com.raldaren.emilibrary.base.BaseFragment {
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
    /**
     * Child pages in tab order; the page at index i was created with status i.
     */
    List<Fragment> list;
    @BindView(R.id.ll_status)
    LinearLayout ll_status;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Index of the tab last selected; it stays 0 until the user changes tabs, which matches the
     * first page shown.
     */
    private int status;
    /**
     * Search text given to every page at creation; it is still empty when init() runs, so the
     * pages start unfiltered.
     */
    String text="";

    /**
     * Creates the fragment with an empty argument bundle; this class never reads any arguments
     * back.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached root so the tab listener and the pages are not added a second time when
        // the view is requested again.
        if(mRootView == null) {
            View rootView = inflater.inflate(R.layout.fragment_order, container,
                    false);
            ButterKnife.bind(this, rootView);
            ((AppCompatActivity)mActivity).setSupportActionBar(toolbar);
            ivRight.setImageResource(R.drawable.ic_search);
            init();
            mRootView = rootView;
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar.setTitle("订单列表");
        toolbar.setPadding(new ScreenUtils(getContext()).dp2Px(15),0,0,0);
        // The status strip is hidden only when App.tab_dingdan equals "1"; any other value shows
        // it, and tab_dingdan must be non-null here.
        if (!App.tab_dingdan.equals("1")) {
            ll_status.setVisibility(View.VISIBLE);
        } else {
            ll_status.setVisibility(View.GONE);
        }
    }

    private void init() {
        // The first child of a TabLayout is the strip that holds the tab views, so dividers set on
        // it appear between the tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(mActivity, R.drawable.divider));
        // The pager is linked before it has an adapter; once setAdapter runs below, the TabLayout
        // rebuilds its tabs from that adapter.
        tabLayout.setupWithViewPager(vpContent);
        // Titles are listed in the same order as the pages, so title i goes with the page created
        // with status i.
        List<String> title = new ArrayList<>();
        title.add("待付款");
        title.add("待处理");
        title.add("已完成");
        title.add("已取消");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                status=tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        list = new ArrayList<>();
        OrderListFragment allOrderFragment = OrderListFragment.newInstance(0,text);
        list.add(allOrderFragment);
        OrderListFragment payFragment = OrderListFragment.newInstance(1,text);
        list.add(payFragment);
        OrderListFragment shipFragment = OrderListFragment.newInstance(2,text);
        list.add(shipFragment);
        OrderListFragment completeFragment = OrderListFragment.newInstance(3,text);
        list.add(completeFragment);
        // The child fragment manager makes this fragment, not the activity, the owner of the
        // pages.
        BasePageAdapter adapter = new BasePageAdapter(getChildFragmentManager(), list,title);
        vpContent.setAdapter(adapter);
    }


    @OnClick(R.id.rl_right)
    public void onViewClicked() {
        OrderSearchActivity.launch(mActivity,status);
    }
}
