/*
 * Shows one union card read from the launching intent and lets the user submit a check on it.
 * onCreate binds the views and builds the loading dialog. It then sets up the title bar and check
 * button in init, attaches the image adapter and copies the card's fields into the form. The
 * card's product list goes into the shared static App.mUnionProductLists, and onResume reads that
 * list to build the product text each time the screen comes back to the front. A confirmed check
 * is posted through productCheck, and the screen closes 2.2 seconds after success.
 */
package com.prireno.mxn.activity.freeca;

import android.graphics.Color;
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
import androidx.recyclerview.widget.OrientationHelper;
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

public class FreecaCardDetailActivity extends AppCompatActivity {

    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;


    @BindView(R.id.tv_title)
    TextView tvTitle;


    @BindView(R.id.rl_right)
    RelativeLayout rlRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.item_product)
    TextView itemProduct;

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.rv_id)
    RecyclerView rvId;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.et_commission)
    EditText etCommission;

    @BindView(R.id.et_share_count)
    EditText etShareCount;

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

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * Card passed in under the "UnionCardListBean" extra; both init and the form filling in
     * onCreate read from it.
     */
    UnionCardListBean unionCardListBean;

    /**
     * Loading tip built in onCreate; productCheck shows it and both request callbacks dismiss it.
     */
    private QMUITipDialog customDialog;
    String videoImg ="";

    /**
     * Filled from the card only after init has run; the check button's listener reads it at click
     * time, so by then it holds the card's id.
     */
    private String cardId ="";
    private String sizeIds = "";
    private Integer isLimitTime = 0;
    private String limitNumber = "0";
    private Integer isLimit = isLimitTime;
    private String isLimitBuy = "0";


    private AttachmentDetailAdapter mAdapterId;
    private int type;
    /**
     * Image entries shown by mAdapterId, which holds this same list, so adding to it and then
     * calling notifyDataSetChanged is enough to refresh the row.
     */
    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();


    private CustomDatePicker mTimerEndPicker;

    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mTimerEndPicker2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_union_card_detail);
        // Views must be bound here, before init and the form code below touch them.
        ButterKnife.bind(this);

        /**  设置Dialog加载*/
        customDialog = new QMUITipDialog.Builder(FreecaCardDetailActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();

        unionCardListBean = (UnionCardListBean) getIntent().getSerializableExtra("UnionCardListBean");
        // Runs before showId and the form filling; it only sets up the title bar and the check
        // button.
        init();


        initRecycleView(rvId);


        // Creates the adapter, which the image loop below needs for its notifyDataSetChanged call.
        showId();


        if (unionCardListBean != null) {
            etTitle.setText(unionCardListBean.title);

            //标题图
            GlideTools.loadImg(FreecaCardDetailActivity.this, ivImage, unionCardListBean.titleImg);
            itemStartTime.setText(unionCardListBean.startTime);
            itemEndTime.setText(unionCardListBean.endTime);
            // Overwritten further down by the isLimitTime branch, which decides the final text.
            itemEndTime2.setText(unionCardListBean.limitTime);

            etRemark.setText(unionCardListBean.remark);

            videoImg = unionCardListBean.titleImgOss;

            cardId  = unionCardListBean.cardId;


            etPrice.setText(unionCardListBean.retailPrice);
            etCommission.setText(unionCardListBean.commissionPrice);
            etShareCount.setText(unionCardListBean.sharePrice);

            isLimit  = Integer.parseInt(unionCardListBean.isLimit);
            isLimitBuy = unionCardListBean.isLimitBuy;

            // Values other than 0, 1 or 2 leave both limit labels unchanged; only 0 also resets
            // limitNumber to "0".
            if(Integer.parseInt(unionCardListBean.isLimit) == 0){

                limitNumber = "0";
                tvLimit.setText("不限量");
                itemLimitText.setText("");
            }else if(Integer.parseInt(unionCardListBean.isLimit) == 1){
                tvLimit.setText("商家限量");
                itemLimitText.setText(unionCardListBean.limitNumber);
            }else if(Integer.parseInt(unionCardListBean.isLimit) == 2){
                tvLimit.setText("总数限量");
                itemLimitText.setText(unionCardListBean.limitNumber);
            }

            //商品
            App.mUnionProductLists = unionCardListBean.productInfo;

            for (int i = 0; i < unionCardListBean.content.size(); i++) {
                UploadImgDataEntity bean = new UploadImgDataEntity();
                bean.setOss(unionCardListBean.content.get(i).imgOss);
                bean.setShow(unionCardListBean.content.get(i).imgShow);
                // Inserting at index 0 reverses the order: content a, b, c ends up as c, b, a in
                // the row.
                mIdAttachments.add(0, bean);
            }
            mAdapterId.notifyDataSetChanged();


            // "1" shows the stored limit time; any other value shows the no-time-limit label.
            if (unionCardListBean.isLimitTime.equals("1")) {
                itemEndTime2.setText(unionCardListBean.limitTime);
            } else {
                itemEndTime2.setText("不限时");
            }

            // "1" puts the buy limit count into the field; any other value puts the no-buy-limit
            // label there.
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
        // Cleared first so repeated resumes don't pile titles up; each title is followed by a
        // comma, so titles A and B give "A,B,".
        itemProduct.setText("");
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            itemProduct.append(App.mUnionProductLists.get(i).getTitle());
            itemProduct.append(",");
        }
    }

    /**
     * Horizontal linear layout; setHasFixedSize tells the RecyclerView that adapter changes don't
     * alter its own size.
     */
    private void initRecycleView(RecyclerView rv){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        rv.setLayoutManager(manager);
        rv.setHasFixedSize(true);
    }

    /**
     * Builds the adapter only once, with an empty addPic so nothing is added from this screen;
     * later calls just refresh it.
     */
    private void showId() {
        if (mAdapterId == null) {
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


    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟卡详情");
        tvTitle.setTextColor(Color.BLACK);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // isCheck "0" hides and disables the button. "1" shows an enabled green button that asks
        // for confirmation before calling productCheck. "2" shows it grey and disabled, and any
        // other value leaves the layout's default.
        if (unionCardListBean.isCheck.equals("0")) {
            tvCheck.setVisibility(View.GONE);
            tvCheck.setEnabled(false);
        } else if (unionCardListBean.isCheck.equals("1")) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_green_r30);
            tvCheck.setTextColor(Color.parseColor("#FF16B998"));
            tvCheck.setEnabled(true);
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MessageDialog.show(FreecaCardDetailActivity.this, "温馨提示", "你确定要审核此商品吗",
                            "是", "否")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // cardId is read when the button is pressed; it is still empty
                                    // at the moment this listener is set up.
                                    productCheck(cardId);
                                    return false;
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL);
                }
            });
        } else if (unionCardListBean.isCheck.equals("2")) {
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_gray_r30);
            tvCheck.setTextColor(Color.parseColor("#FFCCCCCC"));
            tvCheck.setEnabled(false);
        }
    }

    /**
     * The loading dialog is shown only once a user is found. The request sends the user id, "1",
     * proId and two empty strings in that order.
     */
    private void productCheck(String proId){
        UserBean user = Session.getInstance().getUser(this);
        if(user ==null){
            return;
        }
        customDialog.show();
        // On success the dialog closes, a toast shows and the activity finishes 2200 ms later. On
        // error only the dialog closes, so the screen stays open for another try.
        new WebService<Integer>(this,new ProductCheckInterface(),
                new Object[]{user.getUserId(),"1",proId,"",""}){
            @Override
            public void onComplete(Integer data) {
                customDialog.dismiss();
                ToastUtils.showMsg(FreecaCardDetailActivity.this,"操作成功");
                Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                };
                // The message's what value of 1 is never checked; any delivered message finishes
                // the activity.
                handler.sendEmptyMessageDelayed(1, 2200);

            }

            @Override
            public void onError(int position,String info) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }
}
