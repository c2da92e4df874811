package com.prireno.mxn.activity.freeca

import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

/**
 * Compresses only a picked path that is not empty.
 */
internal object OnActivityResultFilter3 : CompressionPredicate {
    override fun apply(path: String): Boolean = !TextUtils.isEmpty(path)
}
