/*
 * Scans a code, reads an order reference from its JSON text, fetches the matching order and shows
 * it in a full-screen dialog where it can be completed or cancelled. In onCreate the loading
 * dialog is built and a scan listener is registered. Each scan fills the four lateinit fields and
 * calls getDatas. That call leads to show or showEmpty, and show paints the order through
 * showView. A complete or cancel in showView runs OrderCheckAndCancel, which calls getDatas again
 * on success. The shared mRooTView and isHide let that repeat fetch repaint the dialog already
 * open instead of stacking a new one.
 */
package com.prireno.mxn.activity.shareholder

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
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.FullScreenDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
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

class ShareScanActivity : AppCompatActivity() {

    /**
     * True while a dialog's root view is held in mRooTView. Both dialogs' onBind set it, and their
     * "next" buttons clear it. show repaints in place only while it is true.
     */
    var isHide: Boolean = false
    /**
     * Built in onCreate before the scan listener exists, because every later network call shows
     * and dismisses it.
     */
    private lateinit var customDialog: QMUITipDialog

    /**
     * These four fields are set only by a parsed scan. Reading them in getDatas before the first
     * good scan throws UninitializedPropertyAccessException.
     */
    private lateinit var orderId: String
    private lateinit var type: String
    private lateinit var merchantId: String
    private lateinit var page: String

    /**
     * Root of the most recently bound full-screen dialog, either the order layout or the empty
     * layout.
     */
    private var mRooTView: View? = null

    companion object {
        /**
         * Starts the activity with no extras, since the order arrives later from a scan.
         */
        fun startSelf(context: Context) {
            val intent = Intent(context, ShareScanActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Fetches the scanned order. The request array holds page, type, the logged-in user's
     * merchantId, three empty strings and orderId, in that order. With no user, nothing is shown
     * and no request is made.
     */
    private fun getDatas() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<UnionOrderEntity>(this, FreecaOrderListInterface(), *arrayOf(

                page, type, user.merchantId, "", orderId, "", ""
            )

            ) {
                override fun onComplete(result: UnionOrderEntity?) {
                    customDialog.dismiss()
                    // A null or empty list shows the empty dialog; otherwise only the
                    // first entry is shown.
                    result?.list?.let {
                        if (it.isEmpty()) {
                            showEmpty()
                        } else {
                            show(result?.list?.get(0))
                        }
                    } ?: showEmpty()

                }

                // On failure the loading dialog is closed and the refresh layout's pending
                // load-more and refresh end, but no dialog opens.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // Must be created before the listener below is set, since resultBack reaches
        // customDialog.show through getDatas.
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("\u6570\u636e\u52a0\u8f7d\u4e2d...")
            .create()

        // The "next" buttons repeat this call on the same view to scan again.
        findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this)
        findViewById<CusScanView>(R.id.zxingview).setLisener(object : OnResultBackLisener {
            override fun resultBack(content: Result) {

                // The scanned code carries the order to verify as JSON
                try {
                    // For text {"orderId":"A1","type":"1","merchantId":"m","page":"1"}, all four
                    // fields get those values. Text that is not JSON or lacks any key throws
                    // JSONException, which opens the empty dialog and sends no request.
                    val json = JSONObject(content.text)
                    orderId = json.getString("orderId")
                    type = json.getString("type")
                    merchantId = json.getString("merchantId")
                    page = json.getString("page")
                } catch (e: JSONException) {
                    showEmpty()
                    return
                }
                getDatas()
            }

        })



    }


    /**
     * While isHide is true and a root view is held, the held view is repainted. After
     * OrderCheckAndCancel re-fetches, the open dialog is therefore updated in place. Otherwise a
     * new non-cancelable dialog opens, whose bind step stores the root and sets isHide before
     * painting. That dialog can only be left by its two buttons: one rescans and clears isHide,
     * the other finishes the activity.
     */
    fun show(dateEntity: UnionOrderListEntity?) {
        if (mRooTView != null && isHide) {
            showView(mRooTView, dateEntity)
        } else {
            FullScreenDialog.show(
                this,
                R.layout.item_union_order_share_list,
                object : FullScreenDialog.OnBindView {
                    override fun onBind(dialog: FullScreenDialog?, rootView: View?) {
                        mRooTView = rootView
                        isHide = true
                        showView(mRooTView, dateEntity)
                    }
                }).setCancelable(false)
                .setOkButton("\u4e0b\u4e00\u4e2a", object : OnDialogButtonClickListener {
                    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                        findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ShareScanActivity)
                        isHide = false
                        return false
                    }
                })
                .setCancelButton("\u5173\u95ed\u9875\u9762", object : OnDialogButtonClickListener {
                    override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                        finish()
                        return false
                    }
                })
                .setTitle("\u626b\u7801\u6838\u9500")
        }
    }

    /**
     * Unlike show, this always opens a new dialog and never reuses mRooTView. It still stores its
     * root and sets isHide, so a later show within the same dialog session paints into this empty
     * layout.
     */
    fun showEmpty() {
        FullScreenDialog.show(
            this, R.layout.item_union_empty_list, object : FullScreenDialog.OnBindView {
                override fun onBind(dialog: FullScreenDialog?, rootView: View?) {
                    mRooTView = rootView
                    isHide = true
                }
            }).setCancelable(false)
            .setOkButton("\u4e0b\u4e00\u4e2a", object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    findViewById<CusScanView>(R.id.zxingview).synchLifeStart(this@ShareScanActivity)
                    isHide = false
                    return false
                }
            })
            .setCancelButton("\u5173\u95ed\u9875\u9762", object : OnDialogButtonClickListener {
                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                    finish()
                    return false
                }
            })
            .setTitle("\u626b\u7801\u6838\u9500")
    }

    /**
     * Fills the order layout inside mRooTView. Each view lookup is null-safe, so a root without a
     * given id skips that view. The entity itself must be non-null, because the !! below throws
     * otherwise.
     */
    private fun showView(mRooTView: View?, dateEntity: UnionOrderListEntity?) {
        mRooTView?.findViewById<TextView>(R.id.tv_nickName)
            ?.apply { text = dateEntity?.memberNickname }
        GlideTools.loadRoundImg(
            this,
            mRooTView?.findViewById<ImageView>(R.id.img_head),
            dateEntity?.memberHeadImg
        )
        // With memberMobile "123" and createdAt "t" the time line reads "123 / t". With an empty
        // mobile it reads just "t".
        if (dateEntity!!.memberMobile.isEmpty()) {
            mRooTView?.findViewById<TextView>(R.id.tv_time)
                ?.apply { text = dateEntity.createdAt }
        } else {
            mRooTView?.findViewById<TextView>(R.id.tv_time)?.apply {
                text = "${dateEntity.memberMobile} / ${dateEntity.createdAt}"
            }
        }

        mRooTView?.findViewById<TextView>(R.id.tv_no)
            ?.apply { text = dateEntity.toolOrderId }


        // The badge background comes from UnionUtil.statusForTips for the state, and its text from
        // stateName.
        mRooTView?.findViewById<TextView>(R.id.tv_status)?.apply {
            setBackgroundResource(
                UnionUtil.statusForTips(dateEntity.state)
            )
        }
        mRooTView?.findViewById<TextView>(R.id.tv_status)?.apply { text = dateEntity.stateName }

        // The product list is set up only when productInfo is non-null. On a reused root with null
        // productInfo, the earlier adapter stays in place.
        dateEntity.productInfo?.let {
            val layoutManager = LinearLayoutManager(this)
            mRooTView?.findViewById<RecyclerView>(R.id.rv_contain)?.apply {
                setLayoutManager(
                    layoutManager
                )
            }
            mRooTView?.findViewById<RecyclerView>(R.id.rv_contain)?.apply {
                setHasFixedSize(
                    true
                )
            }
            mRooTView?.findViewById<RecyclerView>(R.id.rv_contain)
                ?.apply {
                    // Item clicks are handled by an empty onClicks, so tapping a product does
                    // nothing here.
                    adapter = object :
                        ShareOrderListItemAdapter(
                            dateEntity.state,
                            dateEntity.shareMoney,
                            dateEntity.productInfo,
                            this@ShareScanActivity
                        ) {
                        override fun onClicks(orderProductId: String) {
                        }
                    }
                }
        }

        // States "3", "9" and "2" hide the action row. Any other state, such as "1", shows it and
        // rebinds both buttons, and each setOnClickListener replaces the previous listener.
        if ((dateEntity.state == "3") or (dateEntity.state == "9") or (dateEntity.state == "2")) {
            mRooTView?.findViewById<RelativeLayout>(R.id.ll_check)
                ?.apply { visibility = View.GONE }
        } else {
            mRooTView?.findViewById<RelativeLayout>(R.id.ll_check)
                ?.apply { visibility = View.VISIBLE }
            mRooTView?.findViewById<TextView>(R.id.tv_check)?.apply {
                // Asks for confirmation first. Only the positive button sends the request, with
                // action type "1".
                setOnClickListener {
                    var dialog: MessageDialog =
                        MessageDialog.show(this@ShareScanActivity, "\u6e29\u99a8\u63d0\u793a", "\u4f60\u786e\u5b9a\u8981\u5b8c\u7ed3\u6b64\u8ba2\u5355\u5417", "\u662f", "\u5426")
                            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                                    OrderCheckAndCancel(dateEntity?.orderId, "1")
                                    return false
                                }
                            })
                    dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }

            mRooTView?.findViewById<TextView>(R.id.tv_cancel)?.apply {
                setOnClickListener {
                    var dialog: MessageDialog =
                        MessageDialog.show(this@ShareScanActivity, "\u6e29\u99a8\u63d0\u793a", "\u4f60\u786e\u5b9a\u8981\u53d6\u6d88\u6b64\u8ba2\u5355\u5417", "\u662f", "\u5426")
                            .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                                    // The cancel path uses the same request with action type "2".
                                    OrderCheckAndCancel(dateEntity?.orderId, "2")
                                    return false
                                }
                            })
                    dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                }
            }


        }

    }


    /**
     * Sends the order id and action type to FreecaEndInterface. A null orderId throws
     * KotlinNullPointerException while the argument array is built, before any request. The type
     * parameter shadows the scanned type field, and getDatas still uses the field.
     */
    fun OrderCheckAndCancel(orderId: String?, type: String) {
        customDialog.show()
        object : WebService<Int>(
            this@ShareScanActivity, FreecaEndInterface(),
            *arrayOf(
                orderId?.let { it } ?: (throw KotlinNullPointerException()), type
            )
        ) {
            // The Int result is not read. Success shows a toast and re-fetches with the scanned
            // fields so the open dialog shows the new state.
            override fun onComplete(result: Int) {

                customDialog.dismiss()
                ToastUtils.showMsg(this@ShareScanActivity, "\u64cd\u4f5c\u6210\u529f")
                getDatas()
            }

            // On failure only the loading dialog closes, leaving the dialog unchanged.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
            }
        }.getWebDataWithoutProgress()
    }

}
