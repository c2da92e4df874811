/*
 * Binds the recycler view, refresh layout and empty-state view of SettingWarehouseActivity to its
 * fields and clears them on unbind. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView. unbind may run only once.
 */
package com.prireno.mxn.activity.my.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SettingWarehouseActivity_ViewBinding implements Unbinder {
  private SettingWarehouseActivity target;

  @UiThread
  public SettingWarehouseActivity_ViewBinding(SettingWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWarehouseActivity_ViewBinding(SettingWarehouseActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type fails here with an exception quoting the field name.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWarehouseActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
