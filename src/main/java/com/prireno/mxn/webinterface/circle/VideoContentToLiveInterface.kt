/*
 * Sends userId, liveId and contentId to the video content to live endpoint, and returns the
 * nullable Int from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 *直播宣传视频绑定直播间
 */
class VideoContentToLiveInterface: WebInterfaceBase<Int>() {

    init {
        mUrlC = "/api/star/videoContentToLive"
    }

    /**
     * liveId sits at index 1 and contentId at index 2, so swapping them sends each value under the
     * other key.
     */
    override fun inboxJson(pObject: Array<Any?>): String {
        var map = HashMap<String, Any?>()
        map.put("userId", pObject[0])
        map.put("liveId", pObject[1])
        map.put("contentId", pObject[2])
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }

}
