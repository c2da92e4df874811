package com.prireno.mxn.activity.seckill

import android.content.Context

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.bean.seckill.SeckillListBean
import com.prireno.mxn.webinterface.union.seckill.SeckillSaveInterface

/**
 * Saves the flash sale built by the activity. Success closes the screen; either way the loading
 * dialog goes away.
 */
internal class SaveDataRequest(
    private val activity: SeckillSaveActivity,
    bean: SeckillListBean,
    context: Context,
    webInterface: SeckillSaveInterface,
    body: SeckillListBean
) : WebService<Int>(context, webInterface, body) {
    override fun onComplete(result: Int?) {
        activity.customDialog?.dismiss()
        activity.finish()
    }

    override fun onError(code: Int, message: String?) {
        activity.customDialog?.dismiss()
    }
}
