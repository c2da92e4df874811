/*
 * Connects the views of the CloseRoomActivity layout to that activity's fields, in the way
 * ButterKnife does. The constructor looks up six text and image views and the close button, and
 * sets each one on the activity. It also gives the button a debouncing click listener that calls
 * onViewClicked. unbind clears those fields and the listener, and can run only once.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class CloseRoomActivity_ViewBinding implements Unbinder {
  private CloseRoomActivity target;

  private View btnCloseView;

  public CloseRoomActivity_ViewBinding(CloseRoomActivity target) {
    // Uses the window's decor view as the root, so the lookups only find views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public CloseRoomActivity_ViewBinding(final CloseRoomActivity target, View source) {
    this.target = target;

    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_close_show = Utils.findRequiredViewAsType(source, R.id.tv_close_show, "field 'tv_close_show'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_view_num = Utils.findRequiredViewAsType(source, R.id.tv_view_num, "field 'tv_view_num'", TextView.class);
    target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
    target.tv_show_time = Utils.findRequiredViewAsType(source, R.id.tv_show_time, "field 'tv_show_time'", TextView.class);
    target.tv_show_long = Utils.findRequiredViewAsType(source, R.id.tv_show_long, "field 'tv_show_long'", TextView.class);
    View view;
    // A required lookup throws if the id is absent; the description string only goes into that
    // error message.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btn_close' and method 'onViewClicked'");
    target.btn_close = Utils.castView(view, R.id.btn_close, "field 'btn_close'", Button.class);
    // Keeps the view itself so unbind can remove the listener after target.btn_close has been set
    // to null.
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CloseRoomActivity target = this.target;
    // A second call throws, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_close_show = null;
    target.tv_id = null;
    target.tv_view_num = null;
    target.tv_view = null;
    target.tv_show_time = null;
    target.tv_show_long = null;
    target.btn_close = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
