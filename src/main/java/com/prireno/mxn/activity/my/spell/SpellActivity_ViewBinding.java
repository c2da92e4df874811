/*
 * Wires SpellActivity's three view fields to views found in a layout and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup fails if
 * its view is absent or has another type, so the layout must contain all three.
 */
package com.prireno.mxn.activity.my.spell;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SpellActivity_ViewBinding implements Unbinder {
  private SpellActivity target;

  public SpellActivity_ViewBinding(SpellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpellActivity_ViewBinding(SpellActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, 2131362914, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    SpellActivity target = this.target;
    // A second unbind is refused, because the target reference was already dropped by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.refreshLayout = null;
    target.noDataView = null;
  }
}
