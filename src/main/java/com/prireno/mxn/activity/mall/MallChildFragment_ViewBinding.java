/*
 * Butterknife binding for MallChildFragment: it assigns the fragment's recycler view, empty-state
 * view and refresh layout from its root view. It adds no click handlers. unbind nulls the three
 * fields and throws if called a second time.
 */
package com.prireno.mxn.activity.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MallChildFragment_ViewBinding implements Unbinder {
  private MallChildFragment target;

  /**
   * source is the fragment's inflated root, as passed by ButterKnife.bind(this, mRootView). A
   * missing id or wrong type throws.
   */
  @UiThread
  public MallChildFragment_ViewBinding(MallChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallChildFragment target = this.target;
    // Guards against a second unbind after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
