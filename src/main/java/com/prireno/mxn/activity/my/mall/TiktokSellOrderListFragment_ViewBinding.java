/*
 * Assigns the fragment's refresh layout, recycler and empty-state view from its inflated layout,
 * and clears them on unbind. ButterKnife.bind in onCreateView passes the freshly inflated root as
 * source, before the fragment stores it as mRootView.
 */
package com.prireno.mxn.activity.my.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiktokSellOrderListFragment_ViewBinding implements Unbinder {
  private TiktokSellOrderListFragment target;

  public TiktokSellOrderListFragment_ViewBinding(TiktokSellOrderListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    TiktokSellOrderListFragment target = this.target;
    // Unbinding twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
