/*
 * Binds the three views Circle01Fragment uses by looking each up by id in the given root view and
 * casting it to its field type, and clears them again in unbind.
 */
package com.prireno.mxn.fragment.circle;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class Circle01Fragment_ViewBinding implements Unbinder {
  private Circle01Fragment target;

  public Circle01Fragment_ViewBinding(Circle01Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout, naming the field in its
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    Circle01Fragment target = this.target;
    // Because the first call nulls target, a second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
