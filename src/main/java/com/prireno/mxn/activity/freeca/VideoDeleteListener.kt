package com.prireno.mxn.activity.freeca

import android.view.View

/**
 * Removes this block, then redraws the remaining blocks.
 */
internal class VideoDeleteListener(private val position: Int, private val activity: FreecaCardSaveActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mIdAttachments.removeAt(position)
        activity.showId()
    }
}
