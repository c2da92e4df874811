/*
 * Connects a MealDetailsActivity to the views of its layout. The constructor finds each view by
 * resource id inside a source view and stores it in the matching field of the activity, and unbind
 * later sets those same fields back to null. Construction must come before unbind. Unbind can run
 * only once per instance, because it clears the stored target and refuses a second call.
 */
package com.prireno.mxn.activity.union.detail;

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

/**
 * 联盟套餐详情
 */
public class MealDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays set from construction until unbind, and a null
     * value here marks the bindings as already cleared.
     */
    private MealDetailsActivity target;

    /**
     * Uses the window's decor view as the search root, so every id must belong to the view tree
     * currently set on the activity's window; the activity needs its content view before this is
     * called.
     */
    public MealDetailsActivity_ViewBinding(MealDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: if an id is absent from source, or the view found is not of the
     * given class, Utils throws and the text such as "field 'ivLeft'" names the field in the
     * message. Binding stops at that field, and the fields assigned before it stay set.
     */
    public MealDetailsActivity_ViewBinding(MealDetailsActivity target, View source) {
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
        target.rv_product = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rv_product'", RecyclerView.class);
        target.etLimit = Utils.findRequiredViewAsType(source, R.id.et_limit, "field 'etLimit'", EditText.class);
        target.itemEndTime2 = Utils.findRequiredViewAsType(source, R.id.item_end_time2, "field 'itemEndTime2'", TextView.class);
        target.itemStartTime = Utils.findRequiredViewAsType(source, R.id.item_start_time, "field 'itemStartTime'", TextView.class);
        target.itemEndTime = Utils.findRequiredViewAsType(source, R.id.item_end_time, "field 'itemEndTime'", TextView.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.etLimitBuy = Utils.findRequiredViewAsType(source, R.id.et_limit_buy, "field 'etLimitBuy'", EditText.class);
        target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    }

    @Override
    public void unbind() {
        MealDetailsActivity target = this.target;
        // Guards against a second call, since after the first one this.target is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields makes a repeated unbind fail at the
        // check above, even though the local copy is still used below.
        this.target = null;

        // Nulling each field drops the activity's references to the views, so they can no longer
        // be reached through it once unbound.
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
        target.rv_product = null;
        target.etLimit = null;
        target.itemEndTime2 = null;
        target.itemStartTime = null;
        target.itemEndTime = null;
        target.etRemark = null;
        target.etLimitBuy = null;
        target.tvCheck = null;
    }
}
