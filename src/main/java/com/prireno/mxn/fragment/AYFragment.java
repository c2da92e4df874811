/*
 * Home tab screen that loads one ThemeBean per request and spreads it over three widgets: a top
 * banner, a vertical list of sliding adverts and a two-column product grid. onViewCreated builds
 * the adapters first, then getDatas fetches the data and refills the lists those adapters already
 * hold, in place rather than by replacing them. Every advert click, from the banner or from the
 * list, goes through onClicks, which opens a screen by advert type and, for some types, reports
 * the click with advertClick. Pulling down to refresh repeats the fetch.
 */
package com.prireno.mxn.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.classroom.MyClassRoomDetailActivity;
import com.prireno.mxn.activity.mall.TiktokDetailMainActivity;
import com.prireno.mxn.activity.news.NewsActivity;
import com.prireno.mxn.activity.search.ThemeResultActivity;
import com.prireno.mxn.activity.tiktok.PlayListActivity4;
import com.prireno.mxn.adapter.ay.AyCommodityAdapter;
import com.prireno.mxn.adapter.banner.ImageAdapter;
import com.prireno.mxn.adapter.home.AYFragmentAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.home.BannerData;
import com.prireno.mxn.bean.home.BannerObjectData;
import com.prireno.mxn.bean.home.GiftListInfoInterBean;
import com.prireno.mxn.bean.home.ThemeBean;
import com.prireno.mxn.bean.news.NewsListInfoBean;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.webinterface.home.AdvertClickInterface;
import com.prireno.mxn.webinterface.home.ThemeInterface;
import com.prireno.mxn.weight.MarginDecoration;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

public class AYFragment extends com.raldaren.emilibrary.base.BaseFragment {
    @BindView(R.id.rv_home_sale)
    RecyclerView rvHomeSale;
    @BindView(R.id.rv_theme_gift)
    RecyclerView rvThemeGift;
    @BindView(R.id.tv_theme_gift)
    TextView tv_theme_gift;
    @BindView(R.id.ns_layout)
    NestedScrollView nsLayout;
    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.srl_layout)
    SwipeRefreshLayout srlLayout;
    @BindView(R.id.iv_tops)
    ImageView ivTops;

    private AYFragmentAdapter adapterSale;//今日特卖
    private AyCommodityAdapter adapterGift;//礼物

    private QMUITipDialog customDialog;
    private int mSlideMode = 0;

    static public AYFragment newInstance() {
        Bundle args = new Bundle();
        AYFragment fragment = new AYFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and bound only once; when the fragment's view is recreated,
        // the same mRootView and dialog are returned and this block is skipped.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_ay, container, false);
            ButterKnife.bind(this, mRootView);//绑定初始化
            bannerView.addBannerLifecycleObserver(getActivity());//添加生命周期观察者
            // 创建提示框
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
        // initRV must run before getDatas because onComplete notifies adapterSale and adapterGift,
        // which only initRV creates; it runs on every view creation, even when mRootView is
        // reused.
        initRV();
        customDialog.show();
        getDatas();

        srlLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once, so the loading dialog shown by getDatas is the
                // only progress indicator during a refresh.
                srlLayout.setRefreshing(false);
                getDatas();
            }
        });
    }

    List<GiftListInfoInterBean> GiftList = new ArrayList<>();//礼物列表
    public List<BannerData> Z0001 = new ArrayList<>();//首页广告
    /**
     * Z0002 and GiftList are the same list objects handed to the adapters in initRV, so they must
     * be cleared and refilled, never reassigned, or the adapters keep showing the old items.
     */
    public List<BannerObjectData> Z0002 = new ArrayList<>();//滑动广告
    List<NewsListInfoBean> Newslist = new ArrayList<>();//头条新闻

    private void getDatas() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user no request is made: the dialog is hidden and the current lists
        // and banner stay as they are.
        if (user == null) {
            customDialog.hide();
            return;
        }

        // The request is keyed by the user's light user id, and both callbacks hide the dialog and
        // ivTops. On error, the lists and banner keep whatever the previous load put in them.
        new WebService<ThemeBean>(mActivity, new ThemeInterface(), user.getLightUserId()) {
            @Override
            public void onComplete(ThemeBean result) {
                customDialog.hide();
                ivTops.setVisibility(View.GONE);
                Z0002.clear();
                Z0002.addAll(result.advert);
                adapterSale.notifyDataSetChanged();

                GiftList.clear();
                GiftList.addAll(result.prodcutInfo);
                adapterGift.notifyDataSetChanged();


                // Each successful load sets a new ImageAdapter built from result.topAdvert,
                // routing banner taps to the same onClicks handler as the list adverts; start runs
                // the banner only after the new adapter is in place.
                bannerView.setAdapter(new ImageAdapter(result.topAdvert, getActivity()) {
                    @Override
                    public void onclicks(BannerData bannerData) {
                        onClicks(bannerData);
                    }
                })
                        .setIndicator(new CircleIndicator(getActivity()));
                bannerView.start();
            }

            @Override
            public void onError(int error, String msg) {
                customDialog.hide();
                ivTops.setVisibility(View.GONE);
            }
        }.getWebDataWithoutProgress();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks cover a fragment destroyed before onCreateView bound the banner and
        // built the dialog.
        if (bannerView != null) {
            bannerView.stop();
        }
        if (customDialog != null) {
            customDialog.dismiss();
        }
    }


    protected int getColor(Integer resId) {
        return ContextCompat.getColor(mActivity, resId.intValue());
    }


    /**
     * Picks a spacing from mSlideMode: modes 1 and 4, and any mode not listed, give dp_8, while
     * modes 2, 3 and 5 give dp_20. With mSlideMode at its initial 0, the default branch falls
     * through to case 1 and returns dp_8.
     */
    private int getNormalWidth() {
        switch (mSlideMode) {
            default:
            case 1:
            case 4:
                return getResources().getDimensionPixelOffset(R.dimen.dp_8);
            case 2:
            case 3:
            case 5:
                return getResources().getDimensionPixelOffset(R.dimen.dp_20);
        }
    }

    private void initRV() {
        rvHomeSale.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        adapterSale = new AYFragmentAdapter(Z0002, mActivity) {
            @Override
            public void onclickss(BannerData bannerData) {
                onClicks(bannerData);
            }
        };
        rvHomeSale.setAdapter(adapterSale);


        rvThemeGift.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // The RecyclerView may be reused along with mRootView while initRV runs again, so the
        // margin decoration is added only when none is present, which keeps the spacing from
        // stacking up.
        if (rvThemeGift.getItemDecorationCount() == 0) {
            rvThemeGift.addItemDecoration(new MarginDecoration(mActivity));
        }
        rvThemeGift.setHasFixedSize(true);//确保所有item大小一致的情况下，可以提高RecyclerView View大小的效率。
        rvThemeGift.setItemAnimator(new DefaultItemAnimator());
        adapterGift = new AyCommodityAdapter(GiftList, mActivity) {
            @Override
            public void onClicks(String id, String videoid) {
                startActivity(new Intent(mContext, TiktokDetailMainActivity.class)
                        .putExtra("videoId", videoid)
                        .putExtra("productId", id)
                );
            }
        };
        rvThemeGift.setAdapter(adapterGift);
    }


    /**
     * Dispatches on the advert's type string. Types 2, 3 and 4 need a non-empty objectId; they
     * report the click and then open the merchant, course or news screen. Type 1 launches a mini
     * program at the page path in objectUrl, type 5 opens a result list or a video, and type 6 or
     * any other value does nothing. Only types 2, 3 and 4 call advertClick.
     */
    private void onClicks(BannerData bannerData) {//广告点击事件（根据广告类型跳转到对应页面）
        switch (bannerData.type) {
            case "2"://商户详情
                if (!bannerData.objectId.isEmpty()) {
                    advertClick(bannerData.imgId, bannerData.advertId);//广告点击
                    // The merchant id travels as an int, so objectId must be numeric; otherwise
                    // Integer.parseInt throws NumberFormatException.
                    startActivity(new Intent(mActivity, PersonalHomeActivity.class).putExtra("merchantId", Integer.parseInt(bannerData.objectId)));
                }
                break;
            case "3"://课程详情
                if (!bannerData.objectId.isEmpty()) {
                    advertClick(bannerData.imgId, bannerData.advertId);//广告点击
                    startActivity(new Intent(mActivity, MyClassRoomDetailActivity.class).putExtra("courseId", bannerData.objectId));
                }

                break;
            case "4"://资讯详情
                if (!bannerData.objectId.isEmpty()) {
                    advertClick(bannerData.imgId, bannerData.advertId);//广告点击
                    mActivity.startActivity(new Intent(mActivity, NewsActivity.class)
                            .putExtra("type", "2")
                            .putExtra("newId", bannerData.objectId));
                }
                break;

            case "1"://小程序跳转
                // Every request opens the release build of the same mini program id; only the page
                // path changes from one advert to the next.
                IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
                WXLaunchMiniProgram.Req req= new WXLaunchMiniProgram.Req();
                //要打开的小程序的原始id
                req.userName = "YOUR_MINI_PROGRAM_ID";
                //拉起的小程序页面的可带参路径
                req.path = bannerData.objectUrl;
                //小程序的版本类型，0 为正式版
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                api.sendReq(req);
                break;

            case "5"://话题和榜单
                // When isList is set, objectId goes to the results screen even if it is empty;
                // otherwise an empty objectId opens nothing.
                if (bannerData.isList) {
                    mActivity.startActivity(new Intent(mActivity, ThemeResultActivity.class).putExtra("objectId", bannerData.objectId));
                } else {
                    if (!bannerData.objectId.isEmpty()) {
                        mActivity.startActivity(new Intent(mActivity, PlayListActivity4.class).putExtra("videoId", bannerData.objectId));
                    }
                }
                break;

            case "6":
                break;
        }
    }

    /**
     * Reports a click without waiting for an outcome: both callbacks ignore the reply, and nothing
     * is sent without a logged-in user. The advert and image ids go along with the user's merchant
     * id and user id.
     */
    private void advertClick(String imgId, String advertId) {//广告点击
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            return;
        }
        new WebService<Integer>(mActivity, new AdvertClickInterface(), user.getMerchantId(), user.getUserId(), advertId,imgId) {
            @Override
            public void onComplete(Integer result) {

            }

            @Override
            public void onError(int error, String msg) {

            }
        }.getWebDataWithoutProgress();
    }


}
