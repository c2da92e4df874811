/*
 * On click, swaps the mIdAttachments entry at position with the previous one, so position must be
 * at least 1, then calls showId(true).
 */
package com.prireno.mxn.activity.jointsale

import android.view.View

import java.util.Collections

internal class ShowIdMoveUpListener14(private val position: Int, private val activity: SettingJointSaleActivity,
                                      private val editable: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        Collections.swap(activity.mIdAttachments, position, position - 1)
        activity.showId(true)
    }
}
