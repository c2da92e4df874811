/*
 * Binds the views of ShopCircleMallActivity from its layout into the activity's fields, including
 * the title bar and the empty-state layout, and unbind() clears them again.
 */
package com.prireno.mxn.activity.circle.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShopCircleMallActivity_ViewBinding implements Unbinder {
  private ShopCircleMallActivity target;

  @UiThread
  public ShopCircleMallActivity_ViewBinding(ShopCircleMallActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCircleMallActivity_ViewBinding(ShopCircleMallActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or has
    // another type. Every field here is required, so the layout must contain every listed id.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCircleMallActivity target = this.target;
    // A second unbind throws, because the first call nulls target before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field set in the constructor so the activity no longer holds its views after
    // unbinding.
    target.ivLeft = null;
    target.llLeft = null;
    target.ll_noData = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
