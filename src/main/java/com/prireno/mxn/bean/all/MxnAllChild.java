/*
 * Serializable list item that carries only a title string.
 */
package com.prireno.mxn.bean.all;

import java.io.Serializable;

public class MxnAllChild implements Serializable{
    public String title;
}
