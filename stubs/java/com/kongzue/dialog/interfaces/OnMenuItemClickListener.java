/*
 * Stand-in for Kongzue DialogV3's OnMenuItemClickListener, not the library itself.
 * Called with the text and index of the bottom-menu entry that was tapped.
 */
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
