package com.prireno.mxn.activity.shareholder

import android.view.View

import java.util.Collections

/**
 * Moves this block down one place, then redraws the blocks in their new order.
 */
internal class ImageDownMidListener(private val position: Int, private val activity: SettingShareHolderActivity,
                                    private val editable: Boolean) : View.OnClickListener {
    override fun onClick(v: View?) {
        Collections.swap(activity.mIdAttachments, position, position + 1)
        activity.showId(editable)
    }
}
