// Stand-in for PLDroidPlayer's prepared listener (com.pili.pldroid.player.PLOnPreparedListener), not the real SDK: the
// stand-in PLVideoView calls it on the main thread once a started path is "prepared".
package com.pili.pldroid.player;

public interface PLOnPreparedListener {
    void onPrepared(int preparedTime);
}
