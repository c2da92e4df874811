/*
 * Builds a home screen that loads one index payload for the signed-in user and spreads it across
 * two banners, two image tiles, two ad grids, a flipping headline ticker and a tabbed pager of
 * child fragments, one per label. onViewCreated wires the grids through initRV and then calls
 * getDatas. getDatas issues the request, and its onComplete repopulates every section, so a
 * pull-to-refresh simply repeats getDatas. Banner, tile and grid clicks go to onClicks, which
 * routes by the item's type string to a WeChat mini program or an in-app screen, logging an advert
 * click first for some types. Fixed entry buttons are handled by onViewClicked, partly through
 * RxBus events.
 */
package com.prireno.mxn.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.prireno.mxn.activity.mall.MallListActivity;
import com.prireno.mxn.activity.my.notice.NoticeActivity;
import com.prireno.mxn.activity.news.NewsActivity;
import com.prireno.mxn.activity.search.SearchPageActivity;
import com.prireno.mxn.activity.tiktok.PlayListActivity4;
import com.prireno.mxn.adapter.banner.ImageAdapter;
import com.prireno.mxn.adapter.home.HomeGiftAdapter;
import com.prireno.mxn.adapter.home.HomeNew2Adapter;
import com.prireno.mxn.adapter.home.HomeSaleAdapter;
import com.prireno.mxn.adapter.home.HomeStrengthAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.home.AdvertInterBean;
import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.bean.home.GiftListInfoInterBean;
import com.prireno.mxn.bean.home.IndexInitBean;
import com.prireno.mxn.bean.manufactor.ManufactorInfoBean;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.bean.tiktok.BottomNavEvent;
import com.prireno.mxn.bean.tiktok.PauseVideoEvent;
import com.prireno.mxn.fragment.news.NewListActivity;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.fragment.workstate.WorkStateActivity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.webinterface.home.AdvertClickInterface;
import com.prireno.mxn.webinterface.home.IndexInitInterface;
import com.prireno.mxn.weight.CornerImageView;
import com.prireno.mxn.weight.CustomViewPager;
import com.prireno.mxn.weight.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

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
 * 首页
 */
public class HomeFragment2 extends BaseFragment {

    @BindView(R.id.et_intosearch)
    TextView etIntosearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    CustomViewPager viewPager;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srl_layout;
    /**
     * Loading dialog built once together with the root view; getDatas shows it, and the no-user
     * path, onComplete and onError each hide it again.
     */
    private QMUITipDialog customDialog;
    private int mSlideMode = 0;
    /**
     * Running offset for pager item ids: each load takes the next block of ids so the freshly set
     * FragmentPagerAdapter never matches fragments tagged by an earlier load. With 3 labels per
     * load, the first load uses ids 0 to 2 and the second 3 to 5.
     */
    private long mPageIdBase = 0;

    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.banner_vertical_view)
    Banner bannerVerticalView;

    @BindView(R.id.nsLayout)
    NestedScrollView nsLayout;

    @BindView(R.id.rv_home_strength)
    RecyclerView rvHomeStrength;
    @BindView(R.id.rv_home_sale)
    RecyclerView rvHomeSale;
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.civ_item1)
    CornerImageView civItem1;
    @BindView(R.id.civ_item2)
    CornerImageView civItem2;
    @BindView(R.id.iv_tops)
    ImageView iv_tops;


    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.iv_home_sale)
    ImageView iv_home_sale;
    @BindView(R.id.iv_new2)
    ImageView ivNew2;
    private HomeStrengthAdapter adapterStrength;
    private HomeSaleAdapter adapterSale;
    private HomeNew2Adapter adapterNew2;
    private HomeGiftAdapter adapterGift;
    /**
     * Label records behind the tab titles, refilled in place on each load and read by the
     * navigator adapter's getCount and getTitleView.
     */
    private List<ManufactorInfoBean> mDataList = new ArrayList<>();
    List<NewsListInfoBean> list = new ArrayList<>();
    List<GiftListInfoInterBean> GiftList = new ArrayList<>();
    /**
     * Items for the strength grid; this same list object is passed to adapterStrength in initRV,
     * so getDatas clears and refills it rather than assigning a new list.
     */
    public List<BannerData> M0005 = new ArrayList<>();
    /**
     * Items for the sale grid, passed to adapterSale in initRV and refilled in place; whether it
     * is empty also decides if iv_home_sale is shown.
     */
    public List<BannerData> M0006 = new ArrayList<>();
    List<NewsListInfoBean> Newslist = new ArrayList<>();

    public static HomeFragment2 newInstance() {
        Bundle args = new Bundle();
        HomeFragment2 fragment = new HomeFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only on the first call and reused afterwards, so the
        // banner lifecycle observers are added once and the dialog is not rebuilt when the view is
        // recreated.
        if (null == mRootView) {
            mRootView = inflater.inflate(R.layout.fragment_home2, container, false);
            ButterKnife.bind(this, mRootView);
            bannerView.addBannerLifecycleObserver(getActivity());//添加生命周期观察者
            bannerVerticalView.addBannerLifecycleObserver(getActivity());//添加生命周期观察者
            //数据加载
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
        //设置RecycleView
        initRV();
        // initRV has to run before getDatas, because the request callback calls
        // notifyDataSetChanged on adapterStrength and adapterSale, which initRV creates.
        customDialog.show();
        //获取数据
        getDatas();
        srl_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is switched off at once; the reload's progress is shown by the
                // dialog that getDatas opens instead.
                srl_layout.setRefreshing(false);
                getDatas();
            }
        });
        etIntosearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, SearchPageActivity.class));
            }
        });
    }

    /**
     * Converts the item's type string into a page: "1" to "6" become 0 to 5, and any other type
     * leaves page at -1. Only pages with a branch below do anything; for example type "3" gives
     * page 2 and opens the course detail with objectId.
     */
    private void onClicks(BannerData data) {
        int page = -1;
        switch (data.type) {
            case "1":
                page = 0;
                break;
            case "2":
                page = 1;
                break;
            case "3":
                page = 2;
                break;
            case "4":
                page = 3;
                break;
            case "5":
                page = 4;
                break;
            case "6":
                page = 5;
                break;
        }
        switch (page) {
            case 0: //小程序
                // Sends a launch request for the release build of a mini program through the
                // WeChat open SDK, using objectUrl as the page path; no advert click is logged for
                // this type.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");//，上面的appid就是对应的微信AppID
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = data.objectUrl;//拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;
            case 1://企业
                // A merchant target needs a non-empty objectId that parses as a decimal int, since
                // Integer.parseInt throws NumberFormatException otherwise; the click is logged
                // before the profile opens.
                if (!data.objectId.isEmpty()) {
                    advertClick(data.imgId, data.advertId);
                    startActivity(new Intent(mActivity, PersonalHomeActivity.class).putExtra("merchantId", Integer.parseInt(data.objectId)));
                }

                break;
            case 2: //跳转课程
                // Same guard as the merchant branch, but the course id goes into the intent as the
                // unparsed string.
                if (!data.objectId.isEmpty()) {
                    advertClick(data.imgId, data.advertId);
                    startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", data.objectId));
                }
                break;
            case 3: //跳转资讯
                // News opens NewsActivity with type "2" and newId, the same extras used by the
                // headline ticker items.
                if (!data.objectId.isEmpty()) {
                    advertClick(data.imgId, data.advertId);
                    mActivity.startActivity(new Intent(mActivity, NewsActivity.class).putExtra("type", "2").putExtra("newId", data.objectId));
                }
                break;
            case 4: // 跳转视频
                // Video targets open the play list directly, without calling advertClick.
                if (!data.objectId.isEmpty()) {
                    mActivity.startActivity(new Intent(mActivity, PlayListActivity4.class).putExtra("videoId", data.objectId));
                }
                break;
        }
    }

    /**
     * Fetches the index payload for the stored user and rebuilds every section from it. With no
     * stored user the dialog is hidden and no request is made. The anonymous WebService subclass
     * supplies the onComplete and onError callbacks that handle the response.
     */
    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            customDialog.hide();
            return;
        }
        new WebService<IndexInitBean>(mActivity, new IndexInitInterface(), new Object[]{user.getLightUserId()}) {
            @Override
            public void onComplete(IndexInitBean result) {
                customDialog.hide();
                // Hidden on success and on error alike, so it stays hidden once any response
                // arrives.
                iv_tops.setVisibility(View.GONE);
                // init reads the first item of M0003 and of M0004, so each of those lists must
                // hold at least one element or get(0) throws.
                init(result.advert);
                M0005.clear();
                M0005.addAll(result.advert.M0005.list);
                M0006.clear();
                M0006.addAll(result.advert.M0006.list);
                // The sale header image follows M0006: hidden when the list is empty, shown
                // otherwise.
                if (M0006.isEmpty()) {
                    iv_home_sale.setVisibility(View.GONE);
                } else {
                    iv_home_sale.setVisibility(View.VISIBLE);
                }
                adapterStrength.notifyDataSetChanged();
                adapterSale.notifyDataSetChanged();
                mDataList.clear();
                mDataList.addAll(result.label);
                // One new child fragment per label, each given its labelId as an argument; fresh
                // instances are created on every load.
                List<Fragment> list = new ArrayList<>();
                for (int i = 0; i < result.label.size(); i++) {
                    HomeManufactorChildFragment fragment = new HomeManufactorChildFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("labelId", result.label.get(i).labelId);
                    fragment.setArguments(bundle);
                    list.add(fragment);
                }
                // idBase is a final copy taken before mPageIdBase advances, so this adapter keeps
                // its own id range after later loads move the counter. FragmentPagerAdapter names
                // its fragments by item id, and reused ids would make it reattach fragments from
                // an earlier load instead of calling getItem.
                final long idBase = mPageIdBase;
                mPageIdBase += list.size();
                // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
                // resumed state; the other pages stop at started.
                viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @Override
                    public int getCount() {
                        return list.size();
                    }

                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        return list.get(position);
                    }

                    @Override
                    public long getItemId(int position) {
                        return idBase + position;
                    }

                });

                magicIndicator.setBackgroundColor(Color.WHITE);
                CommonNavigator commonNavigator = new CommonNavigator(mActivity);
                commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                    //设置长度
                    @Override
                    public int getCount() {
                        return mDataList == null ? 0 : mDataList.size();
                    }

                    @Override
                    public IPagerTitleView getTitleView(Context context, int index) {
                        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                        // Titles index mDataList the same way the pager indexes its fragment list,
                        // so tab i and page i belong to the same label.
                        simplePagerTitleView.setText(mDataList.get(index).labelTitle);
                        simplePagerTitleView.setTextSize(18);
                        simplePagerTitleView.setNormalColor(Color.GRAY);
                        simplePagerTitleView.setSelectedColor(Color.BLACK);
                        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a title moves the pager; ViewPagerHelper.bind below
                                // carries pager scrolling back to the indicator.
                                viewPager.setCurrentItem(index);
                            }
                        });
                        return simplePagerTitleView;
                    }

                    @Override
                    public IPagerIndicator getIndicator(Context context) {
                        LinePagerIndicator indicator = new LinePagerIndicator(context);
                        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                        indicator.setColors(Color.parseColor("#f57c00"));
                        return indicator;
                    }
                });
                //絆定
                magicIndicator.setNavigator(commonNavigator);
                ViewPagerHelper.bind(magicIndicator, viewPager);
                // Old headlines are removed first so repeated refreshes do not stack items inside
                // the flipper.
                marqueeView.removeAllViews();
                for (int i = 0; i < result.news.size(); i++) {
                    View inflate = View.inflate(mActivity, R.layout.vf_noticelayout, null);
                    TextView tv_content = inflate.findViewById(R.id.tv_content);
                    tv_content.setText(result.news.get(i).title);
                    // finalI is the effectively final copy of i the listener needs; it indexes
                    // result.news at the moment the headline is tapped.
                    int finalI = i;
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.startActivity(new Intent(mActivity, NewsActivity.class).putExtra("type", "2").putExtra("newId", result.news.get(finalI).newId));
                        }
                    });
                    marqueeView.addView(inflate);
                }
                // A new adapter is set on every refresh. The lifecycle observer added in
                // onCreateView ties the banner's auto-play to the host activity.
                bannerView.setAdapter(new ImageAdapter(result.advert.M0001.list, getActivity()) {
                            @Override
                            public void onclicks(BannerData data) {
                                onClicks(data);
                            }
                        })
                        .setIndicator(new CircleIndicator(getActivity()));
                bannerView.start();
                // The vertical banner gets the same setup from the M0002 list, with clicks also
                // routed to onClicks.
                bannerVerticalView.setAdapter(new ImageAdapter(result.advert.M0002.list, getActivity()) {
                            @Override
                            public void onclicks(BannerData data) {
                                onClicks(data);
                            }
                        })
                        .setIndicator(new CircleIndicator(getActivity()));
                bannerVerticalView.start();
            }

            @Override
            public void onError(int error, String message) {
                // On failure the previously loaded content stays on screen; only the dialog and
                // the top image are hidden.
                customDialog.hide();
                iv_tops.setVisibility(View.GONE);
            }
        }.getWebDataWithoutProgress();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onCreateView bound its views or built
        // the dialog.
        if (bannerView != null) {
            bannerView.stop();
        }
        if (bannerVerticalView != null) {
            bannerVerticalView.stop();
        }
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }

    /**
     * Resolves a color resource against the host activity through ContextCompat.
     */
    protected int getColor(@ColorRes Integer res) {
        return ContextCompat.getColor(mActivity, res);
    }

    /**
     * 滑动模式为 2、3、5 时使用较宽的宽度
     *
     * @return ItemWidth
     */
    private int getNormalWidth() {
        // Slide mode 2, 3 or 5 picks the dp_20 offset and every other mode dp_8; with mSlideMode
        // at its initial 0 the result is the dp_8 offset.
        int normalWidth = mSlideMode == 2 ||
                mSlideMode == 3 ||
                mSlideMode == 5 ?
                getResources().getDimensionPixelOffset(R.dimen.dp_20) :
                getResources().getDimensionPixelOffset(R.dimen.dp_8);
        return normalWidth;
    }

    /**
     * 设置RecyclerView
     */
    private void initRV() {
        //力量
        rvHomeStrength.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Two-column grid whose adapter subclass forwards item clicks to onClicks and is given
        // M0005 itself, which getDatas later refills.
        adapterStrength = new HomeStrengthAdapter(M0005, mActivity) {
            @Override
            public void onclick(BannerData data) {
                onClicks(data);
            }
        };
        rvHomeStrength.setAdapter(adapterStrength);
        //营销
        rvHomeSale.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Same arrangement for the sale grid, fed by M0006.
        adapterSale = new HomeSaleAdapter(M0006, mActivity) {
            @Override
            public void onclicks(BannerData data) {
                onClicks(data);
            }
        };
        rvHomeSale.setAdapter(adapterSale);
    }

    /**
     * Sets up the advert parts outside the lists: the ticker's flip interval and the two rounded
     * image tiles, each showing and routing the first item of M0003 or M0004. It runs on every
     * successful load, so each call replaces the listeners set by the previous one.
     */
    private void init(AdvertInterBean result) {
        int mTopRightItemLeft = getResources().getDimensionPixelOffset(R.dimen.dp_15);
        int mTopRightItemTop = getNormalWidth();
        nsLayout.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int cHeight = v.getChildAt(0).getMeasuredHeight();
                int pHeight = v.getMeasuredHeight();
            }
        });
        //垂直滚动
        marqueeView.setFlipInterval(5000);// 每隔5000ms 替换一次内容
        //圆角
        civItem1.setRoundCorner(15);
        // The click listener reads the same first item again when tapped, from the result captured
        // for this load.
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
     * Handles the fixed entry buttons; tv_more2 and iv_more_new2 both open the news list.
     */
    @OnClick({R.id.tv_more2, R.id.hom_tools, R.id.hom_courses, R.id.hom_qingku, R.id.hom_shuashua, R.id.fl_label, R.id.iv_more_new2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more2:
                startActivity(new Intent(getActivity(), NewListActivity.class));
                break;
            case R.id.hom_tools:
                mActivity.startActivity(new Intent(mActivity, WorkStateActivity.class));
                break;
            case R.id.hom_qingku:
                startActivity(new Intent(getActivity(), MallListActivity.class));
                break;
            case R.id.hom_shuashua:
                // Posts a BottomNavEvent carrying a main menu id instead of starting an activity;
                // the RxBus subscriber performs the switch.
                RxBus.getDefault().post(new BottomNavEvent(R.id.main_live));
                break;
            case R.id.hom_courses:
                // Switches the bottom navigation to main_order and also posts a PauseVideoEvent
                // with both flags false.
                RxBus.getDefault().post(new BottomNavEvent(R.id.main_order));
                RxBus.getDefault().post(new PauseVideoEvent(false, false));
                break;
            case R.id.fl_label:
                // Opens the notice screen through its launch helper with the argument 2.
                NoticeActivity.launch(mActivity, 2);
                break;
            case R.id.iv_more_new2:
                startActivity(new Intent(getActivity(), NewListActivity.class));
                break;
        }
    }

    /**
     * Records an advert click for the stored user and does nothing when there is none; both
     * callbacks are empty, so the reply is ignored and failures are silent. The request sends
     * merchant id, user id, advertId and then imgId, the reverse of this method's parameter order.
     */
    private void advertClick(String imgId, String advertId) {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) return;
        new WebService<Integer>(mActivity, new AdvertClickInterface(), new Object[]{user.getMerchantId(), user.getUserId(), advertId, imgId}) {
            @Override
            public void onComplete(Integer result) {
            }

            @Override
            public void onError(int error, String message) {
            }
        }.getWebDataWithoutProgress();
    }
}
