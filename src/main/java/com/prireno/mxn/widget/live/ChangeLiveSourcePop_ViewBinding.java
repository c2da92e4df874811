/*
 * Looks up the list and refresh layout in the popup's inflated view by id and assigns them to the
 * target's fields, failing at once if either is missing or of the wrong type. unbind clears both
 * fields and drops the target, so a second unbind throws.
 */
package com.prireno.mxn.widget.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChangeLiveSourcePop_ViewBinding implements Unbinder {
  private ChangeLiveSourcePop target;

  @UiThread
  public ChangeLiveSourcePop_ViewBinding(ChangeLiveSourcePop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeLiveSourcePop target = this.target;
    // A cleared target marks bindings already released, so repeat unbinds are rejected instead of
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
