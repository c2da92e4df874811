/*
 * Stand-in for PopupLayout (com.codingending), not the library itself.
 * Shows the given view in a sheet sliding up from the bottom (material's BottomSheetDialog), with
 * rounded top corners unless told not to, until dismissed.
 */
package com.codingending.popuplayout;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class PopupLayout {

    private final BottomSheetDialog dialog;
    private final View content;
    private boolean useRadius = true;

    private PopupLayout(Context context, View content) {
        this.content = content;
        dialog = new BottomSheetDialog(context);
        dialog.setContentView(content);
    }

    public static PopupLayout init(Context context, View content) {
        return new PopupLayout(context, content);
    }

    public void setUseRadius(boolean useRadius) {
        this.useRadius = useRadius;
    }

    public void show() {
        View sheet = (View) content.getParent();
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        if (useRadius) {
            float radius = 12 * content.getResources().getDisplayMetrics().density;
            background.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        }
        sheet.setBackground(background);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
