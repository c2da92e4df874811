/*
 * Looks up ten views of a PromoMallActivity by resource id and stores them in the activity's
 * fields, then sets those fields back to null in unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches a given root view. Each lookup goes
 * through findRequiredViewAsType, which throws if the view is absent or has a different type, so
 * the layout must already be set. unbind works once per binding.
 */
package com.prireno.mxn.activity.union.promo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PromoMallActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs, and its null value afterwards is what marks the binding as
   * cleared.
   */
  private PromoMallActivity target;

  public PromoMallActivity_ViewBinding(PromoMallActivity target) {
    // The decor view holds the content set by setContentView, so this constructor only finds the
    // views if called after the layout is inflated.
    this(target, target.getWindow().getDecorView());
  }

  public PromoMallActivity_ViewBinding(PromoMallActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, 2131362943, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PromoMallActivity target = this.target;
    // Taking and clearing target first makes a second unbind throw here instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
