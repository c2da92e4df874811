/*
 * Shows one union package-meal record passed in the launching Intent and lets the user approve it.
 * onCreate reads the record, activity id and union id from the Intent, sets up the title bar and
 * check button, and builds the horizontal image list. It then copies the record's fields into the
 * views and stores its product list in App.mUnionProductLists, which onResume turns into a
 * comma-joined line of titles. A confirmed check runs productCheck, which sends the approval
 * through WebService and closes the screen shortly after it succeeds.
 */
package com.prireno.mxn.activity.union.meal;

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
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.util.ArrayList;
import java.util.List;

public class MealDetailActivity extends AppCompatActivity {


    public static final int RESULT_CODE_2 = 202;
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
    @BindView(R.id.et_shareCount)
    EditText etShareCount;
    @BindView(R.id.item_product)
    TextView itemProduct;
    @BindView(R.id.rv_id)
    RecyclerView rvId;
    /**
     * Created lazily by showId and null until then, so any notify call has to come after showId
     * has run.
     */
    private AttachmentDetailAdapter mAdapterId;
    /**
     * Copied from titleImgOss of the passed record; stays empty when no record arrives.
     */
    String videoImg="";
    /**
     * Sent as the package identifier in the check request; empty when no record was passed.
     */
    private String bagId="";
    private String activityId="";
    private String sizeIds="";
    private Integer isLimitTime=0;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.item_endTime2)
    TextView itemEndTime2;
    @BindView(R.id.item_startTime)
    TextView itemStartTime;
    @BindView(R.id.item_endTime)
    TextView itemEndTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.et_limitBuy)
    EditText etLimitBuy;
    private CustomDatePicker mTimerPicker,mTimerEndPicker,mTimerEndPicker2;
    private String limitNumber="0";
    /**
     * Starts as isLimitTime, which is 0, and is replaced by the parsed isLimit of the record when
     * one is passed.
     */
    private Integer isLimit = isLimitTime;
    private String isLimitBuy="0";

    /**
     * The adapter is built on this same list, so changing it and calling notifyDataSetChanged
     * refreshes the strip.
     */
    private List<UploadImgDataEntity> mIdAttachments= new ArrayList<>();
    private int type;
    private int mCurrentDialogStyle = R.style.QMUI_Dialog;
    private String unionId;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    UnionCardListBean unionCardListBean;
    /**
     * Loading tip built once in onCreate, shown while productCheck's request runs and dismissed on
     * every exit path of that request.
     */
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_meal_detail);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();
        // The record must be read before init runs, because init chooses the check button's state
        // from it.
        unionCardListBean = (UnionCardListBean) getIntent().getSerializableExtra("UnionCardListBean");
        unionId = getIntent().getStringExtra("unionId");
        activityId = getIntent().getStringExtra("activityId");
        init();
        // The layout manager is set before showId attaches the adapter, and the adapter has to
        // exist before the record's images are added and notified further down.
        initRecycleView(rvId);
        showId();
        if (unionCardListBean!=null){
        etTitle.setText(unionCardListBean.title);
        GlideTools.loadImg(this,ivImage,unionCardListBean.titleImg);
        itemStartTime.setText(unionCardListBean.startTime);
        itemEndTime.setText(unionCardListBean.endTime);
        itemEndTime2.setText(unionCardListBean.limitTime);
        etRemark.setText(unionCardListBean.remark);
        videoImg = unionCardListBean.titleImgOss;
        bagId = unionCardListBean.bagId;
        etPrice.setText(unionCardListBean.retailPrice);
        etCommission.setText(unionCardListBean.commissionPrice);
        etShareCount.setText(unionCardListBean.sharePrice);
        // parseInt throws NumberFormatException if isLimit is null or not a number, and that would
        // end onCreate.
        isLimit = Integer.parseInt(unionCardListBean.isLimit);
        etLimit.setText(unionCardListBean.limitNumber);
        isLimitBuy = unionCardListBean.isLimitBuy;
        // Replaces the shared product list, which onResume reads each time the screen returns to
        // the foreground.
        App.mUnionProductLists=unionCardListBean.productInfo;
        for (int i = 0; i <unionCardListBean.content.size() ; i++) {
            UploadImgDataEntity entity=new UploadImgDataEntity();
            entity.setOss(unionCardListBean.content.get(i).imgOss);
            entity.setShow(unionCardListBean.content.get(i).imgShow);
            // Each image is inserted at index 0, so the list ends up in reverse order: content a,
            // b, c gives c, b, a.
            mIdAttachments.add(0,entity);
        }
        mAdapterId.notifyDataSetChanged();

        // These branches overwrite the texts set above. A flag of "1" shows the stored value and
        // any other flag shows a fixed no-limit label. A null flag throws NullPointerException on
        // equals.
        if (unionCardListBean.isLimitTime.equals("1")){
            itemEndTime2.setText(unionCardListBean.limitTime);
        }else {
            itemEndTime2.setText("不限时");
        }

        if (unionCardListBean.isLimit.equals("1")){
            etLimit.setText(unionCardListBean.limitNumber);
        }else {
            etLimit.setText("不限量");
        }

        if (unionCardListBean.isLimitBuy.equals("1")){
            etLimitBuy.setText(unionCardListBean.limitBuyNumber);
        }else {
            etLimitBuy.setText("不限购");
        }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not append twice. Every title is followed by a
        // comma, so titles A and B show as "A,B,".
        itemProduct.setText("");
        for (int i=0;i<App.mUnionProductLists.size();i++){
            itemProduct.append(App.mUnionProductLists.get(i).getTitle());
            itemProduct.append(",");
        }
    }

    private void initRecycleView(RecyclerView rvId) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Images scroll sideways in one row. setHasFixedSize tells the RecyclerView its own size
        // does not change with the adapter contents.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvId.setLayoutManager(linearLayoutManager);
        rvId.setHasFixedSize(true);
    }

    private void showId() {
        // The first call builds the adapter and attaches it; later calls only refresh the existing
        // one.
        if (mAdapterId==null){
            mAdapterId=new AttachmentDetailAdapter(mIdAttachments,this) {

                @Override
                public void addPic() {
                    type=2;
                    // Asks the picker for 10 minus the current count, so 3 attached images allow 7
                    // more.
                    selectAttach(9-mIdAttachments.size()+1);

                }
            };
            rvId.setAdapter(mAdapterId);
        }else {
            mAdapterId.notifyDataSetChanged();

        }

    }

    private void selectAttach(int count) {
        // The last argument is the request code, 99, under which the picked photos come back to
        // the activity.
        ImagePickerInstance.getInstance().photoSelect(this,count,true,99);

    }

    private void init(){
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("套餐详情");
        tvTitle.setTextColor(Color.BLACK);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With no record or isCheck "0", the button is hidden and disabled. "1" makes it green and
        // clickable, and "2" shows it grey and disabled. Any other value leaves the layout's
        // default state.
        if (unionCardListBean == null || unionCardListBean.isCheck.equals("0")){
            tvCheck.setVisibility(View.GONE);
            tvCheck.setEnabled(false);
        }else if (unionCardListBean.isCheck.equals("1")){
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_green_r30);
            tvCheck.setTextColor(0xff16b998);
            tvCheck.setEnabled(true);
            tvCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the OK button has a listener, so closing the dialog any other way sends
                    // nothing.
                    MessageDialog.show(MealDetailActivity.this, "温馨提示", "你确定要审核此商品吗", "是", "否")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    productCheck(bagId);
                                    //false 会关闭提示框，true不关闭提示框
                                    return false;
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL);
                }
            });
        }else if (unionCardListBean.isCheck.equals("2")){
            tvCheck.setVisibility(View.VISIBLE);
            tvCheck.setBackgroundResource(R.drawable.bg_circle_more_gray_r30);
            tvCheck.setTextColor(0xffcccccc);
            tvCheck.setEnabled(false);
        }

    }


    private void productCheck(String bagId) {
        // The dialog is shown before the user check, so the early return below has to dismiss it
        // as well.
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            return;
        }
        // The arguments are positional: user id, activity id, the constant "3", an empty string,
        // the package id and an empty string.
        new WebService<Integer>(this, new ProductCheckInterface(), new Object[]{user.getUserId(), activityId, "3", "",bagId,""}) {

            @Override
            public void onComplete(Integer data) {
                // On success a toast is shown, and a Handler finishes the activity 2200 ms later,
                // so the toast can be read before the screen closes.
                customDialog.dismiss();
                ToastUtils.showMsg(MealDetailActivity.this, "操作成功");
                new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                }.sendEmptyMessageDelayed(1,2200);
            }

            @Override
            public void onError(int code, String info) {
                // On error the loading tip is dismissed without a message, and the screen stays
                // open so the user can retry.
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

}
