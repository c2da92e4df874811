/*
 * Looks up every view field of ShopVideoSaveActivity in a view tree, assigns it, and routes clicks
 * on five of those views to the activity's onViewClicked. The clickable views are also kept here
 * so that unbind can detach their listeners after it nulls the activity's fields. unbind may run
 * once; a null target marks the bindings as cleared.
 */
package com.prireno.mxn.activity.videomall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;

public class ShopVideoSaveActivity_ViewBinding implements Unbinder {
  private ShopVideoSaveActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the four fields below serve the same
   * purpose.
   */
  private View tvRightClickView;

  private View ivEditClickView;

  private View ivVideoEditClickView;

  private View tvLabelClickView;

  private View tvUpVideoClickView;

  public ShopVideoSaveActivity_ViewBinding(ShopVideoSaveActivity target) {
    // Searches the window decor view, so the content view must already be set, as it is in
    // onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ShopVideoSaveActivity_ViewBinding(final ShopVideoSaveActivity target, View source) {
    this.target = target;

    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    // Clickable views are fetched as plain View first so that the same instance receives the
    // listener; castView then checks the type and throws on a mismatch.
    View view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    // The debouncing listener drops clicks that arrive in quick succession, for example two of
    // these views tapped together yield a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the single typed lookup, which throws if the id is absent.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    ivEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound under the field name JzVdStd exactly as the activity declares it.
    target.JzVdStd = Utils.findRequiredViewAsType(source, R.id.Jz_vdStd, "field 'JzVdStd'", JzvdStd.class);
    target.llVideo = Utils.findRequiredViewAsType(source, R.id.ll_video, "field 'llVideo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_video_edit, "field 'ivVideoEdit' and method 'onViewClicked'");
    target.ivVideoEdit = Utils.castView(view, R.id.iv_video_edit, "field 'ivVideoEdit'", ImageView.class);
    ivVideoEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVideoUp = Utils.findRequiredViewAsType(source, R.id.ll_video_up, "field 'llVideoUp'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_label, "field 'tvLabel' and method 'onViewClicked'");
    target.tvLabel = Utils.castView(view, R.id.tv_label, "field 'tvLabel'", TextView.class);
    tvLabelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up_video, "field 'tvUpVideo' and method 'onViewClicked'");
    target.tvUpVideo = Utils.castView(view, R.id.tv_up_video, "field 'tvUpVideo'", TextView.class);
    tvUpVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", CountEditText.class);
  }

  @Override
  public void unbind() {
    ShopVideoSaveActivity target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's views; any use of them after unbind would throw
    // NullPointerException.
    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.etTitle = null;
    target.ivImage = null;
    target.ivEdit = null;
    target.JzVdStd = null;
    target.llVideo = null;
    target.ivVideoEdit = null;
    target.llVideoUp = null;
    target.tvLabel = null;
    target.tvUpVideo = null;
    target.rvLabel = null;
    target.etRemark = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    ivEditClickView.setOnClickListener(null);
    ivEditClickView = null;
    ivVideoEditClickView.setOnClickListener(null);
    ivVideoEditClickView = null;
    tvLabelClickView.setOnClickListener(null);
    tvLabelClickView = null;
    tvUpVideoClickView.setOnClickListener(null);
    tvUpVideoClickView = null;
  }
}
