/*
 * Connects RewardHistoryActivity's rv field to the view with id rv inside the activity window, and
 * clears it again on unbind.
 */
package com.prireno.mxn.activity.live;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class RewardHistoryActivity_ViewBinding implements Unbinder {
  private RewardHistoryActivity target;

  public RewardHistoryActivity_ViewBinding(RewardHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RewardHistoryActivity_ViewBinding(RewardHistoryActivity target, View source) {
    this.target = target;

    // The lookup throws when the id is missing or has another type, naming the field in the
    // message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RewardHistoryActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
