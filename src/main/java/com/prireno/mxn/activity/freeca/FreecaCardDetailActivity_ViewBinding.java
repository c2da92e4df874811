/*
 * Connects the activity's view fields to layout views by id and clears them again. Each lookup
 * uses ButterKnife's findRequiredViewAsType, which throws an exception naming the field if the
 * view is missing or has another type. unbind sets the same fields to null and may be called only
 * once per binding.
 */
package com.prireno.mxn.activity.freeca;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FreecaCardDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private FreecaCardDetailActivity target;

    /**
     * Searches the whole window through the decor view, so the content view must already be set.
     */
    public FreecaCardDetailActivity_ViewBinding(FreecaCardDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Writes the activity's fields directly from the same package, so those fields must not be
     * private.
     */
    public FreecaCardDetailActivity_ViewBinding(FreecaCardDetailActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etCommission = Utils.findRequiredViewAsType(source, R.id.et_commission, "field 'etCommission'", EditText.class);
        target.etShareCount = Utils.findRequiredViewAsType(source, R.id.et_share_count, "field 'etShareCount'", EditText.class);
        target.itemProduct = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'itemProduct'", TextView.class);
        target.rvId = Utils.findRequiredViewAsType(source, R.id.rv_id, "field 'rvId'", RecyclerView.class);
        target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
        target.itemLimitText = Utils.findRequiredViewAsType(source, R.id.item_limit_text, "field 'itemLimitText'", TextView.class);
        target.itemEndTime2 = Utils.findRequiredViewAsType(source, R.id.item_end_time2, "field 'itemEndTime2'", TextView.class);
        target.etLimit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'etLimit'", EditText.class);
        target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", TextView.class);
        target.itemEndTime = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'itemEndTime'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    }

    @Override
    public void unbind() {
        FreecaCardDetailActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the check above catches any repeated call.
        this.target = null;

        // Dropping the view references lets the views be collected even while the activity object
        // itself stays alive.
        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.etTitle = null;
        target.ivImage = null;
        target.etPrice = null;
        target.etCommission = null;
        target.etShareCount = null;
        target.itemProduct = null;
        target.rvId = null;
        target.tvLimit = null;
        target.itemLimitText = null;
        target.itemEndTime2 = null;
        target.etLimit = null;
        target.itemStartTime = null;
        target.itemEndTime = null;
        target.etRemark = null;
        target.tvCheck = null;
    }
}
