/*
 * Builds an order from a scanned customer (App.scanQrCodeEntity) and the product list shared
 * through App.mUnionProductLists. onCreate fills the customer header and inflates one row per
 * product, with one sub-row per checked size. It then sets each checked size's quantity to 1 and
 * prices the order. Each quantity widget writes back into the shared list and reprices. The
 * express switch shows or hides the address fields, which start from the scanned address.
 * Submitting sends the displayed total, ids, address, remark and the shared list to the order-save
 * service, then finishes with result code 8989.
 */
package com.prireno.mxn.activity.business.createshop;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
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
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.business.ScanQrCodeEntity;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.ActivityDataOrderSaveInterface;
import com.prireno.mxn.webinterface.BusNessProductSaveInterface;
import com.prireno.mxn.weight.SmallSwitchNumber;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.workstation.GoodInfoNumberItemView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 加微信订单
 */

public class CreateAddWeChatActivity extends NavigateBaseActivity {
    @BindView(R.id.ll_standard)
    LinearLayout llStandard;
    @BindView(R.id.smv_image)
    ImageView smvImage;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Scanned customer taken from App.scanQrCodeEntity in onCreate and used for the header text
     * and the initial address; other methods read App.scanQrCodeEntity directly.
     */
    private ScanQrCodeEntity result;
    /**
     * One inflated product view per entry of App.mUnionProductLists, in the same order;
     * SetProductLayout rebuilds it and navigateRightClick walks it.
     */
    private List<View> mRuleViews = new ArrayList<>();
    /**
     * Filled by navigateRightClick with one SizeInfoBean per product view and cleared at the start
     * of each call.
     */
    private List<ProductBean.SizeInfoBean> mSizeList = new ArrayList<>();


    /**
     * Payable total; commitData sends this text as totalFee, so the server receives the
     * two-decimal string, such as "90.00", last written by calculatePrice.
     */
    @BindView(R.id.tv_item_price)
    TextView tv_item_price;
    @BindView(R.id.tv_youhui)
    TextView tv_youhui;
    @BindView(R.id.iv_size2)
    ImageView iv_size2;
    /**
     * Pre-discount total, struck through and shown only when the scanned entity has active tags.
     */
    @BindView(R.id.tv_item_price2)
    TextView tv_item_price2;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.bt_reselection)
    Button bt_reselection;
    @BindView(R.id.bt_create_order)
    Button bt_create_order;
    /**
     * Chooses express delivery: it toggles ll_kuaidi and decides whether commitData requires the
     * three address fields.
     */
    @BindView(R.id.switch_music)
    SwitchButton switch_music;
    @BindView(R.id.ll_kuaidi)
    LinearLayout ll_kuaidi;
    @BindView(R.id.et_addressee)
    EditText et_addressee;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_express)
    EditText et_express;
    @BindView(R.id.et_remark)
    EditText et_remark;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_PAN);//键盘弹起时平移页面
        setContentView(R.layout.activity_add_wechat_busness_create);
        ButterKnife.bind(this);
        // Everything below dereferences result and result.addressInfo, so App.scanQrCodeEntity
        // must be set before this activity starts.
        result = App.scanQrCodeEntity;
        setTitle("扫码建单");

        tv_youhui.setText(result.activeTagsName);
        GlideTools.loadImg(CreateAddWeChatActivity.this,smvImage,result.headImg);
        tvName.setText(result.name);
        tv_phone.setText(result.mobile);

        //加载商品信息
        SetProductLayout();

        // Runs after the rows exist and before the first pricing, so every checked size starts at
        // quantity 1 and the first total is the sum of checked retail prices.
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            for (int j = 0; j < App.mUnionProductLists.get(i).getSizeInfo().size(); j++) {
                if (App.mUnionProductLists.get(i).getSizeInfo().get(j).isCheck)
                    App.mUnionProductLists.get(i).getSizeInfo().get(j).number = 1;
            }
        }
        //计算金额
        calculatePrice();
        switch_music.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // GONE removes the express fields from the layout instead of only hiding them.
                ll_kuaidi.setVisibility(isChecked
                        == true ? View.VISIBLE : View.GONE);
            }
        });
        et_addressee.setText(result.addressInfo.receiveName);
        et_phone.setText(result.addressInfo.receiveTel);
        et_express.setText(result.addressInfo.receiveAddress);


        //返回
        bt_reselection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared product list before closing, so the quantities set here do
                // not remain in App.mUnionProductLists.
                App.mUnionProductLists.clear();
                finish();
            }
        });

        //提交
        bt_create_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitData();
            }
        });
    }

    /**
     * The address fields are validated only when express is on; with it off, their text, possibly
     * the prefilled scanned address, is still sent. A null user returns without any message. The
     * argument array is positional: total, mxnActiveId, address, name, tel, userId, merchantId,
     * product list, memberId, remark.
     */
    private void commitData() {
        if (switch_music.isChecked()) {
            if (et_addressee.getText().toString().isEmpty()) {
                ToastUtils.showMsg(this, "收件人不能为空");
                return;
            }
            if (et_phone.getText().toString().isEmpty()) {
                ToastUtils.showMsg(this, "收件电话不能为空");
                return;
            }
            if (et_express.getText().toString().isEmpty()) {
                ToastUtils.showMsg(this, "收件地址不能为空");
                return;
            }
        }

        String totalFee = tv_item_price.getText().toString();
        String address = et_express.getText().toString();
        String receiveName = et_addressee.getText().toString();
        String receiveTel = et_phone.getText().toString();
        String remark = et_remark.getText().toString();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) return;

        new WebService<Integer>(this, new ActivityDataOrderSaveInterface(), new Object[]
                {totalFee, App.scanQrCodeEntity.mxnActiveId, address, receiveName, receiveTel, user.getUserId(),
                        user.getMerchantId()
                        , App.mUnionProductLists, App.scanQrCodeEntity.memberId,remark}) {
            @Override
            public void onComplete(Integer i) {
                // Reports success with result code 8989, the same code saveData uses.
                setResult(8989);
                finish();
            }

            @Override
            public void onError(int statusCode, String msg) {

            }
        }.getWebData();

    }

    /**
     * Rebuilds llStandard from App.mUnionProductLists: one product view each and, inside its
     * ll_sizeInfo, one row per checked size. Clearing both the container and mRuleViews first
     * keeps them in step if this runs again.
     */
    private void SetProductLayout() {
        llStandard.removeAllViews();
        mRuleViews.clear();
        List<ProductBean> productBeens = App.mUnionProductLists;
        for (int i = 0; i < productBeens.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.create_order_goods_standard, null);
            TextView tvUnionProname = view.findViewById(R.id.tv_name);
            ImageView smvImage = view.findViewById(R.id.smv_image);
            tvUnionProname.setText(productBeens.get(i).getTitle());
            GlideTools.loadImg(this,smvImage,productBeens.get(i).mainImgSrc);

            LinearLayout layout = view.findViewById(R.id.ll_sizeInfo);

            for (int j = 0; j < productBeens.get(i).getSizeInfo().size(); j++) {
                if (!productBeens.get(i).getSizeInfo().get(j).isCheck) continue;
                View sizeLayout = LayoutInflater.from(this).inflate(R.layout.create_order_goods_size_standard, null);
                TextView sizeTitle = sizeLayout.findViewById(R.id.tv_sizeTitle);
                TextView sizeName = sizeLayout.findViewById(R.id.tv_item_price);
                SmallSwitchNumber sn_number = sizeLayout.findViewById(R.id.sn_number);
                sizeTitle.setText(productBeens.get(i).getSizeInfo().get(j).sizeTitle);
                sizeName.setText(productBeens.get(i).getSizeInfo().get(j).retailPrice + "");

                // The listener keeps the indexes, not the bean, so it relies on
                // App.mUnionProductLists keeping its order and size while this screen is shown.
                final int finalI = i;
                final int finalJ = j;
                sn_number.setiGetNumber(new SmallSwitchNumber.I_GetNumber() {
                    @Override
                    public void getNumber(int number) {
                        // Stores the new quantity in the shared bean and reprices at once; for
                        // example, a 30.0 size raised from 1 to 3 adds 60.00 to the total.
                        App.mUnionProductLists.get(finalI).getSizeInfo().get(finalJ).number = number;
                        calculatePrice();
                    }
                });
                layout.addView(sizeLayout);
            }
            llStandard.addView(view);
            mRuleViews.add(view);
        }
    }

    /**
     * Sums number × retailPrice over the checked sizes of every product in a float and shows the
     * result with two decimals. For example, sizes priced 30.0×2 and 40.0×1 give 100.0. Unchecked
     * sizes are skipped whatever their number.
     */
    private void calculatePrice() {
        Float money = 0.0f;
        for (int i = 0; i < App.mUnionProductLists.size(); i++) {
            for (int j = 0; j < App.mUnionProductLists.get(i).getSizeInfo().size(); j++) {
                if (App.mUnionProductLists.get(i).getSizeInfo().get(j).isCheck) {
                    money += App.mUnionProductLists.get(i).getSizeInfo().get(j).number *
                            App.mUnionProductLists.get(i).getSizeInfo().get(j).retailPrice;
                }
            }
        }

        // The pattern "0.00" keeps at least one integer digit, so 0.5 prints as "0.50" and zero as
        // "0.00".
        DecimalFormat df = new DecimalFormat("0.00");

        // With active tags, the plain sum is shown struck through and the payable total is the sum
        // × activeDiscount; 100.0 with "0.9" shows 100.00 and 90.00. Float.parseFloat throws
        // NumberFormatException if activeDiscount is not numeric.
        if (App.scanQrCodeEntity.isActiveTags) {
            iv_size2.setVisibility(View.VISIBLE);
            tv_item_price2.setVisibility(View.VISIBLE);
            tv_item_price2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_item_price2.setText(df.format(money) + "");
            tv_item_price.setText(df.format(money * Float.parseFloat(App.scanQrCodeEntity.activeDiscount)) + "");
        } else {
            iv_size2.setVisibility(View.GONE);
            tv_item_price2.setVisibility(View.GONE);
            tv_item_price.setText(df.format(money) + "");

        }
    }


    /**
     * Reads each view in mRuleViews into a SizeInfoBean holding the title, a size id from the
     * price view's tag, the retail price, the activity size id, the quantity and a limit flag (1
     * when the switch is on, else 0). An empty price or quantity in any row shows a toast and
     * returns, leaving mSizeList with only the rows read before it.
     */
    @Override
    public void navigateRightClick() {
        mSizeList.clear();

        for (View itemView : mRuleViews) {
            GoodInfoNumberItemView item = itemView.findViewById(R.id.item_retail_price);
            SwitchButton swb = itemView.findViewById(R.id.swb_invoice_receipt);
            EditText edt = itemView.findViewById(R.id.edt_number);
            TextView mItemContent = itemView.findViewById(R.id.item_content);

            String retailPrice = item.getValue();
            String numberString = edt.getText().toString();
            int limit = swb.isChecked() ? 1 : 0;

            if (retailPrice.length() == 0 || numberString.length() == 0) {
                com.raldaren.emilibrary.tool.ToastUtils.showMsg(this, "请完善规格信息");
                return;
            }
            ProductBean.SizeInfoBean sizeInfo = new ProductBean.SizeInfoBean();

            sizeInfo.setSizeTitle(mItemContent.getText().toString());
            // The tag must hold an integer string: Integer.valueOf throws on anything else, and a
            // null tag fails on toString.
            sizeInfo.setSizeId(Integer.valueOf(item.getTag().toString()));
            sizeInfo.setRetailPrice(retailPrice);
            if (!item.activity_size_id.equals("")) {
                sizeInfo.activity_size_id = item.activity_size_id;
            } else {
                sizeInfo.activity_size_id = "";
            }
            // parseInt throws NumberFormatException on text such as "2.5" or "".
            sizeInfo.number = Integer.parseInt(numberString);
            sizeInfo.isLimit = limit;
            mSizeList.add(sizeInfo);
        }
    }

    /**
     * 提交添加
     */
    private void commit(ProductBean productBean) {
        // Saves under the bean's own productId.
        int productId = productBean.productId;
        saveData(productId, productBean);
    }

    /**
     * Posts a product to the product-save service with positional arguments: userId, merchantId,
     * activity id, product id and bean. On success it finishes with result code 8989.
     */
    private void saveData(int id, ProductBean productBean) {

        UserBean userBean = Session.getInstance().getUser(this);
        BusNessProductSaveInterface saveInterface = new BusNessProductSaveInterface();
        new WebService<ProductPageInfoBean>(this, saveInterface, new Object[]{userBean.getUserId(), userBean
                .getMerchantId(), "", id, productBean}) { // no activity yet in this flow: activityId empty
            @Override
            public void onComplete(ProductPageInfoBean data) {
                setResult(8989);
                finish();
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }


}
