/*
 * Scans a code whose text is JSON describing an order, loads that order from the server and shows
 * it in a full-screen dialog where it can be completed or cancelled. The scan listener fills
 * orderId, type, merchantId and page. It then calls getDatas, which passes the first returned
 * entry to show, or an empty result to showEmpty. mRooTView and isHide are shared across these
 * steps: while a dialog is bound, they let show refill the same dialog view instead of opening
 * another. After a complete or cancel request succeeds, getDatas runs again so the open dialog
 * shows the new state.
 */
package com.prireno.mxn.activity.scan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ailiwean.core.Result
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.v3.FullScreenDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.union.FreecaOrderListItemAdapter
import com.prireno.mxn.bean.union.UnionOrderEntity
import com.prireno.mxn.bean.union.UnionOrderListEntity
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.UnionUtil
import com.prireno.mxn.webinterface.freeca.FreecaOrderListInterface
import com.prireno.mxn.webinterface.union.FreecaEndInterface
import com.prireno.mxn.widget.scan.CusScanView
import com.prireno.mxn.widget.scan.OnResultBackLisener
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONException
import org.json.JSONObject

class ScanActivity : AppCompatActivity() {
    private lateinit var customDialog: QMUITipDialog
    /**
     * These lateinit fields are filled only from a scanned payload, so reading them before the
     * first successful parse throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var type: String
    private lateinit var merchantId: String
    private lateinit var page: String
    /**
     * Set in onBind and cleared by the next-scan button, so it is true only while a dialog view is
     * bound; show uses it to decide whether to reuse mRooTView.
     */
    var isHide: Boolean = false
    /**
     * Root view of the most recently bound dialog, kept so later results can be written into it.
     */
    private var mRooTView: View? = null
    companion object {
        /**
         * Starts the screen with no extras, since everything it needs comes from the scan.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, ScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // Created once here and shown around each request in getDatas and OrderCheckAndCancel.
        customDialog = QMUITipDialog.Builder(this@ScanActivity)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // The same synchLifeStart call is repeated whenever another scan is wanted: after a bad
        // payload and from the next-scan button.
        findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ScanActivity)
        findViewById<CusScanView>(R.id.zxingview).setLisener(object : OnResultBackLisener {
            override fun resultBack(content: Result) {
                // The scanned code carries the order data as JSON
                try {
                    // Example: {"orderId":"A1","type":"1","merchantId":"M","page":"1"} fills all
                    // four fields. Text that is not JSON or lacks a key throws JSONException, and
                    // fields read before the missing key stay overwritten.
                    val jsonObject = JSONObject(content.text)
                    orderId = jsonObject.getString("orderId")
                    type = jsonObject.getString("type")
                    merchantId = jsonObject.getString("merchantId")
                    page = jsonObject.getString("page")
                } catch (e: JSONException) {
                    // On a bad payload the scan view is restarted and no request is sent.
                    findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ScanActivity)
                    return
                }
                getDatas()
            }
        })
    }

    /**
     * Requests orders for the scanned page, type and orderId, but sends the merchant id of the
     * session user rather than the scanned one; nothing happens when the session has no user.
     */
    private fun getDatas() {
        val user = Session.getInstance().getUser(this@ScanActivity)
        user?.let {
            customDialog.show()
            object : WebService<UnionOrderEntity>(
                this@ScanActivity,
                FreecaOrderListInterface(),
                page,
                type,
                user.merchantId,
                "",
                orderId, "", ""
            ) {
                override fun onComplete(result: UnionOrderEntity?) {
                    customDialog.dismiss()

                    // A null result, a null list and an empty list all count as empty; otherwise
                    // only the first entry is shown.
                    if (result?.list.isNullOrEmpty()) {
                        showEmpty()
                    } else {
                        show(result?.list?.get(0))
                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Besides hiding the loading tip, any pending refresh or load-more on
                    // refreshLayout is ended; no message is shown.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Reuses the bound dialog when mRooTView is set and isHide is true, which is the case when
     * getDatas reruns after a complete or cancel. Otherwise it opens a new full-screen dialog and
     * fills it in onBind.
     */
    fun show(dateEntity: UnionOrderListEntity?) {
        if ((mRooTView != null) and isHide)
            showView(mRooTView, dateEntity)
        else
            FullScreenDialog.show(this@ScanActivity,
                R.layout.item_union_order_list,
                object : FullScreenDialog.OnBindView {
                    override fun onBind(dialog: FullScreenDialog, rootView: View) {
                        // Stored before filling so later calls to show can write into this same
                        // view.
                        mRooTView = rootView
                        isHide = true
                        showView(mRooTView, dateEntity)
                    }

                }).setCancelable(false)
                .setOkButton("下一个", OnDialogButtonClickListener { _, _ ->
                    findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ScanActivity)
                    // Clearing isHide makes the next result open a fresh dialog instead of reusing
                    // this view.
                    isHide = false
                    false
                }).setCancelButton("关闭页面", OnDialogButtonClickListener { baseDialog, v ->
                    finish()
                    return@OnDialogButtonClickListener false
                }).setTitle("扫码核销")
    }

    /**
     * Opens an empty-state dialog with the same two buttons and records its root view and isHide,
     * just as show's onBind does.
     */
    fun showEmpty() {
        FullScreenDialog.show(this@ScanActivity,
            R.layout.item_union_empty_list, object : FullScreenDialog.OnBindView {
            override fun onBind(dialog: FullScreenDialog, rootView: View) {
                mRooTView = rootView
                isHide = true
            }

        }).setCancelable(false)
            .setOkButton("下一个", OnDialogButtonClickListener { _, _ ->
                findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ScanActivity)
                isHide = false
                false
            }).setCancelButton("关闭页面", OnDialogButtonClickListener { baseDialog, v ->
                finish()
                return@OnDialogButtonClickListener false
            }).setTitle("扫码核销")
    }

    /**
     * Copies the order's fields into the dialog view. Each lookup uses safe calls, so a view id
     * that is absent from the layout is skipped.
     */
    private fun showView(mRooTView: View?, dateEntity: UnionOrderListEntity?) {
        mRooTView?.findViewById<TextView>(R.id.tv_nickName).apply {
            this?.text = dateEntity?.memberNickname
        }
        mRooTView?.findViewById<ImageView>(R.id.img_head).also {
            GlideTools.loadRoundImg(
                this@ScanActivity,
                it, dateEntity?.memberHeadImg
            )
        }
        mRooTView?.findViewById<TextView>(R.id.tv_total_money_num).apply {
            this?.text = "¥ ${dateEntity?.totalPrice}"
        }
        mRooTView?.findViewById<TextView>(R.id.tv_pay_money_num).apply {
            this?.text = "¥ ${dateEntity?.paidPrice}"
        }
        mRooTView?.findViewById<TextView>(R.id.tv_no_money_num).apply {
            this?.text = "¥ ${dateEntity?.unpaidPrice}"
        }

        mRooTView?.findViewById<TextView>(R.id.tv_time).apply {
            this?.text = dateEntity?.createdAt
        }

        mRooTView?.findViewById<TextView>(R.id.tv_no).apply {
            this?.text = dateEntity?.toolOrderId
        }
        // The product list is set up only when productInfo is present; otherwise the RecyclerView
        // keeps its current content.
        if (dateEntity?.productInfo != null) {
            val manager = LinearLayoutManager(this@ScanActivity)
            mRooTView?.findViewById<RecyclerView>(R.id.rv_order_into)?.layoutManager = manager
            mRooTView?.findViewById<RecyclerView>(R.id.rv_order_into)?.setHasFixedSize(true)
            mRooTView?.findViewById<RecyclerView>(R.id.rv_order_into)?.adapter =
                object : FreecaOrderListItemAdapter(
                    dateEntity?.state,
                    dateEntity?.productInfo,
                    this@ScanActivity
                ) {
                    override fun onClicks(orderProductId: String) {
                        // Item clicks are not handled on this screen
                    }
                }

        }

        // The background comes from UnionUtil.statusForTips for the state code, and the text comes
        // from stateName.
        mRooTView?.findViewById<TextView>(R.id.tv_status)?.apply {
            this?.setBackgroundResource(UnionUtil.statusForTips(dateEntity?.state))
        }
        mRooTView?.findViewById<TextView>(R.id.tv_status)?.apply {
            this?.text = dateEntity?.stateName
        }
        // States "2", "3" and "9" hide the action row. Any other state, for example "1", shows the
        // row and wires the complete and cancel buttons.
        if ((dateEntity?.state == "3") or (dateEntity?.state == "9") or (dateEntity?.state == "2")) {
            mRooTView?.findViewById<RelativeLayout>(R.id.ll_check)?.apply {
                this?.visibility = View.GONE
            }
        } else {
            mRooTView?.findViewById<RelativeLayout>(R.id.ll_check)?.apply {
                this?.visibility = View.VISIBLE
            }
            mRooTView?.findViewById<TextView>(R.id.tv_check)?.apply {
                this?.setOnClickListener {
                    // Only the positive button of this confirmation sends a request, with type "1"
                    // to complete the order.
                    val dialog = MessageDialog.show(this@ScanActivity, "温馨提示", "你确定要完结此订单吗", "是", "否")
                        .setOnOkButtonClickListener { dialog, v ->
                            OrderCheckAndCancel(dateEntity?.orderId, "1")
                            false
                        }
                    dialog.buttonOrientation = LinearLayout.HORIZONTAL
                }
            }
            mRooTView?.findViewById<TextView>(R.id.tv_cancel)?.apply {
                this?.setOnClickListener {
                    // Same flow as the complete button, but it sends type "2" to cancel the order.
                    val dialog = MessageDialog.show(this@ScanActivity, "温馨提示", "你确定要取消此订单吗", "是", "否")
                        .setOnOkButtonClickListener { dialog, v ->
                            OrderCheckAndCancel(dateEntity?.orderId, "2")
                            false
                        }
                    dialog.buttonOrientation = LinearLayout.HORIZONTAL
                }
            }
        }
    }

    /**
     * Sends orderId and the action type. On success it shows a toast and calls getDatas, which
     * reloads the same scanned order into the open dialog; on error it only hides the loading tip.
     * A null orderId throws NullPointerException at the !! before any request.
     */
    fun OrderCheckAndCancel(orderId: String?, type: String?) {
        customDialog.show()
        object : WebService<Int>(this@ScanActivity, FreecaEndInterface(), orderId!!, type) {
            override fun onComplete(result: Int) {
                customDialog.dismiss()
                ToastUtils.showMsg(this@ScanActivity, "操作成功")
                getDatas()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
            }
        }.getWebDataWithoutProgress()
    }
}
