/*
 * Fetches a page of star-circle collections. Five positional arguments are mapped to named keys
 * and wrapped by OperationJson.inboxWithToken, and the reply's data is parsed into a
 * CircleDetailBean.
 */
package com.prireno.mxn.webinterface.collect

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.CircleDetailBean

import java.util.HashMap

/**
 * 我的星圈收藏
 */
class MyCollectInterface :WebInterfaceBase<CircleDetailBean>() {
    /**
     * Expects userId, page, typeId, categoryId and txt at indices 0 to 4; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    override fun inboxJson(pObject: Array<Any>): String {
        val map = HashMap<String,Any>()
        map["userId"] = pObject[0]
        map["page"] = pObject[1]
        map["typeId"] = pObject[2]
        map["categoryId"] = pObject[3]
        map["txt"] = pObject[4]
        return OperationJson.inboxWithToken(map)
    }

    override fun unboxJson(pJson: String): CircleDetailBean {
        return Gson().fromJson(getJsonData(pJson),CircleDetailBean::class.java)

    }
    init {
        mUrlC = "/api/starcircle/collectionList"
    }
}
