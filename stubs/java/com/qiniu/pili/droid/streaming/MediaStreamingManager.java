// Stand-in for PLDroidMediaStreaming's camera streaming manager (com.qiniu.pili.droid.streaming.MediaStreamingManager), not
// the real SDK (a camera and an RTMP pusher are not rebuilt): it opens no camera and draws no frames into the preview view;
// prepare, resume, start, pause and stop report their states to the listener (see StreamingSession).
package com.qiniu.pili.droid.streaming;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class MediaStreamingManager extends StreamingSession {

    public MediaStreamingManager(Context context, GLSurfaceView preview, AVCodecType codecType) {
    }

    public boolean prepare(CameraStreamingSetting setting, StreamingProfile profile) {
        onPrepared(profile);
        return true;
    }

    /** The camera would open here: the session becomes READY. */
    public boolean resume() {
        if (!isPrepared()) {
            return false;
        }
        report(StreamingState.READY);
        return true;
    }

    /** The camera would close here, ending any stream. */
    public void pause() {
        stopStreaming();
    }

    public void setAudioSourceCallback(AudioSourceCallback callback) {
    }

    public void mute(boolean mute) {
    }

    public boolean switchCamera() {
        return isPrepared();
    }

    public boolean setPreviewMirror(boolean mirror) {
        return isPrepared();
    }

    public boolean setEncodingMirror(boolean mirror) {
        return isPrepared();
    }

    public void notifyActivityOrientationChanged() {
    }

    public void setVideoFilterType(CameraStreamingSetting.VIDEO_FILTER_TYPE type) {
    }

    public void updateFaceBeautySetting(CameraStreamingSetting.FaceBeautySetting setting) {
    }
}
