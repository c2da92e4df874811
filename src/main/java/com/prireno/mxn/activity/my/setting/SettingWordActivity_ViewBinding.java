/*
 * Binds the keyword input and its length counter in SettingWordActivity to the activity's fields
 * and nulls them on unbind, which throws if it runs a second time.
 */
package com.prireno.mxn.activity.my.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class SettingWordActivity_ViewBinding implements Unbinder {
  private SettingWordActivity target;

  @UiThread
  public SettingWordActivity_ViewBinding(SettingWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingWordActivity_ViewBinding(SettingWordActivity target, View source) {
    this.target = target;

    // Both views must exist in the layout with these types, or binding fails with an exception
    // naming the field.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvNumber = null;
  }
}
