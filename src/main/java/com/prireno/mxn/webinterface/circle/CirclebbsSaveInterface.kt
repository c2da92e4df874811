/*
 * Posts a reply to a piece of circle content and returns the Int? from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 兴趣圈内容回复保存
 */
class CirclebbsSaveInterface: WebInterfaceBase<Int>(){
    init {
        mUrlC = "/api/starcontent/bbsSave"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["contentId"] = pObject[1] // 内容id
        // The reply text goes into the map unchanged; nothing here trims it or checks its length
        // before it is sent.
        parameters["content"] = pObject[2] // 回复内容

        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
