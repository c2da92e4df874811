/*
 * Fetches a star's category list from "/api/star/categoryList". The request carries userId and
 * starId, and the reply is unpacked in three nested steps into a list of CategoryList beans.
 */
package com.prireno.mxn.webinterface.circle.setting

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.prireno.mxn.bean.circle.setting.CategoryList

/**
 * 类注释：标签列表
 */
class LabelListInterface : WebInterfaceBase<List<CategoryList>>() {
    init {
        mUrlC = "/api/star/categoryList"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        lMap["userId"] = pObject[0]
        lMap["starId"] = pObject[1]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): List<CategoryList> {
        // Reads the "data" object, then its "list" array, then maps each entry to CategoryList.
        // The nesting order must match a reply shaped as data.list.
        return OperationJson.unboxJsonObjectList(OperationJson.unboxJsonArray(OperationJson.unboxJsonObject(pJson, "data"),"list"), CategoryList::class.java)
    }

}
