/*
 * Connects the three view fields of ShareHolderOrderListFragment02 to views found by id in source,
 * and sets them back to null on unbind.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareHolderOrderListFragment02_ViewBinding implements Unbinder {
  private ShareHolderOrderListFragment02 target;

  public ShareHolderOrderListFragment02_ViewBinding(ShareHolderOrderListFragment02 target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, so the layout must
    // contain all three views.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    ShareHolderOrderListFragment02 target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
