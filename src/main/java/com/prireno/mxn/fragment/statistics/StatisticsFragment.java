/*
 * Shows order statistics for one tab position: six summary figures and a five-stage funnel drawn
 * by FunnelTwoView2, with an optional start and end date filter. onCreateView inflates and binds
 * once and caches the view. Positions below 5 fetch at once with empty dates, while positions 5
 * and up reveal the date row and wait for both dates. Each date pick stores the formatted date
 * and, once the other date is also set, calls getData again. getData stores a non-null response in
 * mStatistics and calls onClickFunnel2 to fill the text views and the funnel.
 */
package com.prireno.mxn.fragment.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.utils.TimeUtil;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.workstation.Statistics;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.workstation.StatisticsInterface;
import com.prireno.mxn.widget.FunnelTwoView2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class StatisticsFragment extends BaseFragment {
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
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
     * Empty until picked; getData sends them as they stand, so positions below 5 request with both
     * empty.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Tab index; values above 4 enable the date filter and suppress the first fetch.
     */
    private int position;
    /**
     * Last non-null response, set only in onComplete.
     */
    private Statistics mStatistics;

    /**
     * Position travels in the arguments Bundle so onCreateView can read it back with getArguments.
     */
    public static StatisticsFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        StatisticsFragment fragment = new StatisticsFragment();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRootView survives between calls, so later calls reuse the view without rebinding or
        // fetching.
        if (mRootView == null) {
            // 初始化布局
            View view = inflater.inflate(R.layout.fragment_statistics, container,
                    false);
            // Binding has to come before llDate is used below.
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            position = bundle.getInt("position", 0);
            // Example: position 6 makes the date row visible and nothing loads until both dates
            // have been picked; position 2 fetches at once below.
            if (position > 4) {
                llDate.setVisibility(View.VISIBLE);
            }

            // 初始化界面
            mRootView = view;
            // Mirror of the check above, so each position either fetches now or waits for dates,
            // never both.
            if (position < 5) {
                getData();
            }
        }
        return mRootView;
    }


    /**
     * Reads mStatistics with its base and order parts assumed present; it is called only from
     * onComplete after the null check.
     */
    private void onClickFunnel2() {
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
        // Counts, colours, titles and percentages are parallel lists indexed by stage in the order
        // browse, cart, order, pay, complete; a stage added to one list must be added to all four
        // at the same index.
        rateViewValueList2.add(mStatistics.getOrder().getBrowse().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getCart().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getOrder().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getPay().getNum());
        rateViewValueList2.add(mStatistics.getOrder().getComplete().getNum());

        // Fixed colour per stage, matched by index to the counts.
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
        // Total for the funnel, the plain sum of the five counts, e.g. 100 + 40 + 20 + 15 + 10 =
        // 185.
        int aSum = mStatistics.getOrder().getBrowse().getNum() + mStatistics.getOrder().getCart().getNum() + mStatistics.getOrder().getOrder().getNum()
                + mStatistics.getOrder().getPay().getNum() + mStatistics.getOrder().getComplete().getNum();
        funnelview.setData(rateViewValueList2, aSum, rateViewColorList2, tileList2, tilePercentList2);
    }


    /**
     * 获取随机颜色
     */
    public static String getRandColorCode() {
        // Builds a six-digit uppercase hex colour with no leading '#', one random value from 0 to
        // 255 per channel.
        String r, g, b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads single-digit channels, e.g. 5 gives "5", padded to "05", keeping each channel two
        // characters wide.
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return r + g + b;
    }

    private void getData() {
        // The user comes from Session on each call, so a request always uses the one logged in at
        // that time.
        UserBean mData = Session.getInstance().getUser(mActivity);

        // Dates are read at call time, so each request after a pick carries the latest pair.
        new WebService<Statistics>(mActivity, new StatisticsInterface(), mData.getUserId(), position, mStartDate,
                mEndDate) {
            // Errors are dropped and the views keep their previous values.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onComplete(Statistics data) {
                // A null response is skipped so onClickFunnel2 never sees a null mStatistics.
                if (data != null) {
                    mStatistics = data;
                    onClickFunnel2();
                }
            }
        }.getWebData();
    }

    @OnClick({R.id.tv_end_date, R.id.tv_start_date})
    public void onViewClicked(View view) {
        // Both date views come here; the view id selects which date the picker will set.
        switch (view.getId()) {
            case R.id.tv_end_date:
                TimePickerBuilder build = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndDate = TimeUtil.getDateStr(date);
                        tvEndDate.setText(TimeUtil.getDateStr(date));

                        // Example: picking the end date first only stores it; the later start-date
                        // pick finds mEndDate non-empty and fetches.
                        if (!StringUtils.isEmpty(mStartDate))
                            getData();
                    }
                });

                // A fresh picker is built and shown on every click.
                build.build().show();
                break;
            case R.id.tv_start_date:
                TimePickerBuilder build1 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mStartDate = TimeUtil.getDateStr(date);
                        tvStartDate.setText(TimeUtil.getDateStr(date));
                        // Refetches only once an end date exists, so a request from a pick never
                        // goes out with just one date.
                        if (!StringUtils.isEmpty(mEndDate))
                            getData();
                    }
                });

                build1.build().show();
                break;
        }
    }
}
