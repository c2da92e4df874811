/*
 * Removes a member from a star by calling "/api/star/starStaffDel" with the user, merchant, star
 * and member record ids. It returns the Int produced by OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：解散成员
 */
class StarStaffDelInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/starStaffDel"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // The four positional arguments have a fixed order. Swapping starId and starStaffId would
        // send each value under the other's key.
        lMap["userId"] = pObject[0]
        lMap["merchantId"] = pObject[1]
        lMap["starId"] = pObject[2]
        lMap["starStaffId"] = pObject[3] //星球用户id
        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
