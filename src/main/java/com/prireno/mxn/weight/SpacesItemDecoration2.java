/*
 * Spacing for items paired by position parity, for example with space 20. Every item gets 20
 * below. Even positions get 10 on the left and none on the right, and odd positions get 10 on the
 * right.
 */
package com.prireno.mxn.weight;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space / 2;
        outRect.bottom = space;

        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.left = space / 2;
            outRect.right = 0;
        }
    }
}
