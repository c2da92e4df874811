/*
 * Binds ShareHolderListFragment01's four view fields to views found by id under the given root,
 * and clears them again on unbind.
 */
package com.prireno.mxn.activity.shareholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShareHolderListFragment01_ViewBinding implements Unbinder {
  private ShareHolderListFragment01 target;

  public ShareHolderListFragment01_ViewBinding(ShareHolderListFragment01 target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type throws, and the message
    // names the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.tvXiaofei = Utils.findRequiredViewAsType(source, R.id.tv_xiaofei, "field 'tvXiaofei'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareHolderListFragment01 target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no references to the old views.
    target.refreshLayout = null;
    target.rv_recycler = null;
    target.noDataView = null;
    target.tvXiaofei = null;
  }
}
