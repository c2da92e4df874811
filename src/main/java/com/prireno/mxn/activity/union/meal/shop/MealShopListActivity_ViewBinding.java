/*
 * Fills the four @BindView fields of MealShopListActivity from its layout and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has a different type.
 */
package com.prireno.mxn.activity.union.meal.shop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MealShopListActivity_ViewBinding implements Unbinder {
  private MealShopListActivity target;

  /**
   * Searches the window's decor view, so it only works after setContentView, as ButterKnife.bind
   * in onCreate does.
   */
  public MealShopListActivity_ViewBinding(MealShopListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MealShopListActivity_ViewBinding(MealShopListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    MealShopListActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.fabAdd = null;
  }
}
