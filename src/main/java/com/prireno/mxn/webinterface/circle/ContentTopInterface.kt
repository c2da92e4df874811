/*
 * Pins or unpins one piece of circle content via the contentTop endpoint and reports the outcome
 * as the Int? from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 置顶或取消置顶 /api/starcontent/contentTop
 */
class ContentTopInterface: WebInterfaceBase<Int>(){
    init {
        mUrlC = "/api/starcontent/contentTop"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["contentId"] = pObject[1] // 内容id
        // Like the praise flag, this value is passed through unchecked, so anything other than 1
        // or 2 reaches the server as is.
        parameters["isTop"] = pObject[2] // 是否置顶 1:是 2:否
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
