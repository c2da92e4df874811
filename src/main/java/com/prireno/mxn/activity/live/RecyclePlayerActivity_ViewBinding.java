/*
 * Binds RecyclePlayerActivity's single video player field from the given root view, or from the
 * decor view by default, and clears it on unbind, which throws if called twice.
 */
package com.prireno.mxn.activity.live;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prireno.mxn.R;
import com.prireno.mxn.widget.live.MyJzvdStd;

public class RecyclePlayerActivity_ViewBinding implements Unbinder {
    private RecyclePlayerActivity target;


    @UiThread
    public RecyclePlayerActivity_ViewBinding(RecyclePlayerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecyclePlayerActivity_ViewBinding(RecyclePlayerActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field when the id is missing or is not a MyJzvdStd.
        target.jzvdStd = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzvdStd'", MyJzvdStd.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecyclePlayerActivity target = this.target;
        // Guards against a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.jzvdStd = null;

    }
}
