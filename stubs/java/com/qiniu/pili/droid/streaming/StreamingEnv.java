// Stand-in for PLDroidMediaStreaming's environment (com.qiniu.pili.droid.streaming.StreamingEnv), not the real SDK (a
// streaming device is not rebuilt): there are no native libraries to load, so init has nothing to do.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private StreamingEnv() {
    }

    public static void init(Context context) {
    }
}
