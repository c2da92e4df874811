package com.prireno.mxn.activity.jointsale

import android.view.View

/**
 * Removes this block, then redraws the remaining blocks.
 */
internal class WenziRemove(private val position: Int, private val activity: CreateJointSaleActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        activity.mIdAttachments.removeAt(position)
        activity.showId()
    }
}
