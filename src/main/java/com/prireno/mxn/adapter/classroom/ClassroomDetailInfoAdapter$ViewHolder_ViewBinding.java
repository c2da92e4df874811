/*
 * Fills the image, title and card fields of ClassroomDetailInfoAdapter.ViewHolder by id from a row
 * view and nulls them on unbind. Each lookup throws an exception naming the field if the view is
 * missing or has the wrong type, and a second unbind throws because target is already cleared.
 */
package com.prireno.mxn.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.prireno.mxn.R;

public class ClassroomDetailInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassroomDetailInfoAdapter.ViewHolder target;

  public ClassroomDetailInfoAdapter$ViewHolder_ViewBinding(ClassroomDetailInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The card is looked up as a MaterialCardView, so the layout must use that class or a subclass
    // of it for this id.
    target.cv_cardView = Utils.findRequiredViewAsType(source, R.id.cv_cardView, "field 'cv_cardView'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    ClassroomDetailInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvTitle = null;
    target.cv_cardView = null;
  }
}
