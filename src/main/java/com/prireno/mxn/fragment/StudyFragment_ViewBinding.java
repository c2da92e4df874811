/*
 * Looks up each of the four views by id in the given root and assigns it to the matching
 * StudyFragment field, failing with the field's name if a view is missing or of the wrong type.
 * unbind() sets those fields back to null so the fragment no longer holds the views.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  public StudyFragment_ViewBinding(StudyFragment target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second unbind() call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.toolbar = null;
  }
}
