/*
 * Finds the five views of a promo goods row inside a given view and stores them in that row
 * holder's fields, throwing if any view is missing or of another type. unbind later sets those
 * fields back to null and works only once.
 */
package com.prireno.mxn.adapter.union.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PromoGoodListAdapter$VH_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind runs. After that it is null, which marks the bindings as
   * cleared.
   */
  private PromoGoodListAdapter.VH target;

  public PromoGoodListAdapter$VH_ViewBinding(PromoGoodListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.sm_v_image, "field 'smvImage'", ImageView.class);
    target.iv_code = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'iv_code'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_merchantTitle = Utils.findRequiredViewAsType(source, R.id.tv_merchantTitle, "field 'tv_merchantTitle'", TextView.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PromoGoodListAdapter.VH target = this.target;
    // The first unbind nulls target, so a second call fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.iv_code = null;
    target.tvName = null;
    target.tv_merchantTitle = null;
    target.rv_img = null;
  }
}
