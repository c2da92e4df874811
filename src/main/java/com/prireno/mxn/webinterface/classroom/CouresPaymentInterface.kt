/*
 * Builds the request for a course payment call and parses the reply. Positional arguments become
 * named map entries, OperationJson.inboxWithToken wraps them, and Gson reads getJsonData's result
 * into an OrderPayBean. The init block sets the endpoint path.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.order.OrderPayBean

import java.util.HashMap

/**
 * 课程支付
 */
class CouresPaymentInterface: WebInterfaceBase<OrderPayBean> (){
    /**
     * Callers must pass userId at index 0 and courseId at index 1; an array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    override fun inboxJson(pObject: Array<Any>): String {
        val map = HashMap<String,Any>()
        map["userId"] = pObject[0]
        map["courseId"] = pObject[1]
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): OrderPayBean {
        return Gson().fromJson(getJsonData(pJson),OrderPayBean::class.java)
    }

    init {
        mUrlC = "/api/video/coursePayment"
    }

}
