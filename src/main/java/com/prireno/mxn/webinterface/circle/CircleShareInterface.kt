/*
 * Asks the share endpoint for a circle's share details and reads them into a ShareDetail.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.circle.ShareDetail

/**
 *  分享兴趣圈
 */
class CircleShareInterface: WebInterfaceBase<ShareDetail>(){
    init {
        mUrlC = "/api/star/share"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 分享用户id
        parameters["starId"] = pObject[1] // 圈子id
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): ShareDetail {
        // Unlike the Gson-based interfaces, this pulls the data field out with
        // OperationJson.unboxJsonObject first, then maps that string onto ShareDetail with a
        // second call.
        var data = OperationJson.unboxJsonObject(pJson,"data")
        return OperationJson.unboxJsonObject(data, ShareDetail::class.java)
    }
}
