/*
 * Binds the goods list row views (the product image, name, time, item container and nested
 * size-list RecyclerView) to GoodListAdapter.VH by id. The constructor does every lookup and
 * throws on a missing or mistyped id. unbind nulls the fields and the stored target, and a second
 * call throws because target is already null.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class GoodListAdapter$VH_ViewBinding implements Unbinder {
  private GoodListAdapter.VH target;

  @UiThread
  public GoodListAdapter$VH_ViewBinding(GoodListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup names its field in the exception message, so a renamed id in
    // item_post_goods_list shows up here first.
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.llItem = null;
    target.rv_img = null;
  }
}
