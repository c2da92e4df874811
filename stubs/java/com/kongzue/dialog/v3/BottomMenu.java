/*
 * Stand-in for Kongzue DialogV3's BottomMenu, not the library itself.
 * Shows the given entries as a list at the bottom of the screen; tapping one closes the menu and
 * passes its text and index to the listener.
 */
package com.kongzue.dialog.v3;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;

public class BottomMenu extends BaseDialog {

    private BottomMenu(AppCompatActivity activity, String[] menuList, OnMenuItemClickListener listener) {
        super(activity, 0);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        for (int i = 0; i < menuList.length; i++) {
            final int index = i;
            final String text = menuList[i];
            TextView item = newButton(text, TITLE_COLOR);
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) {
                    listener.onClick(text, index);
                }
            });
            root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        showContent(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static BottomMenu show(AppCompatActivity activity, String[] menuList, OnMenuItemClickListener listener) {
        return new BottomMenu(activity, menuList, listener);
    }
}
