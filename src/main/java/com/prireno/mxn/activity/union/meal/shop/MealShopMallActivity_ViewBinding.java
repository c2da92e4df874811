/*
 * Fills the ten @BindView fields of MealShopMallActivity from its layout and clears them on
 * unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the id is absent
 * or the view has another type, naming the field in the message. So the layout must contain every
 * listed id with a matching view type, including ll_noData as a LinearLayout.
 */
package com.prireno.mxn.activity.union.meal.shop;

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

public class MealShopMallActivity_ViewBinding implements Unbinder {
  private MealShopMallActivity target;

  /**
   * Searches the window's decor view, so it must be built after setContentView, as
   * ButterKnife.bind in onCreate does.
   */
  public MealShopMallActivity_ViewBinding(MealShopMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MealShopMallActivity_ViewBinding(MealShopMallActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    // ll_noData, not noDataView, is the empty-state view that getDatas toggles.
    target.ll_noData = Utils.findRequiredViewAsType(source, R.id.ll_noData, "field 'll_noData'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind throw the
    // IllegalStateException instead of clearing twice.
    MealShopMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views once unbind has run.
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
