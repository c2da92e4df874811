/*
 * Shows the details of one circle and lets the user join it, either for free or through a mobile
 * payment. onCreate binds the views, gets the circle id from the intent, sets up the list,
 * requests the circle details, and fills the header and list once they arrive. A tap on the pay
 * button is routed by the loaded join state and toll flag to the free-join request or to the paid
 * order request, which hands a pay request to the payment SDK. The loading dialog is shown before
 * each request and dismissed in both its success and error callbacks.
 */
package com.prireno.mxn.activity.circle.join;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.join.CircleInfoAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleList;
import com.prireno.mxn.bean.circle.join.CircleInfo;
import com.prireno.mxn.bean.circle.join.CircleJoinFreeBean;
import com.prireno.mxn.bean.order.OrderPayBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.circle.join.CircleInfoInterface;
import com.prireno.mxn.webinterface.circle.join.CirclePayFreeInterface;
import com.prireno.mxn.webinterface.circle.join.CirclePayInterface;
import com.prireno.mxn.weight.RecycleViewDivider;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

//  加入星球
public class CircleJoinActivity extends AppCompatActivity {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num2)
    TextView tvNum2;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    CircleInfoAdapter mAdapter;
    private List<CircleInfo.DetailBean.ContentListBean> mStores = new ArrayList<>();
    /**
     * Circle id sent with every request; it is -1 when the intent carries neither a CircleList nor
     * a StarId extra.
     */
    private Integer StarId;
    private CircleList circleItem;
    /**
     * Join state string from the server; it stays null until the details load, so taps on the pay
     * button before then match no branch and do nothing.
     */
    private String joinState;
    private QMUITipDialog customDialog;
    /**
     * Set only when a paid order is created; onResume uses it to close this screen once the
     * activity comes back to the foreground after the pay request.
     */
    private String orderId;
    IWXAPI apis;
    /**
     * Starts at -1, which would take the paid branch, but onViewClicked only reaches this check
     * after initView has set both this value and joinState from the same result.
     */
    Integer isToll = -1;// 是否免费(0是免费  1收费)

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_join);
        ButterKnife.bind(this);
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // A full CircleList extra takes precedence; the plain StarId int extra is read only when
        // that extra is absent.
        circleItem = (CircleList) getIntent().getSerializableExtra("CircleItem");
        if (circleItem != null) {
            StarId = circleItem.getStarId();
        } else {
            StarId = getIntent().getIntExtra("StarId", -1);
        }
        // init creates mAdapter, so it already exists when getData's callback calls initView and
        // notifies it.
        init();
        getData();
        initBar();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("加入星球");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.color_C8C8C8)));
        mAdapter = new CircleInfoAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // orderId is non-null only after pay() succeeded and sent the request, so coming back to
        // this activity at that point closes it instead of showing the join button again.
        if (orderId != null) {
            finish();
        }
    }

    private void getData() {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        // Requests the circle details for the current user and this StarId. On success the screen
        // is filled; on error the dialog is only dismissed and the views keep their layout
        // defaults.
        new WebService<CircleInfo>(this, new CircleInfoInterface(), user.getUserId(), StarId) {
            @Override
            public void onComplete(CircleInfo result) {
                customDialog.dismiss();
                initView(result);
            }

            @Override
            public void onError(int serverCode, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    private void initView(CircleInfo result) {
        tvTitles.setText(result.getDetail().getTitle());
        // For a master name X and a created time of 30, this reads "星主 X 已运营 30天": the owner's
        // name and the number of days the circle has been running.
        tvSubtitle.setText("星主 " + result.getDetail().getMasterName() + " 已运营 " + result.getDetail().getCreatedTime() + "天");
        GlideTools.loadImg(this, ivBg, result.getDetail().getTitleImg());
        GlideTools.loadImg(this, ivHead, result.getDetail().getMasterHeadImg());
        tvName.setText(result.getDetail().getMasterName());
        tvStatus.setText(result.getDetail().getLastActive());
        tvDay.setText(result.getDetail().getRecentlyUpdatedTime());
        // Concatenating with "" turns the counts and price into strings, so setText shows them as
        // text and never treats a number as a resource id.
        tvNum.setText(result.getDetail().getStaffNumber() + "");
        tvNum2.setText(result.getDetail().getThemeNumber() + "");
        tvPrice.setText(result.getDetail().getPrice() + "");

        isToll = result.getDetail().getIsToll();//是否免费(0是免费  1收费)
        // A toll of 0 hides the price row; any other value, including 1, shows it.
        if (result.getDetail().getIsToll() == 0) {//免费
            llPrice.setVisibility(View.GONE);
        } else {
            llPrice.setVisibility(View.VISIBLE);
        }

        joinState = result.getDetail().getJoinState();
        // The list is cleared before adding, so a reload replaces the earlier entries instead of
        // appending to them.
        mStores.clear();
        mStores.addAll(result.getDetail().getContentList());
        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_pay)
    public void onViewClicked() {
        // Only state "0" (not yet joined) starts a join: isToll 0 joins for free, and any other
        // toll goes to payment.
        if ("0".equals(joinState)) {
            if (isToll == 0) {//免费加入
                joinFree();
            } else {
                pay();
            }
        } else if ("1".equals(joinState)) {
            // State "1" means purchased but waiting for the owner's approval, and "2" means
            // already joined; each shows a toast, and any other state does nothing.
            ToastUtils.showMsg(CircleJoinActivity.this, "您已购买星球，星主正在审核中");
        }
        if ("2".equals(joinState)) {
            ToastUtils.showMsg(CircleJoinActivity.this, "此星球，您已加入");
        }
    }

    private void pay() {
        UserBean user = Session.getInstance().getUser(this);
        // Without a logged-in user nothing happens, not even the loading dialog.
        if (user == null) return;
        customDialog.show();
        new WebService<OrderPayBean>(this, new CirclePayInterface(), user.getUserId(), StarId) {
            @Override
            public void onComplete(OrderPayBean result) {
                customDialog.dismiss();
                orderId = result.getOrderId();
                // Builds the pay request from the order's prepay id, nonce, timestamp and
                // signature. The timestamp is turned into a string by concatenation, and
                // "Sign=WXPay" is used as a fixed package value.
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = "YOUR_WX_PARTNER_ID";
                req.prepayId = result.getWx().getPrepayid();
                req.packageValue = "Sign=WXPay";
                req.nonceStr = result.getWx().getNoncestr();
                req.timeStamp = result.getWx().getTimestamp() + "";
                req.sign = result.getWx().getSign();
                apis.sendReq(req);
            }

            @Override
            public void onError(int serverCode, String msg) {
                // On failure the dialog closes with no message, and orderId stays null, so
                // onResume keeps the screen open.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    //免费加入
    private void joinFree() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;
        customDialog.show();
        // Sends the same user and StarId as the paid path, but the server joins the user directly
        // and answers with a message instead of an order.
        new WebService<CircleJoinFreeBean>(CircleJoinActivity.this, new CirclePayFreeInterface(), user.getUserId(), StarId) {
            @Override
            public void onComplete(CircleJoinFreeBean result) {
                customDialog.dismiss();
                // Shows the server's message in a dialog; pressing its button closes this
                // activity.
                MessageDialog.show(CircleJoinActivity.this, "提示", result.getMsg(), "我知道了").setOkButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        finish();
                        return false;
                    }
                });
            }

            @Override
            public void onError(int serverCode, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }
}
