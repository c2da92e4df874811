/*
 * Fills ManageStaffActivity's refresh layout, swipe list and empty-state view from a layout root,
 * and clears them on unbind. A lookup fails if a view is missing or has another type.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ManageStaffActivity_ViewBinding implements Unbinder {
  private ManageStaffActivity target;

  public ManageStaffActivity_ViewBinding(ManageStaffActivity target) {
    // With only the activity given, its window decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ManageStaffActivity_ViewBinding(ManageStaffActivity target, View source) {
    this.target = target;

    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    ManageStaffActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw = null;
    target.recyclerView = null;
    target.noDataView = null;
  }
}
