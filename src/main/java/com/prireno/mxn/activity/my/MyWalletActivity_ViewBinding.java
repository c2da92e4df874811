/*
 * Connects MyWalletActivity's annotated fields to the views in its layout and attaches the
 * withdraw click handler; unbind undoes both. The one-argument constructor searches the activity's
 * decor view, while the two-argument one accepts any root view. Every lookup is required, so a
 * missing or wrongly typed view fails at bind time rather than later.
 */
package com.prireno.mxn.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * Kept so that unbind can remove the click listener from the withdraw button.
   */
  private View view7f0a00b2;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tv_wallet = Utils.findRequiredViewAsType(source, R.id.tv_wallet, "field 'tv_wallet'", TextView.class);
    target.tv_tixian = Utils.findRequiredViewAsType(source, R.id.tv_tixian, "field 'tv_tixian'", TextView.class);
    target.tv_zhibao = Utils.findRequiredViewAsType(source, R.id.tv_zhibao, "field 'tv_zhibao'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.iv_wenhao = Utils.findRequiredViewAsType(source, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    target.ll_baozhenjin = Utils.findRequiredViewAsType(source, R.id.ll_baozhenjin, "field 'll_baozhenjin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withDraw, "field 'btn_withDraw' and method 'onViewClicked'");
    target.btn_withDraw = Utils.castView(view, R.id.btn_withDraw, "field 'btn_withDraw'", Button.class);
    view7f0a00b2 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so onViewClicked runs once for a quick
    // burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.groupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'groupListView'", QMUIGroupListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_wallet = null;
    target.tv_tixian = null;
    target.tv_zhibao = null;
    target.tv_price = null;
    target.iv_wenhao = null;
    target.ll_baozhenjin = null;
    target.btn_withDraw = null;
    target.groupListView = null;

    // Removing the listener drops its reference to the activity, which the anonymous listener
    // holds through target.
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
