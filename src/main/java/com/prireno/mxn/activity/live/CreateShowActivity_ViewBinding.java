/*
 * Looks up the views of the show-creation layout, stores them in the fields of a
 * CreateShowActivity, and attaches that activity's handlers to some of them. Six switches share
 * one check-change callback, target.OnCheckedChangeListener, and the time-choosing row gets a
 * debounced click that calls target.onViewClicked(). The views that received listeners are also
 * kept in this object's own fields. unbind can therefore detach those listeners after it has
 * cleared the activity's fields. unbind may run only once, because a second call throws.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.CountEditText;
import com.prireno.mxn.widget.SwitchButton;
import com.prireno.mxn.widget.workstation.GoodInfoItemView;

public class CreateShowActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private CreateShowActivity target;

  /**
   * These views are held here, not read back from the activity, because unbind nulls the activity
   * fields before it removes the listeners.
   */
  private View switchCoverView;
  private View switchPwdView;
  private View switchShareView;
  private View switchWatchCoverView;
  private View switchPublicView;
  private View llChooseTimeView;
  private View switchOpenOutView;

  public CreateShowActivity_ViewBinding(CreateShowActivity target) {
    // The window's decor view is the root of the lookups, so any view in the activity's content
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public CreateShowActivity_ViewBinding(final CreateShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error; castView then throws if the view is not a SwitchButton.
    view = Utils.findRequiredView(source, R.id.switch_cover, "field 'switchCover' and method 'OnCheckedChangeListener'");
    target.switchCover = Utils.castView(view, R.id.switch_cover, "field 'switchCover'", SwitchButton.class);
    switchCoverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.rvCover = Utils.findRequiredViewAsType(source, R.id.rv_cover, "field 'rvCover'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etDescCount = Utils.findRequiredViewAsType(source, R.id.et_desc_count, "field 'etDescCount'", CountEditText.class);
    view = Utils.findRequiredView(source, R.id.switch_pwd, "field 'switchPwd' and method 'OnCheckedChangeListener'");
    target.switchPwd = Utils.castView(view, R.id.switch_pwd, "field 'switchPwd'", SwitchButton.class);
    switchPwdView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.switch_share, "field 'switchShare' and method 'OnCheckedChangeListener'");
    target.switchShare = Utils.castView(view, R.id.switch_share, "field 'switchShare'", SwitchButton.class);
    switchShareView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.etShareCount = Utils.findRequiredViewAsType(source, R.id.et_share_count, "field 'etShareCount'", CountEditText.class);
    view = Utils.findRequiredView(source, R.id.switch_watch_cover, "field 'switchWatchCover' and method 'OnCheckedChangeListener'");
    target.switchWatchCover = Utils.castView(view, R.id.switch_watch_cover, "field 'switchWatchCover'", SwitchButton.class);
    switchWatchCoverView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    // switchNotify is bound only as a field; toggling it does not call back into the target.
    target.switchNotify = Utils.findRequiredViewAsType(source, R.id.switch_notify, "field 'switchNotify'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.switch_public, "field 'switchPublic' and method 'OnCheckedChangeListener'");
    target.switchPublic = Utils.castView(view, R.id.switch_public, "field 'switchPublic'", SwitchButton.class);
    switchPublicView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", GoodInfoItemView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime' and method 'onViewClicked'");
    target.llChooseTime = Utils.castView(view, R.id.ll_choose_time, "field 'llChooseTime'", LinearLayout.class);
    llChooseTimeView = view;
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap opens the time chooser once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This calls the no-argument onViewClicked, because the row is the only clickable view
        // bound in this class.
        target.onViewClicked();
      }
    });
    target.rvWatchCover = Utils.findRequiredViewAsType(source, R.id.rv_watch_cover, "field 'rvWatchCover'", RecyclerView.class);
    target.llPublicContainer = Utils.findRequiredViewAsType(source, R.id.ll_public_container, "field 'llPublicContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.switch_open_out, "field 'switchOpenOut' and method 'OnCheckedChangeListener'");
    target.switchOpenOut = Utils.castView(view, R.id.switch_open_out, "field 'switchOpenOut'", SwitchButton.class);
    switchOpenOutView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChangeListener(p0, p1);
      }
    });
    target.rbHeng = Utils.findRequiredViewAsType(source, R.id.rb_heng, "field 'rbHeng'", RadioButton.class);
    target.rbShu = Utils.findRequiredViewAsType(source, R.id.rb_shu, "field 'rbShu'", RadioButton.class);
    target.rgContainer = Utils.findRequiredViewAsType(source, R.id.rg_container, "field 'rgContainer'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CreateShowActivity target = this.target;
    // The target is read into a local and the field is cleared first, so the null check also stops
    // a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding views of a layout that has been
    // released.
    target.switchCover = null;
    target.rvCover = null;
    target.tvTime = null;
    target.etDescCount = null;
    target.switchPwd = null;
    target.etPwd = null;
    target.switchShare = null;
    target.etShareCount = null;
    target.switchWatchCover = null;
    target.switchNotify = null;
    target.switchPublic = null;
    target.scrollView = null;
    target.title = null;
    target.llChooseTime = null;
    target.rvWatchCover = null;
    target.llPublicContainer = null;
    target.switchOpenOut = null;
    target.rbHeng = null;
    target.rbShu = null;
    target.rgContainer = null;

    ((CompoundButton) switchCoverView).setOnCheckedChangeListener(null);
    switchCoverView = null;
    ((CompoundButton) switchPwdView).setOnCheckedChangeListener(null);
    switchPwdView = null;
    ((CompoundButton) switchShareView).setOnCheckedChangeListener(null);
    switchShareView = null;
    ((CompoundButton) switchWatchCoverView).setOnCheckedChangeListener(null);
    switchWatchCoverView = null;
    ((CompoundButton) switchPublicView).setOnCheckedChangeListener(null);
    switchPublicView = null;
    // This row was bound with a click listener, so it is cleared with setOnClickListener(null),
    // not the check-change form.
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
    ((CompoundButton) switchOpenOutView).setOnCheckedChangeListener(null);
    switchOpenOutView = null;
  }
}
