/*
 * Binds PublicApplyDialog's input field and commit button from the dialog's decor view. Commit
 * clicks go through a debouncing listener to onViewClicked. unbind clears both fields and the
 * listener and may run only once.
 */
package com.prireno.mxn.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class PublicApplyDialog_ViewBinding implements Unbinder {
  private PublicApplyDialog target;

  private View view2131361940;

  public PublicApplyDialog_ViewBinding(PublicApplyDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublicApplyDialog_ViewBinding(final PublicApplyDialog target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if their id is missing or the view has a different type, so layout
    // changes surface at construction.
    target.editInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'editInput'", CountEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    view2131361940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no view argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PublicApplyDialog target = this.target;
    // Throws on a second unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editInput = null;
    target.btnCommit = null;

    view2131361940.setOnClickListener(null);
    view2131361940 = null;
  }
}
