/*
 * Immutable carrier of a single isMall flag set at construction.
 */
package com.prireno.mxn.activity.mall

class MallEvent(isMall: Boolean) {
    val isMall: Boolean

    init {
        this.isMall = isMall
    }
}
