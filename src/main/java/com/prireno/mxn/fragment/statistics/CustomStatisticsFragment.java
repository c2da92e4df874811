/*
 * Shows order statistics for one tab position: six summary figures and a five-stage funnel
 * (browse, cart, order, pay, complete) drawn by FunnelTwoView2. onCreateView inflates and binds
 * once, caches the view in mRootView and fetches right away with empty start and end dates for
 * every position. getData stores a non-null response in mStatistics and calls onClickFunnel2,
 * which fills the text views and builds parallel lists of counts, colours, titles and percentages
 * for the funnel.
 */
package com.prireno.mxn.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.Statistics;
import com.prireno.mxn.webinterface.workstation.StatisticsInterface;
import com.prireno.mxn.widget.FunnelTwoView2;

import java.util.ArrayList;
import java.util.List;

public class CustomStatisticsFragment extends BaseFragment {
    @BindView(R.id.tv_orders)
    TextView tvOrders;
    @BindView(R.id.tv_amounts)
    TextView tvAmounts;

    /**
     * 平均访问价格
     */
    @BindView(R.id.tv_prices)
    TextView tvPrices;


    /**
     * 平均直播时长
     */
    @BindView(R.id.tv_times)
    TextView tvTimes;

    /**
     * 平均人气值
     */
    @BindView(R.id.tv_fans)
    TextView tvFans;

    /**
     * 平均评论数
     */
    @BindView(R.id.tv_says)
    TextView tvSays;
    @BindView(R.id.funnelview2)
    FunnelTwoView2 funnelview;
    /**
     * Tab index from the arguments, sent with the request.
     */
    private int position;
    /**
     * Set only from a non-null response; onClickFunnel2 reads its base and order parts without
     * null checks.
     */
    private Statistics mStatistics;

    public static CustomStatisticsFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        CustomStatisticsFragment fragment = new CustomStatisticsFragment();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The cached view is returned on later calls, so data is fetched once per fragment
        // instance rather than each time the view is requested.
        if (mRootView == null) {
            // 初始化布局
            View view = inflater.inflate(R.layout.fragment_statistics, container,
                    false);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            position = bundle.getInt("position", 0);

            // 初始化界面
            mRootView = view;
            getData();
        }
        return mRootView;
    }


    private void onClickFunnel2() {
        // Each value becomes text by concatenating an empty string.
        tvOrders.setText(mStatistics.getBase().getOrderPayNum() + "");
        tvAmounts.setText(mStatistics.getBase().getPayMoney() + "");
        tvPrices.setText(mStatistics.getBase().getAveragePrice() + "");
        tvTimes.setText(mStatistics.getBase().getLiveDuration() + "");
        tvFans.setText(mStatistics.getBase().getAveragePopularity() + "");
        tvSays.setText(mStatistics.getBase().getAverageChat() + "");

        // 圆形漏斗
        ArrayList<Integer> rateViewValueList2 = new ArrayList<>();
        ArrayList<String> rateViewColorList2 = new ArrayList<>();

        List<String> tileList2 = new ArrayList<>();
        List<String> tilePercentList2 = new ArrayList<>();
        // The four lists are parallel: index i in each describes the same stage, in the order
        // browse, cart, order, pay, complete, so a new stage must be added to all four at the same
        // index.
        rateViewValueList2.add(mStatistics.getOrder().getBrowse().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getCart().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getOrder().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getPay().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getComplete().getNum());

        // Fixed colour per stage, matched by index to the counts above.
        rateViewColorList2.add("#45A2FC");
        rateViewColorList2.add("#56CA77");
        rateViewColorList2.add("#F9D252");
        rateViewColorList2.add("#435286");
        rateViewColorList2.add("#9665E1");

        tileList2.add(mStatistics.getOrder().getBrowse().getTitle());
        tileList2.add(mStatistics.getOrder().getCart().getTitle());
        tileList2.add(mStatistics.getOrder().getOrder().getTitle());
        tileList2.add(mStatistics.getOrder().getPay().getTitle());
        tileList2.add(mStatistics.getOrder().getComplete().getTitle());

        tilePercentList2.add(mStatistics.getOrder().getBrowse().getPercentage());
        tilePercentList2.add(mStatistics.getOrder().getCart().getPercentage());
        tilePercentList2.add(mStatistics.getOrder().getOrder().getPercentage());
        tilePercentList2.add(mStatistics.getOrder().getPay().getPercentage());
        tilePercentList2.add(mStatistics.getOrder().getComplete().getPercentage());
        // Total handed to the funnel, the plain sum of the five stage counts, e.g. 100 + 40 + 20 +
        // 15 + 10 = 185.
        int aSum = mStatistics.getOrder().getBrowse().getNum() + mStatistics.getOrder().getCart().getNum() + mStatistics.getOrder().getOrder().getNum()
                + mStatistics.getOrder().getPay().getNum() + mStatistics.getOrder().getComplete().getNum();
        funnelview.setData(rateViewValueList2, aSum, rateViewColorList2, tileList2, tilePercentList2);
    }


    private void getData() {
        UserBean mData = Session.getInstance().getUser(mActivity);

        // Start and end dates are always empty here; only the user id and position vary.
        new WebService<Statistics>(mActivity, new StatisticsInterface(), mData.getUserId(), position, "",
                "") {
            // Failures are ignored, leaving the views as they were.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onComplete(Statistics data) {
                if (data != null) {
                    mStatistics = data;
                    onClickFunnel2();
                }
            }
        }.getWebData();
    }
}
