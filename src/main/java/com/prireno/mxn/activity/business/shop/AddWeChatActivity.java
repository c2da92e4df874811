/*
 * Edits the sizes of a product passed in the "ProductBean" extra before saving it to the activity
 * named by the "activityId" extra. editAddRule adds one row for each checked size, and mRuleViews
 * tracks which rows are still shown. The save button rebuilds the size list from those rows,
 * replaces the product's sizes with it and posts the product. The activity closes once the save
 * succeeds.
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

public class AddWeChatActivity extends NavigateBaseActivity {
    @BindView(R.id.smv_image)
    ImageView smvImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;

    /**
     * Rows currently shown, in display order; only these are read when saving, so removing a row
     * here drops its size from the save.
     */
    private List<View> mRuleViews = new ArrayList<View>();
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<ProductBean.SizeInfoBean>();
    private String isLimitBuy = "0";
    private String isMin = "0";
    private String isShare = "0";
    private boolean isSpell = false; // 是否是拼团类型
    private String activityId = "";
    ProductBean productBean;
    public boolean isDelivery = false;
    String promoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_add_wechat_busness);
        ButterKnife.bind(this);
        productBean = (ProductBean) getIntent().getSerializableExtra("ProductBean");
        activityId = getIntent().getStringExtra("activityId");
        setRightTitle("保存");
        initData();
        GlideTools.loadImg(this, smvImage, productBean.mainImgSrc);
        tvName.setText(productBean.productTitle == null ? productBean.title : productBean.productTitle);
        if (null != productBean.getSizeInfo()) {
            editAddRule();
        }
    }

    /**
     * Only where a dot falls is checked: "12.5", "00" and "1.2.3" pass, while ".", "5." and ".5"
     * fail; digits and dot counts are not checked.
     */
    public boolean doForm(String str) {
        // 第一步只判断一个小数点，可以判断00这类数据一步过
        if (str.equals("."))
            return false;
        if (str.endsWith("."))
            return false;
        if (str.startsWith("."))
            return false;
        return true;
    }

    private void initData() {
        setTitle("商品设置");
    }

    /**
     * Clearing both the layout and mRuleViews first keeps a repeat call from showing rows twice.
     */
    private void editAddRule() {
        llStandard.removeAllViews();
        mRuleViews.clear();
        for (int j = 0; j < productBean.getSizeInfo().size(); j++) {
            if (productBean.getSizeInfo().get(j).isCheck) {
                final View view = LayoutInflater.from(this).inflate(R.layout.wechat_standard, null);
                // The margin depends on the count of rows already shown, so the first shown row
                // gets none.
                if (mRuleViews.size() > 0) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.topMargin = new ScreenUtils(this).dp2Px(10);
                    view.setLayoutParams(layoutParams);
                }
                TextView itemContent = view
                        .findViewById(R.id.item_content);
                GoodInfoNumberItemView retailPrice = view
                        .findViewById(R.id.item_retail_price);
                GoodInfoNumberItemView spellPrice = view
                        .findViewById(R.id.item_spell_price);
                LinearLayout llKuCun = view.findViewById(R.id.ll_kucun);
                SwitchButton switchButton = view.findViewById(R.id.sb_xianliang);
                EditText etLimit = view.findViewById(R.id.et_limit);

                ProductBean.SizeInfoBean sizeInfo = productBean
                        .getSizeInfo().get(j);
                // The id rides on the row's price view so navigateRightClick can copy it into the
                // size it builds; equals is called on the field, so it must not be null.
                if (sizeInfo.activity_size_id.equals("")) {
                    retailPrice.activity_size_id = "";
                } else {
                    retailPrice.activity_size_id = sizeInfo.activity_size_id;
                }

                itemContent.setText(sizeInfo.getSizeTitle());
                retailPrice.setValue(sizeInfo.getRetailPrice() + "");
                // The size id is kept as the view's tag and parsed back to an Integer on save, so
                // it must stay numeric.
                retailPrice.setTag(sizeInfo.getSizeId());
                // Spell price and stock are hidden on this screen; spell price is also disabled
                // and given "0".
                spellPrice.setEnable(false);
                spellPrice.setVisibility(View.GONE);
                llKuCun.setVisibility(View.GONE);
                spellPrice.setValue("0");

                etLimit.setText(sizeInfo.number + "");
                // Writes the switch state into the intent's SizeInfoBean and shows or hides the
                // limit box; the saved value is still read from the switch itself.
                switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        etLimit.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                        sizeInfo.isLimit = isChecked ? 1 : 0;
                    }
                });
                switchButton.setChecked(sizeInfo.isLimit == 1);

                llStandard.addView(view);
                mRuleViews.add(view);
                // Removing the row from mRuleViews is what keeps its size out of the next save;
                // delProduct only edits mSizeList, which the save rebuilds.
                view.findViewById(R.id.iv_del_rule).setOnClickListener(v -> {
                    llStandard.removeView(view);
                    mRuleViews.remove(view);
                    delProduct(sizeInfo.promoSizeId);
                });
            }
        }
    }


    /**
     * Drops entries of mSizeList whose promoSizeId matches the deleted row's id.
     */
    private void delProduct(int promoSizeId) {
        for (int i = 0; i < mSizeList.size(); i++) {
            if (promoSizeId == mSizeList.get(i).promoSizeId) {
                mSizeList.remove(mSizeList.get(i));
            }
        }
    }


    @Override
    public void navigateRightClick() {
        // The list is rebuilt from the shown rows on each save, so earlier saves or deletions
        // leave no trace in it.
        mSizeList.clear();
        for (View view : mRuleViews) {
            GoodInfoNumberItemView retailPrice = view
                    .findViewById(R.id.item_retail_price);
            SwitchButton switchButton = view.findViewById(R.id.sb_xianliang);
            EditText etLimit = view.findViewById(R.id.et_limit);
            TextView content = view.findViewById(R.id.item_content);
            String rPrice = retailPrice.getValue();
            // This is the limit count from etLimit. It is required even when the
            // switch is off and must parse as an int.
            String numberString = etLimit.getText().toString();
            int isLimit = switchButton.isChecked() ? 1 : 0;
            // One incomplete row stops the whole save with a message, and nothing is sent.
            if (rPrice.length() == 0 || numberString.length() == 0) {
                ToastUtils.showMsg(this, "请完善规格信息");
                return;
            }
            // A fresh bean is built, so only title, size id, price, activity_size_id, limit count
            // and limit flag reach the server; other fields of the original size are not carried
            // over.
            ProductBean.SizeInfoBean sizeInfo = new ProductBean.SizeInfoBean();
            sizeInfo.setSizeTitle(content.getText().toString());
            sizeInfo.setSizeId(Integer.valueOf(retailPrice.getTag()
                    .toString()));
            sizeInfo.setRetailPrice(rPrice);
            if (!retailPrice.activity_size_id.equals("")) {
                sizeInfo.activity_size_id = retailPrice.activity_size_id;
            } else {
                sizeInfo.activity_size_id = "";
            }
            sizeInfo.number = Integer.parseInt(numberString);
            sizeInfo.isLimit = isLimit;
            mSizeList.add(sizeInfo);
        }
        // With no rows, the bean gets an empty size list.
        productBean.setSizeInfo(mSizeList);
        commit(productBean);
    }

    private void commit(ProductBean bean) {
        saveData(bean.productId, bean);
    }

    /**
     * The array goes to the interface by position: user id, merchant id, activityId, product id,
     * then the whole product bean.
     */
    private void saveData(int productId, ProductBean bean) {
        UserBean user = Session.getInstance().getUser(this);
        BusNessProductSaveInterface p = new BusNessProductSaveInterface();
        new WebService<ProductPageInfoBean>(this, p, new Object[]{user.getUserId(), user.getMerchantId(), activityId, productId, bean}) {
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                // Any successful reply closes the screen; its content is not read.
                finish();
            }

            @Override
            public void onError(int code, String messge) {

            }
        }.getWebData();
    }

}
