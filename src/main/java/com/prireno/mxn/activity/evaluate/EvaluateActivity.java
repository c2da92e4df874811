/*
 * Shows the order's product image and three rating bars with a remark field, and submits them as
 * one review. When a real bbsId (not empty and not "0") is passed, the earlier review is fetched
 * first and fills the bars, the remark and the check box. Saving needs a non-blank remark and a
 * signed-in user. The screen closes only when the save succeeds.
 */
package com.prireno.mxn.activity.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.evaluate.EvaluateBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.evaluate.EvaluateDetailInterface;
import com.prireno.mxn.webinterface.evaluate.EvaluateSaveInterface;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.raldaren.emilibrary.tool.ToastUtils;

/**
 * 评价: rates an order ("orderId", its product image "imgHeader") on the product, the delivery and
 * the service, with a remark that may not be empty. With a "bbsId" the earlier review is loaded
 * first and the save changes it.
 */
public class EvaluateActivity extends NavigateBaseActivity {

    private RatingBar rbQuality;
    private RatingBar rbSend;
    private RatingBar rbAttitude;
    private EditText etRemark;
    /**
     * Its checked state is sent with the review and is restored from isUnknown when an earlier
     * review loads.
     */
    private CheckBox cbUnknown;
    private String orderId;
    private String bbsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        setTitle("评价");
        orderId = getIntent().getStringExtra("orderId");
        bbsId = getIntent().getStringExtra("bbsId");
        rbQuality = findViewById(R.id.rb_quality);
        rbSend = findViewById(R.id.rb_send);
        rbAttitude = findViewById(R.id.rb_attitude);
        etRemark = findViewById(R.id.et_remark);
        cbUnknown = findViewById(R.id.cb_unknown);
        GlideTools.loadImg(this, (ImageView) findViewById(R.id.iv_image), getIntent().getStringExtra("imgHeader"));
        findViewById(R.id.btn_commit).setOnClickListener(v -> save());
        // An empty bbsId or "0" means a new review, so nothing is loaded.
        if (!TextUtils.isEmpty(bbsId) && !"0".equals(bbsId)) {
            getData();
        }
    }

    private void getData() {
        new WebService<EvaluateBean>(this, new EvaluateDetailInterface(), bbsId) {
            @Override
            public void onComplete(EvaluateBean bean) {
                if (bean == null) {
                    return;
                }
                // Ratings come back as strings, and toStars turns each one into a number of stars.
                rbQuality.setRating(toStars(bean.qualityCase));
                rbSend.setRating(toStars(bean.sendCase));
                rbAttitude.setRating(toStars(bean.attitudeCase));
                etRemark.setText(bean.remark);
                cbUnknown.setChecked(bean.isUnknown);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }

    /**
     * A null or non-numeric value makes Float.parseFloat throw a RuntimeException, which is caught
     * and becomes 0 stars.
     */
    private static float toStars(String value) {
        try {
            return Float.parseFloat(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private void save() {
        // Trimming first means a remark made only of spaces is rejected as empty.
        String remark = etRemark.getText().toString().trim();
        if (TextUtils.isEmpty(remark)) {
            ToastUtils.showMsg(this, "评价内容不能为空");
            return;
        }
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // Each rating is cut to a whole number, so 3.5 stars is sent as "3". Delivery comes before
        // quality in the arguments, and a null bbsId is sent as "".
        new WebService<Integer>(this, new EvaluateSaveInterface(), user.getUserId(), orderId, "", remark,
                String.valueOf((int) rbSend.getRating()), String.valueOf((int) rbQuality.getRating()),
                String.valueOf((int) rbAttitude.getRating()), bbsId == null ? "" : bbsId, cbUnknown.isChecked()) {
            @Override
            public void onComplete(Integer result) {
                ToastUtils.showMsg(EvaluateActivity.this, "评价成功");
                finish();
            }

            // Errors are ignored and the screen stays open, so the user can tap commit again.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebData();
    }
}
