/*
 * Sends a merchant id and page number to the focusMerchantList endpoint and turns the reply into
 * an AttentionList, with Gson reading whatever getJsonData returns.
 */
package com.prireno.mxn.webinterface.attention

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.my.attention.AttentionList

/**
 *  关注列表
 */
class AttentionInterface: WebInterfaceBase<AttentionList>() {
    init {
        mUrlC = "/api/merchantvideo/focusMerchantList"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        val parameters = HashMap<String, Any>()
        // The order of the caller's arguments matters: index 0 is the merchant id and index 1 the
        // page, and a shorter array throws.
        parameters["merchantId"] = pObject[0]
        parameters["page"] = pObject[1]
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): AttentionList {
        return Gson().fromJson<AttentionList>(getJsonData(pJson), AttentionList::class.java)
    }
}
