/*
 * Stand-in for Kongzue DialogV3's OnNotificationClickListener, not the library itself.
 * Called when the shown notification is tapped.
 */
package com.kongzue.dialog.interfaces;

public interface OnNotificationClickListener {
    void onClick();
}
