/*
 * Assigns the fragment's list, refresh layout, empty-state view, search box, count label and
 * search button from its inflated root, and nulls them on unbind. Each lookup throws when the id
 * is absent, so a layout missing any of these views fails as soon as it is bound.
 */
package com.prireno.mxn.activity.my.invitation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class MyInvitationPlan02Fragment_ViewBinding implements Unbinder {
  private MyInvitationPlan02Fragment target;

  public MyInvitationPlan02Fragment_ViewBinding(MyInvitationPlan02Fragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", NoDataView.class);
    target.et_search_text = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search_text'", EditText.class);
    target.tv_ivn_num = Utils.findRequiredViewAsType(source, R.id.tv_ivn_num, "field 'tv_ivn_num'", TextView.class);
    // findRequiredView applies no class check because the field is a plain View, so any view type
    // with this id is accepted.
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
  }

  @Override
  public void unbind() {
    MyInvitationPlan02Fragment target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference to the fragment is dropped before its fields are nulled, so the binding no
    // longer holds the fragment.
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.noDataView = null;
    target.et_search_text = null;
    target.tv_ivn_num = null;
    target.iv_search = null;
  }
}
