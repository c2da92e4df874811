/*
 * Connects the four view fields of SelectStoreListActivity to views looked up by id, either in the
 * activity's decor view or in a given root view. Every lookup is required:
 * Utils.findRequiredViewAsType throws if the id is missing or the view has another type, so the
 * layout must contain all four. unbind nulls the fields and the stored target, and a second call
 * throws IllegalStateException.
 */
package com.prireno.mxn.activity.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SelectStoreListActivity_ViewBinding implements Unbinder {
  private SelectStoreListActivity target;

  public SelectStoreListActivity_ViewBinding(SelectStoreListActivity target) {
    // This form searches the whole window, so it only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public SelectStoreListActivity_ViewBinding(SelectStoreListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    SelectStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.fabAdd = null;
  }
}
