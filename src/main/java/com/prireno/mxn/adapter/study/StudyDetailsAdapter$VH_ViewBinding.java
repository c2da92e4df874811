/*
 * Wires the six views of a study details row holder from the item view by id: the video player,
 * cover, avatar, like button, comment button and title. On unbind it drops each reference so the
 * holder no longer keeps them, and unbinding twice throws.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class StudyDetailsAdapter$VH_ViewBinding implements Unbinder {
  private StudyDetailsAdapter.VH target;

  public StudyDetailsAdapter$VH_ViewBinding(StudyDetailsAdapter.VH target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the item layout must
    // hold all six views with these types.
    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", PLVideoView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.iv_agree, "field 'ivAgree'", ImageView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    StudyDetailsAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVideoView = null;
    target.ivCover = null;
    target.ivHead = null;
    target.ivAgree = null;
    target.ivComment = null;
    target.tvContent = null;
  }
}
