/*
 * Finds the views of the preview layout and assigns them to the fields of a
 * CreateShowPreviewActivity. Its create, share and download buttons get debounced listeners that
 * all call target.onViewClicked with the clicked view, and the activity picks the action by the
 * view's id. The three button views are also kept here, so unbind can detach their listeners after
 * clearing the activity's fields. unbind can run only once.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CreateShowPreviewActivity_ViewBinding implements Unbinder {
  private CreateShowPreviewActivity target;

  /**
   * Kept separately because unbind nulls target.btnCreate and the other button fields before it
   * detaches the listeners.
   */
  private View btnCreateView;
  private View btnShareView;
  private View btnDownloadView;

  public CreateShowPreviewActivity_ViewBinding(CreateShowPreviewActivity target) {
    // The decor view serves as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShowPreviewActivity_ViewBinding(final CreateShowPreviewActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_num, "field 'tvPeopleNum'", TextView.class);
    target.ivTheme = Utils.findRequiredViewAsType(source, R.id.iv_theme, "field 'ivTheme'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AppCompatTextView.class);
    // findRequiredView throws, naming the field and method, if the layout has no such id; castView
    // throws if the view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", Button.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, because the target's switch on view.getId() decides
        // between create, share and download.
        target.onViewClicked(p0);
      }
    });
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", Button.class);
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownload' and method 'onViewClicked'");
    target.btnDownload = Utils.castView(view, R.id.btn_download, "field 'btnDownload'", Button.class);
    btnDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateShowPreviewActivity target = this.target;
    // The target is read into a local and cleared before any other work, so a second unbind fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after release.
    target.tvData = null;
    target.tvTime = null;
    target.tvPeopleNum = null;
    target.ivTheme = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvWechat = null;
    target.tvDesc = null;
    target.btnCreate = null;
    target.tvTheme = null;
    target.llNotify = null;
    target.btnShare = null;
    target.btnDownload = null;
    target.llShare = null;

    // Each anonymous listener captures the final target, so clearing the listeners breaks the
    // views' path back to the activity.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnDownloadView.setOnClickListener(null);
    btnDownloadView = null;
  }
}
