/*
 * Edits a promotional product passed in as the "ProductBean" intent extra and saves it to the
 * server. When the bean carries size info, onCreate treats it as an existing item: editAddRule
 * inflates one editable row per size, and the header fields are filled from the bean. The save
 * action in the navigation bar validates the header fields and every row, builds a fresh bean from
 * the views, and commit posts it, closing the screen with RESULT_OK on success. Deleting a row
 * removes it from the screen and sends the deletion to the server at once, independent of saving.
 */
package com.prireno.mxn.activity.union.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.webinterface.union.promo.AddEditPromoInterface;
import com.prireno.mxn.webinterface.union.promo.PromoSizeDelInterface;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加修改促销品
 */
public class AddPormoActivity extends NavigateBaseActivity {
    ProductBean productBean;
    @BindView(R.id.item_title)
    GoodInfoItemView itemTitle;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.item_share_price)
    GoodInfoNumberItemView itemSharePrice;
    @BindView(R.id.item_commission_price)
    GoodInfoNumberItemView itemCommissionPrice;
    @BindView(R.id.ll_limit)
    LinearLayout ll_limit;
    @BindView(R.id.et_limit)
    EditText et_limit;
    @BindView(R.id.switch_limit)
    SwitchButton switch_limit;
    /**
     * Row views currently on screen, read back in order by navigateRightClick; the delete handler
     * removes entries.
     */
    private List<View> mRuleViews = new ArrayList<>();
    /**
     * Buffer of rows to send on save, reused across attempts and cleared at the start of each
     * save.
     */
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<>();
    /**
     * "1" when the page-level purchase limit is on, "0" otherwise; OnCheckedChangeListener keeps
     * it in step with switch_limit.
     */
    private String isLimitBuy = "0";
    String promoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_promo);
        // Binding happens before any row is inflated, so switch_limit and et_limit refer to the
        // page-level views even though each row reuses the same ids.
        ButterKnife.bind(this);
        productBean = (ProductBean) getIntent().getSerializableExtra("ProductBean");

        setRightTitle("保存");
        initData();
        // A non-null size list marks an existing item. Without one the form starts empty and
        // promoId stays null.
        if (productBean.getSizeInfo() != null) {
            editAddRule();
            promoId = productBean.promoId;
            itemTitle.setValue(productBean.getTitle());
            itemSharePrice.setValue(productBean.sharePrice);
            itemCommissionPrice.setValue(productBean.commissionPrice);
            isLimitBuy = productBean.isLimitBuy;
            et_limit.setText(productBean.limitBuyNumber);
            // When the switch's state actually changes, setting it runs OnCheckedChangeListener,
            // which also shows or hides ll_limit and rewrites isLimitBuy to match.
            if (productBean.isLimitBuy.equals("1")) {
                switch_limit.setChecked(true);
            } else {
                switch_limit.setChecked(false);
            }
        }


    }


    private void initData() {
        setTitle("促销品设置");
    }

    private void editAddRule() {

        for (int i = 0; i < productBean.getSizeInfo().size(); i++) {
            final View view = LayoutInflater.from(this).inflate(R.layout.promo_standard, null);
            // Only rows after the first get explicit params with a 10 dp top margin; the first row
            // gets none here.
            if (i > 0) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.topMargin = new ScreenUtils(AddPormoActivity.this).dp2Px(10);
                view.setLayoutParams(layoutParams);
            }

            GoodInfoItemView itemRule = view.findViewById(R.id.item_rule);
            final GoodInfoNumberItemView itemRetailPrice = view.findViewById(R.id.item_retail_price);
            final GoodInfoNumberItemView itemOriginalPrice = view.findViewById(R.id.item_original_price);
            SwitchButton switchLimit = view.findViewById(R.id.switch_limit);
            final EditText etLimit = view.findViewById(R.id.et_limit);
            final ProductBean.SizeInfoBean sizeInfoBean = productBean.getSizeInfo().get(i);
            itemRule.setValue(sizeInfoBean.getSizeTitle());
            // The size id is stored as the row's tag so that the save path can copy it into the
            // rebuilt SizeInfoBean.
            itemRule.setTag(sizeInfoBean.promoSizeId);
            itemRetailPrice.setValue("" + sizeInfoBean.getRetailPrice());
            itemOriginalPrice.setValue("" + sizeInfoBean.getOriginalPrice());
            // A limit of "—" is shown as "0" so the field is not left empty, which the save check
            // would reject.
            if (sizeInfoBean.limitNumber.equals("—")) {
                etLimit.setText("0");
            } else {
                etLimit.setText(sizeInfoBean.limitNumber);
            }
            // The listener is attached before the initial setChecked, so the row's limit field
            // visibility follows the stored isLimit. It also writes the flag back into this size's
            // bean.
            switchLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    etLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    sizeInfoBean.isLimit = isChecked ? 1 : 0;
                }
            });
            if (sizeInfoBean.isLimit == 1) {
                switchLimit.setChecked(true);
            } else {
                switchLimit.setChecked(false);
            }

            llStandard.addView(view);
            mRuleViews.add(view);


            // Deletion is not deferred to save: the row leaves the layout and mRuleViews, and the
            // server is asked to delete the size immediately.
            view.findViewById(R.id.delete).setOnClickListener(v -> {
                llStandard.removeView(view);
                mRuleViews.remove(view);
                delProduct(sizeInfoBean.promoSizeId);
            });
        }
    }

    /**
     * Sends promoSizeId to the delete endpoint and shows a toast when the call completes.
     */
    private void delProduct(int promoSizeId) {
        Session.getInstance().getUser(AddPormoActivity.this);
        PromoSizeDelInterface psdi = new PromoSizeDelInterface();
        new WebService<Integer>(this, psdi, new Object[]{promoSizeId}) {


            @Override
            public void onComplete(Integer data) {
                ToastUtils.showMsg(AddPormoActivity.this, "操作成功");
            }

            @Override
            public void onError(int retCode, String message) {

            }
        }.getWebData();
    }

    @Override
    public void navigateRightClick() {
        // The header checks run first and stop at the first empty field, showing that field's
        // prompt.
        if (itemTitle.getValue().length() == 0) {
            ToastUtils.showMsg(AddPormoActivity.this, "请输入促销品名称");
            return;
        }
        if (itemCommissionPrice.getValue().isEmpty()) {
            ToastUtils.showMsg(AddPormoActivity.this, "请输入售卖佣金");
            return;
        }
        if (itemSharePrice.getValue().isEmpty()) {
            ToastUtils.showMsg(AddPormoActivity.this, "请输入分享提点");
            return;
        }

        // Cleared because an earlier save attempt may have added rows before it stopped.
        mSizeList.clear();
        // A new local bean shadows the field, so only promoId, values read from the views, and the
        // title are submitted.
        ProductBean productBean = new ProductBean();
        productBean.promoId = promoId;
        productBean.sharePrice = itemSharePrice.getValue();
        productBean.commissionPrice = itemCommissionPrice.getValue();
        productBean.isLimitBuy = isLimitBuy;
        productBean.limitBuyNumber = et_limit.getText().toString();
        for (View view : mRuleViews) {
            GoodInfoItemView itemRule = view.findViewById(R.id.item_rule);
            GoodInfoNumberItemView itemRetailPrice = view.findViewById(R.id.item_retail_price);
            GoodInfoNumberItemView itemOriginalPrice = view.findViewById(R.id.item_original_price);
            SwitchButton switchLimit = view.findViewById(R.id.switch_limit);
            EditText etLimit = view.findViewById(R.id.et_limit);
            String rule = itemRule.getValue();
            String retailPrice = itemRetailPrice.getValue();
            String originalPrice = itemOriginalPrice.getValue();
            String limitNumber = etLimit.getText().toString();
            int isLimit = switchLimit.isChecked() ? 1 : 0;
            // Any row with an empty name, price or limit aborts the whole save, including rows
            // already put in mSizeList.
            if (rule.length() == 0 ||
                    retailPrice.length() == 0 ||
                    originalPrice.length() == 0 ||
                    limitNumber.length() == 0) {
                ToastUtils.showMsg(AddPormoActivity.this, "请完善规格信息");
                return;
            }

            ProductBean.SizeInfoBean sizeInfoBean = new ProductBean.SizeInfoBean();
            if (itemRule.getTag()!=null) {
                // The tag holds the boxed promoSizeId set in editAddRule; a row without a tag
                // keeps the new bean's default id.
                sizeInfoBean.promoSizeId =Integer.valueOf(itemRule.getTag().toString());
            }

            sizeInfoBean.setRetailPrice(retailPrice);
            sizeInfoBean.setSizeTitle(rule);
            try {
                // Only the original price is parsed here. "12.5" becomes 12.5f, while text such as
                // "1.2.3" throws, shows the prompt and aborts the save. The retail price is passed
                // on as text.
                sizeInfoBean.setOriginalPrice(Float.parseFloat(originalPrice));
            } catch (NumberFormatException e) {
                ToastUtils.showMsg(AddPormoActivity.this, "请完善规格信息");
                return;
            }
            sizeInfoBean.limitNumber = limitNumber;
            sizeInfoBean.isLimit = isLimit;
            mSizeList.add(sizeInfoBean);
            // Runs once per row with the same list. If mRuleViews is empty it never runs, and the
            // bean keeps its default size info.
            productBean.setSizeInfo(mSizeList);


        }
        productBean.setTitle(itemTitle.getValue());
        commit(productBean);
    }

    @OnCheckedChanged({R.id.switch_limit})
    public void OnCheckedChangeListener(CompoundButton buttonView, boolean isChecked) {
        // Only the page-level switch is bound to this method, hence a single case, which toggles
        // the limit row and isLimitBuy together.
        switch (buttonView.getId()) {
            case R.id.switch_limit:
                if (isChecked) {
                    ll_limit.setVisibility(View.VISIBLE);
                    isLimitBuy = "1";
                } else {
                    ll_limit.setVisibility(View.GONE);
                    isLimitBuy = "0";
                }
                break;
            default:
                break;
        }
    }

    //提交
    private void commit(ProductBean productBean) {
        AddEditPromoInterface aepi = new AddEditPromoInterface();
        // Posts the whole bean; on success the caller receives RESULT_OK and this screen closes.
        new WebService<Integer>(this, aepi, new Object[]{productBean}) {


            @Override
            public void onComplete(Integer data) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int retCode, String message) {

            }
        }.getWebData();

    }
}
