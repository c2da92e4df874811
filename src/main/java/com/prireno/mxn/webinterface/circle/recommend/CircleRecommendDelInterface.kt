/*
 * Deletes a recommendation at /api/starset/recommendDel, sending userId and recommendId from the
 * first two arguments, and returns the Int from OperationJson.isReturnSuccess instead of parsed
 * data.
 */
package com.prireno.mxn.webinterface.circle.recommend

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class CircleRecommendDelInterface : WebInterfaceBase<Int>(){

    init {
        mUrlC = "/api/starset/recommendDel"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["recommendId"] = pObject[1]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
