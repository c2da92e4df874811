/*
 * Sends a star save request built from a positional argument array and reads the reply back as the
 * nullable Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class CreateSuperCircleInterface:WebInterfaceBase<Int>() {

    init {
        mUrlC = "/api/star/starSave"
    }

    /**
     * Callers must pass all ten values in the key order below, and a shorter array throws
     * ArrayIndexOutOfBoundsException. Null elements are stored in the map as null values.
     */
    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("merchantId", pObject[1])
        map.put("starImg", pObject[2])
        map.put("isToll", pObject[3])
        map.put("price", pObject[4])
        map.put("title", pObject[5])
        map.put("desc", pObject[6])
        map.put("starId", pObject[7])
        map.put("type", pObject[8])
        map.put("isDataShow", pObject[9])
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
