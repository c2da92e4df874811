/*
 * Connects the sixteen view fields of CircleInfoAdapter.TuWenViewHolder to views inside a row and
 * releases them again. The constructor looks up each field by resource id with
 * findRequiredViewAsType, which fails if the id is absent from the row or the view has a different
 * type. unbind() clears the target reference first, so a second call throws, and then it sets
 * every field to null.
 */
package com.prireno.mxn.adapter.circle.join;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CircleInfoAdapter$TuWenViewHolder_ViewBinding implements Unbinder {
  private CircleInfoAdapter.TuWenViewHolder target;

  public CircleInfoAdapter$TuWenViewHolder_ViewBinding(CircleInfoAdapter.TuWenViewHolder target,
      View source) {
    this.target = target;

    // Each lookup here is independent of the others, so this order need not follow the holder's
    // declaration order; for example, tv_is_top is declared third but found last.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Both lists are bound here as plain RecyclerViews. CircleInfoAdapter.onBindViewHolder later
    // gives rvImage its layout manager and adapter.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rv_shang_pin, "field 'rv_shangpin'", RecyclerView.class);
    target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
    // The class argument must match the field's declared type, here ImageView for tvHeadImg, or
    // the cast check fails at bind time.
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
    target.tvPinglun = Utils.findRequiredViewAsType(source, R.id.tv_pinglun, "field 'tvPinglun'", TextView.class);
    target.tv_check = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tv_check'", TextView.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.tv_is_top = Utils.findRequiredViewAsType(source, R.id.tv_is_top, "field 'tv_is_top'", TextView.class);
  }

  @Override
  public void unbind() {
    CircleInfoAdapter.TuWenViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind() hits the check above, even though
    // the fields are nulled after it.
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
