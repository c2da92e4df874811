package com.prireno.mxn.widget.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import cn.jzvd.JzvdStd;

/**
 * Inline video player of the lists and the live and classroom screens. It has no fullscreen button
 * unless showFullView() is called, and tells its MyJzvdStdLis when a video has played to its end.
 */
public class MyJzvdStd extends JzvdStd {

    /**
     * 播放完成回调
     */
    public interface MyJzvdStdLis {
        void onCompletion();
    }

    private MyJzvdStdLis myJzvdStdLis;

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        fullscreenButton.setVisibility(View.GONE);
    }

    public void setMyJzvdStdLis(MyJzvdStdLis myJzvdStdLis) {
        this.myJzvdStdLis = myJzvdStdLis;
    }

    /**
     * Shows the fullscreen button.
     */
    public void showFullView() {
        fullscreenButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        if (myJzvdStdLis != null) {
            myJzvdStdLis.onCompletion();
        }
    }
}
