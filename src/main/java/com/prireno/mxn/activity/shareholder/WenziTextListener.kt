package com.prireno.mxn.activity.shareholder

import android.text.Editable
import android.text.TextWatcher

internal class WenziTextListener(private val position: Int, private val activity: SettingShareHolderActivity,
                                 private val editable: Boolean) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    /**
     * Keeps the text block's content equal to the field's whole text, so a save sends what is typed.
     */
    override fun afterTextChanged(s: Editable?) {
        activity.mIdAttachments[position].content = s.toString()
    }
}
