/*
 * Connects the name label and play icon of UnionAcitivityMusicAdapter.ViewHolder to their views,
 * and releases them on unbind.
 */
package com.prireno.mxn.adapter.union;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class UnionAcitivityMusicAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UnionAcitivityMusicAdapter.ViewHolder target;

  public UnionAcitivityMusicAdapter$ViewHolder_ViewBinding(
      UnionAcitivityMusicAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed tv_name or iv_play view throws, and the message names the quoted
    // field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    UnionAcitivityMusicAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivPlay = null;
  }
}
