// Stand-in for PLDroidMediaStreaming's audio callback (com.qiniu.pili.droid.streaming.AudioSourceCallback), not the real
// SDK: no audio is recorded, so the stand-in never calls it.
package com.qiniu.pili.droid.streaming;

import java.nio.ByteBuffer;

public interface AudioSourceCallback {
    void onAudioSourceAvailable(ByteBuffer srcBuffer, int size, long tsInNanoTime, boolean isEof);
}
