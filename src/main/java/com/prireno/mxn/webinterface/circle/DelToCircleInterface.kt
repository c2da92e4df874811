/*
 * Requests deletion of one content item by sending userId and contentId, and returns the nullable
 * Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class DelToCircleInterface:WebInterfaceBase<Int>(){

    init {
        mUrlC = "/api/star/starContentDel"
    }

    /**
     * Index 0 is userId and index 1 is contentId. Any later elements are ignored.
     */
    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("contentId", pObject[1])
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }

}
