/*
 * Fetches a page of replies to one piece of circle content and has Gson turn the data part of the
 * reply into a CircleBbsListBean.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.CircleBbsListBean

/**
 *  兴趣圈内容回复列表
 */
class CirclebbsListInterface: WebInterfaceBase<CircleBbsListBean>(){
    init {
        mUrlC = "/api/starcontent/bbsList"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["contentId"] = pObject[1] // 内容id
        // This class neither checks nor adjusts the page value, so the caller chooses where
        // numbering starts.
        parameters["page"] = pObject[2] // 第几页
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): CircleBbsListBean {
        return Gson().fromJson<CircleBbsListBean>(getJsonData(pJson), CircleBbsListBean::class.java)
    }
}
