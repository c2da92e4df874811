/*
 * Stand-in for Kongzue DialogV3's Notification, not the library itself.
 * Drops a banner (icon, title, message) at the top of the screen for a few seconds without
 * blocking the screen below; tapping it calls the click listener and closes it, and the dismiss
 * listener hears when it has gone.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kongzue.dialog.interfaces.OnDismissListener;
import com.kongzue.dialog.interfaces.OnNotificationClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class Notification extends BaseDialog {

    /** FLOATING_WINDOW: the banner floats over the current screen, the form the app sets. */
    public enum Mode { FLOATING_WINDOW }

    /**
     * This stub never reads this field and has FLOATING_WINDOW only, so every banner is shown the
     * same way; the library also offers a TOAST mode and uses this field to choose between the
     * two.
     */
    public static Mode mode = Mode.FLOATING_WINDOW;

    private static final long SHOW_MILLIS = 2500;

    private OnNotificationClickListener clickListener;
    private OnDismissListener dismissListener;

    private Notification(Context context, String title, String message, int iconResId) {
        super(context, 0);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        int padding = dp(12);
        root.setPadding(padding, padding, padding, padding);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        root.addView(icon, new LinearLayout.LayoutParams(dp(36), dp(36)));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        TextView titleView = newText(title, 15, TITLE_COLOR);
        titleView.setTypeface(titleView.getTypeface(), Typeface.BOLD);
        texts.addView(titleView);
        texts.addView(newText(message, 14, TEXT_COLOR));
        root.addView(texts);
        root.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onClick();
            }
            dismiss();
        });
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
        showContent(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        root.postDelayed(() -> {
            if (dialog.isShowing()) {
                dismiss();
            }
        }, SHOW_MILLIS);
    }

    public static Notification show(Context context, String title, String message, int iconResId) {
        return new Notification(context, title, message, iconResId);
    }

    public Notification setOnNotificationClickListener(OnNotificationClickListener listener) {
        clickListener = listener;
        return this;
    }

    public Notification setOnDismissListener(OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }
}
