/*
 * Shows a read-only detail screen for one union card and lets the user approve it. onCreate binds
 * the views, builds the loading dialog, reads cardId and activityId from the intent, sets up the
 * title bar, gives both lists their layout managers, and creates the image adapter over
 * mIdAttachments before requesting the card. When the card arrives, getDatas copies its fields
 * into the views, refills the attachment list, builds the product list and arms the approve
 * button; approving calls productCheck, which on success shows a toast and closes the screen 2200
 * ms later.
 */
package com.prireno.mxn.activity.union.detail;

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
import com.prireno.mxn.webinterface.union.UnionCardDetailsInterface;
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
  联盟卡券详情
 */
public class UnionCardDetailsActivity extends AppCompatActivity {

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
    @BindView(R.id.rv_product)
    RecyclerView rv_product;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.item_limit_text)
    TextView itemLimitText;
    @BindView(R.id.item_end_time2)
    TextView itemEndTime2;
    @BindView(R.id.item_start_time)
    TextView itemStartTime;
    @BindView(R.id.et_limit)
    EditText etLimit;
    @BindView(R.id.item_end_time)
    TextView itemEndTime;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_check)
    TextView tvCheck;
    /**
     * Created once in showId over mIdAttachments, which getDatas later clears and refills in place
     * before calling notifyDataSetChanged on this adapter.
     */
    private UnionCardAttachmentDetailsAdapter mAdapterId;

    private List<UploadImgDataEntity> mIdAttachments = new ArrayList<>();
    /**
     * Receives the card's titleImgOss when the details load.
     */
    String videoImg = "";
    private int type;
    UnionCardListBean unionCardListBean;
    private CustomDatePicker mTimerPicker;
    private CustomDatePicker mTimerEndPicker;
    private CustomDatePicker mTimerEndPicker2;
    private String activityId, unionId;
    /**
     * Starts as the intent extra and is replaced by the cardId of the loaded card, which is the
     * value productCheck later sends.
     */
    private String cardId = "";
    private String sizeIds = "";
    private Integer isLimitTime = 0;
    private String limitNumber = "0";
    /**
     * Field initializers run in order, so this starts at isLimitTime's value, 0; getDatas replaces
     * it with the card's parsed isLimit.
     */
    private Integer isLimit = isLimitTime;
    private String isLimitBuy = "0";
    private int mCurrentDialogStyle = com.qmuiteam.qmui.R.style.QMUI_Dialog;
    private QMUITipDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_card_detail);
        ButterKnife.bind(this);
        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();
        // Either extra may be absent, leaving null: cardId is the argument of the details request,
        // and activityId is passed unchanged to the approval request.
        cardId = getIntent().getStringExtra("cardId");
        activityId = getIntent().getStringExtra("activityId");
        // Order matters: views are bound above, both RecyclerViews get layout managers before
        // showId attaches an adapter, and the adapter exists before getDatas calls
        // notifyDataSetChanged on it.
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
     *  获取联盟卡详情
     */
    private void getDatas() {
        // The dialog is shown before the user check, so the null-user path must dismiss it before
        // returning; no request is sent in that case.
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        WebService<UnionCardListBean> task = new WebService<UnionCardListBean>(this,
                new UnionCardDetailsInterface(), cardId) {
            // Runs when the card arrives; every view that shows card data is filled here, and
            // tvCheck gets its click listener only here.
            @Override
            public void onComplete(UnionCardListBean result) {
                customDialog.dismiss();
                unionCardListBean = result;
                etTitle.setText(unionCardListBean.title);
                GlideTools.loadImg(UnionCardDetailsActivity.this, ivImage, unionCardListBean.titleImg);
                itemStartTime.setText(unionCardListBean.startTime);
                itemEndTime.setText(unionCardListBean.endTime);
                itemEndTime2.setText(unionCardListBean.limitTime);
                etRemark.setText(unionCardListBean.remark);
                videoImg = unionCardListBean.titleImgOss;
                cardId = unionCardListBean.cardId;
                etPrice.setText(unionCardListBean.retailPrice);
                etCommission.setText(unionCardListBean.commissionPrice);
                etShareCount.setText(unionCardListBean.sharePrice);
                // isLimit is a numeric string: 0 shows 不限量 and clears the count, while 1 and 2
                // show their labels with limitNumber; any other number leaves both views
                // unchanged. For example, "2" with limitNumber "50" shows 总数限量 and 50.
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
                // Stores the card's products in the static App.mUnionProductLists, state that is
                // shared beyond this activity.
                App.mUnionProductLists = unionCardListBean.productInfo;
                itemProduct.setText("");
                // Cleared first so a repeated load replaces the entries rather than appending to
                // them; each content entry becomes one UploadImgDataEntity holding its oss and
                // show values, in the same order.
                mIdAttachments.clear();
                for (int i = 0; i < unionCardListBean.content.size(); i++) {
                    UploadImgDataEntity data = new UploadImgDataEntity();
                    data.setOss(unionCardListBean.content.get(i).imgOss);
                    data.setShow(unionCardListBean.content.get(i).imgShow);
                    mIdAttachments.add(data);
                }
                mAdapterId.notifyDataSetChanged();

                // Each product row shows its image, its title and one line per size. For example,
                // two sizes give "规格：S，价格：10" and "规格：M，价格：12" on separate lines. The row's delete
                // icon is hidden.
                rv_product.setAdapter(new CommonAdapter<ProductBean>(UnionCardDetailsActivity.this,
                        R.layout.item_shop_mall_detail_list,unionCardListBean.productInfo) {
                    @Override
                    protected void convert(ViewHolder holder, ProductBean item, int position) {
                        GlideTools.loadImg(UnionCardDetailsActivity.this, holder.getView(R.id.rv_pro_icon),item.titleImg);
                        holder.setText(R.id.rv_name, item.getTitle());
                        StringBuffer buffer = new StringBuffer();
                        for (int i = 0; i < item.getSizeInfo().size(); i++) {
                            buffer.append("规格："+item.getSizeInfo().get(i).getSizeTitle()+"，价格："
                                    +item.getSizeInfo().get(i).getRetailPrice()+"\n");
                        }
                        holder.setText(R.id.rv_size, buffer.toString());
                        ((ImageView)holder.getView(R.id.iv_delete)).setVisibility(View.GONE);
                    }
                });

                // Overwrites the limitTime set earlier: itemEndTime2 keeps limitTime only when
                // isLimitTime is "1", and otherwise shows 不限时. Both flags are compared by calling
                // equals on the card's value, so they must be non-null.
                if (unionCardListBean.isLimitTime.equals("1")) {
                    itemEndTime2.setText(unionCardListBean.limitTime);
                } else {
                    itemEndTime2.setText("不限时");
                }
                // Likewise, etLimit shows limitBuyNumber only when isLimitBuy is "1".
                if (unionCardListBean.isLimitBuy.equals("1")) {
                    etLimit.setText(unionCardListBean.limitBuyNumber);
                } else {
                    etLimit.setText("不限购");
                }
                tvCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Approval happens only after the user confirms with 是, and it sends the
                        // cardId field as it stands at click time.
                        MessageDialog.show(UnionCardDetailsActivity.this, "温馨提示", "你确定要审核此商品吗", "是", "否")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        productCheck(cardId);
                                        return false;
                                    }
                                })
                                .setButtonOrientation(LinearLayout.HORIZONTAL);
                    }
                });
            }

            @Override
            public void onError(int errorId, String errorMsg) {
                // Failure only closes the loading dialog; the views keep their earlier contents
                // and no retry is made.
                customDialog.dismiss();

            }

        };
        task.getWebDataWithoutProgress();
    }

    /**
     * Only the RecyclerView passed in gets the horizontal layout; rv_product is always given a
     * vertical one here, whatever the argument, so a single call prepares both lists.
     */
    private void initRecycleView(RecyclerView recycleView) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(manager);
        recycleView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_product.setLayoutManager(layoutManager);
        rv_product.setHasFixedSize(true);
    }

    private void showId() {
        // The adapter is created only once; later calls just refresh it.
        if (mAdapterId == null) {
            mAdapterId = new UnionCardAttachmentDetailsAdapter(mIdAttachments, this) {
                @Override
                public void addPics(Integer position) {
                    // Opens the full-screen browser on the card's bigImgList, starting at the
                    // given index. It reads unionCardListBean, which is assigned in the same
                    // onComplete that first puts entries into mIdAttachments.
                    PhotoBrowse.with(UnionCardDetailsActivity.this)
                            .showType(ShowType.MULTIPLE_URL)
                            .url(unionCardListBean.bigImgList)
                            .position(position)
                            .show();
                }
            };
            rvId.setAdapter(mAdapterId);
        } else {
            mAdapterId.notifyDataSetChanged();
        }
    }

    /**
     *  初始化标题栏
     */
    private void init() {
        // 标题栏部分
        ivLeft.setImageResource(R.mipmap.back);
        rlRight.setVisibility(View.GONE);
        tvTitle.setText("联盟卡详情");
        tvTitle.setTextColor(Color.BLACK);
        /**
         * 返回
         */
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply closes the activity; nothing on the screen is saved.
                finish();
            }
        });
    }

    /**
     * Sends an approval for the given card with isPass fixed at "1". The request carries the user
     * id, activityId, isPass, cardId and two empty strings, in that order.
     */
    private void productCheck(String cardId) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }
        String isPass = "1";
        WebService<Integer> task = new WebService<Integer>(this,
                new ProductCheckInterface(), userBean.getUserId(), activityId, isPass, cardId, "", "") {
            @Override
            public void onComplete(Integer result) {
                customDialog.dismiss();
                ToastUtils.showMsg(UnionCardDetailsActivity.this, "操作成功");
                // The Handler delivers message 1 after 2200 ms, so the success toast stays visible
                // before finish closes the screen.
                new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        finish();
                    }
                }.sendEmptyMessageDelayed(1, 2200);
            }

            @Override
            public void onError(int errorId, String errorMsg) {
                // On failure the dialog closes and the screen stays open, so the approve button
                // can be used again.
                customDialog.dismiss();
            }
        };
        task.getWebDataWithoutProgress();
    }
}
