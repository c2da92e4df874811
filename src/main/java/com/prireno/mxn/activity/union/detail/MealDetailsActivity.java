/*
 * Shows one bag's details and lets the user submit a check on it. onCreate reads bagId and
 * activityId from the intent and sets up the title bar, both layout managers and the attachment
 * adapter. getDatas then loads the details and fills the form fields, the attachment strip and a
 * product list. The check button gets its handler only after that load: it asks for confirmation,
 * then productCheck posts the check and closes the screen shortly after it succeeds. Both requests
 * share the loading tip dialog and dismiss it on success, on error and when no user is found.
 */
package com.prireno.mxn.activity.union.detail;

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
import com.kevin.photo_browse.PhotoBrowse;
import com.kevin.photo_browse.ShowType;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.UnionCardAttachmentDetailsAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.union.shop.UnionCardListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.union.BagDetailsInterface;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zzti.fengyongge.imagepicker.ImagePickerInstance;

import java.util.ArrayList;
import java.util.List;

public class MealDetailsActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivRight;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_check)
    TextView tvCheck;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.item_start_time)
    TextView itemStartTime;
    @BindView(R.id.item_end_time)
    TextView itemEndTime;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_commission)
    EditText etCommission;
    @BindView(R.id.et_shareCount)
    EditText etShareCount;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.et_limit_buy)
    EditText etLimitBuy;
    @BindView(R.id.item_product)
    TextView itemProduct;
    @BindView(R.id.rv_product)
    RecyclerView rv_product;

    @BindView(R.id.item_end_time2)
    TextView itemEndTime2;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.rv_id)
    RecyclerView rvId;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Null until the details request completes. Attachment taps can only happen after that,
     * because mIdAttachments stays empty until the same callback fills it.
     */
    UnionCardListBean unionCardListBean;

    /**
     * Wraps mIdAttachments itself, so clearing and refilling that list and then calling
     * notifyDataSetChanged is enough to update the strip.
     */
    private UnionCardAttachmentDetailsAdapter mAdapterId;

    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mTimerEndPicker;
    private CustomDatePicker mTimerEndPicker2;
    private int type;
    private QMUITipDialog customDialog;

    public static final int RESULT_CODE_2 = 202;
    String videoImg = "";

    /**
     * Starts as the intent extra and is replaced by the server's bagId on load. productCheck sends
     * the replaced value.
     */
    private String bagId = "";
    private String activityId = "";
    private String sizeIds = "";

    private Integer isLimitTime = 0;            //是否限时，0：不限时，1：限时
    private String limitNumber = "0";             //限量销售
    private Integer isLimit = 0;                //是否限量，0：不限量，1：限量
    private String isLimitBuy="0";            //是否限购
    /**
     * One entry per content image, holding its oss key and its display URL.
     */
    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();

    private int  mCurrentDialogStyle = R.style.QMUI_Dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_meal_detail);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create();

        bagId = getIntent().getStringExtra("bagId");
        activityId = getIntent().getStringExtra("activityId");

        // Order matters: the layout managers and mAdapterId must exist before getDatas, because
        // its callback calls notifyDataSetChanged on the adapter and sets an adapter on
        // rv_product.
        init();
        initRecycleView(rvId);
        showId();

        getDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows the tip dialog itself and runs the request without the library's own progress display.
     * The dialog is dismissed on success, on error and when no user is found.
     */
    private void getDatas() {
        customDialog.show();
        if(Session.getInstance().getUser(this)==null){
            customDialog.dismiss();
            return;
        }

        new WebService<UnionCardListBean>(this, new BagDetailsInterface(), bagId) {
            @Override
            public void onComplete(UnionCardListBean userData) {
                customDialog.dismiss();
                unionCardListBean=userData;
                etTitle.setText(unionCardListBean.title);
                GlideTools.loadImg(MealDetailsActivity.this, ivImage, unionCardListBean.titleImg);

                itemStartTime.setText(unionCardListBean.startTime);
                itemEndTime.setText(unionCardListBean.endTime);
                itemEndTime2.setText(unionCardListBean.limitTime);
                etRemark.setText(unionCardListBean.remark);

                videoImg=unionCardListBean.titleImgOss;

                // Overwritten with the server's value so that the check request uses the id
                // returned with the details.
                bagId=unionCardListBean.bagId;

                etPrice.setText(unionCardListBean.retailPrice);
                etCommission.setText(unionCardListBean.commissionPrice);
                etShareCount.setText(unionCardListBean.sharePrice);
                // parseInt throws NumberFormatException if the server sends a non-numeric isLimit.
                isLimit=Integer.parseInt(unionCardListBean.isLimit);
                etLimit.setText(unionCardListBean.limitNumber);
                isLimitBuy=unionCardListBean.isLimitBuy;

                // Publishes the product list through a field on App, where other screens can read
                // it after this load.
                App.mUnionProductLists=unionCardListBean.productInfo;

                // Cleared before refilling, so a repeated load does not duplicate the attachments.
                mIdAttachments.clear();
                for (int i=0;i<unionCardListBean.content.size();i++){
                    UploadImgDataEntity up=new UploadImgDataEntity();
                    up.setOss(unionCardListBean.content.get(i).imgOss);
                    up.setShow(unionCardListBean.content.get(i).imgShow);
                    mIdAttachments.add(up);
                }
                mAdapterId.notifyDataSetChanged();

                // A new adapter is built on each load over productInfo. Each row's description has
                // one line per size; a product with sizes "A" at 10 and "B" at 12, for example,
                // gets two lines, each with the size title and its retail price.
                rv_product.setAdapter(new CommonAdapter<ProductBean>(MealDetailsActivity.this, R.layout.item_shop_mall_detail_list, unionCardListBean.productInfo) {
                    @Override
                    protected void convert(ViewHolder holder, ProductBean productBean, int position) {
                        ImageView iv_logo = holder.getView(R.id.iv_logo);
                        GlideTools.loadImg(MealDetailsActivity.this, iv_logo, productBean.titleImg);
                        holder.setText(R.id.item_commodity_title, productBean.getTitle());
                        StringBuffer sizes = new StringBuffer();
                        for (int i = 0; i < productBean.getSizeInfo().size(); i++) {
                            sizes.append("规格：" + productBean.getSizeInfo().get(i).getSizeTitle() + "，价格：" + productBean.getSizeInfo().get(i).getRetailPrice() + "\n");
                        }

                        holder.setText(R.id.item_commodity_desc, sizes.toString());
                        ImageView iv_arrow = holder.getView(R.id.iv_arrow);
                        // Rows have no click handling here, so the arrow is hidden.
                        iv_arrow.setVisibility(View.GONE);
                    }
                });

                // These flags decide the final text of the limit fields. "1" shows the stored
                // value and any other value shows a no-limit label, replacing the text set above.
                // A null flag makes equals throw.
                if(unionCardListBean.isLimitTime.equals("1")){
                    itemEndTime2.setText(unionCardListBean.limitTime);
                }else{
                    itemEndTime2.setText("不限时");
                }
                if(unionCardListBean.isLimit.equals("1")){
                    etLimit.setText(unionCardListBean.limitNumber);
                }else{
                    etLimit.setText("不限量");
                }

                if(unionCardListBean.isLimitBuy.equals("1")){
                    etLimitBuy.setText(unionCardListBean.limitBuyNumber);
                }else{
                    etLimitBuy.setText("不限购");
                }

                // Attached only after a successful load, so the confirmation always acts on the
                // bagId returned by the server.
                tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialog.show(MealDetailsActivity.this, "温馨提示", "你确定要审核此商品吗", "是", "否")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        productCheck(bagId);
                                        return false;
                                    }
                                })
                                .setButtonOrientation(LinearLayout.HORIZONTAL);
                    }
                });
            }

            @Override
            public void onError(int resultcode, String result) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Only the passed view gets the horizontal layout. rv_product always gets a vertical one,
     * whatever is passed in.
     */
    private void initRecycleView(RecyclerView rv) {
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager2);
        rv.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(linearLayoutManager);
        rv_product.setHasFixedSize(true);

    }

    /**
     * Creates the adapter on the first call and only refreshes it after that. addPics receives the
     * tapped attachment's position and uses it as an index into bigImgList, so that list is
     * expected to be in the same order as content.
     */
    private void showId() {
        if (mAdapterId == null) {
            mAdapterId = new UnionCardAttachmentDetailsAdapter(mIdAttachments, this) {
                @Override
                public void addPics(Integer pos) {
                    PhotoBrowse.with(MealDetailsActivity.this).showType(ShowType.MULTIPLE_URL).url(unionCardListBean.bigImgList).position(pos).show();
                }
            };
            rvId.setAdapter(mAdapterId);
        } else {
            mAdapterId.notifyDataSetChanged();
        }
    }

    private void selectAttach(int number) {
        ImagePickerInstance.getInstance().photoSelect(this, number, true, 99);
    }

    private void init() {
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("套餐详情");
        tvTitle.setTextColor(0xff000000);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts the check for the given id with userId, activityId, a fixed "3" and empty strings in
     * the other two slots. If no user is found, it returns without posting.
     */
    private void productCheck(String id) {
        customDialog.show();
        UserBean userData = Session.getInstance().getUser(this);

        if (userData == null) {
            customDialog.dismiss();
            return;
        }
        new WebService<Integer>(this, new ProductCheckInterface(), userData.getUserId(), activityId, "3", "", id, "") {
            @Override
            public void onComplete(Integer urlBean) {
                customDialog.dismiss();
                ToastUtils.showMsg(MealDetailsActivity.this, "操作成功");

                // Finishes the screen 2200 ms after success, which leaves the success toast on
                // screen before it closes.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                }.sendEmptyMessageDelayed(0x01, 2200);

            }

            @Override
            public void onError(int resultcode, String result) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

}
