/*
 * Fills the ten view fields of UnionActivityListAdapter.ViewHolder from an activity card's view
 * tree, and empties them on unbind.
 */
package com.prireno.mxn.adapter.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UnionActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; unbind sets it to null so that a second call can be detected.
   */
  private UnionActivityListAdapter.ViewHolder target;

  public UnionActivityListAdapter$ViewHolder_ViewBinding(
      UnionActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // ivImg is looked up under id tv_head_img and ivName under tv_name. Each lookup throws, naming
    // the quoted field, when the view is missing or not the declared type, so all ten ids must
    // exist in the card layout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'ivImg'", ImageView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'ivName'", TextView.class);
    target.tvPeizhi = Utils.findRequiredViewAsType(source, R.id.tv_peizhi, "field 'tvPeizhi'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
    target.tv_bagTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_bagTotalMomey, "field 'tv_bagTotalMomey'", TextView.class);
    target.tv_cardTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_cardTotalMomey, "field 'tv_cardTotalMomey'", TextView.class);
    target.tv_promoTotalMomey = Utils.findRequiredViewAsType(source, R.id.tv_promoTotalMomey, "field 'tv_promoTotalMomey'", TextView.class);
  }

  @Override
  public void unbind() {
    UnionActivityListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be collected even while the holder object is still
    // alive.
    target.ivImg = null;
    target.ivName = null;
    target.tvPeizhi = null;
    target.tvShare = null;
    target.tvCheck = null;
    target.tvStatus = null;
    target.tv_is_top = null;
    target.tv_bagTotalMomey = null;
    target.tv_cardTotalMomey = null;
    target.tv_promoTotalMomey = null;
  }
}
