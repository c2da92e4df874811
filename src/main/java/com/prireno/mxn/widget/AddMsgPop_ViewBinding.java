/*
 * ButterKnife binding for AddMsgPop. The constructor finds the required views in the popup's
 * content view and fills the annotated fields. It routes both icons to onViewClicked through
 * debounced click listeners. unbind reverses this once, clearing fields and listeners; a second
 * call throws.
 */
package com.prireno.mxn.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class AddMsgPop_ViewBinding implements Unbinder {
  private AddMsgPop target;

  /**
   * The share icon's view is kept so unbind can detach its listener.
   */
  private View view7f0a0258;

  private View view7f0a0215;

  public AddMsgPop_ViewBinding(AddMsgPop target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView fails with the given description if the id is absent from the source view.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    view7f0a0258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view7f0a0215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddMsgPop target = this.target;
    // target is nulled first, so this check makes a repeated unbind fail instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivShare = null;
    target.ivClose = null;

    view7f0a0258.setOnClickListener(null);
    view7f0a0258 = null;
    view7f0a0215.setOnClickListener(null);
    view7f0a0215 = null;
  }
}
