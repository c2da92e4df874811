/*
 * Stand-in for Android-PickerView's OnOptionsSelectListener, not the library itself.
 * Called with the index of the confirmed option (the second and third are 0: one column).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
