/*
 * Spaces RecyclerView items: each item gets a bottom gap, and items at odd layout positions also
 * get a left gap of the same size.
 */
package com.prireno.mxn.weight;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    /**
     * 每项之间的间距
     */
    private int margin;

    public MarginDecoration(Context context) {
        // 10 dp, converted once to pixels for this context's display.
        margin = UIUtil.dip2px(context,10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //每项底部留出间距，奇数位置的项左侧再留出间距
        if (parent.getChildLayoutPosition(view) % 2 == 0){
            outRect.set(0, 0, 0, margin);
        } else {
            outRect.set(margin, 0, 0, margin);
        }
    }
}
