/*
 * Saves a titled category under a star and merchant by posting to "/api/star/categorySave". It
 * returns only the Int from OperationJson.isReturnSuccess, not any saved record.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase

/**
 * 类注释：标签管理
 */
class LabelManageInterface : WebInterfaceBase<Int>() {
    init {
        mUrlC = "/api/star/categorySave"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Expects four positional arguments in the order userId, merchantId, starId, title. A
        // shorter array throws on the first missing index.
        lMap["userId"] = pObject[0]
        lMap["merchantId"] = pObject[1]
        lMap["starId"] = pObject[2]
        lMap["title"] = pObject[3]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): Int {
        return OperationJson.isReturnSuccess(pJson)
    }
}
