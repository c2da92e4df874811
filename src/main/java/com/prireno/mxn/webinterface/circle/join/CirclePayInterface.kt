/*
 * Buys a circle through /api/starjoin/starBuy, sending userId and starId from the first two
 * arguments, and reads the reply's getJsonData part as OrderPayBean; CirclePayFreeInterface builds
 * the same request but parses a CircleJoinFreeBean.
 */
package com.prireno.mxn.webinterface.circle.join

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.order.OrderPayBean

class CirclePayInterface : WebInterfaceBase<OrderPayBean>(){

    init {
        mUrlC = "/api/starjoin/starBuy"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        m["starId"] = pObject[1]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): OrderPayBean {
        return Gson().fromJson(getJsonData(pJson), OrderPayBean::class.java)
    }

}
