/*
 * Shows one card, passed in the intent as a UnionCardListBean, with its title, image, dates,
 * prices, limits, remark, attached images and linked products, and lets the user submit a check of
 * it. onCreate binds the views and reads the intent extras. It then lets init set up the title bar
 * and the check button from isCheck, and fills the views from the bean. The card's productInfo
 * goes into the shared App.mUnionProductLists, which onResume turns into a comma-joined product
 * line. Confirming the check calls productCheck, which sends the request through WebService and
 * closes the screen 2200 ms after it succeeds.
 */
package com.prireno.mxn.activity.union.card;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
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
import com.raldaren.emilibrary.tool.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.AttachmentDetailAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class UnionCardDetailActivity extends AppCompatActivity {

    private QMUITipDialog customDialog;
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
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_commission)
    EditText etCommission;
    @BindView(R.id.et_share_count)
    EditText etShareCount;
    @BindView(R.id.item_product)
    TextView itemProduct;

    @BindView(R.id.rv_id)
    RecyclerView rvId;


    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mTimerEndPicker;
    private CustomDatePicker mTimerEndPicker2;
    String videoImg = "";
    private int type;
    private String unionId;
    private String cardId = "";
    private String activityId = "";
    private String sizeIds = "";
    UnionCardListBean unionCardListBean;


    /**
     * Limit state copied from the bean in onCreate; isLimit holds the parsed mode, and limitNumber
     * is only reset to "0" for mode 0.
     */
    private Integer isLimitTime = 0;
    private String limitNumber = "0";
    private Integer isLimit = 0;
    private String isLimitBuy = "0";


    private AttachmentDetailAdapter mAdapterId;
    /**
     * Image entries shown by mAdapterId; the adapter is given this same list, so entries added
     * here appear after notifyDataSetChanged.
     */
    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.item_limit_text)
    TextView itemLimitText;
    @BindView(R.id.item_end_time2)
    TextView itemEndTime2;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.item_start_time)
    TextView itemStartTime;
    @BindView(R.id.item_end_time)
    TextView itemEndTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_check)
    TextView tvCheck;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_card_detail);

        // Binding must follow setContentView, since the views it looks up come from that layout.
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // The extras are read before init(), which reads isCheck from unionCardListBean.
        unionCardListBean = (UnionCardListBean) getIntent().getSerializableExtra("UnionCardListBean");
        unionId = getIntent().getStringExtra("unionId");
        activityId = getIntent().getStringExtra("activityId");

        init();
        // showId() creates mAdapterId here, and the notifyDataSetChanged call further down depends
        // on it already existing.
        initRecycleView(rvId);
        showId();
        if (unionCardListBean != null) {
            etTitle.setText(unionCardListBean.title);
            GlideTools.loadImg(this, ivImage, unionCardListBean.titleImg);
            itemStartTime.setText(unionCardListBean.startTime);
            itemEndTime.setText(unionCardListBean.endTime);
            // This value is overwritten below by the isLimitTime branch, so only that branch
            // decides what itemEndTime2 finally shows.
            itemEndTime2.setText(unionCardListBean.limitTime);
            etRemark.setText(unionCardListBean.remark);
            videoImg = unionCardListBean.titleImgOss;
            cardId = unionCardListBean.cardId;
            etPrice.setText(unionCardListBean.retailPrice);
            etCommission.setText(unionCardListBean.commissionPrice);
            etShareCount.setText(unionCardListBean.sharePrice);
            // isLimit chooses the limit label: 0 shows the unlimited text with an empty count, 1 a
            // per-merchant limit and 2 a total limit, both with limitNumber; any other value
            // leaves tvLimit and itemLimitText as the layout set them.
            isLimit = Integer.parseInt(unionCardListBean.isLimit);
            isLimitBuy = unionCardListBean.isLimitBuy;
            if (Integer.parseInt(unionCardListBean.isLimit) == 0) {
                limitNumber = "0";
                tvLimit.setText("不限量");
                itemLimitText.setText("");
            } else if (Integer.parseInt(unionCardListBean.isLimit) == 1) {
                tvLimit.setText("商家限量");
                itemLimitText.setText(unionCardListBean.limitNumber);
            } else if (Integer.parseInt(unionCardListBean.isLimit) == 2) {
                tvLimit.setText("总数限量");
                itemLimitText.setText(unionCardListBean.limitNumber);
            }
            // Shared static list; onResume reads it to build the product line.
            App.mUnionProductLists = unionCardListBean.productInfo;

            for (int i = 0; i < unionCardListBean.content.size(); i++) {
                UploadImgDataEntity entity = new UploadImgDataEntity();
                entity.setOss(unionCardListBean.content.get(i).imgOss);
                entity.setShow(unionCardListBean.content.get(i).imgShow);
                // Inserting each entry at index 0 reverses the order, so content [a, b, c] ends up
                // in the list as [c, b, a].
                mIdAttachments.add(0, entity);
            }
            mAdapterId.notifyDataSetChanged();
            // Only "1" shows the stored limit time; any other value shows the not-time-limited
            // text, and isLimitBuy below works the same way for etLimit.
            if (unionCardListBean.isLimitTime.equals("1")) {
                itemEndTime2.setText(unionCardListBean.limitTime);
            } else {
                itemEndTime2.setText("不限时");
            }
            if (unionCardListBean.isLimitBuy.equals("1")) {
                etLimit.setText(unionCardListBean.limitBuyNumber);
            } else {
                etLimit.setText("不限购");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        itemProduct.setText("");
        // Rebuilt on every resume from the shared list, with each title followed by a comma, so
        // titles A and B give "A,B,"; an empty list leaves the view blank.
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            itemProduct.append(App.mUnionProductLists.get(i).getTitle());
            itemProduct.append(",");
        }
    }

    private void initRecycleView(RecyclerView mRecyclerView) {
        // 创建布局管理
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置为水平布局
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 设置布局管理器
        mRecyclerView.setLayoutManager(manager);
        // 如果可以确定每个item的高度是固定的，设置这个选项可以提高性能
        mRecyclerView.setHasFixedSize(true);

    }

    private void showId() {
        if (mAdapterId == null) {
            // addPic is left empty, so whatever the adapter triggers through it has no effect on
            // this screen.
            mAdapterId = new AttachmentDetailAdapter(mIdAttachments, this) {
                @Override
                public void addPic() {
                }
            };
            rvId.setAdapter(mAdapterId);
        } else {
            mAdapterId.notifyDataSetChanged();
        }


    }

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;

    private void init() {

        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟卡详情");
        tvTitle.setTextColor(0xFF000000);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // isCheck selects the check button's state: "0" hides and disables it, "1" shows it green
        // and enabled behind a confirmation dialog, and "2" shows it gray and disabled; other
        // values keep the layout's default.
        if (unionCardListBean.isCheck.equals("0")) {
            tvCheck.setVisibility(View.GONE);
            tvCheck.setEnabled(false);
        } else if (unionCardListBean.isCheck.equals("1")) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_green_r30);
            tvCheck.setTextColor(0xFF16B998);
            tvCheck.setEnabled(true);
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    MessageDialog.show(UnionCardDetailActivity.this, "温馨提示", "你确定要审核此商品吗", "是", "否")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // Sends this card's cardId as the product id to check.
                                    productCheck(cardId);
                                    return false;
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL);

                }
            });
        } else if (unionCardListBean.isCheck.equals("2")) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_gray_r30);
            tvCheck.setTextColor(0xFFCCCCCC);
            tvCheck.setEnabled(false);
        }
    }

    /**
     * Shows customDialog during the request and dismisses it on every exit path: missing user,
     * success or error. On error only the dialog closes, and no message is shown.
     */
    private void productCheck(String productId) {
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // Parameters go to ProductCheckInterface in this order: user id, activityId, the fixed
        // "1", the product id, then two empty strings.
        new WebService<Integer>(this, new ProductCheckInterface(), new Object[]{user.getUserId(), activityId, "1", productId, "", ""}) {
            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionCardDetailActivity.this, "操作成功");
                // finish() runs 2200 ms after success, so the success toast appears while this
                // screen is still open.
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                };
                handler.sendEmptyMessageDelayed(1, 2200L);
            }

            @Override
            public void onError(int errorCode, String msg) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

}
