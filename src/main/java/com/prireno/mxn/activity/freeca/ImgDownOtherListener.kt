package com.prireno.mxn.activity.freeca

import android.view.View

import java.util.Collections

/**
 * Moves this block down one place, then redraws the blocks in their new order.
 */
internal class ImgDownOtherListener(private val position: Int, private val activity: FreecaCardSaveActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        Collections.swap(activity.mIdAttachments, position, position + 1)
        activity.showId()
    }
}
