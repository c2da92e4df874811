package com.prireno.mxn.view

import android.content.Context
import android.widget.VideoView

/**
 * VideoView that fills the box its parent gives it instead of keeping the video's aspect ratio
 * (callers size that box from the video's width and height).
 */
class FullScreenVideoView(context: Context?) : VideoView(context) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec))
    }
}
