/*
 * Binds eleven views of UnionManageListActivity and routes clicks on the settings item to the
 * activity's onClick through a debouncing listener. Lookups search the given root, which defaults
 * to the window decor view, and they throw when an id is missing or the view has the wrong type.
 * unbind nulls every field, detaches the click listener, and may be called only once.
 */
package com.prireno.mxn.activity.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.MenuItemLayout;

public class UnionManageListActivity_ViewBinding implements Unbinder {
  private UnionManageListActivity target;

  /**
   * Kept so that unbind can still reach the view whose listener it set, because the activity's
   * field is nulled before the listener is removed.
   */
  private View milShezhiView;

  public UnionManageListActivity_ViewBinding(UnionManageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnionManageListActivity_ViewBinding(final UnionManageListActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShare2 = Utils.findRequiredViewAsType(source, R.id.tv_share2, "field 'tvShare2'", TextView.class);
    View view;
    // Looked up without a type first because the same view serves both the field and the click
    // binding, and the description names both in any error message.
    view = Utils.findRequiredView(source, R.id.mil_shezhi, "field 'milShezhi' and method 'onClick'");
    target.milShezhi = Utils.castView(view, R.id.mil_shezhi, "field 'milShezhi'", MenuItemLayout.class);
    milShezhiView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks for a short moment after it
    // accepts one, so a rapid double tap opens the settings screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.milShangjia = Utils.findRequiredViewAsType(source, R.id.mil_shangjia, "field 'milShangjia'", MenuItemLayout.class);
    target.milHuodong = Utils.findRequiredViewAsType(source, R.id.mil_huodong, "field 'milHuodong'", MenuItemLayout.class);
  }

  @Override
  public void unbind() {
    UnionManageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tvShare = null;
    target.tvShare2 = null;
    target.milShezhi = null;
    target.milShangjia = null;
    target.milHuodong = null;

    // Clears whatever listener the view holds at this point, which after getData's first response
    // is the activity's own listener rather than the bound one.
    milShezhiView.setOnClickListener(null);
    milShezhiView = null;
  }
}
