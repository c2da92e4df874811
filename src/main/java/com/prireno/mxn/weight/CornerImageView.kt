/*
 * An image view given rounded corners through ViewStyleSetter. JvmOverloads generates the one-,
 * two- and three-argument constructors, so it can be built from code or inflated from XML.
 */
package com.prireno.mxn.weight

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import com.zhpan.bannerview.provider.ViewStyleSetter

class CornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    androidx.appcompat.widget.AppCompatImageView(context, attrs, defStyleAttr) {
    fun setRoundCorner(radius: Int) {
        // Below Lollipop the call is skipped, so the corners stay square.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewStyleSetter.applyRoundCorner(this, radius)
        }
    }
}
