/*
 * Callback that receives the Result of a code scan.
 */
package com.prireno.mxn.widget.scan

import com.ailiwean.core.Result

/**
 * 扫码回调
 * */
interface OnResultBackLisener {
    fun resultBack(content: Result)
}
