/*
 * Connects a FileViewHolder to the views of its inflated row and later releases them. The
 * constructor looks up twelve views by resource id inside the row view and writes each straight
 * into the matching holder field. unbind sets those same fields back to null. The holder's own
 * constructor runs this through ButterKnife.bind, so the fields are filled before onBindViewHolder
 * reads them.
 */
package com.prireno.mxn.adapter.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewStudyCircleDetailAdapter$FileViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it becomes null after the first unbind.
   */
  private NewStudyCircleDetailAdapter.FileViewHolder target;

  @UiThread
  public NewStudyCircleDetailAdapter$FileViewHolder_ViewBinding(
      NewStudyCircleDetailAdapter.FileViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at once, with the quoted field name in its message, if the id is absent
    // from source or the view has another type. A layout missing any of these views therefore
    // cannot be bound.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // The save button field takes its view from the ll_save_img id, the same id the
    // picture-and-text and video holders use.
    target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewStudyCircleDetailAdapter.FileViewHolder target = this.target;
    // A second unbind throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder afterwards.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tv_more = null;
    target.rl_layout = null;
    target.tv_is_collect = null;
    target.tv_is_study = null;
    target.rv_shangpin = null;
    target.tvContent = null;
    target.rvFile = null;
    target.tvHeadImg = null;
    target.ll_save_file = null;
    target.ll_copy_text = null;
  }
}
