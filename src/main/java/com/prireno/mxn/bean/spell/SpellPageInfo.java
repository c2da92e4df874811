/*
 * One page of SpellPageListData rows; unlike most beans here, not Serializable.
 */
package com.prireno.mxn.bean.spell;

import java.util.List;

public class SpellPageInfo {

    public Integer total;
    public Integer count;
    public List<SpellPageListData> list;
}
