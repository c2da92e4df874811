/*
 * Shows an order confirmation screen built from an OrderConfirmationBean passed in the launching
 * Intent. It lists every product size with a nonzero count, fetches the user's saved receipt
 * address, and lets the user edit that address in a popup. Submitting checks the address fields
 * and phone number, copies them into the same bean and posts it as the order. The reply either
 * finishes at once when the balance covers the total, or sends a payment request through the
 * IWXAPI handle. orderId is set just before that request, and onResume reads it after the user
 * comes back to move on to GiftOrderActivity.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.codingending.popuplayout.PopupLayout
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.my.UpdateUserActivity
import com.prireno.mxn.activity.my.mall.GiftOrderActivity
import com.prireno.mxn.bean.home.OrderConfirmationBean
import com.prireno.mxn.bean.mall.OrderAddressBean
import com.prireno.mxn.bean.order.OrderPayBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.home.GiftOrderAddInterface
import com.prireno.mxn.webinterface.home.OrderAddressInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.android.synthetic.main.activity_order_confirm2.*

import java.util.regex.Pattern

class OrderConfirmActivity : AppCompatActivity() {
    /**
     * Built once in onCreate and shown only after pushDatas passes validation; the order request's
     * success, error and missing-user paths each dismiss it.
     */
    private var customDialog: QMUITipDialog? = null
    /**
     * The same instance gets isBalancePay, the receipt fields and remark written into it, and is
     * then sent whole as the order request.
     */
    private lateinit var orderConfirmationBean: OrderConfirmationBean
    var apis: IWXAPI? = null
    /**
     * Stays empty until an order reply leads to a payment request; a nonempty value makes onResume
     * leave for GiftOrderActivity.
     */
    private var orderId = ""
   /**
    * Only the exact string "1" shows the balance row; any other value, including null when the
    * extra is absent, hides it.
    */
   private var isBalance: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm2)
        // This handle is used only in the order reply, to send the PayReq.
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // Must be assigned before the lines below read totalPrice and specList; a missing extra or
        // another type fails the cast and throws.
        orderConfirmationBean =
            intent.getSerializableExtra("orderConfirmationBean") as OrderConfirmationBean
        isBalance =  intent.getStringExtra("isBalance")
        tv_price.text = "￥" + orderConfirmationBean.totalPrice
        menu_item_text_hint2.text = "￥" + orderConfirmationBean.totalPrice
        FillInProductInformation()
        if (isBalance=="1"){
            ll_sw.visibility=View.VISIBLE
        }else{
            ll_sw.visibility=View.GONE
        }
        getDatas()
        tv_commit.setOnClickListener {
            pushDatas()
        }
        // balance is parsed with toFloat here and in the switch listener, so a non-numeric string
        // throws NumberFormatException.
        tv_yue.text = "余额支付(" + orderConfirmationBean.balance.toFloat() + ")"
        // Example: with balance 30 and total 100 the price becomes "￥ 70.0". With balance 120 and
        // total 100 it shows "￥ 0". With both at 100 the check is not strictly greater, so it
        // shows "￥ 0.0". Unchecking restores the raw totalPrice text.
        switch_limit.setOnCheckedChangeListener { buttonView, isChecked ->
            orderConfirmationBean.isBalancePay = if (isChecked) {
                "1"
            } else {
                "0"
            }
            if (isChecked) {
                if (orderConfirmationBean.balance.toFloat() > orderConfirmationBean.totalPrice.toFloat()) {
                    tv_price.text = "￥ 0"
                } else {
                    tv_price.text =
                        "￥ ${orderConfirmationBean.totalPrice.toFloat() - orderConfirmationBean.balance.toFloat()}"
                }
            } else {
                tv_price.text = "￥${orderConfirmationBean.totalPrice}"
            }
        }
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility=View.GONE
        tv_title.text = "订单支付"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener {
            finish()
        }
        ll_edit_info.setOnClickListener {
            showAddress()
        }
        ll_edit_info2.setOnClickListener {
            showAddress()
        }
    }

    private fun FillInProductInformation() {
        // Adds one inflated row to ll_content per size whose number is nonzero, in list order.
        // Rows are appended, so calling this a second time would duplicate them.
        orderConfirmationBean.specList.forEach { specListItem ->
            specListItem.sizeInfo.forEach { sizeInfoItem ->
                if (sizeInfoItem.number != 0) {
                    val rootView: View =
                        LayoutInflater.from(this).inflate(R.layout.activity_order_item, null)
                    val iv_image: ImageView = rootView.findViewById(R.id.iv_image)
                    val tv_titles: TextView = rootView.findViewById(R.id.tv_titles)
                    val tv_item_price: TextView = rootView.findViewById(R.id.tv_item_price)
                    val tv_item_guige: TextView = rootView.findViewById(R.id.tv_item_guige)
                    val tv_item_num: TextView = rootView.findViewById(R.id.tv_item_num)
                    GlideTools.loadImg(this, iv_image, specListItem.iocSrc)
                    tv_titles.text = specListItem.proTitle
                    tv_item_price.text = sizeInfoItem.retailPrice
                    tv_item_guige.text = sizeInfoItem.sizeTitle
                    tv_item_num.text = "X " + sizeInfoItem.number
                    ll_content.addView(rootView)
                }
            }
        }
    }

    /**
     * This also runs right after onCreate, when orderId is still empty, so nothing happens then.
     * The only check is whether orderId is nonempty, not the outcome of the payment.
     */
    override fun onResume() {
        super.onResume()

        if (orderId != "") {
            startActivity(
                Intent(
                    this,
                    GiftOrderActivity::class.java
                )
            )
            finish()
        }
    }

    private fun pushDatas() {
        // The checks run in order: address, name, phone, then phone format. The first failure
        // shows a toast and returns before the loading dialog appears.
        if (tv_address.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "发货地址不能为空")
            return
        }
        if (tv_name.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "发货姓名不能为空")
            return
        }
        if (tv_phone.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "发货手机号不能为空")
            return
        }
        // Accepts exactly 11 digits starting with 13x, 15x (except 154), 16x, 17x, 18x, 19x or 147.
        val pattern: Pattern =
            Pattern.compile("^((13[0-9])|(15[0-35-9])|(16[0-9])|(18[0-9])|(17[0-9])|(19[0-9])|(147))\\d{8}$")
        // For example, "13812345678" matches, while "15412345678" and any string that is not
        // exactly 11 digits do not.
        if (!pattern.matcher(tv_phone.text.toString()).matches()) {

            ToastUtils.showMsg(this, "发货手机号不正确")
            return
        }
        customDialog?.show()
        orderConfirmationBean.receiptAddress = tv_address.text.toString()
        orderConfirmationBean.receiptName = tv_name.text.toString()
        orderConfirmationBean.receiptMobile = tv_phone.text.toString()
        // The remark is taken from the free-text field menu_item_text_hint3 and may be empty.
        orderConfirmationBean.remark = menu_item_text_hint3.text.toString()
        // Without a stored user, the dialog just shown is closed and no request is made.
        val user = Session.getInstance().getUser(this) ?: run { customDialog?.dismiss(); return }
        object : WebService<OrderPayBean>(this, GiftOrderAddInterface(),
            user.userId,
            user.lightUserId,
            orderConfirmationBean) {
            override fun onComplete(result: OrderPayBean) {
                customDialog?.dismiss()
                Log.e("tv_price.text", tv_price.text.toString())
                // Only when the switch is on and the balance is strictly greater than the total
                // does this finish without a payment request. An equal balance falls through to
                // the payment request below.
                if (switch_limit.isChecked) {
                    if (orderConfirmationBean.balance.toFloat() > orderConfirmationBean.totalPrice.toFloat()) {//支付成功
                        startActivity(
                            Intent(
                                this@OrderConfirmActivity,
                                GiftOrderActivity::class.java
                            )
                        )
                        finish()
                        return
                    }
                }
                // Set before sendReq so that onResume, run when the user returns from the payment
                // app, moves on to GiftOrderActivity.
                orderId = result.orderId
                val req =
                    PayReq()
                req.appId = "YOUR_WX_APP_ID"
                req.partnerId = "YOUR_WX_PARTNER_ID"
                req.prepayId = result.wx.prepayid
                req.packageValue = "Sign=WXPay"
                req.nonceStr = result.wx.noncestr
                // Appending "" turns the numeric timestamp into the String that PayReq.timeStamp
                // holds.
                req.timeStamp = result.wx.timestamp.toString() + ""
                req.sign = result.wx.sign
                apis?.sendReq(req)
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog?.dismiss()
                // Only return code 90000 opens a dialog whose confirm button leads to
                // UpdateUserActivity. Any other error only closes the loading dialog.
                if (returnCode == 90000) {
                     MessageDialog.show(this@OrderConfirmActivity, "温馨提示", errorMsg, "前往完善", "取消").setOnOkButtonClickListener { baseDialog, v ->
                         startActivity(Intent(this@OrderConfirmActivity, UpdateUserActivity::class.java))
                         return@setOnOkButtonClickListener false
                     }.buttonOrientation = LinearLayout.HORIZONTAL
                }
            }
        }.getWebDataWithoutProgress()
    }

    private fun showAddress() {
        // Each call inflates a new popup prefilled with the address, name and phone currently
        // shown on screen.
        val contentView: View = View.inflate(this, R.layout.layout_address_phone, null)
        val layout = PopupLayout.init(this, contentView)
        layout.setUseRadius(false)
        val btn_commit: Button = contentView.findViewById(R.id.btn_commit)
        val et_name: EditText = contentView.findViewById(R.id.et_name)
        val et_phone: EditText = contentView.findViewById(R.id.et_phone)
        val et_address: EditText = contentView.findViewById(R.id.et_address)
        et_address.setText(tv_address.text.toString())
        et_name.setText(tv_name.text.toString())
        et_phone.setText(tv_phone.text.toString())
        btn_commit.setOnClickListener {
            // All three fields must be non-empty. Only the phone's presence is checked here; its
            // format is checked later, in pushDatas.
            if (et_name.text.toString().length > 0) {
                if (et_phone.text.toString().length > 0) {
                    if (et_address.text.toString().length > 0) {
                        // A successful save always switches to the filled address block, even when
                        // it was showing the empty one.
                        ll_edit_info.visibility = View.VISIBLE
                        ll_edit_info2.visibility = View.GONE
                        tv_address.text = et_address.text.toString()
                        tv_name.text = et_name.text.toString()
                        tv_phone.text = et_phone.text.toString()
                        layout.dismiss()
                    } else {
                        ToastUtils.showToast(this, "您还没有填写好完整信息")
                    }
                } else {
                    ToastUtils.showToast(this, "您还没有填写好完整信息")
                }
            } else {
                ToastUtils.showToast(this, "您还没有填写好完整信息")
            }


            // The popup stays open after the toast so incomplete input can be corrected.
        }
        layout.show()
    }

    private fun getDatas() {
        // Without a stored user nothing is fetched, so the address fields stay blank and pushDatas
        // will stop at its first check.
        val user = Session.getInstance().getUser(this) ?: return
        object : WebService<OrderAddressBean>(this, OrderAddressInterface(),
            user.lightUserId,
            user.userId) {
            override fun onComplete(result: OrderAddressBean) {
                tv_address.text = result.receiptAddress
                tv_name.text = result.receiptName
                tv_phone.text = result.receiptMobile
                // The empty-state block ll_edit_info2 is shown only when all three returned values
                // are empty. Any single filled value shows the regular block.
                if (result.receiptAddress.isEmpty() && result.receiptName.isEmpty() && result.receiptMobile.isEmpty()) {
                    ll_edit_info.visibility = View.GONE
                    ll_edit_info2.visibility = View.VISIBLE
                } else {
                    ll_edit_info.visibility = View.VISIBLE
                    ll_edit_info2.visibility = View.GONE
                }
            }

            /**
             * On failure the address fields and both blocks keep the state they had from the
             * layout.
             */
            override fun onError(returnCode: Int, errorMsg: String) {
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()
            }
        }.getWebDataWithoutProgress()
    }
}
