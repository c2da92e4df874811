/*
 * Binds six views of the study list layout to the fields of NewStudyFragment. The constructor
 * looks each one up in source; unbind() nulls them. There are no listeners to detach here, because
 * the fragment sets its own. A second unbind() fails with IllegalStateException.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewStudyFragment_ViewBinding implements Unbinder {
  private NewStudyFragment target;

  public NewStudyFragment_ViewBinding(NewStudyFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.etSearchText = Utils.findRequiredViewAsType(source, R.id.et_searchText, "field 'etSearchText'", EditText.class);
    // iv_search is bound with findRequiredView and no cast, because the field is declared as a
    // plain View.
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind() {
    NewStudyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated call fails at the null check
    // instead of clearing again.
    this.target = null;

    target.tabLayout = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.etSearchText = null;
    target.iv_search = null;
  }
}
