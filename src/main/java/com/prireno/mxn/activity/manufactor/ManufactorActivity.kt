/*
 * Shows the details of one merchant whose id comes from the launching intent's "merchantId" extra.
 * onCreate builds a loading tip dialog and sets up the title bar. ininDatas then sends the
 * signed-in user's id and the merchant id through a WebService request, and a non-null
 * MerchantInfo fills the image, name, description, WeChat, phone and address views. customDialog
 * must be assigned before ininDatas runs, because the request shows it and both callbacks dismiss
 * it.
 */
package com.prireno.mxn.activity.manufactor

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.MerchantInfo
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_manufactor.*

class ManufactorActivity : AppCompatActivity() {

    private lateinit var merchantId:String
    private lateinit var customDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_manufactor)

        merchantId = intent.getStringExtra("merchantId")

        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...").create()

        ininBar()
        ininDatas()
    }

    private fun ininDatas() {
        customDialog.show()
        // The session user's userId and the intent's merchantId are passed to the request as its
        // two arguments.
        val user = Session.getInstance().getUser(this)
        object : WebService<MerchantInfo>(
            this,
            MerchantInfoInterface(),
            user.userId,
            merchantId
        ) {
            override fun onComplete(result: MerchantInfo?) {
                if (result != null) {
                    GlideTools.loadImg(this@ManufactorActivity, smv_image, result.headImg)
                    tv_name.text = result.name
                    tv_business.text = result.desc
                    menu_item_wx.text = result.wechatNumber
                    menu_item_phone.text = result.mobile
                    menu_item_dz.text = result.address
                    customDialog.dismiss()
                }
            }

            // On failure only the dialog is closed; returnCode and errorMsg are not used, and the
            // views keep their layout defaults.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
            }
        }.getWebData()
    }

    private fun ininBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "厂家详情"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
    }
}
