/*
 * Stand-in for Kongzue DialogV3's OnInputDialogButtonClickListener, not the library itself.
 * Called with the typed text when an input dialog's button is tapped; returning true keeps the
 * dialog open, false lets it close.
 */
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnInputDialogButtonClickListener {
    boolean onClick(BaseDialog baseDialog, View v, String inputStr);
}
