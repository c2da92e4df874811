/*
 * Binds PosterActivity's layout: it fills the poster image field from the given root, or from the
 * decor view by default, and forwards debounced clicks on the save button to the activity's
 * no-argument onViewClicked. unbind clears the field and the listener once and throws if called
 * again.
 */
package com.prireno.mxn.activity.live;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class PosterActivity_ViewBinding implements Unbinder {
    private PosterActivity target;

    /**
     * Holds the save button so unbind can remove its listener.
     */
    private View view2131361958;

    @UiThread
    public PosterActivity_ViewBinding(PosterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PosterActivity_ViewBinding(final PosterActivity target, View source) {
        this.target = target;

        View view;
        target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view2131361958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on, because the activity's handler takes no
                // argument.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PosterActivity target = this.target;
        // A second unbind throws because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPoster = null;

        view2131361958.setOnClickListener(null);
        view2131361958 = null;
    }
}
