/*
 * Fills BeautyBottomPop's ten view fields from the source view. It also wires the three tab icons
 * to onViewClicked through DebouncingOnClickListener. The icon views are kept in its own fields as
 * well, so unbind can still detach their listeners after nulling the target's fields. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.prireno.mxn.widget.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class BeautyBottomPop_ViewBinding implements Unbinder {
  private BeautyBottomPop target;

  /**
   * Kept here because unbind nulls target.ivBeauty before detaching the click listener; the next
   * two fields follow the same rule.
   */
  private View ivBeautyView;

  private View ivWhiteView;

  private View ivRedView;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public BeautyBottomPop_ViewBinding(final BeautyBottomPop target, View source) {
    this.target = target;

    target.seekRetouch = Utils.findRequiredViewAsType(source, R.id.seek_retouch, "field 'seekRetouch'", AppCompatSeekBar.class);
    target.seekWhite = Utils.findRequiredViewAsType(source, R.id.seek_white, "field 'seekWhite'", AppCompatSeekBar.class);
    target.seekRed = Utils.findRequiredViewAsType(source, R.id.seek_red, "field 'seekRed'", AppCompatSeekBar.class);
    View view;
    // Done as a find followed by a cast because the same view is needed both as the field and as
    // the click source; the message names both for the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_beauty, "field 'ivBeauty' and method 'onViewClicked'");
    target.ivBeauty = Utils.castView(view, R.id.iv_beauty, "field 'ivBeauty'", ImageView.class);
    ivBeautyView = view;
    // The debouncing listener ignores further clicks until its posted re-enable runs, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBeauty = Utils.findRequiredViewAsType(source, R.id.tv_beauty, "field 'tvBeauty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_white, "field 'ivWhite' and method 'onViewClicked'");
    target.ivWhite = Utils.castView(view, R.id.iv_white, "field 'ivWhite'", ImageView.class);
    ivWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWhite = Utils.findRequiredViewAsType(source, R.id.tv_white, "field 'tvWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_red, "field 'ivRed' and method 'onViewClicked'");
    target.ivRed = Utils.castView(view, R.id.iv_red, "field 'ivRed'", ImageView.class);
    ivRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.llOperation = Utils.findRequiredViewAsType(source, R.id.ll_operation, "field 'llOperation'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BeautyBottomPop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat call throws at the check above.
    this.target = null;

    target.seekRetouch = null;
    target.seekWhite = null;
    target.seekRed = null;
    target.ivBeauty = null;
    target.tvBeauty = null;
    target.ivWhite = null;
    target.tvWhite = null;
    target.ivRed = null;
    target.tvRed = null;
    target.llOperation = null;

    // Detaches the listeners through the saved views, since the matching target fields are already
    // null.
    ivBeautyView.setOnClickListener(null);
    ivBeautyView = null;
    ivWhiteView.setOnClickListener(null);
    ivWhiteView = null;
    ivRedView.setOnClickListener(null);
    ivRedView = null;
  }
}
