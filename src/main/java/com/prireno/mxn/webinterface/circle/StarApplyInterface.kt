/*
 * Requests the apply list for a star by userId and starId, and maps the response to a list of
 * StarApplyList objects.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.circle.StarApplyList

class StarApplyInterface:WebInterfaceBase<List<StarApplyList>>() {

    init {
        mUrlC = "/api/star/applyList"
    }

    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("starId", pObject[1])
        return OperationJson.inboxWithToken(map)
    }

    /**
     * Unwrapping works from the outside in: the data object is taken from pJson, then its list
     * array is read, and then each array element becomes a StarApplyList.
     */
    override fun unboxJson(pJson: String): List<StarApplyList> {
        return OperationJson.unboxJsonObjectList(
            OperationJson.unboxJsonArray(
                OperationJson.unboxJsonObject(pJson, "data"),
                "list"
            ), StarApplyList::class.java)
    }

}
