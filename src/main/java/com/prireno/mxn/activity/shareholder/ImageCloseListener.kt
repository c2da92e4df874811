/*
 * Bound to one block's index: a click removes that entry from mIdAttachments, then showId redraws
 * with the editable flag given here.
 */
package com.prireno.mxn.activity.shareholder

import android.view.View

/**
 * Removes this block, then redraws the remaining blocks.
 */
internal class ImageCloseListener(private val position: Int, private val activity: SettingShareHolderActivity,
                                  private val editable: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mIdAttachments.removeAt(position)
        activity.showId(editable)
    }
}
