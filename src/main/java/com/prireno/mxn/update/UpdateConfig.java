package com.prireno.mxn.update;

/**
 * Settings of the update check.
 */
public class UpdateConfig {

    /**
     * True while a check or an offered update is in progress; UpdateAgent.update does nothing
     * then. Cleared when the check finds no update or the user declines.
     */
    public static boolean sIsUpdating = false;

    private static String sUpdateUrl;

    /** The full address of the version service (base_url + /api/system/getMxnVersion). */
    public static void setUpdateUrl(String updateUrl) {
        sUpdateUrl = updateUrl;
    }

    static String getUpdateUrl() {
        return sUpdateUrl;
    }
}
