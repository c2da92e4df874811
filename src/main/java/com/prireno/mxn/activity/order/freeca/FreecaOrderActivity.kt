/*
 * Shows an order list for the logged-in merchant, loaded one page at a time from
 * FreecaOrderListInterface into a RecyclerView. The fields page, type, text and cardId make up
 * each request; refresh() resets page to 0 and empties the adapter, and load-more raises page
 * before fetching again. Each adapter row can ask to end or cancel an order; after the user
 * confirms, FreecaEndInterface is called and the list is reloaded from page 0. onResume triggers
 * that reload every time the screen comes back into view.
 */
package com.prireno.mxn.activity.order.freeca

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment
import com.prireno.mxn.adapter.union.FreecaOrderListAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.union.UnionOrderEntity
import com.prireno.mxn.bean.union.UnionOrderListEntity
import com.prireno.mxn.webinterface.freeca.FreecaOrderListInterface
import com.prireno.mxn.webinterface.union.FreecaEndInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_freeca_order.*

class FreecaOrderActivity : AppCompatActivity() {
    // A single loading tip shared by the list fetch and the end/cancel call; each callback
    // dismisses it on both success and error.
    private lateinit var customDialog: QMUITipDialog
    private lateinit var mAdapter: FreecaOrderListAdapter
    lateinit var list: ArrayList<UnionOrderListEntity>

    private lateinit var layoutManager: LinearLayoutManager
    // Zero-based index of the last page requested; it is sent as the first request argument.
    var page = 0
    // The search keyword sent with each list request; it stays empty until search() sets it.
    private var text = ""
    // Defaults to "1" but is replaced by the intent extra in onCreate; it picks the title in
    // initBar and is sent in every list request.
    private var type = "1"
    private var cardId=""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_freeca_order)
        customDialog =
            QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...").create()

        // These extras are read before initBar(), which needs type to choose the title.
        type=intent.getStringExtra("type")
        cardId=intent.getStringExtra("cardId")

        // No data is loaded here, because onResume runs right after onCreate and calls refresh().
        initBar()
        initRv()
        addRefreshListener()
        // The search button passes the current type along unchanged, so only the keyword filter
        // changes.
        iv_search.setOnClickListener { search(et_search.text.toString(),type) }
    }

    private fun initRv() {
        list = ArrayList()
        // An anonymous subclass so that the row callbacks can open dialogs on this activity and
        // call its methods.
        mAdapter = object : FreecaOrderListAdapter(this, list) {
            override fun onClickss(orderProductId: String) {
                MessageDialog.show(
                    this@FreecaOrderActivity,
                    "温馨提示",
                    "你确定要核销此订单吗",
                    "是",
                    "否"
                )
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {


                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL
            }

            override fun onCheck(orderId: String, position: Int) {
                MessageDialog.show(
                    this@FreecaOrderActivity,
                    "温馨提示",
                    "你确定要完结此订单吗",
                    "是",
                    "否"
                )
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {

                            // The "1" action is sent as the end action, as the method's own
                            // comment describes.
                            OrderCheckAndCancel(orderId,"1")
                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL
            }

            override fun onCancel(orderId: String, position: Int) {
                MessageDialog.show(
                    this@FreecaOrderActivity,
                    "温馨提示",
                    "你确定要取消此订单吗",
                    "是",
                    "否"
                )
                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                        override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {

                            OrderCheckAndCancel(orderId,"2")
                            return false
                        }
                    }).buttonOrientation = LinearLayout.HORIZONTAL
            }

            override fun onCall(orderId: String?, phone: String?) {
                val baseBottomSheetFragment =
                    CallPhoneSheetFragment(phone,
                        object : CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick {
                            override fun onClick(value: String?, index: Int?) {
                            }
                        })

                baseBottomSheetFragment.show(this@FreecaOrderActivity.supportFragmentManager, "dialog")
            }
        }
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        layoutManager.isSmoothScrollbarEnabled = true
        layoutManager.setRecycleChildrenOnDetach(true)
        rv_recycler.layoutManager = layoutManager
        // The adapter keeps the list passed in here, so rows change only through the adapter's
        // addData and clear calls.
        rv_recycler.setHasFixedSize(true)
        rv_recycler.isNestedScrollingEnabled = false
        rv_recycler.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 0 each time the activity resumes, including after the bottom
        // sheet or another screen closes.
        refresh()
    }

    /**
     * Clears the no-more-data flag, restarts at page 0 with an empty list and loads again.
     */
    private fun refresh() {
        refreshLayout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        initData()
    }

    /**
     * 核销 取消的订单
     * @param orderId String
     * @param type String 1 完结 2 取消
     */
    fun OrderCheckAndCancel(orderId: String,type:String) {
        customDialog.show()
        // The request arguments are the order id and then the action type.
        object : WebService<Int>(this, FreecaEndInterface(),
            arrayOf(orderId,type)
        ) {
            override fun onComplete(result: Int) {
                customDialog.dismiss()
                ToastUtils.showMsg(this@FreecaOrderActivity, "操作成功")
                // A reload from page 0 runs after success so that the changed order shows its new
                // state.
                refresh()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                // The refresh layout is told to stop any pull-to-refresh or load-more animation
                // that may still be running.
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()

            }

        }.webDataWithoutProgress
    }

    /**
     * 刷新加载
     */
    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // page is raised before the request; initData's error handler lowers it again so a
                // failed page can be requested again.
                page++
                initData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }

        })
    }

    /**
     * 搜索
     * @param name String
     * @param type String
     */
    fun search(name: String?,type:String?) {
        text = name!!
        this.type=type!!
        // A new keyword always restarts from page 0, so results from the old search are not mixed
        // with the new ones.
        refresh()
    }

    /**
     * 获取订单数据
     */
    fun initData() {
        customDialog.show()
        val user = Session.getInstance().getUser(this) as UserBean
        // The argument order follows what FreecaOrderListInterface expects: page, type, merchant
        // id, keyword, an empty string, cardId, another empty string.
        object :
            WebService<UnionOrderEntity>(
                this,
                FreecaOrderListInterface(),
                arrayOf(page, type,user.merchantId, text,"",cardId,"")
            ) {
            override fun onComplete(result: UnionOrderEntity?) {
                customDialog.dismiss()
                if (result != null) {
                    mAdapter.addData(result.list)
                    // total is compared with the number of pages loaded so far. For example, with
                    // total 3, loading page index 2 gives 3 <= 3, so load-more is switched off.
                    if (result.total.toInt()<=(page+1)){
                        refreshLayout.setNoMoreData(true)
                    }
                    // The empty view is shown only when the first page comes back empty.
                    if (result.list.size == 0 && page == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }

                }
                // Both finish calls run whether or not a result arrived, so neither indicator
                // keeps spinning.
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()

            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog.dismiss()
                // This undoes the increment from onLoadMore. A failure at page 1 returns to 0, and
                // the next load-more asks for page 1 again. Page 0 never goes negative.
                if (page > 0) page--
                refreshLayout.finishLoadMore()
                refreshLayout.finishRefresh()

            }
        }.webDataWithoutProgress


    }

    /**
     * 初始化toolBar
     */
    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        // Only "2" gets the first title; any other value, including "1", gets the second.
        if (type=="2"){
            tv_title.text = "秒杀锁客订单"
        }else{
            tv_title.text = "福利卡订单"
        }
        tv_title.setTextColor(Color.BLACK)

        ll_left.setOnClickListener { finish() }


    }

}
