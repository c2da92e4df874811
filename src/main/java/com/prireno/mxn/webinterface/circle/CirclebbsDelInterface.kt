/*
 * Deletes one of the user's replies by id through the bbsDel endpoint, reporting the outcome as
 * the Int? from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 *  兴趣圈内容删除自己的回复
 */
class CirclebbsDelInterface: WebInterfaceBase<Int>(){
    init {
        mUrlC = "/api/starcontent/bbsDel"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        // The user id comes first and the reply id second; swapping them raises no local error.
        parameters["bbsId"] = pObject[1] // 回复id
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
