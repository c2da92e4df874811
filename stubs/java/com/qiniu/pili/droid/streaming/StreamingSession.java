// Part of the PLDroidMediaStreaming stand-in, not the real SDK: what the camera and screen managers share. Nothing is
// captured, encoded or pushed; a session only walks through the states (PREPARING, READY, CONNECTING, STREAMING,
// SHUTDOWN) and reports each to the state listener on the main thread, as the real SDK reports them from its own threads.
package com.qiniu.pili.droid.streaming;

import android.os.Handler;
import android.os.Looper;

abstract class StreamingSession {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile StreamingStateChangedListener stateListener;
    private volatile boolean prepared;
    private volatile boolean streaming;
    private volatile StreamingProfile profile;

    public void setStreamingStateListener(StreamingStateChangedListener listener) {
        stateListener = listener;
    }

    public void setStreamingSessionListener(StreamingSessionListener listener) {
    }

    public void setStreamStatusCallback(StreamStatusCallback callback) {
    }

    void onPrepared(StreamingProfile profile) {
        this.profile = profile;
        prepared = true;
        report(StreamingState.PREPARING);
    }

    boolean isPrepared() {
        return prepared;
    }

    /** Starts a (discarded) stream to the profile's publish URL; false when unprepared or without a URL. */
    public synchronized boolean startStreaming() {
        if (!prepared || profile == null || profile.getPublishUrl() == null) {
            return false;
        }
        if (!streaming) {
            streaming = true;
            report(StreamingState.CONNECTING);
            report(StreamingState.STREAMING);
        }
        return true;
    }

    public synchronized boolean stopStreaming() {
        if (!streaming) {
            return false;
        }
        streaming = false;
        report(StreamingState.SHUTDOWN);
        return true;
    }

    public void destroy() {
        streaming = false;
        prepared = false;
        stateListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    void report(final StreamingState state) {
        mainHandler.post(() -> {
            StreamingStateChangedListener listener = stateListener;
            if (listener != null) {
                listener.onStateChanged(state, null);
            }
        });
    }
}
