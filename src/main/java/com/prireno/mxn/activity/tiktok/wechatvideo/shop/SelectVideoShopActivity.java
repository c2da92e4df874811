/*
 * Loads the product attached to one video from a web service, shows it on a screen for checking,
 * and on the "save" title action writes the screen's state back into that product. onCreate reads
 * the videoId extra and starts getDatas; the async result's first product goes into productBean,
 * and initData then fills the switches and fields and calls editAddRule to build one row per size.
 * The flag fields, productBean and mRuleViews are shared between these steps and
 * navigateRightClick. Saving only works after the load has finished, because navigateRightClick
 * returns early while productBean is null.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.tiktok.VideoListInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.tiktok.VideoFindListInterface;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.prireno.mxn.widget.datepicker.DateFormatUtils;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen whose controls are mostly locked once a product with size info is loaded. The result is
 * returned through App.mUnionProductLists and result code 488, not through an Intent.
 */
public class SelectVideoShopActivity extends NavigateBaseActivity {

    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.ll_pindan)
    LinearLayout ll_pindan;
    @BindView(R.id.smv_image)
    ImageView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_people_number)
    EditText et_people_number;
    @BindView(R.id.item_end_time)
    TextView item_end_time;
    @BindView(R.id.et_youhui)
    EditText et_youhui;
    @BindView(R.id.et_limitBuyNumber)
    EditText et_limitBuyNumber;
    @BindView(R.id.et_minNumber)
    EditText et_minNumber;
    @BindView(R.id.switch_limitBuyNumber)
    SwitchButton switchLimitBuyNumber;
    @BindView(R.id.switch_pindan)
    SwitchButton switch_pindan;
    @BindView(R.id.switch_minNumber)
    SwitchButton switchMinNumber;
    @BindView(R.id.et_deliveryCycle)
    EditText et_deliveryCycle;
    @BindView(R.id.switch_isDelivery)
    SwitchButton switch_isDelivery;

    /**
     * Row views built by editAddRule, kept in the same order as they are added to llStandard.
     * navigateRightClick reads prices, limits and names back from these rows.
     */
    private List<View> mRuleViews = new ArrayList<>();
    /**
     * Rebuilt from the rows on every save and then set as the product's size info.
     */
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<>();

    /**
     * Flag strings hold "1" for on and "0" for off, matching the equals("1") checks on the
     * product's fields.
     */
    private String isLimitBuy = "0";//是否限购
    private String isMin = "0";//是否设置最低起订量
    private String limitBuyNumber = "0";
    private String minNumber = "0";
    private String isShare = "0";
    private boolean isSpell = false;//是否开启拼单
    private String spellDiscount = "0";//拼单优惠
    private String spellEndTime = "";
    private String videoId = "";

    /**
     * Built in initTimerPicker1; the end-time click listener uses it, so initTimerPicker1 must run
     * before that listener can fire.
     */
    private CustomDatePicker mTimerPicker;
    String promoId;

    public String deliveryCycle = "";
    public boolean isDelivery = false;

    ProductBean productBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pan mode keeps the focused input field in view when the keyboard opens, without resizing
        // the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_wechat);
        ButterKnife.bind(this);
        // A missing extra leaves videoId null, and it is passed as it is as the first web-call
        // parameter.
        videoId = getIntent().getStringExtra("videoId");

        // The request is asynchronous, so the views are filled later in onComplete, not here.
        getDatas();

        setRightTitle("保存");
    }

    /**
     * Sends videoId, user id and merchant id, in that order, to VideoFindListInterface. It expects
     * Session to return a user.
     */
    private void getDatas() {
        UserBean userBean = Session.getInstance().getUser(this);

        VideoFindListInterface intreface = new VideoFindListInterface();

        new WebService<VideoListInfoBean>(this, intreface, new Object[]{videoId, userBean.getUserId(), userBean.getMerchantId()}) {
            @Override
            public void onComplete(VideoListInfoBean empty) {
                // A null result shows nothing and leaves productBean null, so a later save does
                // nothing.
                if (empty != null) {

                    // Only the first product entry is used, so the list must hold at least one
                    // entry.
                    productBean = empty.productInfo.get(0);

                    initData();
                }
            }

            // Errors are ignored, and the screen stays without product data.
            @Override
            public void onError(int ret, String msg) {

            }
        }.getWebData();
    }

    /**
     * Rejects only a lone ".", a leading "." or a trailing ".", and does not check the digits. For
     * example "12." and ".5" give false and "12.5" gives true. It guards the parseFloat calls in
     * editAddRule.
     */
    public boolean doForm(String s) {
        if (s.equals(".")) {
            return false;
        } else if (s.endsWith(".")) {
            return false;
        } else if (s.startsWith(".")) {
            return false;
        }
        return true;
    }

    private void initTimerPicker1() {
        // Starts the end-time label at the current time before any product value is known.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);
        item_end_time.setText(beginTime);
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(long time) { // 回调接口，获得选中的时间
                item_end_time.setText(DateFormatUtils.long2Str(time, true));
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm

        mTimerPicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCanShowPreciseTime(true);// 显示时和分
        mTimerPicker.setScrollLoop(true);// 允许循环滚动
        mTimerPicker.setCanShowAnim(true);// 允许动画
    }

    /**
     * Product settings are copied into the fields and their controls are locked only when the
     * product has size info; otherwise the defaults stay and the switches stay as the layout sets
     * them.
     */
    private void initData() {
        setTitle("核对逛逛商品");

        GlideTools.loadImg(this, smvImage, productBean.mainImgSrc);

        // Falls back to title when productTitle is null.
        tvName.setText(productBean.productTitle == null ? productBean.title : productBean.productTitle);

        //设置日期初始参数
        initTimerPicker1();

        if (productBean.getSizeInfo() != null) {
            this.promoId = productBean.promoId;
            this.isLimitBuy = productBean.isLimitBuy;
            this.limitBuyNumber = productBean.limitBuyNumber;
            //限购商品
            switchLimitBuyNumber.setChecked(productBean.isLimitBuy.equals("1"));
            switchLimitBuyNumber.setEnabled(false);
            //是否包邮
            switch_isDelivery.setChecked(productBean.isDelivery);
            switch_isDelivery.setEnabled(false);
            this.isDelivery = productBean.isDelivery;
            //发货周期
            et_deliveryCycle.setVisibility(productBean.isDelivery ? View.GONE : View.VISIBLE);
            et_deliveryCycle.setText(productBean.deliveryCycle);
            et_deliveryCycle.setEnabled(false);
            //个人限购
            et_limitBuyNumber.setVisibility(productBean.isLimitBuy.equals("1") ? View.VISIBLE : View.GONE);
            et_limitBuyNumber.setEnabled(false);
            et_limitBuyNumber.setText(productBean.limitBuyNumber);

            //最小起订
            this.isMin = productBean.isMin;
            this.minNumber = productBean.minNumber;
            switchMinNumber.setChecked(productBean.isMin.equals("1"));
            switchMinNumber.setEnabled(false);
            et_minNumber.setVisibility(productBean.isMin.equals("1") ? View.VISIBLE : View.GONE);
            et_minNumber.setText(productBean.minNumber);
            et_minNumber.setEnabled(false);
            //结束时间
            item_end_time.setText(productBean.spellEndTime);
            item_end_time.setEnabled(false);
            this.spellEndTime = productBean.spellEndTime;
            //是否拼团
            this.isSpell = productBean.isSpell;
            this.spellDiscount = productBean.spellDiscount;
            switch_pindan.setChecked(productBean.isSpell);
            switch_pindan.setEnabled(false);
            // The group-order block is visible only when the product has group ordering on.
            ll_pindan.setVisibility(productBean.isSpell == true ? View.VISIBLE : View.GONE);
            et_youhui.setText(productBean.spellDiscount);
            et_youhui.setEnabled(false);
            et_people_number.setText(productBean.spellPeopleNumber);
            et_people_number.setEnabled(false);

            // Runs after isSpell and spellDiscount are set, because editAddRule reads both to
            // compute each row's group price.
            editAddRule();
        }

        item_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mTimerPicker.show(item_end_time.getText().toString());
            }
        });

        // These listeners are attached after the setChecked calls above, so loading the product
        // does not trigger them.
        switchLimitBuyNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isLimit) {
                isLimitBuy = isLimit ? "1" : "0";
                et_limitBuyNumber.setVisibility(isLimit ? View.VISIBLE : View.GONE);
            }
        });
        switchMinNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isMin) {
                SelectVideoShopActivity.this.isMin = isMin ? "1" : "0";
                et_minNumber.setVisibility(isMin ? View.VISIBLE : View.GONE);
            }
        });
        switch_pindan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isPindan) {
                isSpell = isPindan;
                ll_pindan.setVisibility(isPindan ? View.VISIBLE : View.GONE);
                // Rebuilds the rows so the group-price column follows the switch.
                if (productBean.getSizeInfo() != null) {
                    editAddRule();
                }
            }
        });
        // With no stored end time, the picker is built again and the label is reset to the current
        // time.
        if (spellEndTime == null || spellEndTime.equals("")) {
            initTimerPicker1();
        }
    }

    /**
     * Rebuilds every size row from scratch. Clearing the container and mRuleViews together keeps
     * them in step, so a second call does not duplicate rows.
     */
    private void editAddRule() {
        llStandard.removeAllViews();
        mRuleViews.clear();
        for (int i = 0; i < productBean.getSizeInfo().size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.wechat_standard, null);
            // The first row keeps its layout's params; each later row gets a 10dp top margin.
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ScreenUtils screenUtils = new ScreenUtils(this);
                params.topMargin = screenUtils.dp2Px(10);
                view.setLayoutParams(params);
            }
            final TextView contentView = view.findViewById(R.id.item_content);
            final GoodInfoNumberItemView retailView = view.findViewById(R.id.item_retail_price);
            final GoodInfoNumberItemView spellPriceView = view.findViewById(R.id.item_spell_price);
            retailView.setEnable(false);//禁用零售价输入框

            final SwitchButton button = view.findViewById(R.id.switch_limit);
            final EditText etLimit = view.findViewById(R.id.et_limit);

            //设置规格
            final ProductBean.SizeInfoBean bean = productBean.getSizeInfo().get(i);
            contentView.setText(bean.getSizeTitle());
            retailView.setValue(bean.getRetailPrice() + "");
            // The tag carries the size id, which navigateRightClick reads back with
            // Integer.valueOf(tag.toString()).
            retailView.setTag(bean.getSizeId());

            spellPriceView.setEnable(false);
            if (isSpell) {
                spellPriceView.setVisibility(View.VISIBLE);
                if (!retailView.getValue().equals("") && !spellDiscount.equals("")) {
                    if (doForm(retailView.getValue()) && doForm(spellDiscount)) {
                        // Group price is retail times discount divided by 100, rounded to a whole
                        // number by %.0f. For example, retail 200 with discount 85 gives 170.
                        spellPriceView.setValue(String.format("%.0f", Float.parseFloat(retailView.getValue()) * Float.parseFloat(spellDiscount) / 100));
                    }
                }
            } else {
                spellPriceView.setVisibility(View.GONE);
                // When group ordering is off, hidden rows carry "0" as their group price.
                spellPriceView.setValue("0");
            }
            etLimit.setText("" + bean.number);
            etLimit.setEnabled(false);
            // The listener is attached before setChecked below, so when that call changes the
            // switch it also sets etLimit's visibility and bean.isLimit.
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isLimit) {
                    etLimit.setVisibility(isLimit ? View.VISIBLE : View.GONE);
                    bean.isLimit = (isLimit ? 1 : 0);
                }
            });
            button.setEnabled(false);
            button.setChecked(bean.isLimit == 1 ? true : false);


            llStandard.addView(view);
            mRuleViews.add(view);
            //删除该规格
            view.findViewById(R.id.item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    llStandard.removeView(view);
                    mRuleViews.remove(view);

                    delProduct(bean.promoSizeId);
                }
            });
        }

    }

    /**
     * Removes entries whose promoSizeId equals the given id.
     */
    private void delProduct(int promoSizeId) {
        for (int i = 0; i < mSizeList.size(); i++) {
            if (promoSizeId == mSizeList.get(i).promoSizeId) {
                mSizeList.remove(mSizeList.get(i));
            }
        }
    }

    /**
     * If both limit switches are on and both numbers are filled, a personal limit below the
     * minimum order stops the save. For example, limit 2 and minimum 5 shows a toast and returns.
     */
    @Override
    public void navigateRightClick() {
        if (switchLimitBuyNumber.isChecked() && switchMinNumber.isChecked() && !et_limitBuyNumber.getText().toString().isEmpty() && !et_minNumber.getText().toString().isEmpty()) {
            if (Integer.parseInt(et_limitBuyNumber.getText().toString()) < Integer.parseInt(et_minNumber.getText().toString())) {
                showToast("最低起订数超出个人限购数！");
                return;
            }
        }

        // The product has not loaded yet, so there is nothing to save.
        if (productBean == null) {
            return;
        }
        // Cleared so that repeated saves do not add rows twice.
        mSizeList.clear();
        productBean.isShare = isShare;
        productBean.isLimitBuy = isLimitBuy;
        productBean.isMin = isMin;
        productBean.isSpell = isSpell;
        productBean.isDelivery = isDelivery;

        // The cycle is copied only when delivery is not free; otherwise the loaded value stays.
        if (isDelivery == false) {
            productBean.deliveryCycle = et_deliveryCycle.getText().toString();
        }

        //判断拼团
        if (isSpell) {
            productBean.spellEndTime = item_end_time.getText().toString();
            productBean.spellPeopleNumber = et_people_number.getText().toString();
            productBean.spellDiscount = et_youhui.getText().toString();
        } else {
            // With group ordering off, the group fields are stored as empty strings.
            productBean.spellEndTime = "";
            productBean.spellPeopleNumber = "";
            productBean.spellDiscount = "";
        }

        // A number is kept only while its switch is on; otherwise it is stored as "".
        productBean.limitBuyNumber = switchLimitBuyNumber.isChecked() ? et_limitBuyNumber.getText().toString() : "";
        productBean.minNumber = switchMinNumber.isChecked() ? et_minNumber.getText().toString() : "";

        for (View view : mRuleViews) {
            final GoodInfoNumberItemView retailView = view.findViewById(R.id.item_retail_price);
            final SwitchButton button = view.findViewById(R.id.switch_limit);//是否限购？
            final EditText etLimit = view.findViewById(R.id.et_limit);//单规格限购数
            final TextView contentView = view.findViewById(R.id.item_content);//规格名字
            String price = retailView.getValue();
            String number = etLimit.getText().toString();
            int isLimit = button.isChecked() ? 1 : 0;
            // Each row needs both a price and a limit number. The first incomplete row shows a
            // toast and returns before commit.
            if (!(price.length() == 0) && !(number.length() == 0)){
                ProductBean.SizeInfoBean bean = new ProductBean.SizeInfoBean();
                bean.setSizeTitle(contentView.getText().toString());
                bean.setSizeId(Integer.valueOf(retailView.getTag().toString()));
                bean.setRetailPrice(price);
                bean.number = Integer.parseInt(number);
                bean.isLimit = isLimit;

                mSizeList.add(bean);
                // The same list is set again on each pass, so the product ends up with every
                // complete row.
                productBean.setSizeInfo(mSizeList);
            }else{
                ToastUtils.showMsg(this, "请完善规格信息");
                return;
            }
        }

        commit(productBean);
    }

    /**
     * Marks the product as set and makes it the only entry in App.mUnionProductLists. It then
     * returns result 488 to the caller and closes the screen.
     */
    private void commit(ProductBean productBean) {//提交修改

        productBean.isSet = "1";
        App.mUnionProductLists.clear();
        App.mUnionProductLists.add(productBean);
        setResult(488);//核对完成
        finish();

    }
}
