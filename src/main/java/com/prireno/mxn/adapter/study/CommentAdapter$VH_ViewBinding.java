/*
 * Binds the text view of a comment row holder to the inflated item view and nulls that reference
 * on unbind. A second unbind call throws, because the stored target is already null.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CommentAdapter$VH_ViewBinding implements Unbinder {
  private CommentAdapter.VH target;

  public CommentAdapter$VH_ViewBinding(CommentAdapter.VH target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
