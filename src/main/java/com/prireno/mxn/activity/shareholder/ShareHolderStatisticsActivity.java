/*
 * Shows the statistics of one activity, identified by the "hotId" intent extra that
 * ShareListAdapter's detail button supplies. onCreate binds the views, builds a loading dialog,
 * sets up the title bar and then starts one web request. That request's completion callback fills
 * the eleven statistic text views from a HotStatisticsBean. The dialog is shown before the request
 * and dismissed on every exit path: no signed-in user, success, or failure.
 */
package com.prireno.mxn.activity.shareholder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.shareholder.bean.HotStatisticsBean;
import com.prireno.mxn.activity.shareholder.interfaces.HotStatisticsInterface;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ShareHolderStatisticsActivity extends AppCompatActivity {

    @BindView(R.id.iv_left)
    ImageView ivLeft;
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


    /**
     * Shows the bean's surplusMoney field, not a sum of order amounts.
     */
    @BindView(R.id.tv_totalOrderMoney)
    TextView tvTotalOrderMoney;
    @BindView(R.id.tv_OrderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_OrderMoney)
    TextView tvOrderMoney;
    @BindView(R.id.tv_shareMoney)
    TextView tvShareMoney;
    @BindView(R.id.tv_browseNumber)
    TextView tvBrowseNumber;
    @BindView(R.id.tv_guNumber)
    TextView tvGuNumber;
    @BindView(R.id.tv_stockNumber)
    TextView tvStockNumber;
    @BindView(R.id.tv_hasCheckNumber)
    TextView tvHasCheckNumber;
    @BindView(R.id.tv_stayCheckNumber)
    TextView tvStayCheckNumber;
    @BindView(R.id.tv_refundNumber)
    TextView tvRefundNumber;
    @BindView(R.id.tv_refundMoney)
    TextView tvRefundMoney;

    /**
     * Created once in onCreate; it must exist before getActvityData runs, because that method
     * shows it first.
     */
    private com.qmuiteam.qmui.widget.dialog.QMUITipDialog customDialog;
    /**
     * Becomes null when the launching intent has no "hotId" extra, since getStringExtra returns
     * null for a missing key.
     */
    String hotId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_holder_statistics);
        // Binding must follow setContentView so the layout's views exist, and must precede
        // initBar, which dereferences them.
        ButterKnife.bind(this);
        hotId = getIntent().getStringExtra("hotId");
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        initBar();
        getActvityData();

    }

    /**
     * Without a signed-in user the dialog is closed again and no request is sent, so the views
     * keep their layout text.
     */
    private void getActvityData() {
        customDialog.show();
        if (Session.getInstance().getUser(this) == null) {
            customDialog.dismiss();
            return;
        }
        // hotId is the only request argument; the activity relies on its own dialog rather than a
        // progress indicator from the request.
        new WebService<HotStatisticsBean>(this, new HotStatisticsInterface(), new Object[]{hotId}) {
            @Override
            public void onComplete(HotStatisticsBean data) {
                customDialog.dismiss();
                tvTotalOrderMoney.setText(data.surplusMoney);
                // Each pair is joined with " / ", e.g. totalOrderNumber 120 and dayOrderNumber 5
                // display as "120 / 5".
                tvOrderNumber.setText(data.totalOrderNumber + " / " + data.dayOrderNumber);
                tvOrderMoney.setText(data.totalOrderMoney + " / " + data.dayOrderMoney);
                tvShareMoney.setText(data.shareMoney + " / " + data.notShareMoney);

                tvBrowseNumber.setText(data.browseNumber);
                tvGuNumber.setText(data.guNumber);
                tvStockNumber.setText(data.stockNumber);
                tvHasCheckNumber.setText(data.hasCheckNumber);
                tvStayCheckNumber.setText(data.stayCheckNumber);
                tvRefundNumber.setText(data.refundNumber);
                tvRefundMoney.setText(data.refundMoney);
            }

            @Override
            public void onError(int p, String s2) {
                // On failure only the dialog closes; no message is shown and the views are left
                // unchanged.
                customDialog.dismiss();

            }
        }.getWebDataWithoutProgress();
    }

    private void initBar() {
        ivLeft.setImageResource(R.mipmap.back);
        // The right-hand area of the bar is hidden; ivRight and tvRight are bound but not filled
        // here.
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("活动统计");
        tvTitle.setTextColor(Color.BLACK);
        // The back area simply closes this activity and returns to whatever started it.
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
