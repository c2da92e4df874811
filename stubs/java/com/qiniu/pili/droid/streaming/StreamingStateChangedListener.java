// Stand-in for PLDroidMediaStreaming's state listener (com.qiniu.pili.droid.streaming.StreamingStateChangedListener), not
// the real SDK: the stand-in managers call it on the main thread.
package com.qiniu.pili.droid.streaming;

public interface StreamingStateChangedListener {
    void onStateChanged(StreamingState state, Object extra);
}
