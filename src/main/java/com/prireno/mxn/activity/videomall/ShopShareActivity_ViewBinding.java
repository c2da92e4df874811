/*
 * Connects ShopShareActivity's views to its fields and routes clicks on the three share rows to
 * its onViewClicked. Plain views are looked up and cast in one step. The three rows are looked up
 * first and cast afterwards, because the same View is also kept here and given a click listener.
 * unbind clears the activity's fields and removes those listeners, which is why the row views are
 * held in fields of their own.
 */
package com.prireno.mxn.activity.videomall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class ShopShareActivity_ViewBinding implements Unbinder {
    private ShopShareActivity target;

    /**
     * Row views kept only so that unbind can detach their listeners after the activity fields are
     * nulled.
     */
    private View llLayout1View;
    private View llLayout2View;
    private View llLayout3View;

    public ShopShareActivity_ViewBinding(ShopShareActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    public ShopShareActivity_ViewBinding(final ShopShareActivity target, View source) {
        this.target = target;

        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        View view;
        // The error text names both the field and the method, since this one view feeds both.
        view = Utils.findRequiredView(source, R.id.ll_layout1, "field 'llLayout1' and method 'onViewClicked'");
        target.llLayout1 = Utils.castView(view, R.id.ll_layout1, "field 'llLayout1'", LinearLayout.class);
        llLayout1View = view;
        // Rapid repeated clicks are filtered out, and the clicked view is passed through so that
        // onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_layout2, "field 'llLayout2' and method 'onViewClicked'");
        target.llLayout2 = Utils.castView(view, R.id.ll_layout2, "field 'llLayout2'", LinearLayout.class);
        llLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_layout3, "field 'llLayout3' and method 'onViewClicked'");
        target.llLayout3 = Utils.castView(view, R.id.ll_layout3, "field 'llLayout3'", LinearLayout.class);
        llLayout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopShareActivity target = this.target;
        // A second unbind throws because target is cleared first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.ivIcon = null;
        target.llLayout1 = null;
        target.llLayout2 = null;
        target.llLayout3 = null;

        // Removing the listeners drops their references to the activity, which they hold through
        // the final target parameter.
        llLayout1View.setOnClickListener(null);
        llLayout1View = null;
        llLayout2View.setOnClickListener(null);
        llLayout2View = null;
        llLayout3View.setOnClickListener(null);
        llLayout3View = null;
    }
}
