/*
 * Sets a course's collect state through "/api/video/collect" by sending userId, courseId and an
 * isCollect value. It returns the Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：课堂详情的收藏接口
 */
class ClassVideoDetailsCollectInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/video/collect"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        lMap["userId"] = pObject[0]
        lMap["courseId"] = pObject[1]
        // isCollect at index 2 is passed through without conversion, so the caller must supply the
        // form the endpoint expects.
        lMap["isCollect"] = pObject[2]
        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
