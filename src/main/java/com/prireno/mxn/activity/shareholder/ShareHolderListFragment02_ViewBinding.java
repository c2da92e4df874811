/*
 * Binds ShareHolderListFragment02's three view fields to views found by id under the given root,
 * and clears them on unbind.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareHolderListFragment02_ViewBinding implements Unbinder {
  private ShareHolderListFragment02 target;

  public ShareHolderListFragment02_ViewBinding(ShareHolderListFragment02 target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    ShareHolderListFragment02 target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old views.
    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
  }
}
