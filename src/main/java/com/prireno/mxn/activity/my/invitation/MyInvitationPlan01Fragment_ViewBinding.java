/*
 * Assigns the fragment's list, refresh layout and empty-state view from its inflated root, and
 * nulls them again on unbind. Each lookup throws if the id is missing or the view is of another
 * class, so a layout without these views fails at bind time.
 */
package com.prireno.mxn.activity.my.invitation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyInvitationPlan01Fragment_ViewBinding implements Unbinder {
  private MyInvitationPlan01Fragment target;

  public MyInvitationPlan01Fragment_ViewBinding(MyInvitationPlan01Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MyInvitationPlan01Fragment target = this.target;
    // Calling unbind twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
