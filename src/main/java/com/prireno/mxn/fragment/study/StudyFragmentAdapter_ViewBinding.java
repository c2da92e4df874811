/*
 * Connects StudyFragmentAdapter to its layout. The constructor finds the player and cover views in
 * the given root and assigns them to the fragment's fields, failing if either is missing, and
 * unbind clears those fields again.
 */
package com.prireno.mxn.fragment.study;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.pili.pldroid.player.widget.PLVideoView;

public class StudyFragmentAdapter_ViewBinding implements Unbinder {
  private StudyFragmentAdapter target;

  public StudyFragmentAdapter_ViewBinding(StudyFragmentAdapter target, View source) {
    this.target = target;

    target.myVideoView = Utils.findRequiredViewAsType(source, R.id.myVideoView, "field 'myVideoView'", PLVideoView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudyFragmentAdapter target = this.target;
    // A second unbind is rejected, because target is set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myVideoView = null;
    target.ivCover = null;
  }
}
