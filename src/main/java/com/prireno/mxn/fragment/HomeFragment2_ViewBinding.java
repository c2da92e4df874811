/*
 * Looks up the home screen's views inside a source view, stores them into HomeFragment2's fields,
 * and routes clicks on seven of those views to the fragment's onViewClicked. The constructor does
 * all binding in one pass, so the target's fields are usable as soon as it returns, and unbind
 * later undoes it. The binding keeps its own references to the clickable views only so unbind can
 * detach their listeners. unbind must run at most once because it nulls target as its guard.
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
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private HomeFragment2 target;

  /**
   * This and the six View fields below are kept only for unbind, which removes each listener; none
   * of these clickable views is stored into the fragment.
   */
  private View homQingkuView;

  private View homShuashuaView;

  private View homCoursesView;

  private View homToolsView;

  private View flLabelView;

  private View extraClickView;

  private View tvMoreView;

  public HomeFragment2_ViewBinding(final HomeFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message if the id is absent from source
    // or the view is not of the given class, so a layout missing any of these ids fails here
    // rather than later with a null field.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", Banner.class);
    target.nsLayout = Utils.findRequiredViewAsType(source, R.id.ns_layout, "field 'nsLayout'", NestedScrollView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'llToolbar'", LinearLayout.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marquee_view, "field 'marqueeView'", ViewFlipper.class);
    target.bannerVerticalView = Utils.findRequiredViewAsType(source, R.id.banner_vertical_view, "field 'bannerVerticalView'", Banner.class);
    target.civItem1 = Utils.findRequiredViewAsType(source, R.id.civ_item1, "field 'civItem1'", CornerImageView.class);
    target.civItem2 = Utils.findRequiredViewAsType(source, R.id.civ_item2, "field 'civItem2'", CornerImageView.class);
    target.rvHomeStrength = Utils.findRequiredViewAsType(source, R.id.rv_home_strength, "field 'rvHomeStrength'", RecyclerView.class);
    target.rvHomeSale = Utils.findRequiredViewAsType(source, R.id.rv_home_sale, "field 'rvHomeSale'", RecyclerView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CustomViewPager.class);
    target.iv_tops = Utils.findRequiredViewAsType(source, R.id.iv_tops, "field 'iv_tops'", ImageView.class);
    target.iv_home_sale = Utils.findRequiredViewAsType(source, R.id.iv_home_sale, "field 'iv_home_sale'", ImageView.class);
    target.etIntosearch = Utils.findRequiredViewAsType(source, R.id.et_intosearch, "field 'etIntosearch'", TextView.class);
    target.ivNew2 = Utils.findRequiredViewAsType(source, R.id.iv_new2, "field 'ivNew2'", ImageView.class);
    target.srl_layout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srl_layout'", SwipeRefreshLayout.class);
    // All seven clickable views call the same target.onViewClicked, so the fragment can only tell
    // them apart by the View it receives. The reused local view is copied into its field before
    // the listener is set.
    view = Utils.findRequiredView(source, R.id.hom_qingku, "method 'onViewClicked'");
    homQingkuView = view;
    // The debouncing listener drops further debounced clicks until the main thread runs the
    // re-enable it posts after the previous one, so a rapid double tap reaches onViewClicked once.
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
    // Copies target to a local before clearing the field, so the guard and the nulling below work
    // on the same object.
    HomeFragment2 target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps a fragment that outlives its view from holding the
    // old hierarchy; code that reads these fields after unbind sees null.
    target.bannerView = null;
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
    target.iv_tops = null;
    target.iv_home_sale = null;
    target.etIntosearch = null;
    target.ivNew2 = null;
    target.srl_layout = null;

    // Removing each listener before dropping the reference leaves the views without listeners that
    // capture target, so clicks after unbind do not reach the fragment.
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
