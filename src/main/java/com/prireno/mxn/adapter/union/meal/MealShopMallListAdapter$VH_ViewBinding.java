/*
 * Binds the five view fields of MealShopMallListAdapter.VH to the children of a row by id, and
 * clears them on unbind. Each lookup throws with the quoted field name when the view is missing or
 * of another type. unbind throws if it is called after the target was already cleared.
 */
package com.prireno.mxn.adapter.union.meal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MealShopMallListAdapter$VH_ViewBinding implements Unbinder {
  private MealShopMallListAdapter.VH target;

  public MealShopMallListAdapter$VH_ViewBinding(MealShopMallListAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    // rv_img is bound as a RecyclerView, which the adapter fills with the product's sizes.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MealShopMallListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.iv_edit = null;
    target.llItem = null;
    target.rv_img = null;
  }
}
