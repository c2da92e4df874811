/*
 * Holds one fixed integer flag, sent as an event object.
 */
package com.prireno.mxn.bean.tiktok

class BottomNavEvent(val flag: Int) {

}
