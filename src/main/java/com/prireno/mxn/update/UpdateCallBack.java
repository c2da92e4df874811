package com.prireno.mxn.update;

/**
 * What UpdateAgent tells its caller: noUpdate when the app is up to date (or the check failed),
 * cancelUpdate when the user declined the offered update.
 */
public interface UpdateCallBack {
    void noUpdate();

    void cancelUpdate();
}
