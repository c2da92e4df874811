/*
 * Looks up each view of a ThemeResultActivity layout by id and stores it in the matching activity
 * field, then clears all of them on unbind. The one-argument constructor searches the activity's
 * decor view. The two-argument one searches any root view it is given. A binding instance can be
 * unbound only once: unbind drops the activity reference first, so a second call throws instead of
 * touching the fields again.
 */
package com.prireno.mxn.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ThemeResultActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ThemeResultActivity target;

  @UiThread
  public ThemeResultActivity_ViewBinding(ThemeResultActivity target) {
    // Searches the whole window, so every id below must exist somewhere under the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeResultActivity_ViewBinding(ThemeResultActivity target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent or the view is not of the given class, and the
    // message names the field.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rlRight, "field 'rlRight'", RelativeLayout.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.ndv_no_data, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    // Stored as a plain View with no cast, so a view of any type with this id is accepted.
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a later call fails the check above.
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.toolbar = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
  }
}
