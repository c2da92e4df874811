// Stand-in for PLDroidMediaStreaming's session listener (com.qiniu.pili.droid.streaming.StreamingSessionListener), not the
// real SDK: the stand-in opens no camera, records no audio and never reconnects, so it never calls these.
package com.qiniu.pili.droid.streaming;

import android.hardware.Camera;

import java.util.List;

public interface StreamingSessionListener {
    boolean onRecordAudioFailedHandled(int code);

    boolean onRestartStreamingHandled(int code);

    Camera.Size onPreviewSizeSelected(List<Camera.Size> list);

    int onPreviewFpsSelected(List<int[]> list);
}
