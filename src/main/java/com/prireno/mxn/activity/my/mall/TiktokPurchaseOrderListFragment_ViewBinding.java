/*
 * Connects the list fragment's refresh layout, recycler view and empty-state view to views under
 * the given root, and clears them on unbind. Each lookup fails with an error naming the field if
 * the id is missing or the view has a different type.
 */
package com.prireno.mxn.activity.my.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiktokPurchaseOrderListFragment_ViewBinding implements Unbinder {
  private TiktokPurchaseOrderListFragment target;

  public TiktokPurchaseOrderListFragment_ViewBinding(TiktokPurchaseOrderListFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    TiktokPurchaseOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the check above and throws.
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
