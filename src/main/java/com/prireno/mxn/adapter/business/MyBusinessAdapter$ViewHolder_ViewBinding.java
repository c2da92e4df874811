/*
 * Resolves the eight views of a MyBusinessAdapter row, which are seven text views and one image
 * view, and stores them in the holder's fields; unbind clears them. The holder's constructor
 * reaches this class through ButterKnife.bind, so the views the adapter sets listeners on are in
 * place before binding.
 */
package com.prireno.mxn.adapter.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MyBusinessAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyBusinessAdapter.ViewHolder target;

  @UiThread
  public MyBusinessAdapter$ViewHolder_ViewBinding(MyBusinessAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each assignment writes the holder field of that exact name, so the names here must match the
    // holder's fields. A missing or wrongly typed view throws with the quoted name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_look = Utils.findRequiredViewAsType(source, R.id.tv_look, "field 'tv_look'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_invitate = Utils.findRequiredViewAsType(source, R.id.tv_invitate, "field 'tv_invitate'", TextView.class);
    target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
    target.tv_commodity = Utils.findRequiredViewAsType(source, R.id.tv_commodity, "field 'tv_commodity'", TextView.class);
    target.tv_head_img = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tv_head_img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only the first unbind succeeds; after it target is null and any later call throws
    // IllegalStateException.
    MyBusinessAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tv_num = null;
    target.tv_look = null;
    target.tv_time = null;
    target.tv_invitate = null;
    target.tv_order = null;
    target.tv_commodity = null;
    target.tv_head_img = null;
  }
}
