/*
 * Stand-in for Kongzue DialogV3's ShareDialog, not the library itself.
 * Shows the share targets (icon over label) in a row at the bottom of the screen; tapping one calls
 * the listener with its index and item, and the dialog closes unless the listener returns true.
 */
package com.kongzue.dialog.v3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.kongzue.dialog.util.BaseDialog;

import java.util.List;

public class ShareDialog extends BaseDialog {

    public static class Item {
        private final Drawable icon;
        private final String text;

        public Item(Context context, int iconResId, String text) {
            this.icon = ContextCompat.getDrawable(context, iconResId);
            this.text = text;
        }
    }

    public interface OnItemClickListener {
        boolean onClick(ShareDialog shareDialog, int index, Item item);
    }

    private ShareDialog(AppCompatActivity activity, List<Item> items, OnItemClickListener listener) {
        super(activity, 0);
        // Puts every item in one fixed row and reads no global style, while the library draws
        // ShareDialog in the look chosen by its global DialogSettings style.
        LinearLayout root = new LinearLayout(activity);
        root.setBackgroundColor(0xFFFFFFFF);
        root.setPadding(0, dp(12), 0, dp(12));
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            final Item item = items.get(i);
            TextView view = newButton(item.text, TEXT_COLOR);
            view.setTextSize(13);
            int size = dp(48);
            if (item.icon != null) {
                item.icon.setBounds(0, 0, size, size);
            }
            view.setCompoundDrawables(null, item.icon, null, null);
            view.setCompoundDrawablePadding(dp(6));
            view.setOnClickListener(v -> {
                if (listener == null || !listener.onClick(this, index, item)) {
                    dismiss();
                }
            });
            root.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        showContent(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static ShareDialog show(AppCompatActivity activity, List<Item> items, OnItemClickListener listener) {
        return new ShareDialog(activity, items, listener);
    }
}
