/*
 * Binds MyInvitationCodeActivity's list, refresh layout and empty-state view by id from a source
 * view; the one-argument constructor uses the window's decor view. Each lookup is required, so a
 * layout missing any of the three ids fails when this object is constructed. unbind nulls the
 * three fields and drops the target reference.
 */
package com.prireno.mxn.activity.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyInvitationCodeActivity_ViewBinding implements Unbinder {
  private MyInvitationCodeActivity target;

  public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyInvitationCodeActivity_ViewBinding(MyInvitationCodeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MyInvitationCodeActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
