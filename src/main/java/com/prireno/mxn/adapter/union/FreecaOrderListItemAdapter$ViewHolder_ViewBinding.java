/*
 * Fills the six view fields of FreecaOrderListItemAdapter.ViewHolder from a product row's view
 * tree, and clears them again on unbind.
 */
package com.prireno.mxn.adapter.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FreecaOrderListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreecaOrderListItemAdapter.ViewHolder target;

  public FreecaOrderListItemAdapter$ViewHolder_ViewBinding(
      FreecaOrderListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing or the view has another
    // type, so a layout lacking any of these six ids fails when the holder is created.
    target.smv_image = Utils.findRequiredViewAsType(source, R.id.smv_image, "field 'smv_image'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  public void unbind() {
    FreecaOrderListItemAdapter.ViewHolder target = this.target;
    // unbind can run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its reference to the holder before clearing the holder's fields.
    this.target = null;

    target.smv_image = null;
    target.tv_price = null;
    target.tv_check = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_number = null;
  }
}
