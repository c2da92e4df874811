/*
 * Posts userId, courseId and videoId to "/api/video/videoPlay" for one video in a course. It
 * returns only the Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class ClassVideoPlayInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/video/videoPlay"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Takes three positional arguments. An array shorter than three throws before the map is
        // passed to OperationJson.
        lMap["userId"] = pObject[0]
        lMap["courseId"] = pObject[1]
        lMap["videoId"] = pObject[2]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
