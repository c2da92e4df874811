/*
 * Stand-in for Kongzue DialogV3's OnDismissListener, not the library itself.
 * Called once the notification it is set on has gone away.
 */
package com.kongzue.dialog.interfaces;

public interface OnDismissListener {
    void onDismiss();
}
