/*
 * Assigns WorkListActivity's three bound view fields from a layout and sets them to null on
 * unbind. When no root is given, the lookups search the activity's decor view. Each lookup fails
 * if its view is missing or does not have the declared type, so the layout must contain all three.
 */
package com.prireno.mxn.activity.my.work;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WorkListActivity_ViewBinding implements Unbinder {
  private WorkListActivity target;

  public WorkListActivity_ViewBinding(WorkListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkListActivity_ViewBinding(WorkListActivity target, View source) {
    this.target = target;

    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362914, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WorkListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    this.target = null;

    target.noDataView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
