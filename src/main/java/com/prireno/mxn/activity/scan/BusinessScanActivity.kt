/*
 * Scans a code with the camera view, sends the scanned text through a web service for the
 * logged-in user, and then either opens the promo list screen with the returned entity or shows a
 * full-screen result dialog. onCreate starts the scanner and routes each scan result into
 * getDatas, which needs jsonStr to be set first. show and showEmpty use the same dialog layout. In
 * both, the "next" button restarts the scanner and the cancel button finishes the activity. The
 * loading tip dialog is shown before each request and dismissed on every outcome.
 */
package com.prireno.mxn.activity.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.ailiwean.core.Result
import com.raldaren.emilibrary.async.WebService
import com.kongzue.dialog.v3.FullScreenDialog
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.business.createshop.CreateWeChatPromoListActivity
import com.prireno.mxn.bean.business.ScanQrCodeEntity
import com.prireno.mxn.webinterface.business.BusinessScanQrCodeInterface
import com.prireno.mxn.widget.scan.OnResultBackLisener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import kotlinx.android.synthetic.main.activity_scan.*

import java.io.Serializable

class BusinessScanActivity : AppCompatActivity() {

    /**
     * Built in onCreate, so getDatas can only run after onCreate, which the scan callback
     * guarantees.
     */
    private lateinit var customDialog: QMUITipDialog
    var isHide: Boolean = false
    private var mRooTView: View? = null
    /**
     * Assigned only in the scan callback; reading it earlier would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var jsonStr: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // The dialogs' "next" buttons repeat this call, so scanning starts again after each result
        // is shown.
        zxingview.synchLifeStart(this)
        zxingview.setLisener(object : OnResultBackLisener {
            override fun resultBack(content: Result) {
                jsonStr = content.text
                getDatas()
            }
        })
        iv_close.setOnClickListener { finish() }
    }

    /**
     * Takes the user from Session; with no user, no request is sent and the login message goes to
     * showEmpty.
     */
    private fun getDatas() {
        customDialog.show()
        val user = Session.getInstance().getUser(this@BusinessScanActivity)
        if (user != null) {
            val webSrvInterface = BusinessScanQrCodeInterface()
            object : WebService<ScanQrCodeEntity>(this@BusinessScanActivity, webSrvInterface, jsonStr) {
                override fun onComplete(entity: ScanQrCodeEntity) {
                    customDialog.dismiss()
                    // A null msg counts as success; any non-null msg goes to show, which keeps the
                    // layout's default icon.
                    if (entity.msg == null) {
                        startActivity(
                            Intent(this@BusinessScanActivity, CreateWeChatPromoListActivity::class.java)
                                .putExtra("ScanQrCodeEntity", entity as Serializable)
                        )
                        // The entity is handed over twice, as an intent extra and in
                        // App.scanQrCodeEntity, before this screen closes.
                        App.scanQrCodeEntity=entity
                        finish()
                    } else {
                        show(entity.msg)
                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Request errors use showEmpty, so they get the failure icon, unlike server
                    // messages.
                    showEmpty(errorMsg)
                }
            }.getWebDataWithoutProgress()
        } else {
            // Dismissed here because the loading dialog was already shown at the top of getDatas.
            customDialog.dismiss()
            showEmpty("请先登录")
        }
    }

    fun show(msg: String) {
        FullScreenDialog.show(this, R.layout.item_business_result, object : FullScreenDialog.OnBindView {
            override fun onBind(dialog: FullScreenDialog, rootView: View) {
                mRooTView = rootView
                // Set true whenever a result dialog binds its view, and reset to false by the
                // "next" button.
                isHide = true
                mRooTView?.findViewById<ImageView>(R.id.iv_icon)
                mRooTView?.findViewById<TextView>(R.id.tv_success_msg)?.apply {
                    text = msg
                }
            }
        }).setCancelable(false)
            .setOkButton("下一个") { baseDialog, v ->
                zxingview.synchLifeStart(this)
                isHide = false
                return@setOkButton false
            }.setCancelButton("关闭页面") { baseDialog, v ->
                finish()
                return@setCancelButton false
            }.setTitle("扫码核销")
    }

    /**
     * Same as show, except that it sets the pay_fail icon on iv_icon before filling in the
     * message.
     */
    fun showEmpty(msg: String) {
        FullScreenDialog.show(this, R.layout.item_business_result, object : FullScreenDialog.OnBindView {
            override fun onBind(dialog: FullScreenDialog, rootView: View) {
                mRooTView = rootView
                isHide = true
                mRooTView?.findViewById<ImageView>(R.id.iv_icon)?.setImageResource(R.drawable.pay_fail)
                mRooTView?.findViewById<TextView>(R.id.tv_success_msg)?.apply {
                    text = msg
                }
            }
        }).setCancelable(false)
            .setOkButton("下一个") { baseDialog, v ->
                zxingview.synchLifeStart(this)
                isHide = false
                return@setOkButton false
            }.setCancelButton("关闭页面") { baseDialog, v ->
                finish()
                return@setCancelButton false
            }.setTitle("扫码核销")
    }

    companion object {
        /**
         * Starts the activity with a plain intent, with no extras, from any Context.
         */
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, BusinessScanActivity::class.java))
        }
    }
}
