package com.prireno.mxn.activity.circle.setting;

import android.view.View;

import butterknife.Unbinder;

/**
 * MemberReviewActivity has no bound fields or click methods: it looks its views up itself, so this binding only
 * keeps the target until unbind().
 */
public class MemberReviewActivity_ViewBinding implements Unbinder {
  private MemberReviewActivity target;

  public MemberReviewActivity_ViewBinding(MemberReviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberReviewActivity_ViewBinding(MemberReviewActivity target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    MemberReviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
  }
}
