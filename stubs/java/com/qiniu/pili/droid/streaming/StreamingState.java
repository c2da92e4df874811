// Stand-in for PLDroidMediaStreaming's states (com.qiniu.pili.droid.streaming.StreamingState), not the real SDK.
package com.qiniu.pili.droid.streaming;

public enum StreamingState {
    PREPARING, READY, CONNECTING, STREAMING, SHUTDOWN, IOERROR, DISCONNECTED, OPEN_CAMERA_FAIL, TORCH_INFO
}
