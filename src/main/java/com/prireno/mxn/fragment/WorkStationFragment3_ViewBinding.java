/*
 * Binds WorkStationFragment3's views and click handlers with ButterKnife. The constructor looks up
 * each required view by id, casts it, and assigns it to the fragment's field. Twelve rows also get
 * a debouncing listener that forwards the tapped view to onViewClicked, which branches on the view
 * id. The clickable views are kept in this object so unbind can detach their listeners after
 * nulling the fragment's fields. A second unbind throws.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class WorkStationFragment3_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private WorkStationFragment3 target;

  /**
   * These references exist only so unbind can remove the listeners set in the constructor.
   */
  private View llFengsiView;
  private View llShangpingView;
  private View llDingdanView;
  private View llShujuView;
  private View llShipingshopView;
  private View llZhiboView;
  private View llLianmengView;
  private View llFulikaView;
  private View llMiaoshasuokeView;
  private View llLianmaiView;
  private View llQingkuView;
  private View llHexiaomaView;

  public WorkStationFragment3_ViewBinding(WorkStationFragment3 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view is not a Toolbar; the
    // quoted description names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found and cast in two steps because the same uncast view is also kept and given
    // a listener. The description names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_fengsi, "field 'llFengsi' and method 'onViewClicked'");
    target.llFengsi = Utils.castView(view, R.id.ll_fengsi, "field 'llFengsi'", LinearLayout.class);
    llFengsiView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive while an earlier click is
    // still being debounced, so a quick double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every row passes itself as p0, so onViewClicked's switch on getId() chooses the action.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangping, "field 'llShangping' and method 'onViewClicked'");
    target.llShangping = Utils.castView(view, R.id.ll_shangping, "field 'llShangping'", LinearLayout.class);
    llShangpingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onViewClicked'");
    target.llDingdan = Utils.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    llDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shuju, "field 'llShuju' and method 'onViewClicked'");
    target.llShuju = Utils.castView(view, R.id.ll_shuju, "field 'llShuju'", LinearLayout.class);
    llShujuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipingshop, "field 'llShipingshop' and method 'onViewClicked'");
    target.llShipingshop = Utils.castView(view, R.id.ll_shipingshop, "field 'llShipingshop'", LinearLayout.class);
    llShipingshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhibo, "field 'llZhibo' and method 'onViewClicked'");
    target.llZhibo = Utils.castView(view, R.id.ll_zhibo, "field 'llZhibo'", LinearLayout.class);
    llZhiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianmeng, "field 'llLianmeng' and method 'onViewClicked'");
    target.llLianmeng = Utils.castView(view, R.id.ll_lianmeng, "field 'llLianmeng'", LinearLayout.class);
    llLianmengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fulika, "field 'llFulika' and method 'onViewClicked'");
    target.llFulika = Utils.castView(view, R.id.ll_fulika, "field 'llFulika'", LinearLayout.class);
    llFulikaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_miaoshasuoke, "field 'llMiaoshasuoke' and method 'onViewClicked'");
    target.llMiaoshasuoke = Utils.castView(view, R.id.ll_miaoshasuoke, "field 'llMiaoshasuoke'", LinearLayout.class);
    llMiaoshasuokeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lianmai, "field 'llLianmai' and method 'onViewClicked'");
    target.llLianmai = Utils.castView(view, R.id.ll_lianmai, "field 'llLianmai'", LinearLayout.class);
    llLianmaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qingku, "field 'llQingku' and method 'onViewClicked'");
    target.llQingku = Utils.castView(view, R.id.ll_qingku, "field 'llQingku'", LinearLayout.class);
    llQingkuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hexiaoma, "field 'llHexiaoma' and method 'onViewClicked'");
    target.llHexiaoma = Utils.castView(view, R.id.ll_hexiaoma, "field 'llHexiaoma'", LinearLayout.class);
    llHexiaomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get no listener here; llLeft's click is set in the fragment's init instead.
    target.adminShow = Utils.findRequiredViewAsType(source, R.id.admin_show, "field 'adminShow'", LinearLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WorkStationFragment3 target = this.target;
    // Reading target into a local before the check means a second unbind fails fast instead of
    // null-dereferencing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its reference first, so any later unbind call hits the check above.
    this.target = null;

    // After this the fragment holds no view references, so the old view tree can be collected even
    // while the fragment lives.
    target.toolbar = null;
    target.llFengsi = null;
    target.llShangping = null;
    target.llDingdan = null;
    target.llShuju = null;
    target.llShipingshop = null;
    target.llZhibo = null;
    target.llLianmeng = null;
    target.llFulika = null;
    target.llMiaoshasuoke = null;
    target.llLianmai = null;
    target.llQingku = null;
    target.llHexiaoma = null;
    target.adminShow = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.llLeft = null;

    // Each listener captures target, so removing it stops the views from keeping the fragment
    // reachable. The view fields are nulled afterwards.
    llFengsiView.setOnClickListener(null);
    llFengsiView = null;
    llShangpingView.setOnClickListener(null);
    llShangpingView = null;
    llDingdanView.setOnClickListener(null);
    llDingdanView = null;
    llShujuView.setOnClickListener(null);
    llShujuView = null;
    llShipingshopView.setOnClickListener(null);
    llShipingshopView = null;
    llZhiboView.setOnClickListener(null);
    llZhiboView = null;
    llLianmengView.setOnClickListener(null);
    llLianmengView = null;
    llFulikaView.setOnClickListener(null);
    llFulikaView = null;
    llMiaoshasuokeView.setOnClickListener(null);
    llMiaoshasuokeView = null;
    llLianmaiView.setOnClickListener(null);
    llLianmaiView = null;
    llQingkuView.setOnClickListener(null);
    llQingkuView = null;
    llHexiaomaView.setOnClickListener(null);
    llHexiaomaView = null;
  }
}
