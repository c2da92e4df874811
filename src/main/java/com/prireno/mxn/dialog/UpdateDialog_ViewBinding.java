/*
 * Binds UpdateDialog's message view and update button from the dialog's decor view and routes
 * button clicks through a debouncing listener to onViewClicked; unbind reverses this once.
 */
package com.prireno.mxn.dialog;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  private View view2131361967;

  public UpdateDialog_ViewBinding(UpdateDialog target) {
    // Uses the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
    // Throws when btn_update is missing or is not a Button, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view2131361967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat unbind throw above.
    this.target = null;

    target.tvContent = null;
    target.btnUpdate = null;

    // The listener is removed through the saved view, since btnUpdate was just set to null.
    view2131361967.setOnClickListener(null);
    view2131361967 = null;
  }
}
