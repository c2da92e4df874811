/*
 * Fetches the stored details of one content item by userId and contentId, and converts the
 * response data into an EditCircle with Gson.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.EditCircle

class EditCircleInterface:WebInterfaceBase<EditCircle>() {

    init {
        mUrlC = "/api/star/starContentInfo"
    }

    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("contentId", pObject[1])
        return OperationJson.inboxWithToken(map)
    }

    /**
     * Gson parses the string returned by getJsonData rather than pJson itself, so the EditCircle
     * fields must match that string's shape.
     */
    override fun unboxJson(pJson: String): EditCircle {
        return Gson().fromJson(getJsonData(pJson), EditCircle::class.java)
    }


}
