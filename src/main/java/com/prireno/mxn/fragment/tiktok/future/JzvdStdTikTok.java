package com.prireno.mxn.fragment.tiktok.future;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Full-page player of the swipe video list: no title bar, control bar or progress line, only the
 * picture, the poster, the loading circle and the start button.
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int posterImg, int bottomPro, int retryLayout) {
        super.setAllControlsVisiblity(View.GONE, View.GONE, startBtn, loadingPro, posterImg, View.GONE, retryLayout);
    }
}
