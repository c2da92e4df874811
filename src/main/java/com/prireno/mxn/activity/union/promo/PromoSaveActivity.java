/*
 * Checks that the title is not empty, saves it with the description for the activity named in the
 * launching intent, then shows a success toast and closes. The form starts empty, and nothing is
 * loaded first.
 */
package com.prireno.mxn.activity.union.promo;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.prireno.mxn.R;
import com.prireno.mxn.webinterface.union.UnionPromoShareSaveInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 促销品分享设置: the share title (required) and description of one union activity's promotions
 * ("activityId").
 */
public class PromoSaveActivity extends NavigateBaseActivity {

    private EditText etTitle;
    private EditText etDescribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo_save);
        setTitle("促销品分享设置");
        etTitle = findViewById(R.id.et_title);
        etDescribe = findViewById(R.id.et_describe);
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
    }

    private void save() {
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showMsg(this, "分享标题不能为空");
            return;
        }
        // The third argument is always an empty string, so no share image is sent. activityId is
        // read from the intent at save time and is null if the extra is missing.
        new WebService<Integer>(this, new UnionPromoShareSaveInterface(), getIntent().getStringExtra("activityId"),
                title, "", etDescribe.getText().toString().trim()) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(PromoSaveActivity.this, "操作成功");
                finish();
            }

            // On failure the screen stays open and keeps the typed text.
            @Override
            public void onError(int returnCode, String errorMsg) {
            }
        }.getWebData();
    }
}
