/*
 * Loads one course's details from "/api/video/courseDetails" for a given merchant, course and
 * user. Gson decodes the reply's data part into a ClassRoomVideoDetailsBean.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.classroom.ClassRoomVideoDetailsBean

class ClassVideoDetailsInterface : WebInterfaceBase<ClassRoomVideoDetailsBean>() {
    init {
        mUrlC = "/api/video/courseDetails"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // The argument order here is merchantId, courseId, userId, unlike most requests in this
        // package, which put userId first. Passing userId at index 0 would send it as merchantId.
        lMap["merchantId"] = pObject[0]
        lMap["courseId"] = pObject[1]
        lMap["userId"] = pObject[2]

        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): ClassRoomVideoDetailsBean {
        val lJsonData = getJsonData(pJson)
        return Gson().fromJson(lJsonData, ClassRoomVideoDetailsBean::class.java)
    }
}
