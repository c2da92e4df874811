/*
 * Posts userId and starId, the first two arguments in that order, to /api/starjoin/starBuy and
 * parses the reply's getJsonData part into CircleJoinFreeBean.
 */
package com.prireno.mxn.webinterface.circle.join

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.join.CircleJoinFreeBean

class CirclePayFreeInterface: WebInterfaceBase<CircleJoinFreeBean>(){

    init {
        // CirclePayInterface sends the same body to this same path and differs only in reading the
        // reply as OrderPayBean.
        mUrlC = "/api/starjoin/starBuy"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["starId"] = pObject[1]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): CircleJoinFreeBean {
        return Gson().fromJson(getJsonData(pJson), CircleJoinFreeBean::class.java)
    }

}
