/*
 * Binds twelve views of the size-selection screen into OrderStandardActivity's fields: the
 * title-bar pieces, the next button, the swipe-menu list, the empty view, the refresh layout and
 * the product header image and title. unbind nulls the same twelve fields. Any field added to the
 * activity with @BindView needs a matching line in both places.
 */
package com.prireno.mxn.activity.order;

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

public class OrderStandardActivity_ViewBinding implements Unbinder {
  private OrderStandardActivity target;

  @UiThread
  public OrderStandardActivity_ViewBinding(OrderStandardActivity target) {
    // Uses the window's decor view as the root. This works because onCreate calls ButterKnife.bind
    // only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStandardActivity_ViewBinding(OrderStandardActivity target, View source) {
    // The target is kept so that unbind can later null exactly the fields set below.
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent from the layout
    // or the view is not of the given class. A layout change that drops or retypes one of these
    // views therefore fails when the screen opens.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvTitles = Utils.findRequiredViewAsType(source, R.id.tv_titles, "field 'tvTitles'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStandardActivity target = this.target;
    // After the first unbind the target is null, so a second call throws instead of acting on a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tv_next = null;
    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.ivHeadImg = null;
    target.tvTitles = null;
  }
}
