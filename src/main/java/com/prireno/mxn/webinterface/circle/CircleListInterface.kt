/*
 * Loads the interest circles for a user within a merchant area from the starList endpoint and has
 * Gson build a CircleBean from the data part of the reply.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.CircleBean

/**
 *  兴趣圈列表接口
 */
class CircleListInterface: WebInterfaceBase<CircleBean>(){
    init {
        mUrlC = "/api/star/starList"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["merchantId"] = pObject[1] // 所在商圈id
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): CircleBean {
        // A new Gson instance is made on every call, and fromJson raises JsonSyntaxException if
        // the data is not well-formed JSON.
        return Gson().fromJson<CircleBean>(getJsonData(pJson), CircleBean::class.java)
    }
}
