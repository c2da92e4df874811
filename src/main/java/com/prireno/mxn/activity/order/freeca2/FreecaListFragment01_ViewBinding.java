/*
 * Binds the refresh layout, the list and the empty view from the fragment's inflated root into
 * FreecaListFragment01's fields, and nulls them on unbind. It has only the two-argument
 * constructor, because a fragment has no window to take a decor view from. The fragment binds with
 * the view it inflates in onCreateView.
 */
package com.prireno.mxn.activity.order.freeca2;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FreecaListFragment01_ViewBinding implements Unbinder {
  private FreecaListFragment01 target;

  @UiThread
  public FreecaListFragment01_ViewBinding(FreecaListFragment01 target, View source) {
    this.target = target;

    // Throws an exception naming the quoted field if the layout lacks the id or the view is of
    // another class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreecaListFragment01 target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
