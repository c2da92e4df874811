/*
 * Connects the views of a ShopMainActivity to its fields and later releases them. The constructor
 * looks up each view by id under a root view and assigns it to the matching activity field. unbind
 * nulls those same fields so that neither the binding nor the activity keeps holding the view
 * tree. The fields can be used only after construction, and unbind may run only once.
 */
package com.prireno.mxn.activity.videomall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;

public class ShopMainActivity_ViewBinding implements Unbinder {
    private ShopMainActivity target;

    public ShopMainActivity_ViewBinding(ShopMainActivity target) {
        // With only the activity given, the window's decor view is the search root, so
        // setContentView must already have run for the lookups to find anything.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMainActivity_ViewBinding(ShopMainActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field if no view has that id under
        // source or if the view is not of the given class.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
        target.btn_sre = Utils.findRequiredViewAsType(source, R.id.btn_sre, "field 'btn_sre'", Button.class);
        target.btn_haibao = Utils.findRequiredViewAsType(source, R.id.btn_haibao, "field 'btn_haibao'", Button.class);
        target.mGroupListView = Utils.findRequiredViewAsType(source, R.id.groupListView, "field 'mGroupListView'", QMUIGroupListView.class);
    }

    @Override
    public void unbind() {
        ShopMainActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivLeft = null;
        target.llLeft = null;
        target.tvTitle = null;
        target.ivRight = null;
        target.rlRight = null;
        target.tvRight = null;
        target.btn_share = null;
        target.btn_sre = null;
        target.btn_haibao = null;
        target.mGroupListView = null;
    }
}
