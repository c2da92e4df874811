/*
 * Binds the list, empty-state view and refresh layout from a source view into
 * HomeManufactorChildFragment's fields, each checked for presence and class; unbind nulls them
 * again and throws if called a second time.
 */
package com.prireno.mxn.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HomeManufactorChildFragment_ViewBinding implements Unbinder {
  private HomeManufactorChildFragment target;

  public HomeManufactorChildFragment_ViewBinding(HomeManufactorChildFragment target, View source) {
    this.target = target;

    // Any of these three lookups throws if its id is missing from source or its view is not the
    // named class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeManufactorChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
