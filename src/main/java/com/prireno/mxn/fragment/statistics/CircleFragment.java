/*
 * Shows one tab of circle statistics: five figures (stars, content, staff, orders, income) fetched
 * for the logged-in user and a tab position. onCreateView inflates the layout once and caches it
 * in mRootView. Positions below 5 fetch at once with empty dates, while positions 5 and up show a
 * date row and fetch only after both dates are picked. getData sends the request and, on a
 * non-null result, stores it in mStatistics and hands it to onClickFunnel2, which writes the
 * figures into the text views.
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
import com.prireno.mxn.bean.workstation.Circle;
import com.prireno.mxn.tool.StringUtils;
import com.prireno.mxn.webinterface.workstation.CircleInterface;
import com.prireno.mxn.widget.FunnelTwoView2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class CircleFragment extends BaseFragment {
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_star_number)
    TextView tvStarNumber;
    @BindView(R.id.tv_content_number)
    TextView tvContentNumber;
    @BindView(R.id.tv_staff_number)
    TextView tvStaffNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.funnelview2)
    FunnelTwoView2 funnelview2;
    /**
     * Dates formatted by TimeUtil.getDateStr; the empty string means not picked yet, and for
     * positions below 5 both are sent empty.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Tab index read from the arguments; it decides both whether the date row is shown and whether
     * onCreateView fetches right away.
     */
    private int position;
    /**
     * Last non-null server result; it is set only in onComplete, so it stays null until the first
     * successful response.
     */
    private Circle mStatistics;

    /**
     * Position travels in the arguments Bundle so onCreateView can read it back with getArguments.
     */
    public static CircleFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        CircleFragment fragment = new CircleFragment();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // mRootView is kept between calls, so a later onCreateView returns the same view without
        // rebinding or fetching again.
        if (mRootView == null) {
            // 初始化布局
            View view = inflater.inflate(R.layout.fragment_circle, container,
                    false);
            // Binding must happen before llDate is touched below, since the bound fields are null
            // until then.
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            position = bundle.getInt("position", 0);
            // Example: position 5 makes the date row visible and skips the fetch below; position 3
            // leaves the row as laid out and fetches with empty dates.
            if (position > 4) {
                llDate.setVisibility(View.VISIBLE);
            }
            // 初始化界面
            mRootView = view;

            // Same boundary as above seen from the other side, so each position either fetches now
            // or waits for dates, never both.
            if (position < 5) {
                getData();
            }
        }
        return mRootView;
    }


    /**
     * Copies the five figures from mStatistics into their text views, appending an empty string to
     * turn each into text; it runs only after onComplete has set mStatistics.
     */
    private void onClickFunnel2() {
        tvContentNumber.setText(mStatistics.contentNumber + "");
        tvOrderNumber.setText(mStatistics.orderNumber + "");
        tvStaffNumber.setText(mStatistics.staffNumber + "");
        tvStarNumber.setText(mStatistics.starNumber + "");
        tvIncome.setText(mStatistics.income + "");

        List<Integer> rateViewValueList2 = new ArrayList<>();
        List<String> rateViewColorList2 = new ArrayList<>();
    }

    /**
     * 获取随机颜色
     */
    public static String getRandColorCode() {
        // Builds a six-digit uppercase hex colour without a leading '#', one random value from 0
        // to 255 per channel.
        String r, g, b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();

        // Pads single-digit channels, e.g. nextInt returning 10 gives "A", padded to "0A", so
        // every channel is two characters and the result six.
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;

        return r + g + b;
    }

    private void getData() {
        // The user is read from Session on each call, so the request carries whoever is logged in
        // at that moment.
        UserBean mData = Session.getInstance().getUser(mActivity);

        // mStartDate and mEndDate are read here at call time, so a newly picked date needs a new
        // getData call to take effect.
        new WebService<Circle>(mActivity, new CircleInterface(), mData.getUserId(), position, mStartDate,
                mEndDate) {
            // Errors are dropped, so the views keep whatever they showed before.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onComplete(Circle data) {
                // A null result is skipped so onClickFunnel2 never reads a null mStatistics.
                if (data != null) {
                    mStatistics = data;
                    onClickFunnel2();
                }
            }
        }.getWebData();
    }

    @OnClick({R.id.tv_end_date, R.id.tv_start_date})
    public void onViewClicked(View view) {
        // Each date view opens its own picker; a new end date refetches only when a start date
        // already exists, and the reverse, so a request from a pick always carries both dates.
        switch (view.getId()) {
            case R.id.tv_end_date:
                TimePickerBuilder build = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndDate = TimeUtil.getDateStr(date);
                        tvEndDate.setText(TimeUtil.getDateStr(date));

                        if (!StringUtils.isEmpty(mStartDate))
                            getData();
                    }
                });

                // A fresh picker is built on every click.
                build.build().show();
                break;
            case R.id.tv_start_date:
                TimePickerBuilder build1 = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mStartDate = TimeUtil.getDateStr(date);
                        tvStartDate.setText(TimeUtil.getDateStr(date));
                        if (!StringUtils.isEmpty(mEndDate))
                            getData();
                    }
                });

                build1.build().show();
                break;
        }
    }
}
