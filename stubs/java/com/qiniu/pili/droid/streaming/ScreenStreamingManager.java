// Stand-in for PLDroidMediaStreaming's screen streaming manager (com.qiniu.pili.droid.streaming.ScreenStreamingManager), not
// the real SDK: it captures no screen; prepare makes the session READY and start/stop report their states (see
// StreamingSession).
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class ScreenStreamingManager extends StreamingSession {

    public boolean prepare(Context context, ScreenSetting screenSetting, MicrophoneStreamingSetting microphoneSetting,
                           StreamingProfile profile) {
        onPrepared(profile);
        report(StreamingState.READY);
        return true;
    }

    public void setNativeLoggingEnabled(boolean enabled) {
    }
}
