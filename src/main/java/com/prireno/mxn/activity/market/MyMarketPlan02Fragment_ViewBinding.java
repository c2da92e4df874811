/*
 * Fills three view fields of a MyMarketPlan02Fragment from a given root view and clears them again
 * on unbind. The constructor looks up each view by id and casts it to the field's type, so a
 * missing or wrongly typed view makes binding fail at once. After a first unbind, any further
 * unbind throws.
 */
package com.prireno.mxn.activity.market;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyMarketPlan02Fragment_ViewBinding implements Unbinder {
  private MyMarketPlan02Fragment target;

  public MyMarketPlan02Fragment_ViewBinding(MyMarketPlan02Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362914, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MyMarketPlan02Fragment target = this.target;
    // Checking and then clearing target makes a repeated unbind throw here, before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
