/*
 * Fills the six view fields of ShopGoodListActivity by finding each id under a root view and
 * casting it to the declared type, and sets them to null again on unbind.
 */
package com.prireno.mxn.activity.videomall;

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

public class ShopGoodListActivity_ViewBinding implements Unbinder {
  private ShopGoodListActivity target;

  public ShopGoodListActivity_ViewBinding(ShopGoodListActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodListActivity_ViewBinding(ShopGoodListActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws, and the message names the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.fab_add = Utils.findRequiredViewAsType(source, R.id.fab_add, "field 'fab_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ShopGoodListActivity target = this.target;
    // A second unbind throws. The target reference is dropped before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.etName = null;
    target.ivSearch = null;
    target.fab_add = null;
  }
}
