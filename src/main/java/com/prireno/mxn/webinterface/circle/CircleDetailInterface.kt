/*
 * Fetches one page of a circle's content list, filtered by category, type and search text, and
 * parses the reply into a CircleDetailBean with Gson.
 */
package com.prireno.mxn.webinterface.circle

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.CircleDetailBean

/**
 * 兴趣圈内容列表接口
 */
class CircleDetailInterface: WebInterfaceBase<CircleDetailBean>(){
    init {
        mUrlC = "/api/star/starContentList"
    }

    override fun inboxJson(pObject: Array<out Any>): String {
        // Needs seven positional arguments in the order below; Any is non-null, so no filter can
        // be left out as null, and each slot must hold a value.
        val parameters = HashMap<String, Any>()
        parameters["userId"] = pObject[0] // 用户id
        parameters["merchantId"] = pObject[1] // 所在商圈id
        parameters["starId"] = pObject[2] // 圈子id
        parameters["page"] = pObject[3] // 分页加载
        parameters["categoryId"] = pObject[4] // 分类id 全部传0
        parameters["typeId"] = pObject[5] // 类型 0:全部 1:代办事项 2:房 3:闪送 4:精选
        parameters["txt"] = pObject[6] // 搜索内容
        return OperationJson.inboxWithToken(parameters)
    }

    override fun unboxJson(pJson: String): CircleDetailBean {
        return Gson().fromJson<CircleDetailBean>(getJsonData(pJson), CircleDetailBean::class.java)
    }
}
