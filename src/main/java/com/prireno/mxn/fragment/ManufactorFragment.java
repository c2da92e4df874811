/*
 * Builds a tabbed screen of manufacturer labels. It fetches the label list, creates one
 * ManufactorChildFragment per label with that label's id as its "labelId" argument, and shows the
 * fragments in a pager under a MagicIndicator title bar. Titles and pages come from the same
 * response list, so their count and order match. The fetch runs from onViewCreated, so each new
 * view rebuilds the child fragments, the pager adapter and the navigator, while the inflated root
 * itself is reused from mRootView.
 */
package com.prireno.mxn.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.manufactor.ManufactorBean;
import com.prireno.mxn.bean.manufactor.ManufactorInfoBean;
import com.prireno.mxn.webinterface.manufactor.ManufactorLabelInterface;
import com.prireno.mxn.weight.CustomViewPager;
import com.prireno.mxn.weight.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 制造首页页面
 * A simple {@link Fragment} subclass.
 */
public class ManufactorFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ns_layout)
    NestedScrollView nsLayout;
    /**
     * Label list read by the title adapter. It is cleared and refilled on each successful fetch.
     */
    private List<ManufactorInfoBean> mDataList = new ArrayList<>();
    private QMUITipDialog customDialog;

    public ManufactorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment ManufactorFragment.
     */
    public static ManufactorFragment newInstance() {
        ManufactorFragment fragment = new ManufactorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_manufactor, container, false);
            ButterKnife.bind(this, mRootView);
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();

        }

        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, including when mRootView is reused, so the labels are
        // fetched again each time.
        getDatas();
    }

    private void getDatas() {
        customDialog.show();
        // Nothing is fetched without a session user, even though the request itself sends no
        // arguments.
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        WebService<ManufactorBean> pushTask = new WebService<ManufactorBean>(mActivity, new ManufactorLabelInterface(), new Object[]{}) {
            @Override
            public void onComplete(ManufactorBean manufactorBean) {
                customDialog.dismiss();
                if (manufactorBean != null) {
                    mDataList.clear();
                    mDataList.addAll(manufactorBean.list);
                    List<Fragment> fragments = new ArrayList<>();
                    for (int i = 0; i < manufactorBean.list.size(); i++) {
                        ManufactorChildFragment fragment = new ManufactorChildFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("labelId", manufactorBean.list.get(i).labelId);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps pages other than the current one
                    // below RESUMED. Each ManufactorChildFragment's first load in onResume
                    // therefore waits until its tab is shown.
                    viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Override
                        public Fragment getItem(int position) {
                            // Returns the instance built above. The child fragment manager calls
                            // this only for a position that has no fragment stored yet.
                            return fragments.get(position);
                        }
                    });

                    //初始化标题
                    magicIndicator.setBackgroundColor(Color.WHITE);
                    CommonNavigator commonNavigator = new CommonNavigator(mActivity);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            return mDataList == null ? 0 : mDataList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new
                                    ScaleTransitionPagerTitleView(context);
                            scaleTransitionPagerTitleView
                                    .setText(mDataList.get(index).labelTitle);
                            scaleTransitionPagerTitleView.setTextSize(18);
                            scaleTransitionPagerTitleView.setNormalColor(Color.GRAY);
                            scaleTransitionPagerTitleView.setSelectedColor(Color.BLACK);
                            scaleTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewPager.setCurrentItem(index);
                                }
                            });
                            return scaleTransitionPagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator linePagerIndicator = new LinePagerIndicator
                                    (context);
                            // MODE_WRAP_CONTENT makes the underline as wide as the title text
                            // rather than the whole tab.
                            linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            linePagerIndicator.setColors(Color.parseColor("#f57c00"));

                            return linePagerIndicator;

                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    // Forwards the pager's scroll and selection events to the indicator, so the
                    // underline and the title colours follow swipes.
                    ViewPagerHelper.bind(magicIndicator, viewPager);


                }
            }

            @Override
            public void onError(int code, String msg) {
                // On error any earlier adapter and titles stay as they were, and only the dialog
                // is closed.
                customDialog.dismiss();
            }
        };
        pushTask.getWebDataWithoutProgress();
    }
}
