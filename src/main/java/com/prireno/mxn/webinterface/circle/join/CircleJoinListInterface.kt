/*
 * Searches circles through /api/starjoin/starQuery and parses the getJsonData part of the reply
 * into CircleSearchList with Gson.
 */
package com.prireno.mxn.webinterface.circle.join

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.circle.join.CircleSearchList

class CircleJoinListInterface : WebInterfaceBase<CircleSearchList>(){

    init {
        mUrlC = "/api/starjoin/starQuery"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {
        val m = HashMap<String, Any?>()
        m["userId"] = pObject[0]
        // Arguments are read by position, so the search text must come second, after the user id;
        // passing fewer than two throws an index error.
        m["txt"] = pObject[1]
        return OperationJson.inboxWithToken(m)
    }

    override fun unboxJson(pJson: String): CircleSearchList {
        return Gson().fromJson(getJsonData(pJson), CircleSearchList::class.java)
    }

}
