/*
 * Looks up the four views marked with @BindView by their ids and assigns them to the activity's
 * fields. Utils.findRequiredViewAsType fails with the field name if a view is missing or has
 * another type. The one-argument constructor searches the window's decor view. unbind nulls those
 * fields and drops the target.
 */
package com.prireno.mxn.activity.business.createshop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CreateWeChatPromoListActivity_ViewBinding implements Unbinder {
  private CreateWeChatPromoListActivity target;

  public CreateWeChatPromoListActivity_ViewBinding(CreateWeChatPromoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWeChatPromoListActivity_ViewBinding(CreateWeChatPromoListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    CreateWeChatPromoListActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.fabAdd = null;
  }
}
