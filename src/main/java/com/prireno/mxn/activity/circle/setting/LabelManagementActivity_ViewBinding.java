package com.prireno.mxn.activity.circle.setting;

import android.view.View;

import butterknife.Unbinder;

/**
 * LabelManagementActivity has no bound fields or click methods: it looks its views up itself, so this binding only
 * keeps the target until unbind().
 */
public class LabelManagementActivity_ViewBinding implements Unbinder {
  private LabelManagementActivity target;

  public LabelManagementActivity_ViewBinding(LabelManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LabelManagementActivity_ViewBinding(LabelManagementActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    LabelManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
