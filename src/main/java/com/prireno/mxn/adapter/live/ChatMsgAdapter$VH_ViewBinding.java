/*
 * Binds the single message TextView of a live chat row to ChatMsgAdapter.VH by id and clears it on
 * unbind, which may run only once.
 */
package com.prireno.mxn.adapter.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ChatMsgAdapter$VH_ViewBinding implements Unbinder {
  private ChatMsgAdapter.VH target;

  @UiThread
  public ChatMsgAdapter$VH_ViewBinding(ChatMsgAdapter.VH target, View source) {
    this.target = target;

    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatMsgAdapter.VH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMsg = null;
  }
}
