/*
 * Wires WeChatPromoListActivity's recyclerView, noDataView, refreshLayout and fabAdd fields to
 * views found by id under a given root, or under the window's decor view when only the activity is
 * given. unbind sets the four fields to null and may run once; a second call throws
 * IllegalStateException.
 */
package com.prireno.mxn.activity.business.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WeChatPromoListActivity_ViewBinding implements Unbinder {
  private WeChatPromoListActivity target;

  public WeChatPromoListActivity_ViewBinding(WeChatPromoListActivity target) {
    // Delegates with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public WeChatPromoListActivity_ViewBinding(WeChatPromoListActivity target, View source) {
    this.target = target;

    // Fails if the id is not found or the view's type does not match the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WeChatPromoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields lets the check above catch a repeated unbind.
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.fabAdd = null;
  }
}
