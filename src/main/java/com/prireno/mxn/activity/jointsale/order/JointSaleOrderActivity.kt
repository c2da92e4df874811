/*
 * Shows a paged list of joint-sale orders, filtered by a joint id from the intent and the current
 * merchant, and lets the user verify or cancel an order after a confirmation dialog. onCreate
 * builds the loading dialog, reads the joint id, then sets up the title bar, the list, the refresh
 * listener and the search button. onResume, pull-to-refresh, search and a successful verify or
 * cancel each clear the no-more-data flag, reset page to 0, empty the adapter and call initData.
 * Load-more only raises page, because initData appends rows rather than replacing them. The page,
 * keyword and adapter fields are the state these paths share.
 */
package com.prireno.mxn.activity.jointsale.order

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.joint.JointOrderListAdapter
import com.prireno.mxn.bean.union.UnionOrderEntity
import com.prireno.mxn.bean.union.UnionOrderListEntity
import com.prireno.mxn.webinterface.freeca.FreecaOrderListInterface
import com.prireno.mxn.webinterface.union.FreecaEndInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.util.ArrayList

class JointSaleOrderActivity : AppCompatActivity() {

    /**
     * Zero-based page index sent with each list request. Load-more raises it by one, a failed
     * fetch lowers it by one, and every full reload sets it back to 0.
     */
    var page: Int = 0
    lateinit var mAdapter: JointOrderListAdapter
    lateinit var customDialog: QMUITipDialog
    private var jointId = ""
    /**
     * Search keyword sent with every list request. Only search sets it, so it stays in effect
     * across refreshes and pages until the next search.
     */
    private var text = ""
    private var type = "3"
    private lateinit var layoutManager: LinearLayoutManager

    lateinit var list: ArrayList<UnionOrderListEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joint_sale_order)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        // The field changes only when the extra is present; otherwise its initial value is sent as
        // the joint filter.
        if (intent.getStringExtra("jointId") != null) {
            jointId = intent.getStringExtra("jointId")!!
        }


        initBar()
        initRv()
        addRefreshListener()
        // The keyword is read from the edit text when the button is clicked, not when it is typed.
        findViewById<View>(R.id.iv_search).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                search(findViewById<EditText>(R.id.et_search).text.toString(), type)
            }
        })
    }

    private fun initRv() {
        mAdapter = object : JointOrderListAdapter(this) {
            override fun onClickss(orderProductId: String) {
                MessageDialog.show(this@JointSaleOrderActivity, "温馨提示", "你确定要核销此订单吗", "是", "否")
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL
            }

            // Once the user confirms, the order is sent with type "1".
            override fun onCheck(orderId: String) {
                MessageDialog.show(this@JointSaleOrderActivity, "温馨提示", "你确定要核销此订单吗", "是", "否")
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                            OrderCheckAndCancel(orderId, "1")
                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL
            }

            // Once the user confirms, the order is sent with type "2".
            override fun onCancel(orderId: String) {
                MessageDialog.show(this@JointSaleOrderActivity, "温馨提示", "你确定要取消此订单吗", "是", "否")
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                            OrderCheckAndCancel(orderId, "2")
                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL

            }
        }
        val linearLayout =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager = linearLayout
        linearLayout.isSmoothScrollbarEnabled = true
        // Views go back to the shared pool when the RecyclerView is detached from its window.
        linearLayout.recycleChildrenOnDetach = true


        val rv: RecyclerView = findViewById(R.id.rv_recycler)
        rv.layoutManager = this.layoutManager
        // The RecyclerView's size does not depend on adapter contents, so changes to the data do
        // not trigger a full relayout. Nested scrolling is turned off.
        findViewById<RecyclerView>(R.id.rv_recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_recycler).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.rv_recycler).adapter = mAdapter
    }

    /**
     * This runs on first launch right after onCreate, so onCreate does not call initData itself.
     * It also reloads from page 0 each time the screen comes back to the foreground.
     */
    override fun onResume() {
        super.onResume()
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        page = 0
        mAdapter.clear()
        initData()
    }

    // type "1" verifies the order, "2" cancels it
    fun OrderCheckAndCancel(orderId: String, type: String) {
        // The dialog is dismissed in both callbacks.
        customDialog.show()
        object : WebService<Int>(this, FreecaEndInterface(), orderId, type) {
            override fun onComplete(result: Int) {
                customDialog.dismiss()
                ToastUtils.showMsg(this@JointSaleOrderActivity, "操作成功")
                // The list reloads from the first page so the changed order shows its new state.
                // The no-more-data flag is cleared first so load-more works again.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
                page = 0
                mAdapter.clear()
                initData()
            }

            // The list is left as it is and no message is shown.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        }.getWebDataWithoutProgress()
    }


    private fun addRefreshListener() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the fetch. If the fetch fails, onError lowers it again.
                page++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refreshLayout.setNoMoreData(false)
                page = 0
                mAdapter.clear()
                initData()
            }

        })
    }

    /**
     * Stores the keyword and reloads from page 0.
     */
    fun search(text: String?, type: String?) {
        this.text = text!!
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        page = 0
        mAdapter.clear()
        initData()
    }

    /**
     * Requests page `page` with a fixed "3", the merchant id from Session, the keyword and the
     * joint id. Results are appended to the adapter, so any caller starting from page 0 must clear
     * the adapter first.
     */
    fun initData() {
        customDialog.show()
        object : WebService<UnionOrderEntity>(
            this,
            FreecaOrderListInterface(), page, "3", Session.getInstance().getUser(this).merchantId,
            text, "", jointId, ""
        ) {
            override fun onComplete(result: UnionOrderEntity?) {
                customDialog.dismiss()
                if (result != null) {
                    mAdapter.addData(result.list)
                    // total is treated as a page count. With total "3", page 1 gives 3 <= 2, which
                    // is false, so load-more stays on. Page 2 gives 3 <= 3, so load-more stops.
                    if (result.total!!.toInt() <= page + 1) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                    }
                    // The empty-state view appears only when the first page is empty. An empty
                    // later page hides it, because earlier rows are still shown.
                    if (result.list!!.size == 0 && page == 0) {
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                    } else {
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE
                    }
                }
                // Both indicators are finished whichever one started the request, and also when
                // the result is null.
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }

            // On failure the list keeps what it already has. Only the dialog and the refresh
            // indicators are closed, and a failed page is asked again by the next load-more.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                if (page > 0) page--
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
            }
        }.getWebDataWithoutProgress()
    }

    /**
     * Sets a back icon that closes the screen, hides the right-hand area and sets a black title.
     */
    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).text = "联卖订单核销"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish()
        }
    }
}
