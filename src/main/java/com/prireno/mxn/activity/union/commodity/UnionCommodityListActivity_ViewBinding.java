/*
 * Looks up each view field of UnionCommodityListActivity by id under a root view and assigns it,
 * then sets all nine fields back to null on unbind.
 */
package com.prireno.mxn.activity.union.commodity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.MenuItemLayout;

public class UnionCommodityListActivity_ViewBinding implements Unbinder {
  private UnionCommodityListActivity target;

  /**
   * Uses the window's decor view as the root, so it only finds the views after setContentView has
   * inflated the layout.
   */
  public UnionCommodityListActivity_ViewBinding(UnionCommodityListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionCommodityListActivity_ViewBinding(UnionCommodityListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name goes into that error message.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.mil_ka = Utils.findRequiredViewAsType(source, R.id.mil_ka, "field 'mil_ka'", MenuItemLayout.class);
    target.mil_cuxiao = Utils.findRequiredViewAsType(source, R.id.mil_cuxiao, "field 'mil_cuxiao'", MenuItemLayout.class);
    target.mil_taocan = Utils.findRequiredViewAsType(source, R.id.mil_taocan, "field 'mil_taocan'", MenuItemLayout.class);
  }

  @Override
  public void unbind() {
    UnionCommodityListActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of running
    // again on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.mil_ka = null;
    target.mil_cuxiao = null;
    target.mil_taocan = null;
  }
}
