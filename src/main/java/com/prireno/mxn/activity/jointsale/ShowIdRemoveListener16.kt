/*
 * On click, removes the mIdAttachments entry at position, shifting later entries down by one, then
 * calls showId(true) on the activity.
 */
package com.prireno.mxn.activity.jointsale

import android.view.View

internal class ShowIdRemoveListener16(private val position: Int, private val activity: SettingJointSaleActivity,
                                      private val editable: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mIdAttachments.removeAt(position)
        activity.showId(true)
    }
}
