/*
 * Reserves a strip after each item except the last in getItemOffsets, then paints that same strip
 * in onDraw with one shared Paint. Both methods use isLast, so a reserved gap and a drawn line go
 * together. Orientation is fixed at construction, and any value other than VERTICAL is treated as
 * horizontal.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;

/**
 * Thin line between the rows of a list: under each row for a VERTICAL list, right of each item for
 * a HORIZONTAL one. The last item gets none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int thickness;
    private final Paint paint = new Paint();

    public DividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        // Held to at least one pixel, so a dimension that rounds to zero still leaves a visible
        // line.
        this.thickness = Math.max(1, context.getResources().getDimensionPixelSize(R.dimen.widgets_divider_height));
        paint.setColor(ContextCompat.getColor(context, R.color.widgets_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, thickness);
        } else {
            outRect.set(0, 0, thickness, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            if (orientation == LinearLayoutManager.VERTICAL) {
                int top = child.getBottom();
                // The line fills the strip reserved below the child and spans the list's width
                // inside its padding.
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness, paint);
            } else {
                int left = child.getRight();
                canvas.drawRect(left, parent.getPaddingTop(), left + thickness, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, is handled like the last
        // item and gets no gap and no line.
        return position == RecyclerView.NO_POSITION || position == state.getItemCount() - 1;
    }
}
