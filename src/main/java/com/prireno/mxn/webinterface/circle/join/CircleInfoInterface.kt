/*
 * Fetches one circle's details from /api/starjoin/starInfo. inboxJson puts the first two arguments
 * under userId and starId and builds the body with OperationJson.inboxWithToken, and unboxJson
 * turns the getJsonData part of the reply into CircleInfo with Gson.
 */
package com.prireno.mxn.webinterface.circle.join

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.join.CircleInfo

class CircleInfoInterface: WebInterfaceBase<CircleInfo>(){

    init {
        mUrlC = "/api/starjoin/starInfo"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["starId"] = pObject[1]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): CircleInfo {
        return Gson().fromJson(getJsonData(pJson), CircleInfo::class.java)
    }

}
