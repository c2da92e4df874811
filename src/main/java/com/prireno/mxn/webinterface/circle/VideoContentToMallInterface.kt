/*
 * Sends userId, merchantId and contentId to the video content to mall endpoint, and returns the
 * nullable Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 视频绑定商城
 */
class VideoContentToMallInterface:WebInterfaceBase<Int>() {

    init {
        mUrlC = "/api/star/videoContentToMall"
    }

    /**
     * merchantId is at index 1 and contentId at index 2. These are the same positions
     * VideoContentToLiveInterface uses for liveId and contentId.
     */
    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("merchantId", pObject[1])
        map.put("contentId", pObject[2])
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }

}
