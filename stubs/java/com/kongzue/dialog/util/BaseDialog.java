/*
 * Stand-in for Kongzue DialogV3's BaseDialog, not the library itself.
 * Common part of the stand-in dialogs: an android.app.Dialog showing views built in code, and the
 * button rule (a listener returning true keeps the dialog open; otherwise the tap closes it).
 */
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;

public abstract class BaseDialog {

    protected static final int TITLE_COLOR = 0xFF222222;
    protected static final int TEXT_COLOR = 0xFF555555;
    protected static final int OK_COLOR = 0xFF1E6FE0;
    protected static final int CANCEL_COLOR = 0xFF777777;

    protected final Context context;
    protected final Dialog dialog;

    protected BaseDialog(Context context, int themeResId) {
        this.context = context;
        dialog = new Dialog(context, themeResId);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected void showContent(View content) {
        dialog.setContentView(content);
        dialog.show();
    }

    protected void dismiss() {
        dialog.dismiss();
    }

    /** Runs a button's listener and closes the dialog unless the listener returns true. */
    protected void onButton(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            dismiss();
        }
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    protected TextView newText(String text, float sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(color);
        return view;
    }

    /** A tappable text button with the theme's pressed feedback. */
    protected TextView newButton(String text, int color) {
        TextView button = newText(text, 16, color);
        button.setGravity(Gravity.CENTER);
        int padding = dp(12);
        button.setPadding(padding, padding, padding, padding);
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, value, true)) {
            button.setBackgroundResource(value.resourceId);
        }
        return button;
    }
}
