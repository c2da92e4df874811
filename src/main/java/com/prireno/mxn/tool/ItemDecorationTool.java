/*
 * Builds a list divider: a light grey shape drawable set on a vertical DividerItemDecoration,
 * which draws it below each row.
 */
package com.prireno.mxn.tool;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class ItemDecorationTool {

    /** A one-pixel light grey line under each row of a vertical list. */
    public static RecyclerView.ItemDecoration getDecoration(Context context) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(Color.parseColor("#EEEEEE"));
        // The divider's thickness is the drawable's intrinsic height, so this 1x1 size makes each
        // line one pixel high.
        line.setSize(1, 1);
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(line);
        return decoration;
    }
}
