// Stand-in for PLDroidPlayer's video view (com.pili.pldroid.player.widget.PLVideoView), not the real SDK (a video renderer
// is not rebuilt): an empty frame that decodes and draws nothing. It keeps the path and the playing state; start() on a
// path reports "prepared" to the listener on the main thread, pause() and stopPlayback() stop it.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnPreparedListener;

public class PLVideoView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PLOnPreparedListener onPreparedListener;
    private String videoPath;
    private boolean prepared;
    private boolean playing;

    public PLVideoView(Context context) {
        super(context);
    }

    public PLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAVOptions(AVOptions options) {
    }

    public void setDisplayAspectRatio(int ratio) {
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setVideoPath(String path) {
        videoPath = path;
        prepared = false;
        playing = false;
    }

    public void start() {
        if (videoPath == null) {
            return;
        }
        playing = true;
        if (!prepared) {
            prepared = true;
            mainHandler.post(() -> {
                if (onPreparedListener != null && prepared) {
                    onPreparedListener.onPrepared(0);
                }
            });
        }
    }

    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        prepared = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }
}
