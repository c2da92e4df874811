/*
 * Shows one product handed over in the intent and builds an editable row per size, each with a
 * retail price, a purchase-limit switch and a limit count. Rows live both in the llStandard
 * container and in mRuleViews, and only rows still in mRuleViews are read when the right title
 * ("保存") is tapped. That save rebuilds mSizeList from the rows, sets it as the product's size
 * list, and posts the product with the user, merchant and activityId to the save service. The
 * screen closes when the service reports completion.
 */
package com.prireno.mxn.activity.business.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.BusNessProductSaveInterface;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import java.util.ArrayList;
import java.util.List;

public class AddWeChatActivity2 extends NavigateBaseActivity {
    ProductBean productBean;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;

    /**
     * Rows currently shown, in display order. The save step reads values only from these, so a row
     * removed with its clear button is left out.
     */
    private List<View> mRuleViews = new ArrayList<>();
    /**
     * Size entries built at save time. The list is cleared at the start of each save and then set
     * as the product's size list.
     */
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<>();
    String promoId;
    @BindView(R.id.smv_image)
    ImageView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    private String isLimitBuy = "0";
    private String isMin = "0";
    private String isShare = "0";

    private boolean isSpell = false;//是否可以拼购
    private String activityId = "";
    public boolean isDelivery = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so a focused price or limit field stays above the soft
        // keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_add_wechat_busness);
        ButterKnife.bind(this);
        // The caller must supply a "ProductBean" extra, because the lines below read it without a
        // null check. "activityId" is passed on to the save request as received.
        productBean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
        activityId = getIntent().getStringExtra("activityId");
        setRightTitle("保存");
        initData();
        GlideTools.loadImg(this, smvImage,productBean .mainImgSrc);
        // Falls back to title when productTitle is null.
        tvName.setText(productBean.productTitle==null?productBean.title:productBean.productTitle);
        if(productBean.getSizeInfo()!=null){
            editAddRule();
        }

    }


    /**
     * Accepts a money string unless it is a lone dot or starts or ends with a dot. For example,
     * "12." and ".5" give false, while "12.5" and "" give true.
     */
    public boolean doForm(String money) {
        if (money.equals(".")) {
            return false;
        } else if (money.endsWith(".")) {
            return false;
        } else if (money.startsWith(".")) {
            return false;
        }
        return true;
    }


    private void initData() {
        setTitle("商品设置");
    }


    /**
     * Clears the container and mRuleViews first, so a repeat call replaces the rows instead of
     * adding a second set.
     */
    private void editAddRule() {
        llStandard.removeAllViews();
        mRuleViews.clear();
        for (int i = 0; i < productBean.getSizeInfo().size(); i++) {
            View rule = LayoutInflater.from(this).inflate(R.layout.wechat_standard, null);
            // Only rows after the first get explicit params: a 10dp top margin that spaces them
            // apart.
            if (i > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin = new ScreenUtils(this).dp2Px(10);
                rule.setLayoutParams(params);
            }

            TextView tvContent = rule.findViewById(R.id.item_content);
            GoodInfoNumberItemView retailPrice = rule.findViewById(R.id.item_retail_price);
            GoodInfoNumberItemView spellPrice = rule.findViewById(R.id.item_spell_price);
            LinearLayout llKucun = rule.findViewById(R.id.ll_kucun);
            SwitchButton switchButton = rule.findViewById(R.id.switch_button);
            EditText et_limit = rule.findViewById(R.id.et_limit);
            ProductBean.SizeInfoBean sizeInfoBean = productBean.getSizeInfo().get(i);
            // The activity_size_id is carried on the price view so the save step can copy it into
            // the new size entry.
            if(sizeInfoBean.activity_size_id.equals("")){
                retailPrice.activity_size_id = "";
            }else{
                retailPrice.activity_size_id =sizeInfoBean.activity_size_id;
            }
            tvContent.setText(sizeInfoBean.getSizeTitle());
            retailPrice.setValue(sizeInfoBean.getRetailPrice()+"");
            // The size id is kept as the view's tag, and the save step turns it back into an int
            // with Integer.parseInt.
            retailPrice.setTag(sizeInfoBean.getSizeId());
            // The group-buy price is disabled, hidden and fixed at "0", and the stock row is
            // hidden, so each row edits only price and limit.
            spellPrice.setEnable(false);
            spellPrice.setVisibility(View.GONE);
            llKucun.setVisibility(View.GONE);
            spellPrice.setValue("0");


            et_limit.setText(sizeInfoBean.number + "");
            // Switching shows or hides the limit field and writes 1 or 0 back into isLimit on the
            // size entry the row came from.
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    et_limit.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                    sizeInfoBean.isLimit = isChecked ? 1 : 0;
                }
            });
            switchButton.setChecked(sizeInfoBean.isLimit == 1 ? true : false);

            llStandard.addView(rule);

            mRuleViews.add(rule);


            // Clearing a row takes it out of both the container and mRuleViews, then drops any
            // mSizeList entry with the same promoSizeId.
            rule.findViewById(R.id.iv_clear).setOnClickListener(v -> {
                llStandard.removeView(rule);
                mRuleViews.remove(rule);
                delProduct(sizeInfoBean.promoSizeId);

            });

        }
    }

    private void delProduct(int id) {
        for (int j = 0; j < mSizeList.size(); j++) {

            if (id == mSizeList.get(j).promoSizeId) {
                mSizeList.remove(mSizeList.get(j));
            }
        }
    }

    /**
     * Rebuilds the size list from the rows in display order. The first row with an empty price or
     * empty limit text shows a toast and returns before commit, so nothing is sent.
     */
    @Override
    public void navigateRightClick() {

        mSizeList.clear();
        for (View v : mRuleViews) {
            GoodInfoNumberItemView itemRule = v.findViewById(R.id.item_retail_price);
            SwitchButton switchButton = v.findViewById(R.id.switch_button);
            EditText et_limit = v.findViewById(R.id.et_limit);

            TextView tvTitle = v.findViewById(R.id.item_content);
            String priceValue = itemRule.getValue();
            String number = et_limit.getText().toString();


            int isLimit = switchButton.isChecked() ? 1 : 0;
            if (priceValue.length() != 0 &&
                    number.length() != 0) {
                ProductBean.SizeInfoBean sizeInfoBean = new ProductBean.SizeInfoBean();
                sizeInfoBean.setSizeTitle(tvTitle.getText().toString());
                // Reads back the size id stored as the tag in editAddRule.
                sizeInfoBean.setSizeId(Integer.parseInt(itemRule.getTag().toString()));
                sizeInfoBean.setRetailPrice(priceValue);
                if(!itemRule.activity_size_id.equals("")){
                    sizeInfoBean.activity_size_id = itemRule.activity_size_id;
                }else{
                    sizeInfoBean.activity_size_id ="";
                }
                // The limit text must be a whole number, or Integer.parseInt throws
                // NumberFormatException.
                sizeInfoBean.number = Integer.parseInt(number);
                sizeInfoBean.isLimit = isLimit;


                mSizeList.add(sizeInfoBean);
                productBean.setSizeInfo(mSizeList);

            } else {
                ToastUtils.showMsg(this, "请完善规格信息");
                return;
            }


        }

        // Replaces the product's size list with the rows' entries only when the product already
        // has one.
        if (productBean.getSizeInfo() != null) {
            productBean.setSizeInfo(mSizeList);
        }
        commit(productBean);

    }

    private void commit(ProductBean extra) {

        saveData(extra.productId, extra);
    }


    /**
     * Sends the user id, merchant id, activityId, product id and the product, in that order.
     * Completion closes the screen; onError is empty, so after a failure the screen stays open
     * with the edits in place.
     */
    private void saveData(int id, ProductBean bean) {
        UserBean u = Session.getInstance().getUser(this);
        WebService service = new WebService<ProductPageInfoBean>(this,
                new BusNessProductSaveInterface(),
                new Object[]{u.getUserId(), u.getMerchantId(), activityId,id,bean}) {
            @Override
            public void onComplete(ProductPageInfoBean data) {
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        };
        service.getWebData();
    }

}
