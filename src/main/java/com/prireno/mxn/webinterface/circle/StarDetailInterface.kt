/*
 * Loads one star's details by userId and starId, and converts the data object in the response into
 * a StarDetail.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.circle.StarDetail

class StarDetailInterface:WebInterfaceBase<StarDetail>() {

    init {
        mUrlC = "/api/star/starDetail"
    }

    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("starId", pObject[1])
        return OperationJson.inboxWithToken(map)
    }

    /**
     * This takes two steps. OperationJson.unboxJsonObject first pulls the data field out of pJson,
     * and then the second overload maps that value onto StarDetail.
     */
    override fun unboxJson(pJson: String): StarDetail {
        return OperationJson.unboxJsonObject<StarDetail>(
            OperationJson.unboxJsonObject(pJson, "data"),
            StarDetail::class.java
        )
    }

}
