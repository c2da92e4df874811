/*
 * One group-buy participant, listed in SpellInfo.staffList, with id, nickname and avatar.
 */
package com.prireno.mxn.bean.tiktokorder;

import java.io.Serializable;

public class SpecificaDataStaffInfo implements Serializable {
    //拼单人id 唯一
    public String staffId;
    //拼单人昵称
    public String nickname;
    //用户头像
    public String headImg;
}
