/*
 * Sends userId, starId, contentId and type to the star to circle endpoint, and returns the
 * nullable Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class StarToCircleInterface:WebInterfaceBase<Int>() {

    init {
        mUrlC = "/api/star/starToCircle"
    }

    /**
     * The argument order is userId, starId, contentId, type. A shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("starId", pObject[1])
        map.put("contentId", pObject[2])
        map.put("type", pObject[3])
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }

}
