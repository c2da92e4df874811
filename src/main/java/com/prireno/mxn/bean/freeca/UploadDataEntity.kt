package com.prireno.mxn.bean.freeca

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle or Intent extra.
 */
data class UploadDataEntity (
    var type: Int,
    var content: String,
    var showUrl: String
) : Serializable {
    /**
     * The block's place in the content list; the seckill screen keeps it in step when blocks move.
     */
    var index: Int = 0
}
