// Stand-in for PLDroidMediaStreaming's stream status callback (com.qiniu.pili.droid.streaming.StreamStatusCallback), not
// the real SDK: no frames are pushed, so the stand-in reports no status.
package com.qiniu.pili.droid.streaming;

public interface StreamStatusCallback {
    void notifyStreamStatusChanged(StreamingProfile.StreamStatus streamStatus);
}
