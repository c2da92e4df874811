/*
 * Fetches the video label list from "/api/video/label" using an empty parameter map. The data part
 * of the reply is decoded into a ManufactorBean with Gson.
 */
package com.prireno.mxn.webinterface.classroom

import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.google.gson.Gson
import com.prireno.mxn.bean.manufactor.ManufactorBean

class ClassRommLabelInterface : WebInterfaceBase<ManufactorBean>(){
    init {
        mUrlC = "/api/video/label"
    }

    override fun inboxJson(pObject: Array<out Any?>): String {

        // pObject is never read, so any caller arguments are ignored. Only what
        // OperationJson.inboxWithToken adds to the empty map is sent.
        return OperationJson.inboxWithToken(hashMapOf())

    }

    override fun unboxJson(pJson: String): ManufactorBean {
        val lJsonData = getJsonData(pJson)
        return Gson().fromJson(lJsonData, ManufactorBean::class.java)

    }

}
