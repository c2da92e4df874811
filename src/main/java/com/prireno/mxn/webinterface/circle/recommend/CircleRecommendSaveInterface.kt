/*
 * Saves a recommendation at /api/starset/recommendStarSet from eight positional arguments and
 * returns the Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.recommend

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class CircleRecommendSaveInterface : WebInterfaceBase<Int>(){

    init {
        mUrlC = "/api/starset/recommendStarSet"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["starId"] = pObject[1]
        m["title"] = pObject[2]
        m["titleImgOss"] = pObject[3]
        m["recommendStarId"] = pObject[4]
        m["startTime"] = pObject[5]
        m["endTime"] = pObject[6]
        // recommendId is the eighth argument; CircleRecommendDelInterface sends the same key to
        // /api/starset/recommendDel.
        m["recommendId"] = pObject[7]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
