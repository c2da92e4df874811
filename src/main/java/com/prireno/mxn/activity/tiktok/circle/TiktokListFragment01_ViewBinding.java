/*
 * Connects TiktokListFragment01 to the views in its inflated layout. The constructor finds the
 * refresh layout, the recycler view and the empty-state view by id in source and stores them in
 * the fragment's fields, and unbind sets those fields back to null. A binding can be cleared once
 * only; a second unbind throws IllegalStateException.
 */
package com.prireno.mxn.activity.tiktok.circle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiktokListFragment01_ViewBinding implements Unbinder {
  private TiktokListFragment01 target;

  public TiktokListFragment01_ViewBinding(TiktokListFragment01 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is absent or has another type. So
    // the layout must hold all three ids.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    TiktokListFragment01 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
