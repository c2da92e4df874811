/*
 * Finds the seven views of a promo mall row inside a given view and stores them in the row holder.
 * These include the inner size list, the share button and the status tip. The lookup throws if any
 * view is missing or of another type, and unbind nulls all seven and then refuses a second call.
 */
package com.prireno.mxn.adapter.union.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PromoMallListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the holder's fields. It is set to null there.
   */
  private PromoMallListAdapter.VH target;

  public PromoMallListAdapter$VH_ViewBinding(PromoMallListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.sm_v_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_merchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchantTitle, "field 'tv_merchantTitle'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
  }

  @Override
  public void unbind() {
    PromoMallListAdapter.VH target = this.target;
    // The first unbind nulls target, so calling it again ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.llItem = null;
    target.rv_img = null;
    target.tv_merchantTitle = null;
    target.tv_tips = null;
    target.tv_share = null;
  }
}
