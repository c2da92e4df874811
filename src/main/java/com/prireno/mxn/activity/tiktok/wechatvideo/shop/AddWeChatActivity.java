/*
 * Lets the user edit one product's listing settings (purchase limit, minimum order, group-buy
 * discount and end time, delivery cycle, per-size price and limit) and writes them back into the
 * shared product list. onCreate reads a ProductBean from the "ProductBean" intent extra and fills
 * the switches and fields from it. The switch listeners keep the mirror fields isLimitBuy, isMin,
 * isSpell and isDelivery in step with the UI. editAddRule rebuilds one row per checked size into
 * llStandard and mRuleViews. navigateRightClick reads those rows and the mirror fields into the
 * bean, and commit swaps it into App.mUnionProductLists before finishing. ButterKnife.bind must
 * run before any bound view is touched.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.datepicker.CustomDatePicker;
import com.prireno.mxn.widget.datepicker.DateFormatUtils;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import java.util.ArrayList;
import java.util.List;

public class AddWeChatActivity extends NavigateBaseActivity {

    @BindView(R.id.llStandard)
    LinearLayout llStandard;
    @BindView(R.id.ll_pindan)
    LinearLayout ll_pindan;
    @BindView(R.id.smv_image)
    ImageView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.item_end_time)
    TextView item_end_time;
    @BindView(R.id.et_people_number)
    EditText et_people_number;
    @BindView(R.id.et_youhui)
    EditText et_youhui;
    /**
     * Holds one inflated row per size row shown in llStandard, in display order. Saving reads only
     * these views, so a row missing from this list is not saved.
     */
    private List<View> mRuleViews = new ArrayList<>();

    /**
     * Set once in onCreate from the intent extra and mutated in place. The same object is what
     * commit places into App.mUnionProductLists.
     */
    ProductBean productBean;

    /**
     * Scratch list of freshly built size beans. It is cleared and refilled on each save, then
     * handed to productBean.setSizeInfo.
     */
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<>();

    /**
     * Holds "1" or "0", matching switchLimitBuyNumber. It is copied into productBean.isLimitBuy on
     * save.
     */
    private String isLimitBuy = "0"; //是否限制购买
    @BindView(R.id.et_limitBuyNumber)
    EditText et_limitBuyNumber;   //限购数量

    @BindView(R.id.et_minNumber)
    EditText et_minNumber;        //最低起订数量
    @BindView(R.id.switch_limitBuyNumber)
    SwitchButton switchLimitBuyNumber;//限制购买

    @BindView(R.id.switch_pindan)
    SwitchButton switch_pindan;//拼单

    @BindView(R.id.switch_minNumber)
    SwitchButton switchMinNumber; //是否设置最低起订

    @BindView(R.id.et_deliveryCycle)
    EditText et_deliveryCycle; //发货周期

    @BindView(R.id.switch_isDelivery)
    SwitchButton switch_isDelivery;


    private String isMin = "0";         //是否设置最低起订
    private String limitBuyNumber = "0";//限购数量
    private String minNumber = "0";     //最低起订数量
    /**
     * Stays "0" in this class but is still written to productBean.isShare on save.
     */
    private String isShare = "0";

    /**
     * Drives whether editAddRule shows and computes the group-buy price on each row, and whether
     * the spell fields are saved or blanked.
     */
    private boolean isSpell = false;  //是否开启拼团
    private String spellDiscount = "0";//拼团折扣
    private String spellEndTime = "";  //拼团结束时间
    public String deliveryCycle = "";     //发货周期


    /**
     * When true, the delivery-cycle field is hidden and its text is not copied into productBean on
     * save.
     */
    public boolean  isDelivery = false;
    private CustomDatePicker mTimerPicker;

    String promoId;//推广id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window rather than resizing it, so a focused field low in the form stays
        // visible above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_wechat);
        ButterKnife.bind(this);
        //获取商品数据
        productBean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
        setRightTitle("保存");
        initData();

        // Falls back to title when productTitle is null.
        GlideTools.loadImg(this, smvImage, productBean.mainImgSrc);
        tvName.setText(productBean.productTitle==null?productBean.title:productBean.productTitle);

        // Sets item_end_time to the current time and builds the picker. The block below may then
        // overwrite the text with the saved spellEndTime.
        initTimerPicker1();
        // The whole prefill block, the discount watcher and the first row build run only when the
        // product has size info. Without it, no size rows are built at all.
        if (productBean.getSizeInfo() != null) {
            promoId = productBean.promoId;
            isLimitBuy = productBean.isLimitBuy;
            limitBuyNumber = productBean.limitBuyNumber;
            switchLimitBuyNumber.setChecked(productBean.isLimitBuy.equals("1") ? true : false);
            switch_isDelivery.setChecked(productBean.isDelivery);
            isDelivery=productBean.isDelivery;
            et_deliveryCycle.setText(productBean.deliveryCycle);
            // The field is shown when delivery is off, the inverse of the switch.
            et_deliveryCycle.setVisibility(productBean.isDelivery?View.GONE:View.VISIBLE);
            et_limitBuyNumber.setVisibility(productBean.isLimitBuy.equals("1") ? View.VISIBLE : View.GONE);
            et_limitBuyNumber.setText(productBean.limitBuyNumber);
            isMin = productBean.isMin;
            minNumber = productBean.minNumber;
            switchMinNumber.setChecked(productBean.isMin.equals("1") ? true : false);
            et_minNumber.setVisibility(productBean.isMin.equals("1") ? View.VISIBLE : View.GONE);
            et_minNumber.setText(productBean.minNumber);

            item_end_time.setText(productBean.spellEndTime);
            spellEndTime = productBean.spellEndTime;
            isSpell = productBean.isSpell;
            spellDiscount = productBean.spellDiscount;
            switch_pindan.setChecked(productBean.isSpell);
            ll_pindan.setVisibility(productBean.isSpell ? View.VISIBLE : View.GONE);
            et_youhui.setText(productBean.spellDiscount);
            et_people_number.setText(productBean.spellPeopleNumber);

            //拼团折扣输入：最多两位小数，不超过100
            et_youhui.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!et_youhui.getText().toString().isEmpty()) {
                        if (doForm(et_youhui.getText().toString())) {
                            // Counts the characters after the dot; with no dot, indexOf gives -1,
                            // so this becomes total length. Example: "12.346" gives 6 - 3 = 3, so
                            // it is reformatted to "12.35". Calling setText here re-enters this
                            // watcher, and that pass sees two decimals and stops.
                            if (et_youhui.getText().toString().length() - (et_youhui.getText().toString().indexOf(".") + 1) > 2 && !et_youhui.getText().toString().equals("100")) {
                                et_youhui.setText(String.format("%.2f", Float.parseFloat(et_youhui.getText().toString())));
                            }
                            // Caps the value at 100. Example: "101" has length 3, so it is first
                            // reformatted to "101.00", and then this check replaces it with "100".
                            if (Float.parseFloat(et_youhui.getText().toString()) > 100) {
                                et_youhui.setText("100");
                            }
                        }
                    }
                    // This runs even when doForm rejects the text, so a partial value like "12."
                    // is stored as typed. editAddRule then skips the price calculation for it.
                    spellDiscount = et_youhui.getText().toString();
                    editAddRule();
                }
            });
            editAddRule();
        }

        // Opens the picker positioned at whatever time is currently shown.
        item_end_time.setOnClickListener(view -> mTimerPicker.show(item_end_time.getText().toString()));
        switchLimitBuyNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isLimitBuy = isCheck ? "1" : "0";
                et_limitBuyNumber.setVisibility(isCheck ? View.VISIBLE : View.GONE);
            }
        });



        switch_isDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isDelivery = isCheck;
                et_deliveryCycle.setVisibility(isCheck ? View.GONE : View.VISIBLE);
            }
        });

        //设置最低起订
        switchMinNumber.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isMin = isCheck ? "1" : "0";
                et_minNumber.setVisibility(isCheck ? View.VISIBLE : View.GONE);

            }
        });
        //拼团
        switch_pindan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isSpell = isCheck;
                ll_pindan.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                // Guards editAddRule, which iterates getSizeInfo() and cannot run when it is null.
                if (productBean.getSizeInfo() != null) {
                    editAddRule();
                }

            }
        });
        // When no end time was loaded, the picker is rebuilt and item_end_time is reset to the
        // current time.
        if (spellEndTime==null||spellEndTime.equals("")){
            initTimerPicker1();
        }

    }
    /**
     * Rejects "." and any string that starts or ends with a dot, so incomplete decimals are not
     * parsed or reformatted. Any other string, including non-numeric text, returns true.
     */
    public boolean doForm(String s) {

        if (s.equals(".")) {
            return false;
        }
        if (s.endsWith(".")) {
            return false;
        }
        if (s.startsWith(".")) {
            return false;
        }
        return true;
    }

    /**
     * 初始化时间选择器：结束时间
     */
    private void initTimerPicker1() {
        // Overwrites item_end_time with the current time each time it is called. The picker's
        // bounds below use the yyyy-MM-dd HH:mm form noted in the existing comment.
        String beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true);

        item_end_time.setText(beginTime);

        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm
        mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(long timestamp) {
                // Only the label is updated. The chosen time reaches productBean on save, read
                // back from item_end_time.
                item_end_time.setText(DateFormatUtils.long2Str(timestamp, true));
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00");
        mTimerPicker.setCancelable(true);// 允许点击屏幕或物理返回键关闭
        mTimerPicker.setCanShowPreciseTime(true);// 显示时和分
        mTimerPicker.setScrollLoop(true);// 允许循环滚动
        mTimerPicker.setCanShowAnim(true); // 允许滚动动画
    }

    private void initData() {
        setTitle("逛逛商品设置");
    }

    /**
     * Copies each shown row's price and limit into its size bean, then discards and rebuilds every
     * size row from productBean, showing only entries with isCheck set. mRuleViews must mirror the
     * rows, because saving reads from it.
     */
    private void editAddRule() {
        // Copies price and limit edits from the current rows into their beans before the rows are
        // discarded. Without this, typing in a row would be lost each time the discount or
        // group-buy switch changes. An empty limit leaves number unchanged.
        for (View row : mRuleViews) {
            ProductBean.SizeInfoBean rowBean = (ProductBean.SizeInfoBean) row.getTag();
            GoodInfoNumberItemView rowPrice = row.findViewById(R.id.item_retail_price);
            EditText rowLimitView = row.findViewById(R.id.et_limit);
            rowBean.setRetailPrice(rowPrice.getValue());
            String rowLimit = rowLimitView.getText().toString();
            if (!rowLimit.isEmpty()) {
                rowBean.number = Integer.parseInt(rowLimit);
            }
        }
        llStandard.removeAllViews();
        mRuleViews.clear();
        for (int i = 0; i < productBean.getSizeInfo().size(); i++) {
            if(!productBean.getSizeInfo().get(i).isCheck){
                continue;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.wechat_standard, null);
            // The top margin depends on the index in the full size list, not on how many rows are
            // shown. A first checked row at index 2 still gets the 10dp margin.
            if (i > 0) {
                LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParam.topMargin = new ScreenUtils(AddWeChatActivity.this).dp2Px(10);
                view.setLayoutParams(linearParam);
            }
            TextView itemTitle = view.findViewById(R.id.item_content);
            GoodInfoNumberItemView itemRetailPrice = view.findViewById(R.id.item_retail_price);
            GoodInfoNumberItemView item_spell_price = view.findViewById(R.id.item_spell_price);
            SwitchButton switchLimit = view.findViewById(R.id.switch_limit);
            EditText etLimit = view.findViewById(R.id.et_limit);
            ProductBean.SizeInfoBean sizeInfoBean = productBean.getSizeInfo().get(i);
            itemTitle.setText(sizeInfoBean.getSizeTitle());
            itemRetailPrice.setValue(sizeInfoBean.getRetailPrice() + "");
            // The save step reads this tag back as the size id, and view's tag is the bean read
            // during harvesting.
            itemRetailPrice.setTag(sizeInfoBean.getSizeId());
            view.setTag(sizeInfoBean);
            // The group-buy price is display-only. It is derived, not entered, and is not saved.
            item_spell_price.setEnable(false);
            if (isSpell) {
                item_spell_price.setVisibility(View.VISIBLE);
                if (!itemRetailPrice.getValue().equals("")
                        && !spellDiscount.equals("")) {
                    if (doForm(itemRetailPrice.getValue()) && doForm(spellDiscount)) {
                        // Retail times discount, divided by 100 and rounded to whole units.
                        // Example: 199 at discount 85 gives 169.15, shown as "169".
                        item_spell_price.setValue(String.format("%.0f", Float.parseFloat(itemRetailPrice.getValue()) * (Float.parseFloat(spellDiscount)) / 100));

                    }
                }
            } else {
                item_spell_price.setVisibility(View.GONE);
                item_spell_price.setValue("0");
            }
            etLimit.setText(sizeInfoBean.number + "");

            // Writes the toggle back into the bean so that the next rebuild restores the same
            // switch state.
            switchLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    etLimit.setVisibility(b ? View.VISIBLE : View.GONE);
                    sizeInfoBean.isLimit = b?1:0;
                }
            });
            boolean isLimit=sizeInfoBean.isLimit==1?true:false;
            switchLimit.setChecked(isLimit);
            llStandard.addView(view);
            mRuleViews.add(view);
            // Deleting removes the row from the layout and from mRuleViews, which is what keeps it
            // out of the saved size list.
            view.findViewById(R.id.del_spec).setOnClickListener(v -> {
                llStandard.removeView(view);
                mRuleViews.remove(view);
                delProduct(sizeInfoBean.promoSizeId);
            });
        }

    }

    /**
     * 删除商品时,删除对应的规格信息
     */
    private void delProduct(int promo_size_id) {
        // Removes every entry in mSizeList whose promoSizeId matches. mSizeList holds beans only
        // from the most recent save.
        for (int i = 0; i < mSizeList.size(); i++) {
            if (promo_size_id == mSizeList.get(i).promoSizeId) {
                mSizeList.remove(mSizeList.get((i)));
            }
        }
    }

    @Override
    public void navigateRightClick() {
        // Only when both switches are on. Example: limit 5 with minimum 10 shows the toast and
        // saves nothing.
        if (switchLimitBuyNumber.isChecked() && switchMinNumber.isChecked()) {
            if (!et_limitBuyNumber.getText().toString().isEmpty() && !et_minNumber.getText().toString().isEmpty() && Integer.parseInt(et_limitBuyNumber.getText().toString())< Integer.parseInt(et_minNumber.getText().toString())) {
                showToast("最低起订数超出个人限购数！");
                return;
            }
        }
        mSizeList.clear();

        // These flags are written into productBean before the row check below, so they remain set
        // on the bean even if that check aborts the save.
        productBean.isShare = isShare;
        productBean.isLimitBuy = isLimitBuy;
        productBean.isMin = isMin;
        //拼团设置
        productBean.isSpell = isSpell;
        productBean.isDelivery=isDelivery;
        if (!isDelivery){
            productBean.deliveryCycle=et_deliveryCycle.getText().toString();

        }
        if (isSpell) {
            productBean.spellEndTime =item_end_time.getText().toString();
            productBean.spellPeopleNumber =et_people_number.getText().toString();
            productBean.spellDiscount =et_youhui.getText().toString();
        } else {
            productBean.spellEndTime = "";
            productBean.spellPeopleNumber = "";
            productBean.spellDiscount = "";
        }
        // When a switch is off, its number is saved as an empty string.
        productBean.limitBuyNumber = switchLimitBuyNumber.isChecked() ? et_limitBuyNumber.getText().toString() : "";
        productBean.minNumber = switchMinNumber.isChecked() ? et_minNumber.getText().toString() : "";
        for (View view : mRuleViews) {
            GoodInfoNumberItemView itemRetailPrice = view.findViewById(R.id.item_retail_price);
            SwitchButton switchLimit = view.findViewById(R.id.switch_limit);
            EditText etLimit = view.findViewById(R.id.et_limit);
            TextView itemTitle = view.findViewById(R.id.item_content);
            String retailPrice = itemRetailPrice.getValue();
            String limit = etLimit.getText().toString();
            int isLimit = switchLimit.isChecked()?1:0;
            // Any row with an empty price or limit stops the whole save, leaving the size info and
            // the shared list unchanged.
            if (retailPrice.length() == 0 || limit.length() == 0) {
                ToastUtils.showMsg(this, "请完善规格信息");
                return;
            }

            // The new bean carries only the title, size id, price, limit number and isLimit. Other
            // fields of the displayed size bean are not copied.
            ProductBean.SizeInfoBean bean = new ProductBean.SizeInfoBean();
            bean.setSizeTitle(itemTitle.getText().toString());
            bean.setSizeId(Integer.valueOf(itemRetailPrice.getTag().toString()));
            bean.setRetailPrice(retailPrice);
            bean.number = Integer.parseInt(limit);
            bean.isLimit=isLimit;
            mSizeList.add(bean);


        }
        productBean.setSizeInfo(mSizeList);
        commit(productBean);
    }

    /**
     * Marks the product as set, then replaces each entry with the same product id at its own
     * index, so list order is kept. If no entry matches, the list is left unchanged and the
     * activity still closes.
     */
    private void commit(ProductBean productBean) {

        productBean.isSet = "1";
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            if (productBean.getProductId() == App.mUnionProductLists.get(i).getProductId()) {
                App.mUnionProductLists.remove(i);
                App.mUnionProductLists.add(i, productBean);
            }

        }
        finish();

    }

}
