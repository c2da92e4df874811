package com.prireno.mxn.activity.tiktok;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

/**
 * Binds EditTiktokContentActivity's views and routes nine clickable views to one handler. The
 * click views are kept in their own fields so unbind can detach listeners even after the
 * activity's fields are nulled.
 */
public class EditTiktokContentActivity_ViewBinding implements Unbinder {
  private EditTiktokContentActivity target;

  private View llLeftClick;
  private View tvRightClick;
  private View tvAddLabelClick;
  private View tvManageClick;
  private View llImageClick;
  private View llWenjianClick;
  private View llShipinClick;
  private View llBiaoqianClick;
  private View llShangpinClick;

  public EditTiktokContentActivity_ViewBinding(EditTiktokContentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Target is final because each anonymous listener captures it directly rather than reading
   * this.target. Clearing this.target therefore does not stop those listeners from reaching the
   * activity.
   */
  public EditTiktokContentActivity_ViewBinding(final EditTiktokContentActivity target, View source) {
    this.target = target;

    View view;
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    // Looks up the plain View first and then casts it, so one reference serves both the field and
    // the listener registration. A wrong widget type under this id fails at castView.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftClick = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // rapid double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same onViewClicked, which must tell them apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_addLabel, "field 'tv_addLabel' and method 'onViewClicked'");
    target.tv_addLabel = Utils.castView(view, R.id.tv_addLabel, "field 'tv_addLabel'", TextView.class);
    tvAddLabelClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBiaoqians = Utils.findRequiredViewAsType(source, R.id.tv_biaoqians, "field 'tvBiaoqians'", LinearLayout.class);
    target.tvPublishTitle = Utils.findRequiredViewAsType(source, R.id.tv_publish_title, "field 'tvPublishTitle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_image, "field 'll_image' and method 'onViewClicked'");
    target.ll_image = Utils.castView(view, R.id.ll_image, "field 'll_image'", LinearLayout.class);
    llImageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wenjian, "field 'llWenjian' and method 'onViewClicked'");
    target.llWenjian = Utils.castView(view, R.id.ll_wenjian, "field 'llWenjian'", LinearLayout.class);
    llWenjianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shipin, "field 'llShipin' and method 'onViewClicked'");
    target.llShipin = Utils.castView(view, R.id.ll_shipin, "field 'llShipin'", LinearLayout.class);
    llShipinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_biaoqian, "field 'llBiaoqian' and method 'onViewClicked'");
    target.llBiaoqian = Utils.castView(view, R.id.ll_biaoqian, "field 'llBiaoqian'", LinearLayout.class);
    llBiaoqianClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangpin, "field 'llShangpin' and method 'onViewClicked'");
    target.llShangpin = Utils.castView(view, R.id.ll_shangpin, "field 'llShangpin'", LinearLayout.class);
    llShangpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOu = Utils.findRequiredViewAsType(source, R.id.rv_ou, "field 'rvOu'", RecyclerView.class);
    target.rv_ou_file = Utils.findRequiredViewAsType(source, R.id.rv_ou_file, "field 'rv_ou_file'", RecyclerView.class);
    target.rvLabel = Utils.findRequiredViewAsType(source, R.id.rv_label, "field 'rvLabel'", RecyclerView.class);
    target.rvShangpin = Utils.findRequiredViewAsType(source, R.id.rv_shangpin, "field 'rvShangpin'", RecyclerView.class);
    // These field names differ from their ids (iv_tuwen fills miv_tuwen), so trace views by id,
    // not by field name.
    target.miv_tuwen = Utils.findRequiredViewAsType(source, R.id.iv_tuwen, "field 'miv_tuwen'", ImageView.class);
    target.miv_wenjian = Utils.findRequiredViewAsType(source, R.id.iv_wenjian, "field 'miv_wenjian'", ImageView.class);
    target.miv_shipin = Utils.findRequiredViewAsType(source, R.id.iv_shipin, "field 'miv_shipin'", ImageView.class);
  }

  @Override
  public void unbind() {
    EditTiktokContentActivity target = this.target;
    // A second call throws, so only the first unbind resets fields and detaches listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.llLeft = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.rlRight = null;
    target.tvRight = null;
    target.tv_addLabel = null;
    target.tvManage = null;
    target.tvBiaoqians = null;
    target.tvPublishTitle = null;
    target.ll_image = null;
    target.llWenjian = null;
    target.llShipin = null;
    target.llBiaoqian = null;
    target.llShangpin = null;
    target.rvOu = null;
    target.rv_ou_file = null;
    target.rvLabel = null;
    target.rvShangpin = null;
    target.miv_tuwen = null;
    target.miv_wenjian = null;
    target.miv_shipin = null;

    // The listeners hold the activity directly. Without detaching them, a click after unbind would
    // call onViewClicked while the view fields are already null. Nulling the click fields also
    // stops the binding from holding those views.
    llLeftClick.setOnClickListener(null);
    llLeftClick = null;
    tvRightClick.setOnClickListener(null);
    tvRightClick = null;
    tvAddLabelClick.setOnClickListener(null);
    tvAddLabelClick = null;
    tvManageClick.setOnClickListener(null);
    tvManageClick = null;
    llImageClick.setOnClickListener(null);
    llImageClick = null;
    llWenjianClick.setOnClickListener(null);
    llWenjianClick = null;
    llShipinClick.setOnClickListener(null);
    llShipinClick = null;
    llBiaoqianClick.setOnClickListener(null);
    llBiaoqianClick = null;
    llShangpinClick.setOnClickListener(null);
    llShangpinClick = null;
  }
}
