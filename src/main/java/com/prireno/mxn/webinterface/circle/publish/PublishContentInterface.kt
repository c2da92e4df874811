/*
 * Saves circle content to /api/star/starContentSave. Eight positional arguments, userId through
 * contentId, fill the body in order, and the reply is reduced to the Int from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle.publish

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.App

class PublishContentInterface : WebInterfaceBase<Int>(){

    init {
        mUrlC = "/api/star/starContentSave"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["merchantId"] = pObject[1]
        m["starId"] = pObject[2]
        m["title"] = pObject[3]
        m["categoryIds"] = pObject[4]
        m["fileStr"] = pObject[5]
        m["type"] = pObject[6]
        m["contentId"] = pObject[7]
        // This value is read from the shared App.mProductLists when the body is built, not from
        // the arguments, so it must be set before the request runs.
        m["productInfo"] = App.mProductLists
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
