/*
 * Binds ChatFragment's views by id and sends clicks on the share, close and send views to its
 * onViewClicked. It keeps the three clickable views so that unbind can remove their listeners as
 * well as clear the fragment's fields. The send view is looked up only to attach a listener and is
 * stored in no fragment field.
 */
package com.prireno.mxn.fragment.live;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  private View ivShareView;

  private View ivCloseView;

  private View tvSendView;

  @UiThread
  public ChatFragment_ViewBinding(final ChatFragment target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is found first and then cast, because the same view also needs a click listener and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    // The debouncing listener filters rapid repeat clicks before passing the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMemberIn = Utils.findRequiredViewAsType(source, R.id.tv_member_in, "field 'tvMemberIn'", AppCompatTextView.class);
    // The send view has no fragment field, so only the lookup and the listener are set up here.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.ivShare = null;
    target.ivClose = null;
    target.rv = null;
    target.tvMemberIn = null;

    // Listeners are removed as well as fields, because each listener holds the fragment and would
    // otherwise keep it reachable from the views.
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
