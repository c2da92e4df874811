/*
 * Stand-in for Android-PickerView's OnTimeSelectListener, not the library itself.
 * Called with the date the user confirmed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
