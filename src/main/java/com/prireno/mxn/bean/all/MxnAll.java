/*
 * Serializable page wrapper with a focus flag, a T0001 item list and nullable paging counts.
 */
package com.prireno.mxn.bean.all;

import java.io.Serializable;
import java.util.List;

public class MxnAll implements Serializable {
    public String isFocus;
    public List<MxnAllChild> T0001;
    public Integer total;
    public Integer count;
}
