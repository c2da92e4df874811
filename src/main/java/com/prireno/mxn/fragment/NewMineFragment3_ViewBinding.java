/*
 * Connects views found under a layout root to fields of a NewMineFragment3, and sends clicks on
 * thirty of those views to the fragment's single onViewClicked handler. The constructor looks up
 * each id under source, casts it to the expected widget type and stores it in the fragment. For
 * each clickable view it also keeps a private reference and attaches a DebouncingOnClickListener
 * that passes the clicked view on. unbind undoes this: it nulls the fragment's fields, detaches
 * every listener and drops the references. It may run only once per binding, because a second call
 * throws.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class NewMineFragment3_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that null is the only sign that the
   * binding has already been cleared.
   */
  private NewMineFragment3 target;

  /**
   * Each private View field holds one view that received a click listener, so unbind can detach
   * that listener later; there are thirty, one per setOnClickListener call in the constructor.
   */
  private View view7f0a024d;

  private View view7f0a0245;

  private View view7f0a05b9;

  private View view7f0a0603;

  private View view7f0a05f9;

  private View view7f0a033c;

  private View view7f0a02d9;

  private View view7f0a02da;

  private View view7f0a0338;

  private View view7f0a02b5;

  private View view7f0a02ad;

  private View view7f0a02ae;

  private View view7f0a02b9;

  private View view7f0a02ba;

  private View view7f0a0317;

  private View view7f0a033a;

  private View view7f0a02ee;

  private View view7f0a029c;

  private View view7f0a0316;

  private View view7f0a0580;

  private View view7f0a056b;

  private View view7f0a05ab;

  private View view7f0a009b;

  private View view7f0a02b6;

  private View view7f0a031b;

  private View view7f0a0254;

  private View view7f0a02c2;

  private View view7f0a02c3;

  private View view7f0a02c5;

  private View view7f0a02c4;

  /**
   * source is the root view that is searched for every id. If any lookup or cast throws, the views
   * bound before it keep their fragment fields and listeners, so the binding is left half done.
   */
  public NewMineFragment3_ViewBinding(final NewMineFragment3 target, View source) {
    this.target = target;

    // A single local is reused for every lookup, and each block copies it into its own field
    // before the next lookup overwrites it.
    View view;
    // findRequiredView throws if no view with this id exists under source, and the description
    // string appears in that error message; castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'ivQr' and method 'onViewClicked'");
    target.ivQr = Utils.castView(view, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    view7f0a024d = view;
    // The anonymous listener captures the final constructor parameter, not the field, so nulling
    // this.target in unbind does not cut this link; only clearing the listener does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same method, and the view passed in is the handler's only
        // clue to which one was tapped.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_news, "field 'ivNews' and method 'onViewClicked'");
    target.ivNews = Utils.castView(view, R.id.iv_news, "field 'ivNews'", ImageView.class);
    view7f0a0245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The widget cast here is ImageView even though the field name reads like a text view; the XML
    // view must be an ImageView or castView throws.
    view = Utils.findRequiredView(source, R.id.tv_head_img, "field 'tvHeadImg' and method 'onViewClicked'");
    target.tvHeadImg = Utils.castView(view, R.id.tv_head_img, "field 'tvHeadImg'", ImageView.class);
    view7f0a05b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvName and tvMobile are TextViews that are both bound to a field and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f0a0603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile' and method 'onViewClicked'");
    target.tvMobile = Utils.castView(view, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view7f0a05f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The LinearLayout blocks below follow the same pattern: look up, cast, store in the fragment,
    // remember, attach listener.
    view = Utils.findRequiredView(source, R.id.ll_zhanghu, "field 'llZhanghu' and method 'onViewClicked'");
    target.llZhanghu = Utils.castView(view, R.id.ll_zhanghu, "field 'llZhanghu'", LinearLayout.class);
    view7f0a033c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kecheng, "field 'llKecheng' and method 'onViewClicked'");
    target.llKecheng = Utils.castView(view, R.id.ll_kecheng, "field 'llKecheng'", LinearLayout.class);
    view7f0a02d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fragment fields ll_kefu, ll_activity and ll_shangjia_activity use underscore names, and
    // the binding must match them exactly as written.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "field 'll_kefu' and method 'onViewClicked'");
    target.ll_kefu = Utils.castView(view, R.id.ll_kefu, "field 'll_kefu'", LinearLayout.class);
    view7f0a02da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "field 'llYaoqing' and method 'onViewClicked'");
    target.llYaoqing = Utils.castView(view, R.id.ll_yaoqing, "field 'llYaoqing'", LinearLayout.class);
    view7f0a0338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dingdan, "field 'llDingdan' and method 'onViewClicked'");
    target.llDingdan = Utils.castView(view, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
    view7f0a02b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // adminShow is looked up and cast in one call, with no listener attached, so it has no private
    // field and unbind only nulls the fragment field.
    target.adminShow = Utils.findRequiredViewAsType(source, R.id.admin_show, "field 'adminShow'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_circle_fabu, "field 'llCircleFabu' and method 'onViewClicked'");
    target.llCircleFabu = Utils.castView(view, R.id.ll_circle_fabu, "field 'llCircleFabu'", LinearLayout.class);
    view7f0a02ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_circle_people, "field 'llCirclePeople' and method 'onViewClicked'");
    target.llCirclePeople = Utils.castView(view, R.id.ll_circle_people, "field 'llCirclePeople'", LinearLayout.class);
    view7f0a02ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangwen_fabu, "field 'llFangwenFabu' and method 'onViewClicked'");
    target.llFangwenFabu = Utils.castView(view, R.id.ll_fangwen_fabu, "field 'llFangwenFabu'", LinearLayout.class);
    view7f0a02b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fangwen_fensi, "field 'llFangwenFensi' and method 'onViewClicked'");
    target.llFangwenFensi = Utils.castView(view, R.id.ll_fangwen_fensi, "field 'llFangwenFensi'", LinearLayout.class);
    view7f0a02ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangjia_xinxi, "field 'llShangjiaXinxi' and method 'onViewClicked'");
    target.llShangjiaXinxi = Utils.castView(view, R.id.ll_shangjia_xinxi, "field 'llShangjiaXinxi'", LinearLayout.class);
    view7f0a0317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuangong, "field 'llYuangong' and method 'onViewClicked'");
    target.llYuangong = Utils.castView(view, R.id.ll_yuangong, "field 'llYuangong'", LinearLayout.class);
    view7f0a033a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mengdian, "field 'llMengdian' and method 'onViewClicked'");
    target.llMengdian = Utils.castView(view, R.id.ll_mengdian, "field 'llMengdian'", LinearLayout.class);
    view7f0a02ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity, "field 'll_activity' and method 'onViewClicked'");
    target.ll_activity = Utils.castView(view, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    view7f0a029c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangjia_activity, "field 'll_shangjia_activity' and method 'onViewClicked'");
    target.ll_shangjia_activity = Utils.castView(view, R.id.ll_shangjia_activity, "field 'll_shangjia_activity'", LinearLayout.class);
    view7f0a0316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_merchat is bound without a click listener, like adminShow; these two are the only
    // fragment fields set that have no listener.
    target.ll_merchat = Utils.findRequiredViewAsType(source, R.id.ll_merchat, "field 'll_merchat'", LinearLayout.class);
    // The three TextViews from here on are each bound to a field and also forwarded to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view7f0a0580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    view7f0a056b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_footprint, "field 'tvFootprint' and method 'onViewClicked'");
    target.tvFootprint = Utils.castView(view, R.id.tv_footprint, "field 'tvFootprint'", TextView.class);
    view7f0a05ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_exit and the seven views after it get a listener but no fragment field, so the
    // description names only the method and the private field is their only reference.
    view = Utils.findRequiredView(source, R.id.btn_exit, "method 'onViewClicked'");
    view7f0a009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_edit, ll_shezhi and iv_setting follow the listener-only pattern, so the handler sees them
    // only through the view passed to it.
    view = Utils.findRequiredView(source, R.id.ll_edit, "method 'onViewClicked'");
    view7f0a02b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shezhi, "method 'onViewClicked'");
    view7f0a031b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    view7f0a0254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_ggdd and ll_ggdd2 are separate ids with separate listeners, even though both reach the
    // same handler.
    view = Utils.findRequiredView(source, R.id.ll_ggdd, "method 'onViewClicked'");
    view7f0a02c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ggdd2, "method 'onViewClicked'");
    view7f0a02c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gongju, "method 'onViewClicked'");
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last listener-only view. Twenty-two of the listeners are on views that also have
    // fragment fields, and eight are on views that have none.
    view = Utils.findRequiredView(source, R.id.ll_ggsp, "method 'onViewClicked'");
    view7f0a02c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * unbind must run at most once, after the constructor and before the views are reused or
   * discarded; the order below is fragment fields first, then listeners.
   */
  @Override
  public void unbind() {
    NewMineFragment3 target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is nulled before the rest of the clearing, so a repeated call still sees the
    // binding as cleared even though the local copy is used below.
    this.target = null;

    // Nulling all twenty-four fields the constructor set on the fragment keeps it from holding
    // views from a layout that is being discarded.
    target.ivQr = null;
    target.ivNews = null;
    target.tvHeadImg = null;
    target.tvName = null;
    target.tvMobile = null;
    target.llZhanghu = null;
    target.llKecheng = null;
    target.ll_kefu = null;
    target.llYaoqing = null;
    target.llDingdan = null;
    target.adminShow = null;
    target.llCircleFabu = null;
    target.llCirclePeople = null;
    target.llFangwenFabu = null;
    target.llFangwenFensi = null;
    target.llShangjiaXinxi = null;
    target.llYuangong = null;
    target.llMengdian = null;
    target.ll_activity = null;
    target.ll_shangjia_activity = null;
    target.ll_merchat = null;
    target.tvCollect = null;
    target.tvAttention = null;
    target.tvFootprint = null;

    // Detaching the listener breaks the reference from the view to the fragment held by the
    // anonymous listener, then the binding's own reference is dropped.
    view7f0a024d.setOnClickListener(null);
    view7f0a024d = null;
    view7f0a0245.setOnClickListener(null);
    view7f0a0245 = null;
    view7f0a05b9.setOnClickListener(null);
    view7f0a05b9 = null;
    view7f0a0603.setOnClickListener(null);
    view7f0a0603 = null;
    view7f0a05f9.setOnClickListener(null);
    view7f0a05f9 = null;
    view7f0a033c.setOnClickListener(null);
    view7f0a033c = null;
    view7f0a02d9.setOnClickListener(null);
    view7f0a02d9 = null;
    view7f0a02da.setOnClickListener(null);
    view7f0a02da = null;
    view7f0a0338.setOnClickListener(null);
    view7f0a0338 = null;
    view7f0a02b5.setOnClickListener(null);
    view7f0a02b5 = null;
    view7f0a02ad.setOnClickListener(null);
    view7f0a02ad = null;
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a02b9.setOnClickListener(null);
    view7f0a02b9 = null;
    view7f0a02ba.setOnClickListener(null);
    view7f0a02ba = null;
    view7f0a0317.setOnClickListener(null);
    view7f0a0317 = null;
    view7f0a033a.setOnClickListener(null);
    view7f0a033a = null;
    view7f0a02ee.setOnClickListener(null);
    view7f0a02ee = null;
    view7f0a029c.setOnClickListener(null);
    view7f0a029c = null;
    view7f0a0316.setOnClickListener(null);
    view7f0a0316 = null;
    view7f0a0580.setOnClickListener(null);
    view7f0a0580 = null;
    view7f0a056b.setOnClickListener(null);
    view7f0a056b = null;
    view7f0a05ab.setOnClickListener(null);
    view7f0a05ab = null;
    // The listener-only views are cleared the same way, since their listeners also hold the
    // fragment.
    view7f0a009b.setOnClickListener(null);
    view7f0a009b = null;
    view7f0a02b6.setOnClickListener(null);
    view7f0a02b6 = null;
    view7f0a031b.setOnClickListener(null);
    view7f0a031b = null;
    view7f0a0254.setOnClickListener(null);
    view7f0a0254 = null;
    view7f0a02c2.setOnClickListener(null);
    view7f0a02c2 = null;
    view7f0a02c3.setOnClickListener(null);
    view7f0a02c3 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    // After this line the binding holds no fragment and no views, and only a fresh constructor
    // call can bind them again.
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
  }
}
