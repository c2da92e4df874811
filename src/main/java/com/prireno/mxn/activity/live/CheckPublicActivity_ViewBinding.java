/*
 * Binds CheckPublicActivity's nine view fields to views found by id and clears them on unbind; no
 * listeners are attached, so only the fields need resetting. The single-argument constructor
 * searches the window's decor view, which must already hold the content layout, and each lookup
 * throws if its id is missing or the view has the wrong type. unbind() nulls target before
 * clearing the fields, so a second call fails with IllegalStateException instead of running again.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class CheckPublicActivity_ViewBinding implements Unbinder {
  private CheckPublicActivity target;

  public CheckPublicActivity_ViewBinding(CheckPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckPublicActivity_ViewBinding(CheckPublicActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPublic = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tvPublic'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvWaitJoin = Utils.findRequiredViewAsType(source, R.id.tv_wait_join, "field 'tvWaitJoin'", TextView.class);
    // rv must be a SwipeMenuRecyclerView, not a plain RecyclerView, because the activity sets a
    // swipe-menu creator and item listener on it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheckPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvPublic = null;
    target.tvJoin = null;
    target.tvWaitJoin = null;
    target.rv = null;
    target.refreshLayout = null;
  }
}
