// Stand-in for PLDroidPlayer's player options (com.pili.pldroid.player.AVOptions), not the real SDK: the stand-in player
// decodes nothing, so options are taken and not used.
package com.pili.pldroid.player;

public class AVOptions {
    public static final String KEY_CACHE_DIR = "cache-dir";

    public void setString(String key, String value) {
    }
}
