/*
 * Keeps an mIdAttachments entry in step with a text field: after each edit the whole text becomes
 * the content of the entry at position, while the other two callbacks do nothing.
 */
package com.prireno.mxn.activity.jointsale

import android.text.Editable
import android.text.TextWatcher

internal class ShowIdTextWatcher6(private val position: Int, private val activity: SettingJointSaleActivity,
                                  private val editable: Boolean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        activity.mIdAttachments[position].content = s.toString()
    }
}
