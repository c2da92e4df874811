/*
 * Binds the activity's annotated view fields. The one-argument constructor searches the window's
 * decor view, the two-argument one looks up each ID in the given view and assigns the typed result
 * to the matching field, and unbind clears every field again. unbind may be called only once; a
 * second call throws.
 */
package com.prireno.mxn.activity.union;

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

public class UnionActivityMerchantListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so null here means the bindings are already cleared.
   */
  private UnionActivityMerchantListActivity target;

  public UnionActivityMerchantListActivity_ViewBinding(
      UnionActivityMerchantListActivity target) {
    // Uses the whole window as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UnionActivityMerchantListActivity_ViewBinding(UnionActivityMerchantListActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the ID is absent or the view is of
    // another type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_dataView, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UnionActivityMerchantListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call trips the check above.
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
