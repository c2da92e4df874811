/*
 * Binds the ten annotated views of FreecaShopMallActivity by id into its fields and clears them on
 * unbind. The two constructors differ only in which root is searched. Every lookup is required, so
 * a missing id or a view of the wrong type in the layout makes binding fail during construction
 * instead of leaving a null field.
 */
package com.prireno.mxn.activity.freeca.shop;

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

public class FreecaShopMallActivity_ViewBinding implements Unbinder {
  private FreecaShopMallActivity target;

  public FreecaShopMallActivity_ViewBinding(FreecaShopMallActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public FreecaShopMallActivity_ViewBinding(FreecaShopMallActivity target, View source) {
    this.target = target;

    // Each lookup writes one field and none depends on another, so their order does not matter.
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
  public void unbind() {
    FreecaShopMallActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once binding ends.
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
