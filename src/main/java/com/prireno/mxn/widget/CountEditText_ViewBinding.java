/*
 * ButterKnife binding for CountEditText. It finds et_desc and tv_total under the source view and
 * adds a text watcher whose after-text callback forwards the Editable to editTextDetailChange. The
 * one-argument constructor searches the target itself, while CountEditText passes its first child
 * as the source. unbind removes the watcher and clears the fields, and throws on a second call.
 */
package com.prireno.mxn.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CountEditText_ViewBinding implements Unbinder {
  private CountEditText target;

  private View view7f0a0145;

  /**
   * This reference is kept so unbind removes exactly this watcher and no other listener on the
   * field.
   */
  private TextWatcher view7f0a0145TextWatcher;

  public CountEditText_ViewBinding(CountEditText target) {
    this(target, target);
  }

  public CountEditText_ViewBinding(final CountEditText target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'editTextDetailChange'");
    target.etDesc = Utils.castView(view, R.id.et_desc, "field 'etDesc'", EditText.class);
    view7f0a0145 = view;
    // Only afterTextChanged forwards to the target. The other two callbacks do nothing.
    view7f0a0145TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.editTextDetailChange(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0145TextWatcher);
    // tvTotal is looked up after the watcher is added. Nothing changes the text in between, so
    // editTextDetailChange cannot run before tvTotal is set.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    CountEditText target = this.target;
    // target is cleared below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDesc = null;
    target.tvTotal = null;

    ((TextView) view7f0a0145).removeTextChangedListener(view7f0a0145TextWatcher);
    view7f0a0145TextWatcher = null;
    view7f0a0145 = null;
  }
}
