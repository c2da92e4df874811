/*
 * Lists the merchants taking part in the joint sale named by the "jointId" intent extra, loading
 * them page by page from a web service into a RecyclerView with pull-to-refresh, load-more and a
 * search box filter. recoverData is the one loader: it requests the current page, clears or
 * appends to mStores, which the adapter holds, and marks when no more pages remain. Row actions
 * from the adapter open confirmation dialogs that call the check or refund services, and on
 * success the list restarts from page 0. The title bar's invite button shares the
 * MerchantInviteDto taken from the intent through WxShareUtils.
 */
package com.prireno.mxn.activity.jointsale

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.joint.JointMerchantListAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.joint.JointMerchantBean
import com.prireno.mxn.bean.joint.JointMerchantListBean
import com.prireno.mxn.bean.joint.MerchantInviteDto
import com.prireno.mxn.tool.ItemDecorationTool
import com.prireno.mxn.tool.WxShareUtils
import com.prireno.mxn.webinterface.joint.JointMerchantListInterface
import com.prireno.mxn.webinterface.joint.JointOrderCheckInterface
import com.prireno.mxn.webinterface.joint.JointOrderRefundInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.android.synthetic.main.activity_joint_sale_merchant.*

class JointSaleMerchantActivity : AppCompatActivity() {
    // Loading indicator shown before each web request and dismissed in both its success and error
    // callbacks.
    private lateinit var customDialog: QMUITipDialog//构建自定义对话框
    private var jointId: String = ""
    private var text: String = ""
    private lateinit var merchantInvite: MerchantInviteDto
    private lateinit var mAdapter: JointMerchantListAdapter
    // The adapter is built on this same list object, so recoverData changes it in place and then
    // calls notifyDataSetChanged instead of handing over a new list.
    private var mStores = ArrayList<JointMerchantListBean>()
    // Zero-based page index sent with each list request; load-more raises it, while refresh,
    // search and a successful check or refund reset it to 0.
    var page = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joint_sale_merchant)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        initBar()
        // The id and invite data are read, and the first load starts, only when "jointId" is
        // present in the intent.
        if (intent.getStringExtra("jointId")!=null) {
            jointId = intent.getStringExtra("jointId")!!
            merchantInvite = intent.getSerializableExtra("merchantInvite") as MerchantInviteDto
            recoverData()
        }
        addRefreshListener()
        initView()

        findViewById<View>(R.id.iv_search).setOnClickListener {
            // An empty search box is ignored, so a tap does not reload the list with no filter.
            if (findViewById<EditText>(R.id.et_search).text.toString().isNotEmpty()) {
                search(findViewById<EditText>(R.id.et_search).text.toString())
            }
        }
    }

    fun search(text: String?) {
        // The !! throws on null, so callers must pass a non-null string; the list request itself
        // reads the filter from et_search, not from this field.
        this.text = text!!
        // Clears the end-of-data flag so load-more works again for the new filter, then empties
        // the adapter before page 0 is fetched.
        refreshLayout.setNoMoreData(false)
        page = 0
        mAdapter.clear()
        recoverData()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.rv_recycler).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_recycler).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_recycler).addItemDecoration(
            ItemDecorationTool.getDecoration(
                this
            )
        )
        findViewById<RecyclerView>(R.id.rv_recycler).itemAnimator = DefaultItemAnimator()
        mAdapter = object : JointMerchantListAdapter(mStores, this) {
            // Verify and Edit show the same approve or reject dialog: "通过" sends type "3" and
            // "不通过" sends type "4" for the order.
            override fun Verify(orderId: String) {
                MessageDialog.show(this@JointSaleMerchantActivity, "温馨提示", "商家审核", "通过", "不通过")
                    .setOnOkButtonClickListener { baseDialog, v ->
                        OrderCheckAndCancel(orderId, "3")
                        false
                    }.setOnCancelButtonClickListener { baseDialog, v ->
                    OrderCheckAndCancel(orderId, "4")
                    false
                }.setButtonOrientation(LinearLayout.HORIZONTAL)
            }

            override fun Edit(orderId: String) {
                MessageDialog.show(this@JointSaleMerchantActivity, "温馨提示", "商家审核", "通过", "不通过")
                    .setOnOkButtonClickListener { baseDialog, v ->
                        OrderCheckAndCancel(orderId, "3")
                        false
                    }.setOnCancelButtonClickListener { baseDialog, v ->
                    OrderCheckAndCancel(orderId, "4")
                    false
                }.setButtonOrientation(LinearLayout.HORIZONTAL)
            }

            override fun Refund(orderId: String) {
                MessageDialog.show(this@JointSaleMerchantActivity, "温馨提示", "你确定要退款吗", "是", "否")
                    .setOnOkButtonClickListener { baseDialog, v ->
                        OrderRefund(orderId)
                        false
                    }.setButtonOrientation(LinearLayout.HORIZONTAL)
            }
        }
        rv_recycler.adapter = mAdapter
    }

    // Sends the chosen check type for the order together with the signed-in user's merchantId;
    // with no session user nothing is sent. On success the whole list reloads from page 0, so the
    // row shows the server's new state.
    fun OrderCheckAndCancel(orderId: String, type: String) {
        var user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<Int>(
                this, JointOrderCheckInterface(), orderId, type, user.merchantId
            ) {
                override fun onComplete(result: Int) {
                    customDialog.dismiss()
                    ToastUtils.showMsg(this@JointSaleMerchantActivity, "操作成功")
                    refreshLayout.setNoMoreData(false)
                    page = 0
                    mAdapter.clear()
                    recoverData()
                }

                // Errors only hide the loading dialog and stop any refresh animation; the list is
                // left as it was and no message is shown.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    // Same flow as OrderCheckAndCancel but calls the refund service; success clears the list and
    // reloads it from page 0.
    fun OrderRefund(orderId: String) {
        var user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<Int>(
                this, JointOrderRefundInterface(), orderId, user.merchantId
            ) {
                override fun onComplete(result: Int) {
                    customDialog.dismiss()
                    ToastUtils.showMsg(this@JointSaleMerchantActivity, "操作成功")
                    refreshLayout.setNoMoreData(false)
                    page = 0
                    mAdapter.clear()
                    recoverData()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "参与商家"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        rl_right.visibility = View.GONE
        tv_right.text = "邀请"
        // Sharing runs on a new background thread and not on the UI thread.
        tv_right.setOnClickListener {
            Thread(Runnable {
                WxShareUtils.shareWeb(
                    this,
                    "YOUR_WECHAT_APP_ID",
                    merchantInvite.shareUrl,
                    merchantInvite.title,
                    merchantInvite.describe,
                    merchantInvite.titleImg
                )
            }).start()
        }
    }


    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Raises the page before loading; if the request fails, onError in recoverData lowers
            // it again so the next load-more asks for the same page.
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                page += 1
                recoverData()
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                refresh()
            }
        })
    }

    // Unlike search, this does not clear the adapter first; the old rows stay on screen until page
    // 0 arrives and recoverData clears mStores.
    fun refresh() {
        refreshLayout.setNoMoreData(false)
        page = 0
        recoverData()
    }

    // Only runs when a session user exists; otherwise no request is made. The search text is read
    // from et_search at call time.
    fun recoverData() {
        Session.getInstance().getUser(this)?.let {
            customDialog.show()
            object : WebService<JointMerchantBean>(
                this, JointMerchantListInterface(), jointId, page, et_search.text.toString()
            ) {
                override fun onComplete(result: JointMerchantBean) {
                    customDialog.dismiss()
                    // On the first page the list is cleared before this response's items are added;
                    // later pages are appended. The adapter shares this same list object.
                    if (page == 0) {
                        mStores.clear()
                    }
                    mStores.addAll(result.list)
                    // total is compared as a page count against the one-based page number: with
                    // total 3, loading page 2 gives 3 <= 3, so no more data is flagged; on page 1
                    // it gives 3 <= 2, so load-more stays active.
                    if (result.total.toInt() <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    // The empty view shows whenever the list holds no items.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    mAdapter.notifyDataSetChanged()
                    // Both finish calls are made whichever gesture started the load, so neither
                    // the refresh nor the load-more indicator keeps spinning.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                    // Undoes the increment from onLoadMore so the page index still matches the
                    // data already loaded; page 0 stays at 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

            }.getWebDataWithoutProgress()
        }
    }
}
