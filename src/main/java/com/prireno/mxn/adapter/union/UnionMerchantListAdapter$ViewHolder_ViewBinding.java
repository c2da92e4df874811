/*
 * Finds the six child views of a union merchant row by resource id and stores them in the row
 * holder's fields. unbind clears those fields again, and it may run only once after construction.
 */
package com.prireno.mxn.adapter.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UnionMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionMerchantListAdapter.ViewHolder target;

  public UnionMerchantListAdapter$ViewHolder_ViewBinding(UnionMerchantListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view is of another class, and
    // the field name appears in the error.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'ivImg'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'ivName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionMerchantListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivName = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvTips = null;
    target.tvTime = null;
  }
}
