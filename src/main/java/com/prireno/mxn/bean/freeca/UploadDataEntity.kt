package com.prireno.mxn.bean.freeca

import java.io.Serializable

/**
 * Serializable so it can be passed in a Bundle or Intent extra.
 */
data class UploadDataEntity (
    var type: Int,
    var content: String,
    var showUrl: String
) : Serializable
