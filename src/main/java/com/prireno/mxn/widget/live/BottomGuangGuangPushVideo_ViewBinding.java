/*
 * Connects BottomGuangGuangPushVideo's list, refresh layout, search button and search box fields
 * to the views with matching ids in the inflated layout, and nulls them on unbind.
 */
package com.prireno.mxn.widget.live;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BottomGuangGuangPushVideo_ViewBinding implements Unbinder {
  private BottomGuangGuangPushVideo target;

  @UiThread
  public BottomGuangGuangPushVideo_ViewBinding(BottomGuangGuangPushVideo target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search button is looked up as a plain View, so any view type with this id satisfies the
    // field.
    target.iv_search = Utils.findRequiredView(source, R.id.iv_search, "field 'iv_search'");
    target.et_search_text = Utils.findRequiredViewAsType(source, R.id.et_search_text, "field 'et_search_text'", EditText.class);
  }

  @Override
  public void unbind() {
    BottomGuangGuangPushVideo target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the popup's view fields are null, so it must not touch them again.
    target.rv = null;
    target.refreshLayout = null;
    target.iv_search = null;
    target.et_search_text = null;
  }
}
