/*
 * Data-binding variable ids; DataBinderMapperImpl maps these numbers back to their names.
 */
package com.prireno.mxn;

public class BR {
  public static final int _all = 0;

  public static final int eventListener = 3;

  public static final int number = 1;

  public static final int sizeInfoBean = 2;
}
