/*
 * Binds WeChatPromoListActivity's list, empty-state view, refresh layout and add button to views
 * found under a root view, and clears those fields again on unbind. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one searches any root it is
 * given. Each lookup fails if its view is missing or is of another type, and the quoted field name
 * appears in the error.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class WeChatPromoListActivity_ViewBinding implements Unbinder {
  private WeChatPromoListActivity target;

  public WeChatPromoListActivity_ViewBinding(WeChatPromoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeChatPromoListActivity_ViewBinding(WeChatPromoListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362943, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    WeChatPromoListActivity target = this.target;
    // Because the first call sets target to null before clearing the fields, a second unbind finds
    // null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.fabAdd = null;
  }
}
