/*
 * Fills the form from an optional serialized union bean, then on save checks the name, reads the
 * session user and sends the merchant id, name, kept image key, the two fee fields, the
 * description and the union id in one call. unionId and titleImg stay empty unless a bean with a
 * real id arrives, so they are the only state shared between onCreate and save. Success shows a
 * toast and closes the screen.
 */
package com.prireno.mxn.activity.union;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.union.UnionInfoBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.union.UnionSaveInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 联盟设置: creates the merchant's union or, given "UnionInfoBean", edits it: name (required),
 * annual fee, renewal time and description. The cover image already set is kept.
 */
public class UnionSaveActivity extends NavigateBaseActivity {

    private EditText etTitle;
    private EditText etAnnualFee;
    private EditText etTimeFee;
    private EditText etDescribe;
    /**
     * Stays empty for a new union and is sent as the last save argument.
     */
    private String unionId = "";
    /**
     * Only ever set from the bean's titleImgOss, so a new union is saved with an empty image key.
     */
    private String titleImg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_save);
        setTitle("联盟设置");
        etTitle = findViewById(R.id.et_title);
        etAnnualFee = findViewById(R.id.et_annual_fee);
        etTimeFee = findViewById(R.id.et_time_fee);
        etDescribe = findViewById(R.id.et_describe);
        UnionInfoBean bean = (UnionInfoBean) getIntent().getSerializableExtra("UnionInfoBean");
        // unionId "0" stands for no union yet, so the save creates one.
        if (bean != null && !"0".equals(bean.unionId)) {
            unionId = bean.unionId;
            // A null key becomes an empty string, so save never sends null for the image.
            titleImg = bean.titleImgOss == null ? "" : bean.titleImgOss;
            etTitle.setText(bean.title);
            etAnnualFee.setText(bean.annualFee);
            etTimeFee.setText(bean.timeFee);
            etDescribe.setText(bean.describe);
            // The display URL titleImg is shown, while the key titleImgOss is what gets saved.
            GlideTools.loadImg(this, (ImageView) findViewById(R.id.iv_image), bean.titleImg);
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMsg(this, "联盟名称不能为空");
            return;
        }
        // With no logged-in user the save does nothing, even after the name check passed.
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // Arguments are passed by position, so this order is what UnionSaveInterface receives:
        // merchant id, title, image, annual fee, renewal time, description, union id.
        new WebService<Integer>(this, new UnionSaveInterface(), user.getMerchantId(), title, titleImg,
                etAnnualFee.getText().toString().trim(), etTimeFee.getText().toString().trim(),
                etDescribe.getText().toString().trim(), unionId) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(UnionSaveActivity.this, "操作成功");
                finish();
            }

            // On failure finish is not called, so the screen stays open with the typed values.
            @Override
            public void onError(int returnCode, String errorMsg) {
            }
        }.getWebData();
    }
}
