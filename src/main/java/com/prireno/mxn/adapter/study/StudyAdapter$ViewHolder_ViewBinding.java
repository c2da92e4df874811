/*
 * Attaches the cover image view and the tag text view of a study list holder by id. It throws if
 * either view is missing from the layout or has another type. On unbind it nulls both references,
 * and it may unbind only once.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class StudyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyAdapter.ViewHolder target;

  public StudyAdapter$ViewHolder_ViewBinding(StudyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvTag = null;
  }
}
