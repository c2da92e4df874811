/*
 * Sends a watch status for a user's video in a course to "/api/video/videoPlayState". It uses the
 * same three ids as the play request plus a watchStatus value, and returns the Int from
 * OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

class ClassVideoPlayStateInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/video/videoPlayState"

    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        lMap["userId"] = pObject[0]
        lMap["courseId"] = pObject[1]
        lMap["videoId"] = pObject[2]
        // watchStatus, the fourth argument, is put into the map as given, with no check on its
        // value.
        lMap["watchStatus"] = pObject[3]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
