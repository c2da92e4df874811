/*
 * Looks up six views of a live-source row, stores them in a LiveChangeSourceAdapter.VH, and clears
 * them again on unbind.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class LiveChangeSourceAdapter$VH_ViewBinding implements Unbinder {
  private LiveChangeSourceAdapter.VH target;

  public LiveChangeSourceAdapter$VH_ViewBinding(LiveChangeSourceAdapter.VH target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it; a missing or wrongly typed view
    // fails here, naming the field in the message.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvYinRu = Utils.findRequiredViewAsType(source, R.id.tv_yin_ru, "field 'tvYinRu'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target field is cleared before the views, so a second unbind throws "Bindings already
    // cleared." instead of running twice.
    LiveChangeSourceAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvStatus = null;
    target.tvYinRu = null;
    target.llItem = null;
  }
}
