/*
 * Fills the five view fields of ShopCircleListAdapter.VH from a row view and clears them again on
 * unbind. The constructor looks up each view by its id and fails with an exception naming the
 * field if a view is missing or has the wrong type; unbind nulls the same fields.
 */
package com.prireno.mxn.adapter.circle.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopCircleListAdapter$VH_ViewBinding implements Unbinder {
  private ShopCircleListAdapter.VH target;

  public ShopCircleListAdapter$VH_ViewBinding(ShopCircleListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smvImage, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopCircleListAdapter.VH target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.iv_edit = null;
    target.llItem = null;
    target.rv_img = null;
  }
}
