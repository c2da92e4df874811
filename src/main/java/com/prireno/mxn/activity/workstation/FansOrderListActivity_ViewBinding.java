/*
 * Connects FansOrderListActivity's refreshLayout and rv_recycler fields to the views with those
 * ids, failing when either is missing or has another type. unbind nulls both fields and the
 * target, and a second unbind throws IllegalStateException.
 */
package com.prireno.mxn.activity.workstation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FansOrderListActivity_ViewBinding implements Unbinder {
  private FansOrderListActivity target;

  public FansOrderListActivity_ViewBinding(FansOrderListActivity target) {
    // Uses the decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FansOrderListActivity_ViewBinding(FansOrderListActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FansOrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
  }
}
