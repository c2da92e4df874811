/*
 * Sends a category deletion request to "/api/star/categoryDel". It packs the caller's positional
 * arguments into a keyed map and turns the reply into the Int that OperationJson.isReturnSuccess
 * returns.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释： 删除标签
 */
class CategoryDelInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/categoryDel"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Arguments are positional: index 0 is userId and index 1 is categoryId. An array shorter
        // than two throws ArrayIndexOutOfBoundsException before any request body is built.
        lMap["userId"] = pObject[0]
        lMap["categoryId"] = pObject[1]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }

}
