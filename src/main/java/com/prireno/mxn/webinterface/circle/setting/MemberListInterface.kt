/*
 * Loads one page of a star's members from "/api/star/starStaffList", filtered by a type value and
 * an isBlacklist value. The data part of the reply becomes a single Member bean.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.circle.setting.Member

/**
 * 类注释：获取星球成员接口
 */
class MemberListInterface : WebInterfaceBase<Member>() {
    init {
        mUrlC = "/api/star/starStaffList"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Takes five positional arguments: userId, starId, type, page, isBlacklist. Each value
        // goes into the map unchanged, so a null becomes a null entry.
        lMap["userId"] = pObject[0]
        lMap["starId"] = pObject[1]
        lMap["type"] = pObject[2]
        lMap["page"] = pObject[3]
        lMap["isBlacklist"] = pObject[4]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Member {
        // getJsonData, inherited from WebInterfaceBase, extracts the data part before
        // OperationJson.unboxJsonObjectTemp maps it to Member.
        val lJsonData = getJsonData(pJson)
        return OperationJson.unboxJsonObjectTemp(lJsonData, Member::class.java)
    }

}
