/*
 * Binds the sixteen view fields of the image-and-text post holder in CircleDetailAdapter to views
 * in its inflated row, and nulls them again on unbind. ButterKnife.bind, called from the holder's
 * constructor, locates this class by the holder's class name plus _ViewBinding and runs the
 * constructor, so the fields are ready before onBindViewHolder uses them. Construction is meant
 * for the UI thread, and unbind succeeds only once.
 */
package com.prireno.mxn.adapter.circle;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleDetailAdapter$TuWenViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private CircleDetailAdapter.TuWenViewHolder target;

  @UiThread
  public CircleDetailAdapter$TuWenViewHolder_ViewBinding(CircleDetailAdapter.TuWenViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it, throwing IllegalStateException that
    // names the quoted field when the view is absent or of the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    // Here the field name and id agree, unlike the file and video holders, whose ll_save_file
    // field takes the same ll_save_img id.
    target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // Both iv_img and rvImage are bound; the adapter shows one or the other depending on how many
    // images a post has.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailAdapter.TuWenViewHolder target = this.target;
    // Guards against a second call: the target is cleared on the next line, so only the first
    // unbind passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tv_more = null;
    target.tvContent = null;
    target.rvImage = null;
    target.rv_shangpin = null;
    target.ll_save_img = null;
    target.ll_copy_text = null;
    target.tvHeadImg = null;
    target.iv_img = null;
    target.cbCheck = null;
    target.tvPinglun = null;
    target.tv_check = null;
    target.tv_is_collect = null;
    target.tv_is_study = null;
    target.tv_is_top = null;
  }
}
