/*
 * Sends an approve or reject decision on an application to the applyCheck endpoint and reports the
 * outcome as the Int? from OperationJson.isReturnSuccess.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 申请审核操作接口
 */
class ApplyCheckInterface: WebInterfaceBase<Int>(){
    init {
        mUrlC = "/api/star/applyCheck"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        // Expects the order userId, logId, state; extra elements are ignored and a missing one
        // throws.
        parameters["userId"] = pObject[0] // 用户id
        parameters["logId"] = pObject[1] // 申请流水id
        parameters["state"] = pObject[2] // 操作 1:同意 2:拒绝
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): Int? {
        return OperationJson.isReturnSuccess(pJson)
    }
}
