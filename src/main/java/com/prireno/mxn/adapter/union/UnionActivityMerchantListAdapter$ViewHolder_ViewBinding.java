/*
 * Finds the eight child views of a merchant-activity row by resource id and stores them in the row
 * holder's fields. unbind clears those fields again. The constructor must run first, and unbind
 * may run only once after it.
 */
package com.prireno.mxn.adapter.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UnionActivityMerchantListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionActivityMerchantListAdapter.ViewHolder target;

  public UnionActivityMerchantListAdapter$ViewHolder_ViewBinding(
      UnionActivityMerchantListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view found is not
    // of the given class, and the quoted field name appears in that error. ivImg is bound from the
    // tv_head_img id.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'ivImg'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'ivName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tv_bagTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_bagTotalMomey, "field 'tv_bagTotalMomey'", TextView.class);
    target.tv_cardTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_cardTotalMomey, "field 'tv_cardTotalMomey'", TextView.class);
    target.tv_promoTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_promoTotalMomey, "field 'tv_promoTotalMomey'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionActivityMerchantListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivName = null;
    target.tvTitle = null;
    target.tvPhone = null;
    target.tvMore = null;
    target.tv_bagTotalMomey = null;
    target.tv_cardTotalMomey = null;
    target.tv_promoTotalMomey = null;
  }
}
