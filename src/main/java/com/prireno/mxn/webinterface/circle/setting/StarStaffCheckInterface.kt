/*
 * Posts a review decision on a star member to "/api/star/starStaffCheck", keyed by starStaffId and
 * an isBlacklist value. It returns the Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：审核用户
 */
class StarStaffCheckInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/starStaffCheck"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        lMap["userId"] = pObject[0]
        // Unlike the add request, this one takes the member record id starStaffId and sends no
        // starId or merchantId.
        lMap["starStaffId"] = pObject[1]
        lMap["isBlacklist"] = pObject[2]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
