/*
 * Connects the title bar, list, refresh layout and empty-state views of AppMarketActivity's layout
 * to its fields, and clears them later. Lookups go through Utils.findRequiredViewAsType, which
 * throws with the quoted field name if an id is missing or the view has a different class. The
 * lookup order does not matter, because each id is resolved on its own under the same root. unbind
 * releases all nine fields and refuses a second call.
 */
package com.prireno.mxn.activity.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AppMarketActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind checks this value to reject a repeated call.
   */
  private AppMarketActivity target;

  @UiThread
  public AppMarketActivity_ViewBinding(AppMarketActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppMarketActivity_ViewBinding(AppMarketActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The view in the layout must be a SwipeMenuRecyclerView, not just any RecyclerView, or the
    // typed lookup throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AppMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops referencing the activity.
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.recyclerView = null;
    target.noDataView = null;
    target.refreshLayout = null;
  }
}
