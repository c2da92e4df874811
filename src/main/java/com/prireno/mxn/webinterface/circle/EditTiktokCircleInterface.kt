/*
 * Fetches content details from the merchant dish content info endpoint, using the same userId and
 * contentId request as EditCircleInterface, and parses the reply into the same EditCircle type.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.EditCircle

/**
* 拉取抖音动态信息
**/
class EditTiktokCircleInterface:WebInterfaceBase<EditCircle>() {

    init {
        mUrlC = "/api/merchantdish/contentInfo"
    }

    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("contentId", pObject[1])
        return OperationJson.inboxWithToken(map)
    }

    /**
     * Because both endpoints share EditCircle, data from either one must fit a single bean shape.
     */
    override fun unboxJson(pJson: String): EditCircle {
        return Gson().fromJson(getJsonData(pJson), EditCircle::class.java)
    }


}
