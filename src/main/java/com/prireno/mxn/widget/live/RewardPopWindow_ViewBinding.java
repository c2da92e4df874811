/*
 * Connects RewardPopWindow's fields to views in its inflated layout by id. The two text views also
 * get click listeners that pass each click to onViewClicked, and those views are kept here so
 * unbind can detach the listeners. Any missing view, or one of the wrong type, makes construction
 * fail. unbind nulls every field, removes both listeners and drops the target, so calling it twice
 * throws.
 */
package com.prireno.mxn.widget.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RewardPopWindow_ViewBinding implements Unbinder {
  private RewardPopWindow target;

  /**
   * Kept only so unbind can remove this view's click listener after the target's field is cleared.
   */
  private View tvRecordView;
  private View tvPublicView;

  @UiThread
  public RewardPopWindow_ViewBinding(RewardPopWindow target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
    target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
    tvRecordView = view;
    // The debouncing listener ignores rapid repeat clicks before calling onViewClicked, which adds
    // a guard to send's own clickable toggle.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onViewClicked'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only need field binding, with no listeners.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cNote = Utils.findRequiredViewAsType(source, R.id.c_note, "field 'cNote'", CountEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardPopWindow target = this.target;
    // A null target means unbind already ran, so a second call fails instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecord = null;
    target.tvPublic = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cNote = null;

    // The listeners are removed so the views no longer hold callbacks that point at the popup.
    tvRecordView.setOnClickListener(null);
    tvRecordView = null;
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
  }
}
