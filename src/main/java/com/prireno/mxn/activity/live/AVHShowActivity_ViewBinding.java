/*
 * Binds the live-show activity's views from a layout tree into the activity's fields, and sends
 * taps on five of them (song, gift, share, close, change mirror) to the activity's single
 * onViewClicked handler, which gets the clicked view so it can tell them apart. The constructor
 * does every lookup at once, so a missing id or wrong widget type fails at binding time through
 * ButterKnife's Utils helpers. unbind undoes this by nulling the activity's fields and detaching
 * the click listeners, and it may run only once per instance.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CameraPreviewFrameView;

public class AVHShowActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind; null means the bindings are cleared, so a second unbind throws.
   */
  private AVHShowActivity target;

  /**
   * This field and the four like it keep the clickable views so unbind can detach their listeners
   * even after the activity's own fields are nulled.
   */
  private View view7f0a04c1;

  private View view7f0a0188;

  private View view7f0a04b0;

  private View view7f0a00dd;

  private View view7f0a00cc;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * before this runs, or the required lookups fail.
   */
  public AVHShowActivity_ViewBinding(AVHShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches under source, and each result is written straight into the target's
   * field, so the target's fields must exist and be reachable from this package.
   */
  public AVHShowActivity_ViewBinding(final AVHShowActivity target, View source) {
    this.target = target;

    View view;
    target.cameraPreviewSurfaceView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewSurfaceView'", CameraPreviewFrameView.class);
    // The description names both the field and the handler, so an error for a missing view points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.song, "field 'song' and method 'onViewClicked'");
    target.song = Utils.castView(view, R.id.song, "field 'song'", ImageView.class);
    view7f0a04c1 = view;
    // The debouncing listener filters rapid repeated clicks before calling onViewClicked, and the
    // handler branches on clickedView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gift, "field 'gift' and method 'onViewClicked'");
    target.gift = Utils.castView(view, R.id.gift, "field 'gift'", ImageView.class);
    view7f0a0188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    view7f0a04b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = Utils.castView(view, R.id.close, "field 'close'", ImageView.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views from here to rv are display-only: they get no listener and no kept reference, so
    // unbind only has to null the activity's field for each.
    target.layoutBottomMenu = Utils.findRequiredViewAsType(source, R.id.layout_bottom_menu, "field 'layoutBottomMenu'", LinearLayout.class);
    target.productImg = Utils.findRequiredViewAsType(source, R.id.product_img, "field 'productImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.tvBottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tvBottom'", TextView.class);
    target.llAdvice = Utils.findRequiredViewAsType(source, R.id.ll_advice, "field 'llAdvice'", LinearLayout.class);
    target.tvMemberIn = Utils.findRequiredViewAsType(source, R.id.tv_member_in, "field 'tvMemberIn'", AppCompatTextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Change-mirror is bound last but follows the same pattern as the other clickable views; each
    // lookup is independent, so this order has no effect.
    view = Utils.findRequiredView(source, R.id.change_mirror, "field 'changeMirror' and method 'onViewClicked'");
    target.changeMirror = Utils.castView(view, R.id.change_mirror, "field 'changeMirror'", ImageView.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local so the fields can still be cleared after this.target is set to
    // null.
    AVHShowActivity target = this.target;
    // A repeated call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreviewSurfaceView = null;
    target.song = null;
    target.gift = null;
    target.share = null;
    target.close = null;
    target.layoutBottomMenu = null;
    target.productImg = null;
    target.tvPrice = null;
    target.tvName = null;
    target.rlGoods = null;
    target.llOperation = null;
    target.ivHead = null;
    target.tvUsername = null;
    target.tvHot = null;
    target.llInfo = null;
    target.tvTop = null;
    target.tvBottom = null;
    target.llAdvice = null;
    target.tvMemberIn = null;
    target.rv = null;
    target.changeMirror = null;

    // Listeners come off through the kept references because the matching activity fields were
    // already nulled above.
    view7f0a04c1.setOnClickListener(null);
    view7f0a04c1 = null;
    view7f0a0188.setOnClickListener(null);
    view7f0a0188 = null;
    view7f0a04b0.setOnClickListener(null);
    view7f0a04b0 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
  }
}
