package com.prireno.mxn.bean.tiktok;

/**
 * RxBus event asking the "mine" page to reload its profile.
 */
public class NewMineEvent {
}
