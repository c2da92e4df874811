// Stand-in for PLDroidMediaStreaming's microphone setting (com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting), not
// the real SDK: the app passes none.
package com.qiniu.pili.droid.streaming;

public class MicrophoneStreamingSetting {
}
