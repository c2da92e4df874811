/*
 * Wires Custom3btnDialog's annotated fields to the views of its layout and routes clicks on the
 * two copy controls and the ok and cancel buttons to onViewClicked. The constructor looks up each
 * required view, casts it into the dialog field and installs a debouncing click listener. It keeps
 * each clickable view in its own field so unbind can remove that listener later. unbind reverses
 * this once: it clears the dialog's fields and listeners, and any second call fails.
 */
package com.prireno.mxn.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prireno.mxn.R;

public class Custom3btnDialog_ViewBinding implements Unbinder {
    private Custom3btnDialog target;

    private View view2131362031;
    private View view2131362030;
    private View view2131362765;
    private View view2131361979;

    public Custom3btnDialog_ViewBinding(Custom3btnDialog target) {
        // Searches the dialog window's decor view, so the dialog's content view must already be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public Custom3btnDialog_ViewBinding(final Custom3btnDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, with the field and method
        // named in the description, so a renamed id breaks binding at construction rather than
        // later.
        view = Utils.findRequiredView(source, R.id.copy_code, "field 'copyCode' and method 'onViewClicked'");
        target.copyCode = Utils.castView(view, R.id.copy_code, "field 'copyCode'", TextView.class);
        view2131362031 = view;
        // DebouncingOnClickListener drops clicks that arrive before the main thread runs its
        // re-enable step, so near-simultaneous taps run onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.copy_address, "field 'copyAddress' and method 'onViewClicked'");
        target.copyAddress = Utils.castView(view, R.id.copy_address, "field 'copyAddress'", TextView.class);
        view2131362030 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.content1 = Utils.findRequiredViewAsType(source, R.id.content1, "field 'content1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onViewClicked'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
        view2131362765 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", Button.class);
        view2131361979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        Custom3btnDialog target = this.target;
        // A second unbind throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.copyCode = null;
        target.content = null;
        target.copyAddress = null;
        target.content1 = null;
        target.ok = null;
        target.cancel = null;

        // Listeners are removed through the saved views because the dialog's fields are already
        // null at this point.
        view2131362031.setOnClickListener(null);
        view2131362031 = null;
        view2131362030.setOnClickListener(null);
        view2131362030 = null;
        view2131362765.setOnClickListener(null);
        view2131362765 = null;
        view2131361979.setOnClickListener(null);
        view2131361979 = null;
    }
}
