/*
 * Butter Knife view binding for the notice row holder. The constructor finds the title, date and
 * content text views and the dot view in the row view and stores them on the holder. unbind then
 * clears those fields again.
 */
package com.prireno.mxn.adapter.notice;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NoticeAdapter.ViewHolder target;

  public NoticeAdapter$ViewHolder_ViewBinding(NoticeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.dot = Utils.findRequiredView(source, R.id.dot, "field 'dot'");
  }

  @Override
  public void unbind() {
    NoticeAdapter.ViewHolder target = this.target;
    // target is cleared before the holder's fields, so a second unbind call finds null and throws;
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvContent = null;
    target.dot = null;
  }
}
