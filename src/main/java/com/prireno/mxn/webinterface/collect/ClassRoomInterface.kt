/*
 * Requests one page of the classroom collection list. Three positional arguments become named map
 * entries wrapped by OperationJson.inboxWithToken, and the reply's data is parsed with Gson into a
 * ClassRoomCollectListBean.
 */
package com.prireno.mxn.webinterface.collect

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.classroom.ClassRoomCollectListBean

import java.util.HashMap

/**
 * 课堂收藏列表
 */
class ClassRoomInterface :WebInterfaceBase<ClassRoomCollectListBean>() {
    /**
     * Argument order is fixed as userId, page, merchantId, so the array needs at least three
     * elements or indexing throws.
     */
    override fun inboxJson(pObject: Array<Any>): String {
        val map = HashMap<String,Any>()
        map["userId"] = pObject[0]
        map["page"] = pObject[1]
        map["merchantId"] = pObject[2]
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): ClassRoomCollectListBean {
        return Gson().fromJson(getJsonData(pJson),ClassRoomCollectListBean::class.java)

    }
    init {
        mUrlC = "/api/video/myCollectList"
    }
}
