/*
 * Subclass of ScanView that forwards each result arriving in resultBack to the one listener given
 * to setLisener, which replaces any earlier one.
 */
package com.prireno.mxn.widget.scan

import android.content.Context
import android.util.AttributeSet
import com.ailiwean.core.Result
import com.ailiwean.core.view.ScanView

/**
 * 扫码控件: hands each decoded code to the listener the screen sets.
 */
class CusScanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScanView(context, attrs, defStyleAttr) {

    private var lisener: OnResultBackLisener? = null

    fun setLisener(lisener: OnResultBackLisener) {
        this.lisener = lisener
    }

    override fun resultBack(result: Result) {
        // With no listener set, results are dropped.
        lisener?.resultBack(result)
    }
}
