/*
 * Requests a circle-owner level upgrade: four positional arguments go into a map for
 * OperationJson.inboxWithToken, and the reply's data, as returned by getJsonData, is read by Gson
 * into an OrderPayBean.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.order.OrderPayBean

/**
 * 升级圈主
 */
class CircleAddInterface: WebInterfaceBase<OrderPayBean>(){
    init {
        mUrlC = "/api/star/starLevelUpgrade"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["starId"] = pObject[1] // 升级圈id
        parameters["number"] = pObject[2] // 圈主级别数Id
        // The price is passed through as given; nothing here converts or checks the amount, so the
        // caller fixes its type and units.
        parameters["starMemberPrice"] = pObject[3] // 升级圈金额
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): OrderPayBean {
        return Gson().fromJson<OrderPayBean>(getJsonData(pJson), OrderPayBean::class.java)
    }
}
