/*
 * Links the three view fields of ShareHolderOrderListFragment03 to views found by id in source,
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

public class ShareHolderOrderListFragment03_ViewBinding implements Unbinder {
  private ShareHolderOrderListFragment03 target;

  public ShareHolderOrderListFragment03_ViewBinding(ShareHolderOrderListFragment03 target,
      View source) {
    this.target = target;

    // Each lookup throws when source lacks the id or holds a different view type, so all three
    // must exist in the layout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    ShareHolderOrderListFragment03 target = this.target;
    // Calling unbind twice throws, because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
