/*
 * Wires the views of one order-item row into a ShareOrderListItemAdapter.ViewHolder and later
 * releases them, following Butter Knife's Unbinder contract. The constructor looks up each view by
 * resource id inside the row's root view and stores it in the matching holder field. unbind nulls
 * those same fields. Binding happens once per holder, and unbind may run only once after it.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShareOrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ShareOrderListItemAdapter.ViewHolder target;

    /**
     * findRequiredViewAsType throws if an id is missing from the inflated layout or the view has a
     * different class. A layout change that drops or retypes any of these nine views therefore
     * fails here, when the row is bound, rather than later.
     */
    public ShareOrderListItemAdapter$ViewHolder_ViewBinding(ShareOrderListItemAdapter.ViewHolder target, View source) {
        this.target = target;

        target.smv_image = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smv_image'", ImageView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
        target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_commission = Utils.findRequiredViewAsType(source, R.id.tv_commission, "field 'tv_commission'", TextView.class);
        target.tv_two_commission = Utils.findRequiredViewAsType(source, R.id.tv_two_commission, "field 'tv_two_commission'", TextView.class);
        target.ll_commission = Utils.findRequiredViewAsType(source, R.id.ll_commission, "field 'll_commission'", LinearLayout.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    }

    @Override
    public void unbind() {
        ShareOrderListItemAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smv_image = null;
        target.tv_price = null;
        target.tv_check = null;
        target.tv_status = null;
        target.tv_name = null;
        target.tv_commission = null;
        target.tv_two_commission = null;
        target.ll_commission = null;
        target.tv_number = null;
    }
}
