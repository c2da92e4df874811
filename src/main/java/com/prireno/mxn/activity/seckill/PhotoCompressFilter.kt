package com.prireno.mxn.activity.seckill

import android.text.TextUtils

import top.zibin.luban.CompressionPredicate

/**
 * Compresses only a picked path that is not empty.
 */
internal object PhotoCompressFilter : CompressionPredicate {
    override fun apply(path: String): Boolean = !TextUtils.isEmpty(path)
}
