/*
 * Finds the home screen's views in a source view and assigns them to HomeFragment's fields, then
 * attaches click handlers that forward taps on seven views to onViewClicked. Twenty-two views are
 * assigned into the fragment in the constructor. The clickable views are remembered in this
 * object's own fields rather than the fragment's, because unbind needs them to detach listeners.
 * Construction and unbind pair up: build once per source view, unbind once when that view is
 * released.
 */
package com.prireno.mxn.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.weight.CornerImageView;
import com.prireno.mxn.weight.CustomViewPager;
import com.zhpan.bannerview.BannerViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a repeated call.
   */
  private HomeFragment target;

  /**
   * Seven private references, this and the six below, each set in the constructor just before its
   * listener is attached and cleared in unbind after the listener is removed.
   */
  private View homQingkuView;

  private View homShuashuaView;

  private View homCoursesView;

  private View homToolsView;

  private View flLabelView;

  private View extraClickView;

  private View tvMoreView;

  /**
   * source must already contain every id referenced below; target is final so the anonymous
   * listeners can capture it and call into it on each click.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Both banner_view and banner_vertical_view are bound as BannerViewPager; any other class at
    // those ids makes the typed lookup throw with the field name in its message, and a missing id
    // throws the same way.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.nsLayout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.bannerVerticalView = Utils.findRequiredViewAsType(source, R.id.banner_vertical_view, "field 'bannerVerticalView'", BannerViewPager.class);
    target.civItem1 = Utils.findRequiredViewAsType(source, R.id.civ_item1, "field 'civItem1'", CornerImageView.class);
    target.civItem2 = Utils.findRequiredViewAsType(source, R.id.civ_item2, "field 'civItem2'", CornerImageView.class);
    target.rvHomeStrength = Utils.findRequiredViewAsType(source, R.id.rv_home_strength, "field 'rvHomeStrength'", RecyclerView.class);
    target.rvHomeSale = Utils.findRequiredViewAsType(source, R.id.rv_home_sale, "field 'rvHomeSale'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    // ivVideo is typed CornerImageView, so the view at iv_video must be that class or a subclass
    // for the cast in this lookup to succeed.
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", CornerImageView.class);
    target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.iv_tops = Utils.findRequiredViewAsType(source, R.id.iv_tops, "field 'iv_tops'", ImageView.class);
    target.rvHomeGift = Utils.findRequiredViewAsType(source, R.id.rv_home_gift, "field 'rvHomeGift'", RecyclerView.class);
    target.rvHomeNew2 = Utils.findRequiredViewAsType(source, R.id.rv_home_new2, "field 'rvHomeNew2'", RecyclerView.class);
    target.etIntosearch = Utils.findRequiredViewAsType(source, R.id.et_intosearch, "field 'etIntosearch'", TextView.class);
    target.ivNew2 = Utils.findRequiredViewAsType(source, R.id.iv_new2, "field 'ivNew2'", ImageView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    // Each required lookup here only checks that the id exists; these views are never cast or
    // written to the fragment, only given a listener.
    view = Utils.findRequiredView(source, R.id.hom_qingku, "method 'onViewClicked'");
    homQingkuView = view;
    // Clicks go through the debouncing listener, which blocks any further debounced click until
    // the main thread runs the re-enable it posts, and only then calls target.onViewClicked with
    // the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hom_shuashua, "method 'onViewClicked'");
    homShuashuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hom_courses, "method 'onViewClicked'");
    homCoursesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hom_tools, "method 'onViewClicked'");
    homToolsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_label, "method 'onViewClicked'");
    flLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.extra_click, "method 'onViewClicked'");
    extraClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more2 is the last handler wired; if any earlier required lookup throws, later listeners
    // are never attached and no binding object is returned.
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the field be nulled first while the rest of the method still clears the
    // fragment.
    HomeFragment target = this.target;
    // Throws on a second unbind because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 22 view fields assigned in the constructor are nulled here, so none of them survives on
    // the fragment once its views are gone.
    target.bannerView = null;
    target.ivBg = null;
    target.nsLayout = null;
    target.llToolbar = null;
    target.marqueeView = null;
    target.bannerVerticalView = null;
    target.civItem1 = null;
    target.civItem2 = null;
    target.rvHomeStrength = null;
    target.rvHomeSale = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivVideo = null;
    target.tvVideoTime = null;
    target.tvVideoTitle = null;
    target.ivPlay = null;
    target.iv_tops = null;
    target.rvHomeGift = null;
    target.rvHomeNew2 = null;
    target.etIntosearch = null;
    target.ivNew2 = null;
    target.srl_layout = null;

    // Clearing listeners first detaches the anonymous listeners, which hold target, from views
    // that may still be referenced elsewhere.
    homQingkuView.setOnClickListener(null);
    homQingkuView = null;
    homShuashuaView.setOnClickListener(null);
    homShuashuaView = null;
    homCoursesView.setOnClickListener(null);
    homCoursesView = null;
    homToolsView.setOnClickListener(null);
    homToolsView = null;
    flLabelView.setOnClickListener(null);
    flLabelView = null;
    extraClickView.setOnClickListener(null);
    extraClickView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
