/*
 * Attaches the activity's six view fields by looking each one up by id in the given root view,
 * which defaults to the window's decor view. findRequiredViewAsType fails if a view is missing or
 * has the wrong type. unbind nulls the same six fields and may run only once.
 */
package com.prireno.mxn.activity.union.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UnionGoodListActivity_ViewBinding implements Unbinder {
  private UnionGoodListActivity target;

  public UnionGoodListActivity_ViewBinding(UnionGoodListActivity target) {
    // Binds against the whole window when no root view is given.
    this(target, target.getWindow().getDecorView());
  }

  public UnionGoodListActivity_ViewBinding(UnionGoodListActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    UnionGoodListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.etName = null;
    target.ivSearch = null;
    target.fabAdd = null;
  }
}
