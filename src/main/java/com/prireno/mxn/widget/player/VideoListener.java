/*
 * Combines seven IMediaPlayer callback interfaces into one type, so one object can take seek,
 * buffering, prepare, completion, info, size and error events.
 */
package com.prireno.mxn.widget.player;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface VideoListener extends
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnCompletionListener ,
        IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnVideoSizeChangedListener,
        IMediaPlayer.OnErrorListener{
}
