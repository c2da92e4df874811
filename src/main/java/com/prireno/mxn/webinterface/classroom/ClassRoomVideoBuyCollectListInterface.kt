/*
 * Retrieves one page of a user's purchased courses from "/api/video/buyCourseList". The request
 * holds only userId and page, and Gson decodes the reply's data part into a
 * ClassRoomBuyCollectListBean.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.classroom.ClassRoomBuyCollectListBean

class ClassRoomVideoBuyCollectListInterface : WebInterfaceBase<ClassRoomBuyCollectListBean>() {
    init {
        mUrlC = "/api/video/buyCourseList"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val lMap = hashMapOf<String, Any?>()
        // pObject[0] is the user id and pObject[1] is the page number. Any further elements are
        // ignored, and fewer than two throws.
        lMap["userId"] = pObject[0]
        lMap["page"] = pObject[1]
        return OperationJson.inboxWithToken(lMap)
    }

    override fun unboxJson(pJson: String): ClassRoomBuyCollectListBean {
        val lJsonData = getJsonData(pJson)
        return Gson().fromJson(lJsonData, ClassRoomBuyCollectListBean::class.java)
    }
}
