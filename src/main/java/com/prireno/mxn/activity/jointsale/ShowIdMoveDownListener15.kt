/*
 * On click, swaps the mIdAttachments entry at position with the next one, which must exist, then
 * calls showId(true) on the activity.
 */
package com.prireno.mxn.activity.jointsale

import android.view.View

import java.util.Collections

internal class ShowIdMoveDownListener15(private val position: Int, private val activity: SettingJointSaleActivity,
                                        private val editable: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        Collections.swap(activity.mIdAttachments, position, position + 1)
        activity.showId(true)
    }
}
