/*
 * Connects BottomAdvertisementPop's two view fields to the views with ids rv_ad and refreshLayout
 * in the inflated layout, and nulls them again on unbind.
 */
package com.prireno.mxn.widget.live;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BottomAdvertisementPop_ViewBinding implements Unbinder {
  private BottomAdvertisementPop target;

  @UiThread
  public BottomAdvertisementPop_ViewBinding(BottomAdvertisementPop target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type.
    target.rvAd = Utils.findRequiredViewAsType(source, R.id.rv_ad, "field 'rvAd'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BottomAdvertisementPop target = this.target;
    // Unbinding twice throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAd = null;
    target.refreshLayout = null;
  }
}
