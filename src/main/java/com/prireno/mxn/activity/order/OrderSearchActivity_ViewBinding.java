/*
 * Binds the search screen's text field, search icon, list and refresh layout from a root view into
 * the activity's fields, and nulls them again on unbind. The one-argument constructor takes the
 * window's decor view as the root, so it only finds views once the content view has been set. One
 * binding can be unbound only once.
 */
package com.prireno.mxn.activity.order;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the root
    // or the view has another type. iv_search is taken as a plain View, so it has no type check.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.rv_recycler = Utils.findRequiredViewAsType(source, R.id.rv_recycler, "field 'rv_recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // The first unbind clears the target, so any later call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.iv_search = null;
    target.rv_recycler = null;
    target.refreshLayout = null;
  }
}
