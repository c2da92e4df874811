/*
 * Wraps one mutable merId integer in a Serializable class.
 */
package com.prireno.mxn.fragment.tiktok

import java.io.Serializable

class Person(var merId: Int) : Serializable {

}
