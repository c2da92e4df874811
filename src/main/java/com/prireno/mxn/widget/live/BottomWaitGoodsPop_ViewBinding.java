/*
 * Binds BottomWaitGoodsPop's recyclerView and refreshLayout fields to views looked up by id in the
 * inflated layout, and clears them on unbind.
 */
package com.prireno.mxn.widget.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BottomWaitGoodsPop_ViewBinding implements Unbinder {
  private BottomWaitGoodsPop target;

  public BottomWaitGoodsPop_ViewBinding(BottomWaitGoodsPop target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", RecyclerView.class);
    // refreshLayout is looked up by a numeric resource id, not an R constant. Either lookup throws
    // if its view is missing or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, 2131362865, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BottomWaitGoodsPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null makes a second unbind throw IllegalStateException.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
