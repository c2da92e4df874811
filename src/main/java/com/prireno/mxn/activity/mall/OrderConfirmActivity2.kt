/*
 * Drives a checkout screen: it reads an order summary and a video id from the launching Intent,
 * lists the chosen sizes, prefills the delivery contact from the server and lets the user edit it
 * in a popup. Submitting checks the contact, copies it and the remark into the order bean and
 * posts the order through a WebService. The reply either finishes a balance-only purchase or
 * starts a WeChat payment request. orderId links the two halves: it stays empty until a WeChat
 * request is sent, and onResume uses it to open the order detail page and close this screen once
 * the user comes back.
 */
package com.prireno.mxn.activity.mall

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.codingending.popuplayout.PopupLayout
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.my.UpdateUserActivity
import com.prireno.mxn.activity.my.mall.TiktokOrderDetailActivity
import com.prireno.mxn.bean.home.ControllerOrderConfirmationBean
import com.prireno.mxn.bean.mall.OrderAddressBean
import com.prireno.mxn.bean.order.OrderPayBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.home.OrdercartOrderAddInterface
import com.prireno.mxn.webinterface.home.OrdercartOrderAddressInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_order_confirm3.*
import java.util.regex.Pattern

class OrderConfirmActivity2 : AppCompatActivity() {
    /**
     * Deserialized from the Intent extra in onCreate, and the cast throws if the extra is absent,
     * so launchers must always supply it. pushDatas later writes the receipt details, the remark
     * and the isBalancePay flag into this same object before sending it.
     */
    lateinit var orderConfirmationBean: ControllerOrderConfirmationBean
    private lateinit var videoId: String
    /**
     * Loading tip shown only while an order is being submitted; the address lookup in getDatas
     * runs without it.
     */
    var customDialog: QMUITipDialog? = null
    var apis: IWXAPI? = null
    /**
     * Empty until onComplete sends a WeChat payment request; any non-empty value makes onResume
     * redirect to the detail page.
     */
    var orderId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm3)
        // Created in onCreate, before any click can reach pushDatas, so the payment callback has
        // it ready; the ?. call in onComplete skips sending if it is null.
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        orderConfirmationBean =
            intent.getSerializableExtra("controllerOrderConfirmationBean") as ControllerOrderConfirmationBean
        // The !! makes onCreate throw when the launcher omits videoId; the value is forwarded with
        // every order submission.
        videoId = intent.getStringExtra("videoId")!!
        // Both the price label and menu_item_text_hint2 start from the full total; only tv_price
        // is changed later by the balance switch.
        tv_price.text = orderConfirmationBean.totalPrice.toString()
        menu_item_text_hint2.text = orderConfirmationBean.totalPrice.toString()
        // Must run after orderConfirmationBean is assigned, since it reads sizeList from it.
        FillInProductInformation()
        // The balance switch row is only offered when the bean allows paying with balance.
        if (orderConfirmationBean.isBalance) {
            ll_sw.visibility = View.VISIBLE
        } else {
            ll_sw.visibility = View.GONE
        }
        getDatas()
        tv_commit.setOnClickListener{
            pushDatas()
        }
        tv_yue.text = "余额支付(" + orderConfirmationBean.userBalance.toFloat() + ")"
        // Keeps isBalancePay in step with the switch and recomputes the amount still to pay.
        // Example: balance 30 and total 100 shows "70.0"; balance 120 and total 100 shows "0".
        // Turning the switch off shows the full total with a currency sign.
        switch_limit.setOnCheckedChangeListener { buttonView, isChecked ->
            orderConfirmationBean.isBalancePay = isChecked
            if (isChecked) {
                if (orderConfirmationBean.userBalance.toFloat() > orderConfirmationBean.totalPrice.toFloat()) {
                    tv_price.text = "0"
                } else {
                    tv_price.text = (orderConfirmationBean.totalPrice.toFloat() - orderConfirmationBean.userBalance.toFloat()).toString()
                }
            } else {
                tv_price.text = "￥" + orderConfirmationBean.totalPrice
            }
        }

        this.iv_left.setImageResource(R.mipmap.back)
        this.rl_right.visibility = View.GONE
        tv_title.text = "订单支付"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
        ll_edit_info.setOnClickListener { showAddress() }
        ll_edit_info2.setOnClickListener { showAddress() }
    }

    /**
     * Opens a popup prefilled from the three contact TextViews. Name, phone and address are copied
     * back, and the filled layout ll_edit_info shown, only when all three are non-empty; any empty
     * field gives the same toast. The popup closes on every commit tap, valid or not, so the user
     * reopens it to try again.
     */
    private fun showAddress() {
        val view: View = View.inflate(this, R.layout.layout_address_phone, null)
        val popupLayout = PopupLayout.init(this, view)
        popupLayout.setUseRadius(false)
        val btn_commit: Button = view.findViewById(R.id.btn_commit)
        val et_name: EditText = view.findViewById(R.id.et_name)
        val et_phone: EditText = view.findViewById(R.id.et_phone)
        val et_address: EditText = view.findViewById(R.id.et_address)
        et_address.setText(tv_address.text.toString())
        et_name.setText(tv_name.text.toString())
        et_phone.setText(tv_phone.text.toString())
        btn_commit.setOnClickListener {
            if (et_name.text.toString().length > 0){
                if (et_phone.text.toString().length > 0){
                    if (et_address.text.toString().length > 0){
                        ll_edit_info.visibility = View.VISIBLE
                        ll_edit_info2.visibility = View.GONE
                        tv_address.text = et_address.text.toString()
                        tv_name.text = et_name.text.toString()
                        tv_phone.text = et_phone.text.toString()
                    }else{
                        ToastUtils.showToast(this,"您还没有填写好完整信息")
                    }
                }else{
                    ToastUtils.showToast(this,"您还没有填写好完整信息")
                }
            }else{
                ToastUtils.showToast(this,"您还没有填写好完整信息")
            }
            popupLayout.dismiss()
        }
        popupLayout.show()
    }

    /**
     * Uses the first size entry for the header image and title, then appends one row to ll_content
     * per size whose number is not the string "0". An empty sizeList leaves the header and the
     * list untouched, and calling this twice would add every row again.
     */
    private fun FillInProductInformation() {
        if (orderConfirmationBean.sizeList.isNotEmpty()) {
            GlideTools.loadImg(this, iv_head_img, orderConfirmationBean.sizeList[0].src)
            tv_titles.text = orderConfirmationBean.sizeList[0].productTitle
        }
        orderConfirmationBean.sizeList.forEach {
            if (it.number != "0") {
                val view: View =
                    LayoutInflater.from(this).inflate(R.layout.activity_order_item2, null)
                val tv_item_price: TextView = view.findViewById(R.id.tv_item_price)
                val tv_item_guige: TextView = view.findViewById(R.id.tv_item_guige)
                val tv_item_num: TextView = view.findViewById(R.id.tv_item_num)

                tv_item_price.text = "" + it.retailPrice
                tv_item_guige.text = it.sizeTitle
                tv_item_num.text = "X ${it.number}"
                ll_content.addView(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Once an order was created and sent to WeChat pay, coming back opens its detail page
        if (orderId != "") {
            // The type extra "1" matches the one sent by the balance-only path in onComplete.
            val intent1 = Intent(this, TiktokOrderDetailActivity::class.java)
            intent1.putExtra("orderId", orderId)
            intent1.putExtra("type", "1")
            startActivity(intent1)
            finish()
        }
    }

    /**
     * Checks address, name and phone in that order, stopping at the first failure with a message;
     * nothing is sent and no loading tip is shown until all pass.
     */
    private fun pushDatas() {
        if (tv_address.text.toString().length==0){
            ToastUtils.showMsg(this,"发货地址不能为空")
            return
        }
        if (tv_name.text.toString().length==0){
            ToastUtils.showMsg(this,"发货姓名不能为空")
            return
        }
        if (tv_phone.text.toString().length==0){
            ToastUtils.showMsg(this,"发货手机号不能为空")
            return
        }
        // Accepts exactly 11 digits starting with 13x, 15x other than 154, 16x, 17x, 18x, 19x or
        // 147. Example: "13812345678" passes, while "15412345678" and "1381234567" fail.
        val pattern =
            Pattern.compile("^((13[0-9])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9])|(147))\\d{8}$")
        if (!pattern.matcher(tv_phone.text.toString()).matches()) {
            ToastUtils.showMsg(this,"发货手机号不正确")
            return
        }
        // From here the loading tip is visible, so every exit below must dismiss it: the
        // missing-user branch, onComplete and onError each do.
        customDialog?.show()
        orderConfirmationBean.receiptAddress = tv_address.text.toString()
        orderConfirmationBean.receiptName = tv_name.text.toString()
        orderConfirmationBean.receiptMobile = tv_phone.text.toString()
        // The remark is stored in the bean and also passed as a separate argument to the request.
        orderConfirmationBean.remark =
            menu_item_text_hint3.text.toString()
        val user = Session.getInstance().getUser(this)
        if (user == null) {
            customDialog?.dismiss()
        } else {
            // Anonymous WebService subclass started by getWebDataWithoutProgress; the overrides
            // below handle the reply and update views directly.
            object : WebService<OrderPayBean>(
                this,
                OrdercartOrderAddInterface(),
                user.userId, menu_item_text_hint3.text.toString(), orderConfirmationBean, videoId
            ) {
                override fun onComplete(result: OrderPayBean) {
                    customDialog?.dismiss()
                    Log.e("tv_price.text",tv_price.text.toString())
                    // Balance covers the whole price: no WeChat payment needed
                    if (switch_limit.isChecked){
                        if (orderConfirmationBean.userBalance.toFloat() > orderConfirmationBean.totalPrice.toFloat()) {
                            val intent = Intent(
                                this@OrderConfirmActivity2,
                                TiktokOrderDetailActivity::class.java
                            )
                            intent.putExtra("orderId", result.orderId)
                            intent.putExtra("type", "1")
                            startActivity(intent)
                            finish()
                            return
                        }
                    }
                    // Recorded before sendReq so that when this activity resumes after WeChat,
                    // onResume opens the detail page for this order.
                    orderId = result.orderId
                    // Fields come from the server's wx block, except appId, partnerId and
                    // packageValue, which are fixed here; timeStamp is sent as text.
                    val req = PayReq()
                    req.appId = "YOUR_WX_APP_ID"
                    req.partnerId = "YOUR_WX_PARTNER_ID"
                    req.prepayId = result.wx.prepayid
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = result.wx.noncestr
                    req.timeStamp = "" + result.wx.timestamp.toString() + ""
                    req.sign = result.wx.sign
                    apis?.sendReq(req)
                }
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog?.dismiss()
                    // Only code 90000 gets a visible response: a dialog showing the server
                    // message, whose confirm button opens UpdateUserActivity. Other errors just
                    // close the loading tip.
                    if (returnCode == 90000) {
                        MessageDialog.show(
                            this@OrderConfirmActivity2,
                            "温馨提示",
                            errorMsg,
                            "前往完善",
                            "取消"
                        )
                            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                    startActivity(
                                        Intent(
                                            this@OrderConfirmActivity2,
                                            UpdateUserActivity::class.java
                                        )
                                    )
                                    return false
                                }
                            }).setButtonOrientation(LinearLayout.HORIZONTAL)
                    }
                }
            }.getWebDataWithoutProgress()
        }
    }
    /**
     * Prefills the contact fields for the logged-in user; with no user, or on error, the views
     * keep their layout values.
     */
    private fun getDatas() {
        val user = Session.getInstance().getUser(this)
        if (user == null) {
        } else {
            object : WebService<OrderAddressBean>(
                this,
                OrdercartOrderAddressInterface(),
                user.userId
            ) {
                override fun onComplete(result: OrderAddressBean) {
                    tv_address.text = result.receiptAddress
                    tv_name.text = result.receiptName
                    tv_phone.text = result.receiptMobile
                    // When all three are empty there is no saved address, so the empty-state entry
                    // ll_edit_info2 is shown instead of the filled layout; both entries open the
                    // same popup.
                    if (result.receiptAddress.length==0 && result.receiptName.length==0&& result.receiptMobile.length==0){
                        ll_edit_info.visibility = View.GONE
                        ll_edit_info2.visibility = View.VISIBLE
                    }else{
                        ll_edit_info.visibility = View.VISIBLE
                        ll_edit_info2.visibility = View.GONE

                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }

}
