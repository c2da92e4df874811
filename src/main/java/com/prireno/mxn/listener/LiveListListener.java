package com.prireno.mxn.listener;

import android.view.View;

/**
 * A tap on a live row's "more" control (adapter.live.LiveListAdapter): the live, the tapped view
 * and the live's state.
 */
public interface LiveListListener {
    void onClick(String liveId, View v, int status);
}
