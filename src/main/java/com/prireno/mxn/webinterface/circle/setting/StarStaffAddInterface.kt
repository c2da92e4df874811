/*
 * Adds a user to a star through "/api/star/starStaffAdd". It sends the acting user, merchant, star
 * and the user being added, and returns the Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：添加星球成员
 */
class StarStaffAddInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/starStaffAdd"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        lMap["userId"] = pObject[0]
        lMap["merchantId"] = pObject[1]
        lMap["starId"] = pObject[2]
        // staffId, the fourth argument, names the user being added and is separate from the userId
        // at index 0.
        lMap["staffId"] = pObject[3]//星球用户id

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
