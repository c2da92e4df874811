// Stand-in for PLDroidMediaStreaming's screen capture setting (com.qiniu.pili.droid.streaming.ScreenSetting), not the real
// SDK: no screen is captured, so the values are not used.
package com.qiniu.pili.droid.streaming;

public class ScreenSetting {
    public ScreenSetting setSize(int width, int height) {
        return this;
    }

    public ScreenSetting setDpi(int dpi) {
        return this;
    }
}
