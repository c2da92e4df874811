/*
 * Binds the list, refresh layout and empty-state view of a ConsumeListActivity, searching from the
 * window's decor view, and nulls them on unbind. A missing id or mismatched view type throws at
 * bind time, and calling unbind twice throws because the target is already cleared.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ConsumeListActivity_ViewBinding implements Unbinder {
  private ConsumeListActivity target;

  public ConsumeListActivity_ViewBinding(ConsumeListActivity target) {
    // Requires the content view to be set first, because lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ConsumeListActivity_ViewBinding(ConsumeListActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    ConsumeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
