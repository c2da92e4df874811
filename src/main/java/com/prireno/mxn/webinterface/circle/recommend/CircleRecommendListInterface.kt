/*
 * Lists recommendations from /api/starset/recommendList for the user, circle and type given as the
 * first three arguments in that order, and parses the reply's getJsonData part into RecommendBean
 * with Gson.
 */
package com.prireno.mxn.webinterface.circle.recommend

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.recommend.RecommendBean

class CircleRecommendListInterface : WebInterfaceBase<RecommendBean>(){

    init {
        mUrlC = "/api/starset/recommendList"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["starId"] = pObject[1]
        m["type"] = pObject[2]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): RecommendBean {
        return Gson().fromJson(getJsonData(pJson), RecommendBean::class.java)
    }

}
