/*
 * Fills the nine view fields of ClassroomListAdapter.ViewHolder by id from a course row and nulls
 * each of them on unbind. Each lookup throws an exception naming the field when the view is
 * missing or has the wrong type.
 */
package com.prireno.mxn.adapter.classroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.weight.CornerImageView;

public class ClassroomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassroomListAdapter.ViewHolder target;

  public ClassroomListAdapter$ViewHolder_ViewBinding(ClassroomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cover is looked up as a CornerImageView, so the layout must use that class for this id;
    // the adapter relies on its setRoundCorner method.
    target.smvImage = Utils.findRequiredViewAsType(source, R.id.smvImage, "field 'smvImage'", CornerImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
    target.iv_price = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'iv_price'", ImageView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ClassroomListAdapter.ViewHolder target = this.target;
    // Unbind works once: a second call finds target already null and throws before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smvImage = null;
    target.tvName = null;
    target.tvTips = null;
    target.tv_tag1 = null;
    target.iv_price = null;
    target.tv_tag2 = null;
    target.tvPrice = null;
    target.llItem = null;
    target.ll_tag = null;
  }
}
