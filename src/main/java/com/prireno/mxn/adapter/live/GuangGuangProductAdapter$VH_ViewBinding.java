/*
 * Looks up seven views of a product row, stores them in a GuangGuangProductAdapter.VH, and clears
 * them again on unbind.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class GuangGuangProductAdapter$VH_ViewBinding implements Unbinder {
  private GuangGuangProductAdapter.VH target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class; a missing or
   * wrongly typed view fails here, with the field name in the message.
   */
  public GuangGuangProductAdapter$VH_ViewBinding(GuangGuangProductAdapter.VH target, View source) {
    this.target = target;

    target.smvImage = Utils.findRequiredViewAsType(source, R.id.sm_image, "field 'smvImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.btnPush = Utils.findRequiredViewAsType(source, R.id.btn_push, "field 'btnPush'", Button.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.btnWait = Utils.findRequiredViewAsType(source, R.id.btn_wait, "field 'btnWait'", Button.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind call throw
    // instead of repeating the work.
    GuangGuangProductAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.smvImage = null;
    target.tvName = null;
    target.tvBalance = null;
    target.btnPush = null;
    target.llItem = null;
    target.btnWait = null;
    target.rv_img = null;
  }
}
