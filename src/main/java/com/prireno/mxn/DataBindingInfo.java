/*
 * Empty class with no fields or methods.
 */
package com.prireno.mxn;

public class DataBindingInfo {
}
