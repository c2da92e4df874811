/*
 * Binds the three views that NoticeActivity marks with BindView, looking each up by id under a
 * source view and casting it to its field type; unbind clears them again.
 */
package com.prireno.mxn.activity.my.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must have run first, as
    // it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
