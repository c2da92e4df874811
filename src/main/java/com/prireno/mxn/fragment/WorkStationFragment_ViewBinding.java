/*
 * Binds four required views of WorkStationFragment: a toolbar, a RecyclerView and two ImageViews,
 * each looked up by id and cast with ButterKnife. No click listeners are attached. unbind nulls
 * the four fields and throws if the bindings were already cleared.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class WorkStationFragment_ViewBinding implements Unbinder {
  private WorkStationFragment target;

  public WorkStationFragment_ViewBinding(WorkStationFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type, so a layout change that drops
    // one of these views fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.iv_add = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'iv_add'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
  }

  @Override
  public void unbind() {
    WorkStationFragment target = this.target;
    // A second unbind throws, because this.target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.iv_add = null;
    target.iv_img = null;
  }
}
