/*
 * Likes or unlikes one piece of circle content and returns the Int? from
 * OperationJson.isReturnSuccess as the result.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 兴趣圈点赞或取消
 */
class CirclePraiseInterface: WebInterfaceBase<Int>(){
    init {
        mUrlC = "/api/starcontent/praise"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["contentId"] = pObject[1] // 内容id
        // The same endpoint serves both actions; the flag value alone, 1 or 2, picks which one is
        // requested.
        parameters["isPraise"] = pObject[2] // 是否点赞 1:点赞 2:取消点赞
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
