/*
 * Retrieves one page of a user's collected courses from "/api/video/myCollectList". It mirrors the
 * purchased-list request but decodes the data part into a ClassRoomCollectListBean.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.classroom.ClassRoomCollectListBean

class ClassRoomVideoCollectListInterface : WebInterfaceBase<ClassRoomCollectListBean>() {
    init {
        mUrlC = "/api/video/myCollectList"

    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Takes the same two positional arguments as the purchased-list request: user id first,
        // page second.
        lMap["userId"] = pObject[0]
        lMap["page"] = pObject[1]
        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): ClassRoomCollectListBean {
        // Gson maps the extracted data onto ClassRoomCollectListBean fields by JSON key name.
        val lJsonData = getJsonData(pJson)
        return Gson().fromJson(lJsonData, ClassRoomCollectListBean::class.java)
    }
}
