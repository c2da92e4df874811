/*
 * Connects a text row holder's fields to the views in its row layout, including the EditText for
 * the entry's content, and later disconnects them. The constructor resolves each view by id within
 * the row's root view. unbind nulls the holder fields and the stored holder, and it can succeed
 * only once.
 */
package com.prireno.mxn.adapter.freeca;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class FreecaSaveAdapter$WenziViewHolder_ViewBinding implements Unbinder {
  private FreecaSaveAdapter.WenziViewHolder target;

  /**
   * Every lookup throws IllegalStateException, naming the field, when the id is absent from source
   * or the view has another type.
   */
  public FreecaSaveAdapter$WenziViewHolder_ViewBinding(FreecaSaveAdapter.WenziViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
  }

  @Override
  public void unbind() {
    // Clearing target first turns a second unbind into an IllegalStateException.
    FreecaSaveAdapter.WenziViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.ivUp = null;
    target.ivDown = null;
    target.ivClose = null;
    target.etInput = null;
  }
}
