/*
 * Shows one product's detail page and starts an order from it. onCreate reads videoId and
 * productId from the launching Intent, binds the views, sets three click handlers and calls
 * getDatas. The getDatas callback fills the header image, price, sales count, title, remark and
 * HTML body, and stores productId and merchantId from the response. The merchant row only
 * navigates once that callback has set merchantId. The confirm button opens a spec sheet whose
 * choice goes to orderConfirmation, which sends the order request and, on success, opens
 * OrderConfirmActivity2 with the returned bean and the videoId.
 */
package com.prireno.mxn.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.bottomfragment.ShowSpecSheetFragment;
import com.prireno.mxn.activity.file.utils.X5WebView;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.home.ControllerOrderConfirmationBean;
import com.prireno.mxn.bean.home.GiftDetailInterBean;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.home.OrderSubmitInfoConfirmationInterface;
import com.prireno.mxn.webinterface.home.TiktokDetailMainInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class TiktokDetailMainActivity extends AppCompatActivity {
    @BindView(R.id.iv_head_img)
    ImageView iv_head_img;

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

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    @BindView(R.id.ll_left)
    LinearLayout ll_left;

    @BindView(R.id.ll_merchat)
    LinearLayout ll_merchat;

    @BindView(R.id.tv_content)
    X5WebView tvContent;

    /**
     * Set from the Intent in onCreate; getStringExtra returns null when the extra is absent, so
     * the empty default does not survive a launch without it.
     */
    private String videoId = "";

    /**
     * Copied from the detail response in getDatas.
     */
    private boolean isShelf;
    private String minNumber,packageNumber,isPackage,isBalance;
    private QMUITipDialog customDialog;
    /**
     * productId starts as the Intent extra and is overwritten by the detail response; merchantId
     * stays null until that response arrives.
     */
    private String productId,merchantId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_tiktok);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        videoId = getIntent().getStringExtra("videoId");
        productId = getIntent().getStringExtra("productId");

        // productId is read when the button is clicked, so after getDatas completes the sheet gets
        // the id from the response. Of the sheet's result, only the quantity and the package flag
        // reach orderConfirmation.
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShowSpecSheetFragment(true, videoId,productId,new ShowSpecSheetFragment.BaseFullBottomSheetFragmentClick() {

                    @Override
                    public void onClick(String spec,String number,boolean isPackage) {
                          orderConfirmation(number,videoId, isPackage);
                    }
                }).show(getSupportFragmentManager(), "dialog");
            }
        });
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_merchat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail response arrives do nothing. parseInt throws
                // NumberFormatException if the stored id is not a decimal integer.
                if (merchantId == null) {
                    return;
                }
                startActivity(new Intent(TiktokDetailMainActivity.this, PersonalHomeActivity.class).putExtra("merchantId",Integer.parseInt(merchantId)));
            }
        });
        // The request is asynchronous; views are filled only when its onComplete runs.
        getDatas();
    }
    /**
     * Sends the user id, the chosen quantity, the shared App.specs value and the package flag. The
     * videoId parameter hides the field but gets the same value from the click handler. Errors are
     * ignored, so a failed request leaves the screen unchanged.
     */
    private void orderConfirmation(String number,String videoId,boolean isPackage) {
        UserBean userBean = Session.getInstance().getUser(this);
        OrderSubmitInfoConfirmationInterface osici = new OrderSubmitInfoConfirmationInterface();
        new WebService<ControllerOrderConfirmationBean>(this, osici, new Object[]{userBean.getUserId(),number, App.specs, isPackage}) {
            @Override
            public void onError(int code, String message) {
            }
            @Override
            public void onComplete(ControllerOrderConfirmationBean bean) {
                // putExtra with a bean only compiles if ControllerOrderConfirmationBean is
                // Serializable or Parcelable.
                startActivity( new Intent(TiktokDetailMainActivity.this, OrderConfirmActivity2.class).putExtra("controllerOrderConfirmationBean", bean).putExtra("videoId",videoId));
            }
        }.getWebData();
    }

    /**
     * Requests the detail using videoId and productId as they were read in onCreate.
     */
    private void getDatas() {
        UserBean userBean = Session.getInstance().getUser(this);
        TiktokDetailMainInterface tdmi = new TiktokDetailMainInterface();
        new WebService<GiftDetailInterBean>(this, tdmi, new Object[]{videoId,productId}) {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onComplete(GiftDetailInterBean bean) {
                // Only the first entry of titleImg is shown as the header image.
                GlideTools.loadImg(TiktokDetailMainActivity.this, iv_head_img, bean.productInfo.titleImg.get(0));
                isShelf = bean.isShelf;
                productId = bean.productInfo.productId;
                merchantId = bean.productInfo.objectMerchantId;
                // Prices are compared as strings. With min "9.90" and max "9.90" the view shows
                // "9.90". With min "9.90" and max "19.90" it shows "9.90~19.90".
                if (bean.productInfo.minPrice.equals(bean.productInfo.maxPrice)) {
                    tvTotalPrice.setText(bean.productInfo.maxPrice);
                } else {
                    tvTotalPrice.setText(bean.productInfo.minPrice + "~" + bean.productInfo.maxPrice);
                }
                tvQipi.setText("");
                tvYishou.setText("已售" + bean.productInfo.sales + "件");
                tvTitle.setText(bean.productInfo.title);
                tvSubTitle.setText(bean.productInfo.remark);
                // The body is loaded as UTF-8 text/html, with no base URL and no history URL.
                tvContent.loadDataWithBaseURL(null, bean.productInfo.contentHtml, "text/html", "UTF-8", null);
                // A product marked by isShelf gets new button text, a grey background and
                // setClickable(false); no later code resets them.
                if (bean.isShelf){
                    tv_confirm.setText("商品已下架");
                    tv_confirm.setBackgroundResource(R.drawable.bg_gray_r30);
                    tv_confirm.setClickable(false);
                }
            }
        }.getWebData();
    }
}
