/*
 * Fills the single image field of ClassroomHeadAdapter.ViewHolder by id and nulls it on unbind; a
 * missing or wrongly typed view throws on lookup, and a second unbind throws because target is
 * already null.
 */
package com.prireno.mxn.adapter.classroom;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ClassroomHeadAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassroomHeadAdapter.ViewHolder target;

  public ClassroomHeadAdapter$ViewHolder_ViewBinding(ClassroomHeadAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ClassroomHeadAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
  }
}
