/*
 * Shows the detail page of one market item passed in through the intent. The user can buy it
 * through WeChat Pay or start a trial, and its images appear in a horizontal strip that opens a
 * full-screen browser. onCreate registers the WeChat API, reads the item, builds the shared
 * loading dialog and fills the bar and body. doPay asks the server for a prepay order and hands it
 * to WeChat. It keeps the order's log id so that onResume, which runs again when the user comes
 * back from WeChat, can query the payment state and relabel the buy button. doUse requests a trial
 * and closes the screen once the user confirms the success message.
 */
package com.prireno.mxn.activity.market;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.market.AppMarketListBean;
import com.prireno.mxn.bean.market.MealLogDetailsBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.market.AppBuyInterface;
import com.prireno.mxn.webinterface.market.AppUseBuyInterface;
import com.prireno.mxn.webinterface.market.MealLogDetailsInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Arrays;
import java.util.List;

public class AppMarketDetailActivity extends AppCompatActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_intro)
    TextView tvIntro;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.btn_open)
    TextView btnOpen;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_use)
    TextView btnUse;
    @BindView(R.id.tv_price_free)
    TextView tv_price_free;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * WeChat API handle created in onCreate; doPay sends the payment request through it, so
     * onCreate must have run before any tap reaches doPay.
     */
    IWXAPI apis;

    /**
     * Single loading dialog shared by doPay, checkStatus and doUse; each shows it before its
     * request and dismisses it on success, on error and on the no-user early return.
     */
    private QMUITipDialog customDialog;
    /**
     * Item read from the intent extra "ListBean"; initView reads it directly, so the caller must
     * put a serializable ListBean under that key.
     */
    private AppMarketListBean.ListBean listBean;
    /**
     * Set only after a successful buy request and null until then, which keeps onResume from
     * querying on the first launch; it is never cleared, so every later resume queries again.
     */
    private String logId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_market_detail);
        ButterKnife.bind(this);

        //注册到微信
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);

        listBean = (AppMarketListBean.ListBean) getIntent().getSerializableExtra("ListBean");
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        initBar();
        initView(listBean);


    }

    /**
     * Fills the page from result, which onCreate passes as the same object held in listBean.
     * Button visibility is settled in two steps: the isDefault check sets both buttons, then the
     * isExperience check alone decides btnUse. For example, isDefault 0 with isExperience 1 hides
     * the price and the open button but still shows the trial button.
     */
    private void initView(AppMarketListBean.ListBean result) {

        // Only the label changes; the click still goes to doPay either way.
        if (result.getIsBuy() == 1) {
            btnOpen.setText("立即续费");
        }

        // isDefault 0 swaps the price for the free label and hides both action buttons; any other
        // value shows them.
        if (listBean.getIsDefault()==0){
            tvPrice.setVisibility(View.GONE);
            tv_price_free.setVisibility(View.VISIBLE);
            btnUse.setVisibility(View.GONE);
            btnOpen.setVisibility(View.GONE);
        }else {
            tvPrice.setVisibility(View.VISIBLE);
            tv_price_free.setVisibility(View.GONE);
            btnUse.setVisibility(View.VISIBLE);
            btnOpen.setVisibility(View.VISIBLE);
        }

        if (result.getIsExperience() == 1) {
            btnUse.setVisibility(View.VISIBLE);
        } else {
            btnUse.setVisibility(View.GONE);
        }

        GlideTools.loadRoundImg(this, ivHeader, result.getTitleImg());
        tvName.setText(result.getTitle());
        tvContent.setText(result.getRemark());
        // Concatenating with an empty string turns the numeric price into text.
        tvPrice.setText(result.getPrice() + "");
        // The newline puts the open count on a second line under the label.
        tvOpen.setText("开通\n" + result.getOpenNumber());

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doPay(result.getColumnId());
            }
        });

        btnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doUse(result.getColumnId());
            }
        });

        // imgHtml holds comma-separated image URLs, so "a.jpg,b.jpg" yields two cells in the
        // strip.
        initRv(result.getImgHtml().split(","));

    }

    /**
     * 支付
     *
     * @param columnId
     */
    private void doPay(int columnId) {

        customDialog.show();

        // Without a logged-in user the request is skipped and the dialog closed, so the tap does
        // nothing visible.
        final UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Sends user id, merchant id and column id in that order; the reply carries the WeChat
        // prepay fields and the payment log id.
        new WebService<OrderPayBean>(this, new AppBuyInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), columnId}) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();

                //微信支付
                logId = result.getLogId();
                // logId is stored just above, before the WeChat call, so the check on return has
                // it. Prepay id, nonce, timestamp and signature all come from the server reply,
                // and the timestamp is turned into text because PayReq holds it as a string.
                final PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                req.partnerId = "YOUR_PARTNER_ID";
                req.prepayId = result.getWx().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.getWx().getNoncestr();
                req.timeStamp = result.getWx().getTimestamp() + "";
                req.sign = result.getWx().getSign();
                // Only hands the request to the WeChat app; the outcome is learned later through
                // checkStatus in onResume, not in this callback.
                apis.sendReq(req);
            }

            @Override
            public void onError(int error, String message) {
                // Errors only close the dialog; logId keeps whatever value it had before.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Null until a buy request succeeds, so the resume that follows onCreate makes no request.
        if (logId != null) {
            checkStatus(logId);
        }
    }

    /**
     * 查询微信支付状态
     *
     * @param logId
     */
    private void checkStatus(String logId) {

        customDialog.show();

        final UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Queries the payment log by its id alone; the user lookup above only decides whether the
        // call is made.
        new WebService<MealLogDetailsBean>(this, new MealLogDetailsInterface(), new Object[]{logId}) {
            @Override
            public void onComplete(MealLogDetailsBean result) {
                customDialog.dismiss();
                // State "1" is treated as bought and shows the renew label; any other state shows
                // the buy label.
                if (result.getState().equals("1")) {
                    btnOpen.setText("立即续费");
                } else {
                    btnOpen.setText("立即购买");
                }
            }

            @Override
            public void onError(int error, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }

    private void initRv(String[] split) {

        // Arrays.asList gives a fixed-size list backed by split, and the same list is used by both
        // the adapter and the photo browser.
        final List<String> list = Arrays.asList(split);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Horizontal, so the images scroll sideways in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
        rv.setAdapter(new CommonAdapter<String>(this, R.layout.activity_market_app_detail_item, list) {
            @Override
            protected void convert(ViewHolder holder, final String s, int position) {

                GlideTools.loadImg(AppMarketDetailActivity.this, holder.getView(R.id.iv_img), s);
                holder.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the whole URL list, not just the tapped one, and no position is
                        // handed over. mContext is this activity, given to the adapter above, so
                        // the cast to Activity holds.
                        PhotoBrowse.with(((Activity) mContext))
                                .showType(ShowType.MULTIPLE_URL)
                                .url(list)
                                .show();
                    }
                });
            }
        });

    }


    /**
     * 试用
     *
     * @param columnId
     */
    private void doUse(int columnId) {

        customDialog.show();

        final UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        // Trial request with the same arguments as a purchase; the returned value is not read.
        new WebService<Integer>(this, new AppUseBuyInterface(), new Object[]{userBean.getUserId(), userBean.getMerchantId(), columnId}) {
            @Override
            public void onComplete(Integer result) {

                // The success dialog opens before the loading dialog is dismissed, and tapping its
                // button finishes this screen.
                MessageDialog messageDialog = MessageDialog.show(AppMarketDetailActivity.this, "提示", "模块试用成功，试用时间为7天", "我知道了");
                messageDialog.setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                });

                customDialog.dismiss();
            }

            @Override
            public void onError(int error, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();

    }

    /**
     * Sets the back icon and title, and makes the left area of the bar close the screen.
     */
    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("应用详情");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
