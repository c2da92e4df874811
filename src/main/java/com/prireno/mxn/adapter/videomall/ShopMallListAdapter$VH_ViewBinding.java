/*
 * Binds the five required child views of a mall list row into the row holder: cover image, name,
 * edit icon, item container and nested list. unbind nulls them all and is allowed once per
 * instance.
 */
package com.prireno.mxn.adapter.videomall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopMallListAdapter$VH_ViewBinding implements Unbinder {
  private ShopMallListAdapter.VH target;

  public ShopMallListAdapter$VH_ViewBinding(ShopMallListAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view there is not of the stated
    // class. A layout edit that renames or retypes one of these views breaks row creation.
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.sm_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.iv_edit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'iv_edit'", ImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ShopMallListAdapter.VH target = this.target;
    // Clearing target before the fields makes a repeated unbind throw rather than silently nulling
    // fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.iv_edit = null;
    target.llItem = null;
    target.rv_img = null;
  }
}
