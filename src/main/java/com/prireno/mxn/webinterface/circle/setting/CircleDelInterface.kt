/*
 * Requests removal of a star by id at "/api/star/starDel". The caller's arguments become a keyed
 * map wrapped by OperationJson.inboxWithToken, and the reply is reduced to an Int by
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：解散圈子
 */
class CircleDelInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/starDel"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Order matters: pObject[0] is the user id and pObject[1] is the star id. Fewer than two
        // arguments throws on the missing index.
        lMap["userId"] = pObject[0]
        lMap["starId"] = pObject[1]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
