/*
 * Shows a paged list of the merchant's joint-sale activities, with pull-to-refresh, load-more and
 * delete. onResume calls refresh, which resets page to 0 and calls getDatas. Load-more adds one to
 * page and calls getDatas, which fetches that page through WebService and puts the rows into
 * mStores, the list given to the adapter. The adapter's doDel asks for confirmation and then calls
 * del, which deletes on the server and loads the list again. page and mStores are shared by all
 * these callbacks. isJoint, read from the launching intent, decides which add button is shown.
 */
package com.prireno.mxn.activity.jointsale

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.scan.BusinessScanActivity
import com.prireno.mxn.adapter.joint.JointListAdapter
import com.prireno.mxn.bean.joint.JointBean
import com.prireno.mxn.bean.joint.JointListBean
import com.prireno.mxn.webinterface.joint.JointDelInterface
import com.prireno.mxn.webinterface.joint.JointListInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 联卖列表页面
 */
class JointSaleListActivity : AppCompatActivity() {

    /**
     * Zero-based page index sent with each list request; refresh sets it to 0, load-more adds one,
     * and a failed request for a later page takes it back by one.
     */
    internal var page = 0
    /**
     * Backing list for the adapter: getDatas clears it for page 0 and appends each later page, and
     * del empties it before loading again.
     */
    internal var mStores: ArrayList<JointListBean> = ArrayList()
    internal lateinit var mAdapter: JointListAdapter
    /**
     * Loading dialog shown before each del or getDatas request and dismissed in both onComplete
     * and onError.
     */
    internal lateinit var customDialog: QMUITipDialog

    /**
     * Taken from the launching intent: "0" shows the floating scan button, and any other value
     * shows the top-right create button instead.
     */
    private lateinit var isJoint: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_joint_sale_list)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // This must be set before initBar runs, because initBar reads it to choose which add
        // button to show.
        isJoint = intent.getStringExtra("isJoint")
        initBar()
        initView()
        addRefreshListener()
        (findViewById(R.id.fab) as FloatingActionButton).setOnClickListener { BusinessScanActivity.startSelf(this@JointSaleListActivity) }
    }

    /**
     * 为刷新控件添加监听器
     */
    private fun addRefreshListener() {
        (findViewById(R.id.refreshLayout) as SmartRefreshLayout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Load-more moves to the next page before fetching, so with page at 1 a pull asks for
            // page 2 and appends it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                getDatas()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    /**
     * 刷新列表
     */
    fun refresh() {
        (findViewById(R.id.refreshLayout) as SmartRefreshLayout).setNoMoreData(false)
        // Resetting page to 0 makes getDatas clear mStores when the answer arrives, so the first
        // page replaces the old rows instead of following them.
        page = 0
        // mAdapter is lateinit, so refresh depends on initView having run already.
        mAdapter.clear()
        getDatas()
    }

    override fun onResume() {
        super.onResume()

        // This also runs on first open, right after onCreate, so the first load happens here.
        // Coming back from another screen reloads the list from page 0, so no page is added twice.
        refresh()
    }

    private fun initView() {
        (findViewById(R.id.rv_recycler) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById(R.id.rv_recycler) as RecyclerView).setHasFixedSize(true)
        (findViewById(R.id.rv_recycler) as RecyclerView).itemAnimator = DefaultItemAnimator()

        // The adapter gets mStores, which getDatas fills before it calls notifyDataSetChanged;
        // doDel is overridden so the adapter's delete action comes back to this activity.
        mAdapter = object : JointListAdapter(mStores, this) {
            override fun doDel(jointId: String) {

                // Only the OK button (是) has a listener, so the server delete runs only after the
                // user confirms.
                val messageDialog = MessageDialog.show(this@JointSaleListActivity, "温馨提示", "你确定要删除此联卖活动吗", "是", "否")
                        .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                            override fun onClick(baseDialog: BaseDialog?, v: View?): Boolean {
                                del(jointId)
                                return false
                            }
                        })
                messageDialog.setButtonOrientation(LinearLayout.HORIZONTAL)
            }
        }
        (findViewById(R.id.rv_recycler) as RecyclerView).adapter = mAdapter
    }

    /**
     * 初始化顶部bar
     */
    private fun initBar() {
        (findViewById(R.id.iv_left) as ImageView).setImageResource(R.mipmap.back)
        (findViewById(R.id.tv_title) as TextView).text = "联卖"
        (findViewById(R.id.tv_title) as TextView).setTextColor(Color.BLACK)
        (findViewById(R.id.ll_left) as LinearLayout).setOnClickListener { finish() }
        (findViewById(R.id.iv_right) as ImageView).setImageResource(R.drawable.add_black)
        if (isJoint == "0") {
            (findViewById(R.id.rl_right) as RelativeLayout).visibility = View.GONE
            (findViewById(R.id.fab) as FloatingActionButton).visibility = View.VISIBLE
        } else {
            (findViewById(R.id.rl_right) as RelativeLayout).visibility = View.VISIBLE
            (findViewById(R.id.fab) as FloatingActionButton).visibility = View.GONE
        }
        (findViewById(R.id.iv_right) as ImageView).setOnClickListener { startActivity(Intent(this@JointSaleListActivity, CreateJointSaleActivity::class.java)) }
    }

    /**
     * 删除联卖活动
     *
     * @param jointId 联卖活动的id
     */
    internal fun del(jointId: String) {
        // With no logged-in user, nothing is sent and no dialog appears; getDatas follows the same
        // rule.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<Int>(this, JointDelInterface(), user.merchantId, jointId) {
                override fun onComplete(result: Int?) {
                    customDialog.dismiss()
                    ToastUtils.showMsg(this@JointSaleListActivity, "操作成功")
                    // The list is emptied and loaded again from the server using the current page
                    // value.
                    mStores.clear()
                    getDatas()
                }

                // On failure only the dialog closes: the list and page stay as they were, and no
                // message is shown.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * 加载数据
     */
    internal fun getDatas() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            // Sends the merchant id, the current page and the user id; the list and total in the
            // answer decide what happens next.
            object : WebService<JointBean>(this, JointListInterface(), user.merchantId, page, user.userId) {
                override fun onComplete(result: JointBean?) {
                    customDialog.dismiss()
                    // A null result leaves mStores as it is, but the load-more and refresh
                    // indicators below are still finished.
                    if (result != null) {
                        // The backing list is cleared for the first page, and later pages are
                        // added to it. The empty view shows only when the whole list is empty.
                        if (page == 0) {
                            mStores.clear()
                        }
                        mStores.addAll(result.list)
                        // For example, with total 3, loading page 2 gives 3 <= 3 and turns off
                        // further load-more, while page 1 gives 3 <= 2 and leaves it on; refresh
                        // turns it back on.
                        if (result.total.toInt() <= page + 1) {
                            (findViewById(R.id.refreshLayout) as SmartRefreshLayout).setNoMoreData(true)
                        }
                        if (mStores.size == 0) {
                            (findViewById(R.id.no_data_view) as NoDataView).visibility = View.VISIBLE
                        } else {
                            (findViewById(R.id.no_data_view) as NoDataView).visibility = View.GONE
                        }
                        mAdapter.notifyDataSetChanged()
                    }
                    (findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore()
                    (findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    // On error the list is left unchanged, and only the dialog and the refresh
                    // indicators are cleared; a failed page is asked again by the next load-more.
                    customDialog.dismiss()
                    // For example, a failed load of page 2 sets page back to 1, so the next
                    // load-more asks for page 2 again; a failed page 0 leaves page at 0.
                    if (page > 0) page--
                    (findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishLoadMore()
                    (findViewById(R.id.refreshLayout) as SmartRefreshLayout).finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }
}
