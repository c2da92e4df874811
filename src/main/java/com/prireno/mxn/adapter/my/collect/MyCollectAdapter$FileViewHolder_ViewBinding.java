/*
 * Fills each view field of a MyCollectAdapter.FileViewHolder with the view that has the matching
 * id under the row's root view, and clears those fields again in unbind. ButterKnife.bind in the
 * holder's constructor creates this binder with the holder and its root view, so the fields are
 * set before the adapter reads them. After unbind the holder's fields are null and this binder
 * can't be used again.
 */
package com.prireno.mxn.adapter.my.collect;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class MyCollectAdapter$FileViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private MyCollectAdapter.FileViewHolder target;

  @UiThread
  public MyCollectAdapter$FileViewHolder_ViewBinding(MyCollectAdapter.FileViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the source view tree by id and casts to the given class. A missing
    // view, or a view of another type, throws IllegalStateException, and the quoted field text
    // goes into that message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tv_more = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tv_more'", TextView.class);
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.tv_is_collect = Utils.findRequiredViewAsType(source, R.id.tv_is_collect, "field 'tv_is_collect'", TextView.class);
    target.tv_is_study = Utils.findRequiredViewAsType(source, R.id.tv_is_study, "field 'tv_is_study'", TextView.class);
    target.rv_shangpin = Utils.findRequiredViewAsType(source, R.id.rlv_shangpin, "field 'rv_shangpin'", RecyclerView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_file, "field 'rvFile'", RecyclerView.class);
    target.tvHeadImg = Utils.findRequiredViewAsType(source, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    // The field ll_save_file is filled from the view with id ll_save_img, so the file row layout
    // must hold a LinearLayout under that id.
    target.ll_save_file = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_file'", LinearLayout.class);
    target.ll_copy_text = Utils.findRequiredViewAsType(source, R.id.ll_copy_text, "field 'll_copy_text'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectAdapter.FileViewHolder target = this.target;
    // A second call finds target already null and throws, so unbind works once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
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
