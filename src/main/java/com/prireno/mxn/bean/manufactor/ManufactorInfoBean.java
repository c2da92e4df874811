/*
 * Pairs a label id with its title. ManufactorLIstInfoBean reuses this type for its labelInfo
 * elements.
 */
package com.prireno.mxn.bean.manufactor;

import java.io.Serializable;

public class ManufactorInfoBean implements Serializable {
    public String labelId;
    public String labelTitle;
}
