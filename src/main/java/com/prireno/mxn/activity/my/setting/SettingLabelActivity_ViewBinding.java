/*
 * Looks up the three required views of SettingLabelActivity by id and stores them in its fields,
 * and unbind clears them again. The one-argument constructor searches from the window's decor
 * view, so the activity's content view must already be set.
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

public class SettingLabelActivity_ViewBinding implements Unbinder {
  private SettingLabelActivity target;

  @UiThread
  public SettingLabelActivity_ViewBinding(SettingLabelActivity target) {
    // Uses the whole window as the search root for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLabelActivity_ViewBinding(SettingLabelActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLabelActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so every later unbind fails fast.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
