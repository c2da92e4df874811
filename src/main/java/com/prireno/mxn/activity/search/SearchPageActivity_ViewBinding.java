/*
 * Binds the search page activity's view fields to views in its layout, and clears them again on
 * unbind. The one-argument constructor searches from the activity window's decor view. The
 * two-argument constructor looks up each required view by id and casts it to the field's type.
 * unbind can succeed once: it drops the stored target before nulling the fields, so a second call
 * throws.
 */
package com.prireno.mxn.activity.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchPageActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards marks the binding as cleared.
   */
  private SearchPageActivity target;

  /**
   * The decor view only holds these views once the activity's content view is set, so the activity
   * must set its content view before this constructor runs or the lookups below fail.
   */
  public SearchPageActivity_ViewBinding(SearchPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchPageActivity_ViewBinding(SearchPageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'etSearchText'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.rvMerchat = Utils.findRequiredViewAsType(source, R.id.rv_merchat, "field 'rvMerchat'", RecyclerView.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvRecommendBar1 = Utils.findRequiredViewAsType(source, R.id.rv_recommend_bar_1, "field 'rvRecommendBar1'", RecyclerView.class);
    target.linearRecommendbar1 = Utils.findRequiredViewAsType(source, R.id.linear_recommendbar1, "field 'linearRecommendbar1'", LinearLayout.class);
    target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    target.rvRecommendBarHistory = Utils.findRequiredViewAsType(source, R.id.rv_recommend_bar_history, "field 'rvRecommendBarHistory'", RecyclerView.class);
    target.tvShowRecommend = Utils.findRequiredViewAsType(source, R.id.tv_show_recommend, "field 'tvShowRecommend'", TextView.class);
    target.linearShowRecommend = Utils.findRequiredViewAsType(source, R.id.linear_show_recommend, "field 'linearShowRecommend'", LinearLayout.class);
    target.ivRecommendToggle = Utils.findRequiredViewAsType(source, R.id.iv_recommend_toggle, "field 'ivRecommendToggle'", ImageView.class);
    target.rvRecommendBar2 = Utils.findRequiredViewAsType(source, R.id.rv_recommend_bar_2, "field 'rvRecommendBar2'", RecyclerView.class);
    target.linearRecommendbar2 = Utils.findRequiredViewAsType(source, R.id.linear_recommendbar2, "field 'linearRecommendbar2'", LinearLayout.class);
    target.nsLayout = Utils.findRequiredViewAsType(source, R.id.nsLayout, "field 'nsLayout'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SearchPageActivity target = this.target;
    // A second unbind finds the target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so the binding no longer holds the activity even if
    // code later asks it again.
    this.target = null;

    // After this, any code in the activity that touches these fields sees null, so view access
    // must stop once unbind has run.
    target.tvBack = null;
    target.etSearchText = null;
    target.tvCancel = null;
    target.rvMerchat = null;
    target.noDataView = null;
    target.refreshLayout = null;
    target.rvRecommendBar1 = null;
    target.linearRecommendbar1 = null;
    target.tvHistory = null;
    target.ivDelete = null;
    target.tvFinish = null;
    target.rvRecommendBarHistory = null;
    target.tvShowRecommend = null;
    target.linearShowRecommend = null;
    target.ivRecommendToggle = null;
    target.rvRecommendBar2 = null;
    target.linearRecommendbar2 = null;
    target.nsLayout = null;
  }
}
