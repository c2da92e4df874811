/*
 * Requests a page of courses from "/api/video/courseList", filtered by label, a txt value, sum and
 * merchant. The reply's data part is decoded into a ClassRoomBean by a new Gson instance on each
 * call.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.classroom.ClassRoomBean

/**
 * 类注释：课堂列表
 */
class ClassRoomListInterface : WebInterfaceBase<ClassRoomBean>() {
    init {
        mUrlC = "/api/video/courseList"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // Takes five positional arguments in the order labelId, page, txt, sum, merchantId. Values
        // pass through unchanged, so a null becomes a null map entry.
        lMap["labelId"] = pObject[0]
        lMap["page"] = pObject[1]
        lMap["txt"] = pObject[2]
        lMap["sum"] = pObject[3]
        lMap["merchantId"] = pObject[4]
        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): ClassRoomBean {
        // getJsonData from WebInterfaceBase extracts the data part, and Gson then maps it onto
        // ClassRoomBean fields by name.
        val lJsonData = getJsonData(pJson)
        return Gson().fromJson(lJsonData, ClassRoomBean::class.java)
    }
}
