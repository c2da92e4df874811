package com.prireno.mxn.activity.union.meal

import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

/**
 * Compresses only a picked path that is not empty.
 */
internal class PhotoCompressPredicate : CompressionPredicate {
    override fun apply(path: String): Boolean = !TextUtils.isEmpty(path)
}
