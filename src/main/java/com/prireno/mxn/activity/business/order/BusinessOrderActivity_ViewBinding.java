/*
 * Fills the @BindView fields of BusinessOrderActivity by looking up each id under a root view, and
 * sets them back to null on unbind. Each required lookup fails at once if the view is missing or
 * has another type, so the layout must hold every id.
 */
package com.prireno.mxn.activity.business.order;

import android.view.View;
import android.widget.EditText;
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

public class BusinessOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private BusinessOrderActivity target;

  @UiThread
  public BusinessOrderActivity_ViewBinding(BusinessOrderActivity target) {
    // With no root given, lookups start from the window's decor view, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessOrderActivity_ViewBinding(BusinessOrderActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Only a plain lookup is used because the field is declared as View; any view type with this
    // id fits.
    target.ivSearch = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch'");
    target.rv_ou = Utils.findRequiredViewAsType(source, R.id.rv_ou, "field 'rv_ou'", SwipeMenuRecyclerView.class);
    target.no_data_view = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'no_data_view'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessOrderActivity target = this.target;
    // A second unbind fails here instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references lets the views be collected while the activity object lives on.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.rv_ou = null;
    target.no_data_view = null;
    target.refreshLayout = null;
  }
}
