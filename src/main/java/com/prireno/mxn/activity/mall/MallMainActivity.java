/*
 * Product detail screen for the gift named by the "giftId" intent extra. onCreate binds the views
 * and sets two click handlers, then getDatas fetches the detail. That fetch fills the banner,
 * price, texts and HTML body, and stores productId, minNumber and isBalance for later use. Tapping
 * the content row opens the spec bottom sheet, and its callback runs orderConfirmation. That
 * method posts the shared App.spec selections with giftId and opens OrderConfirmActivity with the
 * server's reply. A failed detail fetch closes the screen.
 */
package com.prireno.mxn.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.SpecificationSelectionSheetFragment;
import com.prireno.mxn.activity.file.utils.X5WebView;
import com.prireno.mxn.adapter.banner.MallImageAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.home.GiftDetailInterBean;
import com.prireno.mxn.bean.home.GiftDetailSwiperInterBean;
import com.prireno.mxn.bean.home.OrderConfirmationBean;
import com.prireno.mxn.bean.mall.SpecificationData;
import com.prireno.mxn.webinterface.home.GiftDetailInterface;
import com.prireno.mxn.webinterface.home.GiftOrderConfirmationInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public class MallMainActivity extends AppCompatActivity {

    @BindView(R.id.banner_view)
    Banner bannerView;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_qipi)
    TextView tvQipi;
    @BindView(R.id.tv_yishou)
    TextView tvYishou;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_guige)
    TextView tvGuige;
    @BindView(R.id.ll_left)
    LinearLayout ll_left;
    @BindView(R.id.tv_content)
    X5WebView tvContent;
    private QMUITipDialog customDialog;
    private String giftId;
    private String isPackage;
    private String packageNumber;
    private String isBalance;
    private String productId;

    private String minNumber;//商品起批量;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_main);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Null if the starting intent lacks the extra; getDatas then sends null as the gift id.
        giftId = getIntent().getStringExtra("giftId");

        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // productId is read at tap time, so a tap before getDatas completes passes null to
                // the sheet.
                SpecificationSelectionSheetFragment fragment = new SpecificationSelectionSheetFragment(giftId, productId, new SpecificationSelectionSheetFragment.BaseFullBottomSheetFragmentClick() {
                    @Override
                    public void onClick(String index, String number) {
                        orderConfirmation();
                    }
                });
                // showNow commits the fragment transaction right away instead of queuing it.
                fragment.showNow(getSupportFragmentManager(), "dialog");
            }
        });
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDatas();
    }

    /**
     * The request carries App.spec as it stands, so it reflects every quantity set in the sheet's
     * child fragments up to this call.
     */
    private void orderConfirmation() {
        SpecificationData model = new SpecificationData();
        model.spec = App.spec;
        model.giftId = giftId;

        UserBean userBean = Session.getInstance().getUser(this);
        final GiftOrderConfirmationInterface goci = new GiftOrderConfirmationInterface();
        // Argument order is light user id, spec model, then user id, as the interface expects.
        WebService<OrderConfirmationBean> service = new WebService<OrderConfirmationBean>(this, goci, new Object[]{userBean.getLightUserId(), model, userBean.getUserId()}) {
            @Override
            public void onError(int retcode, String errmsg) {

            }

            @Override
            public void onComplete(OrderConfirmationBean bean) {
                // isBalance comes from the last successful getDatas and is null if that has not
                // completed.
                startActivity(new Intent(MallMainActivity.this, OrderConfirmActivity.class)
                        .putExtra("orderConfirmationBean", bean)
                        .putExtra("isBalance",isBalance)
                );

            }
        };
        service.getWebData();
    }

    private void getDatas() {
        UserBean userBean = Session.getInstance().getUser(this);
        final GiftDetailInterface gdi = new GiftDetailInterface();
        // Same argument pattern as orderConfirmation, with the gift id in the middle slot.
        WebService<GiftDetailInterBean> service = new WebService<GiftDetailInterBean>(this, gdi, new Object[]{userBean.getLightUserId(), giftId, userBean.getUserId()}) {
            @Override
            public void onError(int retcode, String errmsg) {
                // Any fetch error closes the screen, since it has nothing to show.
                finish();
            }

            @Override
            public void onComplete(GiftDetailInterBean bean) {
                // giftId is replaced by the server's value, which the spec sheet and
                // orderConfirmation then use.
                giftId = bean.giftId;
                minNumber = bean.minNumber;
                giftId = bean.giftId;
                productId=bean.productId;
                isBalance=bean.isBalance;
                bannerView
                        .setAdapter(new MallImageAdapter(bean.swiperList, MallMainActivity.this) {
                            // Banner image clicks do nothing.
                            @Override
                            public void onclicks(GiftDetailSwiperInterBean bean) {
                            }
                        })
                        .addBannerLifecycleObserver(MallMainActivity.this)
                        .setIndicator(new CircleIndicator(MallMainActivity.this));
                // 开始轮播
                bannerView.start();
                // Equal bounds show one price; otherwise a range, e.g. "10" and "25" gives
                // "10~25". Compares strings, so "10" and "10.0" count as different.
                if (bean.minPrice.equals(bean.maxPrice))
                    tvTotalPrice.setText(bean.maxPrice);
                else
                    tvTotalPrice.setText(bean.minPrice + "~" + bean.maxPrice);

                // Minimum batch label, e.g. minNumber "5" shows "5件起批".
                tvQipi.setText(bean.minNumber + "件起批");
                // Sold-count label, e.g. sales "120" shows "已售120件".
                tvYishou.setText("已售" + bean.sales + "件");

                tvTitle.setText(bean.title);
                tvSubTitle.setText(bean.describe);
                tvGuige.setText(bean.sizeTxt);
                // Loads the HTML body with no base URL, so relative links and images in it resolve
                // against no site.
                tvContent.loadDataWithBaseURL(null, bean.contentApp, "text/html", "UTF-8", null);
            }
        };
        service.getWebData();
    }
}
