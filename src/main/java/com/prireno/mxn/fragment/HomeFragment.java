/*
 * Builds the home tab of the app: two auto-scrolling banners, a news ticker and news list, a
 * featured course card, picture tiles, three two-column grids and a tabbed pager of manufacturer
 * labels. onViewCreated sets up the grids and starts five loaders, and the swipe-to-refresh
 * gesture starts the same five again. Each loader fills its own section when its reply arrives.
 * Whether it succeeds, fails or is skipped for lack of a logged-in user, each loader adds one to
 * the shared counter num and posts a message to mHandler. The handler ends the loading state only
 * when num reaches exactly 5, so the counter must be reset before each round.
 */
package com.prireno.mxn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.classroom.MyClassRoomDetailActivity;
import com.prireno.mxn.activity.my.notice.NoticeActivity;
import com.prireno.mxn.activity.news.NewsActivity;
import com.prireno.mxn.activity.search.SearchPageActivity;
import com.prireno.mxn.adapter.home.HomeGiftAdapter;
import com.prireno.mxn.adapter.home.HomeNew2Adapter;
import com.prireno.mxn.adapter.home.HomeSaleAdapter;
import com.prireno.mxn.adapter.home.HomeSimpleAdapter;
import com.prireno.mxn.adapter.home.HomeStrengthAdapter;
import com.prireno.mxn.adapter.home.HomeVerticalSimpleAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.classroom.ClassRoomBean;
import com.prireno.mxn.bean.home.AdvertInterBean;
import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.bean.home.GiftListInfoInterBean;
import com.prireno.mxn.bean.home.GiftListInterBean;
import com.prireno.mxn.bean.home.IndexInitBean;
import com.prireno.mxn.bean.manufactor.ManufactorBean;
import com.prireno.mxn.bean.manufactor.ManufactorInfoBean;
import com.prireno.mxn.bean.news.NewsListBean;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.bean.tiktok.BottomNavEvent;
import com.prireno.mxn.bean.tiktok.PauseVideoEvent;
import com.prireno.mxn.fragment.news.NewListActivity;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.classroom.ClassRoomListInterface;
import com.prireno.mxn.webinterface.home.GiftListInterface;
import com.prireno.mxn.webinterface.home.IndexInitInterface;
import com.prireno.mxn.webinterface.manufactor.ManufactorLabelInterface;
import com.prireno.mxn.webinterface.news.NewsListInterface;
import com.prireno.mxn.weight.CornerImageView;
import com.prireno.mxn.weight.CustomViewPager;
import com.prireno.mxn.weight.MarginDecoration;
import com.prireno.mxn.weight.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.utils.BannerUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Fragment for the home page; its sections are filled by five independent web requests that share
 * the num counter and one loading dialog.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.banner_view)
    BannerViewPager bannerView;
    @BindView(R.id.banner_vertical_view)
    BannerViewPager bannerVerticalView;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.et_intosearch)
    TextView etIntosearch;
    @BindView(R.id.ns_layout)
    NestedScrollView nsLayout;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_video)
    CornerImageView ivVideo;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    @BindView(R.id.civ_item1)
    CornerImageView civItem1;
    @BindView(R.id.civ_item2)
    CornerImageView civItem2;
    @BindView(R.id.rv_home_strength)
    RecyclerView rvHomeStrength;
    @BindView(R.id.rv_home_sale)
    RecyclerView rvHomeSale;
    @BindView(R.id.rv_home_gift)
    RecyclerView rvHomeGift;
    @BindView(R.id.iv_new2)
    ImageView ivNew2;
    @BindView(R.id.rv_home_new2)
    RecyclerView rvHomeNew2;
    @BindView(R.id.iv_tops)
    ImageView iv_tops;

    /**
     * Indicator slide mode passed to both banners and read by getNormalWidth; it stays 0 in this
     * class, so the narrow width is the one used.
     */
    private int mSlideMode = 0;
    /**
     * Running base for the pager item ids, which only grows, so each new pager adapter hands out
     * ids that no earlier adapter used.
     */
    private long mPageIdBase = 0;

    /**
     * Always attaches an empty argument Bundle, so getArguments() returns non-null even though no
     * keys are set.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cached, so binding and creating the dialog happen only on the first
        // call; later calls return the same view with its bound fields intact.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, mRootView);

            // One loading dialog per fragment, shown at the start of every load round and hidden
            // by mHandler once all five requests have reported.
            customDialog = new QMUITipDialog.Builder(mActivity)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord("数据加载中...")
                    .create();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initRV must run before the loaders, because their callbacks call notifyDataSetChanged on
        // the adapters it creates.
        initRV();
        // The first round also starts from zero; the dialog shown next stays up until the fifth
        // loader has reported.
        num = 0;
        customDialog.show();
        getQingkuDatas();//轻酷设置商品
        getDatass();//厂家实力支持
        getDataPre();//轮播新闻
        getDataLive();
        getDataAdvert();//轮播图、图片、实力与热卖

        // A pull-to-refresh runs the same five loaders as the first load. Only mHandler turns the
        // spinner off, by calling setRefreshing(false) once num reaches 5.
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset the counter before restarting the requests, or num would continue from the
                // last round and the equality check on 5 would not be met again.
                num = 0;
                customDialog.show();
                getQingkuDatas();
                getDatass();//厂家实力支持
                getDataPre();//轮播新闻
                getDataLive();
                getDataAdvert();
            }
        });
        // Tapping the search field opens the search page; no text is passed with it.
        etIntosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchPageActivity.class));
            }
        });
    }

    /**
     * Routes a banner or tile tap by its type string. Type "1" and any unknown type do nothing,
     * and types 2 to 4 do nothing when objectId is empty. For example, type "3" with objectId "42"
     * opens the course detail with courseId "42" as a string.
     */
    private void onClicks(BannerData bannerData) {
        switch (bannerData.type) {
            case "1":
                break;
            case "2"://2商家主页 3课程详情 4新闻详情
                if (!bannerData.objectId.isEmpty()) {
                    // Only this branch converts objectId to an int, so here it must hold a decimal
                    // integer; Integer.parseInt throws NumberFormatException otherwise.
                    startActivity(new Intent(mActivity, PersonalHomeActivity.class).putExtra("merchantId", Integer.parseInt(bannerData.objectId)));
                }
                break;
            case "3":
                if (!bannerData.objectId.isEmpty()) {
                    startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", bannerData.objectId));
                }
                break;
            case "4":
                if (!bannerData.objectId.isEmpty()) {
                    // Type "4" uses the same NewsActivity extras ("type" = "2" plus "newId") as
                    // the taps on ticker items in getDataPre.
                    mActivity.startActivity(new Intent(mActivity, NewsActivity.class).putExtra("type", "2").putExtra("newId", bannerData.objectId));
                }
                break;
        }
    }

    /**
     * Backing list for the vertical news list; getDataPre refills it with clear and addAll and
     * then notifies adapterNew2.
     */
    List<NewsListInfoBean> list = new ArrayList<>();
    /**
     * Backing list for the gift grid, refilled the same way by getQingkuDatas.
     */
    List<GiftListInfoInterBean> GiftList = new ArrayList<>();

    private HomeNew2Adapter adapterNew2;

    /**
     * Items for the strength grid and for the sale grid (M0006 below), taken from the advert reply
     * and refilled in place by getDataAdvert.
     */
    public List<BannerData> M0005 = new ArrayList<>();
    private HomeStrengthAdapter adapterStrength;
    public List<BannerData> M0006 = new ArrayList<>();
    private HomeSaleAdapter adapterSale;
    private HomeGiftAdapter adapterGift;

    /**
     * Resolves a color resource id to an ARGB int through ContextCompat, using the host activity
     * as the Context.
     */
    protected int getColor(Integer color) {
        return ContextCompat.getColor(mActivity, color);
    }

    /**
     * Picks the unselected indicator width: dp_20 for slide modes 2, 3 and 5, and dp_8 for any
     * other. With mSlideMode at 0, the result is dp_8 and the selected width stays dp_15.
     */
    private int getNormalWidth() {
        if (mSlideMode == 2 || mSlideMode == 3 || mSlideMode == 5) {
            return getResources().getDimensionPixelOffset(R.dimen.dp_20);
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.dp_8);
        }
    }

    /**
     * Runs on every onViewCreated. Layout managers and adapters are made anew each time, and all
     * four adapters are given the fragment's own lists, so later loads only refill those lists and
     * notify.
     */
    private void initRV() {
        rvHomeStrength.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The decoration count guard matters because a cached root view keeps its RecyclerViews.
        // Without it, each new view creation would add one more MarginDecoration and the spacing
        // would grow.
        if (rvHomeStrength.getItemDecorationCount() == 0) {
            rvHomeStrength.addItemDecoration(new MarginDecoration(mActivity));
        }
        rvHomeStrength.setHasFixedSize(true);
        rvHomeStrength.setItemAnimator(new DefaultItemAnimator());
        // Taps on strength items go through the same onClicks routing as the banners;
        // HomeSaleAdapter below does the same for sale items.
        adapterStrength = new HomeStrengthAdapter(M0005, mActivity) {
            @Override
            public void onclick(BannerData bean) {
                onClicks(bean);
            }
        };
        rvHomeStrength.setAdapter(adapterStrength);

        rvHomeSale.setLayoutManager(new GridLayoutManager(mActivity, 2));
        if (rvHomeSale.getItemDecorationCount() == 0) {
            rvHomeSale.addItemDecoration(new MarginDecoration(mActivity));
        }
        rvHomeSale.setHasFixedSize(true);
        rvHomeSale.setItemAnimator(new DefaultItemAnimator());
        adapterSale = new HomeSaleAdapter(M0006, mActivity) {
            @Override
            public void onclicks(BannerData bean) {
                onClicks(bean);
            }
        };
        rvHomeSale.setAdapter(adapterSale);

        rvHomeGift.setLayoutManager(new GridLayoutManager(mActivity, 2));
        if (rvHomeGift.getItemDecorationCount() == 0) {
            rvHomeGift.addItemDecoration(new MarginDecoration(mActivity));
        }
        rvHomeGift.setHasFixedSize(true);
        rvHomeGift.setItemAnimator(new DefaultItemAnimator());
        // A gift tap opens a WeChat mini program at the path given by the adapter, always the
        // release build, through the WeChat OpenSDK.
        adapterGift = new HomeGiftAdapter(GiftList, mActivity) {
            @Override
            public void onClicks(String path, String mer) {
                // A WeChat API object is created on every tap, with the Activity that
                // getActivity() returns at that moment.
                IWXAPI api = WXAPIFactory.createWXAPI(HomeFragment.this.getActivity(), "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; //替换为原始id
                req.path = path;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        };
        rvHomeGift.setAdapter(adapterGift);

        rvHomeNew2.setLayoutManager(new LinearLayoutManager(mActivity));
        rvHomeNew2.setHasFixedSize(true);
        rvHomeNew2.setItemAnimator(new DefaultItemAnimator());
        // News rows pass their own type and id through to NewsActivity, while banner and ticker
        // taps always send type "2".
        adapterNew2 = new HomeNew2Adapter(list, mActivity) {
            @Override
            public void onClicks(String type, String newId) {
                mActivity.startActivity(new Intent(mActivity, NewsActivity.class).putExtra("type", type).putExtra("newId", newId));
            }
        };
        rvHomeNew2.setAdapter(adapterNew2);
    }

    /**
     * Called from getDataAdvert on each successful advert load, so a refresh configures both
     * banners again and attaches new data. It expects M0003 and M0004 each to hold at least one
     * item, since it reads get(0) from both without a check.
     */
    private void init(AdvertInterBean result) {
        int maxWidth = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int normalWidth = getNormalWidth();

        bannerView.setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setOnPageClickListener((clickedView, position) -> {
                    //点击事件
                })
                .setIndicatorStyle(2)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSlideMode(mSlideMode)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderWidth(normalWidth, maxWidth)
                .setIndicatorSliderColor(getColor(R.color.color_ass_pressed), getColor(R.color.color_ass))
                .setAdapter(new HomeSimpleAdapter(mActivity, ivBg) {
                    @Override
                    public void onClick(BannerData bean) {
                        onClicks(bean);
                    }
                }).create();

        // Slides come from M0001 for this banner and from M0002 for the vertical banner below, and
        // looping starts right after the data is added.
        bannerView.addData(result.M0001.list);
        bannerView.startLoop();

        bannerVerticalView.setIndicatorSliderGap(BannerUtils.dp2px(6))
                .setScrollDuration(800)
                .setLifecycleRegistry(getLifecycle())
                .setIndicatorGravity(0)
                .setOnPageClickListener((clickedView, position) -> {
                    //点击事件
                })
                .setIndicatorStyle(2)
                .setIndicatorHeight(getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSlideMode(mSlideMode)
                .setIndicatorSliderGap(getResources().getDimensionPixelOffset(R.dimen.dp_3))
                .setIndicatorSliderWidth(normalWidth, maxWidth)
                .setIndicatorSliderColor(getColor(R.color.color_ass_pressed), getColor(R.color.color_ass))
                .setAdapter(new HomeVerticalSimpleAdapter(mActivity) {
                    @Override
                    public void onClick(BannerData bean) {
                        onClicks(bean);
                    }
                }).create();


        bannerVerticalView.addData(result.M0002.list);

        bannerVerticalView.startLoop();

        nsLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = v.getChildAt(0);
                int contentHeight = view.getMeasuredHeight();
                int scrollViewHeight = v.getMeasuredHeight();
            }
        });

        // The ticker flips every 5000 ms, and getDataPre supplies one inflated view per news
        // title.
        marqueeView.setFlipInterval(5000);//设置滚动时间间隔，这里被设置为5秒，即5000毫秒。


        civItem1.setRoundCorner(15);
        // Tile 1 shows and opens the first M0003 item, and tile 2 does the same with the first
        // M0004 item. Each click listener reads get(0) from the captured result at tap time.
        GlideTools.loadImg(mActivity, civItem1, result.M0003.list.get(0).imgUrl);
        civItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(result.M0003.list.get(0));
            }
        });

        civItem2.setRoundCorner(15);
        GlideTools.loadImg(mActivity, civItem2, result.M0004.list.get(0).imgUrl);
        civItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClicks(result.M0004.list.get(0));
            }
        });
    }

    /**
     * ButterKnife routes taps from these seven views here. The courses, live and tools entries
     * switch to another bottom tab by posting a BottomNavEvent through RxBus, with the menu id as
     * its payload.
     */
    @OnClick({R.id.hom_courses, R.id.hom_shuashua, R.id.hom_qingku, R.id.hom_tools, R.id.fl_label,
            R.id.tv_more_support, R.id.tv_more2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_label:
                NoticeActivity.launch(mActivity, 2);
                break;
            case R.id.hom_courses:
                //课程
                RxBus.getDefault().post(new BottomNavEvent(R.id.main_order));
                // Courses and tools also post a PauseVideoEvent(false, false) after the tab event;
                // the live entry posts only the tab event.
                RxBus.getDefault().post(new PauseVideoEvent(false, false));
                break;
            case R.id.hom_qingku:
                // Opens the mini program's index page, always the release build, just like the
                // gift tap in initRV but with a fixed path.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; //替换为原始id
                req.path = "pages/index/index";//拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case R.id.hom_shuashua:
                //直播
                RxBus.getDefault().post(new BottomNavEvent(R.id.main_live));
                break;
            case R.id.hom_tools:
                RxBus.getDefault().post(new BottomNavEvent(R.id.main_circle));
                RxBus.getDefault().post(new PauseVideoEvent(false, false));
                break;
            // Both "more" links open the same news list screen with no extras.
            case R.id.tv_more_support:
                startActivity(new Intent(getActivity(), NewListActivity.class));
                break;
            case R.id.tv_more2:
                startActivity(new Intent(getActivity(), NewListActivity.class));
                break;
            default:
                break;
        }
    }

    // 已完成的请求数，全部完成后隐藏加载框
    private int num = 0;
    /**
     * Loading ends only when num is exactly 5. Every request callback, success or error, adds one
     * to num and posts a message, so the check runs after each one. This Handler uses the looper
     * of the thread that created the fragment, so the view and dialog changes happen there.
     */
    Handler mHandler = new Handler() {
        // Each loader callback posts one empty message, so this check runs once per report. Only
        // the message that finds num at 5 ends the loading state.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The count must match exactly. A success that does not count itself leaves num
            // short, and the dialog and refresh spinner stay up.
            if (num == 5) {
                // When loading ends, the refresh layout is made visible and the iv_tops image is
                // hidden.
                srl_layout.setVisibility(View.VISIBLE);
                iv_tops.setVisibility(View.GONE);
                srl_layout.setRefreshing(false);
                customDialog.hide();
            }
        }
    };
    /**
     * Created once in onCreateView, shown at the start of each round, hidden by mHandler and
     * dismissed in onDestroy.
     */
    private QMUITipDialog customDialog;
    /**
     * Label list for the tab titles. The CommonNavigator adapter reads it live, so it must match
     * the fragment list of the current pager index for index.
     */
    private List<ManufactorInfoBean> mDataList = new ArrayList<>();

    /**
     * Loads the manufacturer labels and rebuilds the tabbed pager. Nothing is requested when no
     * user is logged in, but the call still counts toward num.
     */
    private void getDatass() {

        // Only checks whether a user exists; the request itself sends the fixed argument "1" and
        // no user fields.
        if (Session.getInstance().getUser(mActivity) == null) {
            num++;
            mHandler.sendEmptyMessage(0);
            return;
        }

        new WebService<ManufactorBean>(mActivity, new ManufactorLabelInterface()
                , new Object[]{"1"}
                , false) {

            @Override
            public void onComplete(ManufactorBean result) {
                // num is counted before the reply is checked, so a null result still counts as
                // this loader's single report.
                num++;
                mHandler.sendEmptyMessage(0);
                if (result != null) {
                    mDataList.clear();
                    mDataList.addAll(result.list);

                    List<Fragment> fragments = new ArrayList<>();
                    // One child fragment per label, each given its labelId in its arguments.
                    for (int i = 0; i < result.list.size(); i++) {
                        HomeManufactorChildFragment fragment = new HomeManufactorChildFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("labelId", result.list.get(i).labelId);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }

                    // FragmentPagerAdapter finds fragments it has already added by item id. Fresh
                    // ids make it use the new fragment instances instead of older ones still held
                    // by the child FragmentManager. For example, a first load of 3 labels uses ids
                    // 0 to 2 and sets the base to 3, and a refresh with 4 labels then uses ids 3
                    // to 6.
                    final long idBase = mPageIdBase;
                    mPageIdBase += fragments.size();
                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is
                    // resumed; the other pages stay at STARTED.
                    viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                        @Override
                        public int getCount() {
                            return fragments.size();
                        }

                        @Override
                        public Fragment getItem(int i) {
                            return fragments.get(i);
                        }

                        @Override
                        public long getItemId(int position) {
                            return idBase + position;
                        }
                    });

                    magicIndicator.setBackgroundColor(Color.WHITE);
                    CommonNavigator commonNavigator = new CommonNavigator(mActivity);
                    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                        @Override
                        public int getCount() {
                            // Returns 0 for a null list. mDataList is never reassigned here, so in
                            // practice the count is the number of labels just loaded.
                            return mDataList == null ? 0 : mDataList.size();
                        }

                        @Override
                        public IPagerTitleView getTitleView(Context context, final int index) {
                            SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                            simplePagerTitleView.setText(mDataList.get(index).labelTitle);
                            simplePagerTitleView.setTextSize(18);
                            simplePagerTitleView.setNormalColor(Color.GRAY);
                            simplePagerTitleView.setSelectedColor(Color.BLACK);
                            simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Tapping a title moves the pager to that index;
                                    // ViewPagerHelper.bind below sends pager scrolls back to the
                                    // indicator.
                                    viewPager.setCurrentItem(index);
                                }
                            });
                            return simplePagerTitleView;
                        }

                        @Override
                        public IPagerIndicator getIndicator(Context context) {
                            LinePagerIndicator indicator = new LinePagerIndicator(context);
                            // MODE_WRAP_CONTENT sizes the underline to the title's content instead
                            // of the whole tab.
                            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                            indicator.setColors(Color.parseColor("#f57c00"));
                            return indicator;
                        }
                    });
                    magicIndicator.setNavigator(commonNavigator);
                    ViewPagerHelper.bind(magicIndicator, viewPager);

                }
            }

            @Override
            public void onError(int error_code, String content) {
                num++;
                mHandler.sendEmptyMessage(0);
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Loads news for the current user and merchant. One reply feeds both the vertical news list
     * and the flipping ticker.
     */
    private void getDataPre() {
        // Same rule as the other loaders: with no user the request is skipped, but num still
        // advances for it.
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            num++;
            mHandler.sendEmptyMessage(0);
            return;
        }
        new WebService<NewsListBean>(mActivity, new NewsListInterface()
                , new Object[]{0, "", "", "6", "1", user.getUserId(), user.getMerchantId()}
                , false) {

            @Override
            public void onComplete(final NewsListBean result) {
                num++;
                mHandler.sendEmptyMessage(0);
                if (result != null) {
                    // The list is replaced in place before notify, so the adapter never sees a
                    // half-filled list.
                    list.clear();
                    list.addAll(result.list);
                    adapterNew2.notifyDataSetChanged();
                    // Old ticker views are removed first, so each load shows exactly one view per
                    // news item and none from earlier loads.
                    marqueeView.removeAllViews();
                    for (int i = 0; i < result.list.size(); i++) {
                        // finalI fixes the index for this listener. A tap on the third title opens
                        // result.list.get(2).newId from this reply, even if a later load has
                        // refilled the list.
                        final int finalI = i;
                        View view = View.inflate(mActivity, R.layout.vf_noticelayout, null);
                        TextView tv_news = view.findViewById(R.id.tv_news);
                        tv_news.setText(result.list.get(i).title);
                        tv_news.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mActivity.startActivity(new Intent(mActivity, NewsActivity.class).putExtra("type", "2").putExtra("newId", result.list.get(finalI).newId));
                            }
                        });

                        marqueeView.addView(view);
                    }

                }
            }

            @Override
            public void onError(int error_code, String content) {
                num++;
                mHandler.sendEmptyMessage(0);
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Loads the course list for the user's merchant and shows only its first course in the video
     * card.
     */
    private void getDataLive() {
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            num++;
            mHandler.sendEmptyMessage(0);
            return;
        }

        new WebService<ClassRoomBean>(mActivity, new ClassRoomListInterface()
                , new Object[]{"", "0", "0", "1", user.getMerchantId()}
                , false) {

            @Override
            public void onComplete(final ClassRoomBean result) {
                num++;
                mHandler.sendEmptyMessage(0);
                if (result != null) {
                    // With an empty list, the method returns after counting, and the card keeps
                    // whatever a previous load put there.
                    if (result.list.size() < 1) {
                        return;
                    }
                    GlideTools.loadImg(mActivity, ivVideo, result.list.get(0).courseImg);
                    ivVideo.setRoundCorner(15);
                    tvVideoTitle.setText(result.list.get(0).courseTitle);
                    // The play count is shown as the number followed by a suffix string. For
                    // example, 120 becomes "120次播放".
                    tvVideoTime.setText(result.list.get(0).studyNumber + "次播放");
                    ivVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The click opens the course detail for the first course of this
                            // reply.
                            startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", result.list.get(0).courseId));
                        }
                    });
                }
            }

            @Override
            public void onError(int error_code, String content) {
                num++;
                mHandler.sendEmptyMessage(0);
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Loads the gift list for the user's id and light user id into GiftList, shown in the gift
     * grid.
     */
    private void getQingkuDatas() {
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            num++;
            mHandler.sendEmptyMessage(0);
            return;
        }
        new WebService<GiftListInterBean>(mActivity, new GiftListInterface()
                , new Object[]{user.getUserId(), user.getLightUserId(), "", "0"}
                , false) {

            @Override
            public void onComplete(final GiftListInterBean result) {
                // Here the grid is refreshed before num is counted, unlike the other loaders,
                // which count first. Either order reports exactly once per call.
                if (result != null) {
                    GiftList.clear();
                    GiftList.addAll(result.list);
                    adapterGift.notifyDataSetChanged();
                }
                num++;
                mHandler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int error_code, String content) {
                num++;
                mHandler.sendEmptyMessage(0);
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Loads the home's adverts: init fills both banners and the two picture tiles, and the
     * strength and sale grids are refilled in place. It counts toward num like the other loaders.
     */
    private void getDataAdvert() {
        // Sends only the user's light user id; a reply feeds init and both strength and sale
        // grids.
        final UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            num++;
            mHandler.sendEmptyMessage(0);
            return;
        }
        new WebService<IndexInitBean>(mActivity, new IndexInitInterface()
                , new Object[]{user.getLightUserId()}
                , false) {

            @Override
            public void onComplete(final IndexInitBean result) {
                num++;
                mHandler.sendEmptyMessage(0);
                if (result != null) {
                    // init reads result.advert directly, so a reply with no advert would throw
                    // here before the two grids are refilled.
                    init(result.advert);
                    M0005.clear();
                    M0005.addAll(result.advert.M0005.list);
                    M0006.clear();
                    M0006.addAll(result.advert.M0006.list);
                    adapterStrength.notifyDataSetChanged();
                    adapterSale.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(int error_code, String content) {
                num++;
                mHandler.sendEmptyMessage(0);
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Stops both banner loops and dismisses the dialog. The null checks cover a fragment whose
     * view was never created, where binding never ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerView != null) {
            bannerView.stopLoop();
        }
        if (bannerVerticalView != null) {
            bannerVerticalView.stopLoop();
        }
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }
}
