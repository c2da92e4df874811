/*
 * Lists the pending join applications for one circle, which arrives in the intent as "CircleItem",
 * in a swipeable list and lets the user approve or reject each one. onCreate sets up the refresh
 * layout, list and title bar, then getData2 loads the applications into mStars and redraws the
 * adapter. Swiping a row shows two buttons. The click listener confirms the choice in a two-button
 * dialog, then calls applyCheck with the row's logId and a status code. Each successful check
 * reloads the whole list.
 */
package com.prireno.mxn.activity.circle.setting

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.raldaren.emilibrary.utils.ScreenUtils
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.circle.StarListAdapter
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.StarApplyList
import com.prireno.mxn.dialog.Custom2btnDialog
import com.prireno.mxn.webinterface.circle.ApplyCheckInterface
import com.prireno.mxn.webinterface.circle.StarApplyInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener

import kotlinx.android.synthetic.main.activity_member_review.*

/**
 * 圈子管理--成员审核
 */
@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class MemberReviewActivity : AppCompatActivity() {


    // Set from the intent in onCreate; its starId picks which circle's applications getData2
    // fetches.
    private var circleItem: CircleList? = null
    private var mAdapter2: StarListAdapter? = null
    // Loading tip shown at the start of each getData2 and dismissed on both success and error.
    private var customDialog: QMUITipDialog? = null
    // Created on the first menu click and reused after that; its OK and cancel listeners are
    // reassigned on every click, so they act on the row last tapped.
    private var dialog: Custom2btnDialog? = null

    // Builds the same right-side menu for every row whatever its position, with each item 65dp
    // wide converted to pixels.
    private val swipeMenuCreator = SwipeMenuCreator { leftMenu, rightMenu, position ->

        val width = ScreenUtils(this@MemberReviewActivity).dp2Px(65f)

        val deleteItem = SwipeMenuItem(this@MemberReviewActivity)
            .setBackgroundColor(resources.getColor(R.color.red))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setTextColor(resources.getColor(R.color.white))
            .setText("不通过")
            .setWidth(width)

        val visitorItem = SwipeMenuItem(this@MemberReviewActivity)
            .setBackgroundColor(resources.getColor(R.color.color_ass))
            .setText("通过")
            .setTextColor(resources.getColor(R.color.white))
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            .setWidth(width)

        // The order matters: reject is added first, so it has menu position 0, and pass has
        // position 1, which is what the click listener checks.
        rightMenu.addMenuItem(deleteItem) // 添加菜单到右侧。
        rightMenu.addMenuItem(visitorItem)
    }

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    @SuppressLint("SetTextI18n")
    private val menuItemClickListener = SwipeMenuItemClickListener { menuBridge: SwipeMenuBridge ->
        // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
        menuBridge.closeMenu()

        // Captured here and used later by the dialog's OK listener, which looks up the logId in
        // mStars only when OK is pressed.
        val adapterPosition = menuBridge.adapterPosition // RecyclerView的Item的position。
        val menuPosition = menuBridge.position // 菜单在RecyclerView的Item中的Position。

        if (dialog == null)
            dialog = Custom2btnDialog(this@MemberReviewActivity)

        // Position 1 is the pass item; any other position, in practice 0, is handled as reject.
        if (menuPosition == 1){
            dialog!!.showInfo("确定通过审核","确定","取消")
            dialog!!.okButton.setOnClickListener {
                dialog!!.dismiss()
                applyCheck(mStars[adapterPosition].logId,"2")
            }
            dialog!!.cancelButton.setOnClickListener { dialog!!.dismiss() }
        }
        else{
            dialog!!.showInfo("确定不通过审核","确定","取消")
            dialog!!.okButton.setOnClickListener {
                dialog!!.dismiss()
                applyCheck(mStars[adapterPosition].logId,"9")
            }
            dialog!!.cancelButton.setOnClickListener { dialog!!.dismiss() }
        }
    }

    // Shared by reference with StarListAdapter; getData2 clears and refills it rather than
    // replacing it, so the adapter always reads this same list.
    private val mStars: MutableList<StarApplyList> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_member_review)
        ButterKnife.bind(this)
        // The extra must be present, since a null value makes this non-null cast throw.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // init must attach the adapter before getData2 can notify it, and customDialog must
        // already exist because getData2 shows it.
        addRefreshListener()
        init()
        getData2()
        initBar()
    }

    private fun addRefreshListener() {
        // Loading more is switched off, so only pull-to-refresh remains, and it reruns the full
        // fetch.
        refreshLayout.setNoMoreData(true)
        refreshLayout.setOnRefreshListener {
            getData2()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        tv_title.text = "成员审核"
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener { finish() }
    }

    private fun init() {
        val manager = LinearLayoutManager(this@MemberReviewActivity)
        rv2.layoutManager = manager
        rv2.setHasFixedSize(true) // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        rv2.itemAnimator = DefaultItemAnimator() //设置动画
        rv2.setSwipeMenuCreator(swipeMenuCreator)//设置菜单
        rv2.setSwipeMenuItemClickListener(menuItemClickListener) //设置菜单点击监听器。
        mAdapter2 = StarListAdapter(mStars, this)
        rv2.adapter = mAdapter2
    }

    fun getData2() {
        // With no logged-in user nothing is fetched and the loading tip never appears.
        val user = Session.getInstance().getUser(this) ?: return
        customDialog!!.show()
        // Sends the user id and the circle's starId; both callbacks stop the loading tip and the
        // refresh animation.
        object : WebService<List<StarApplyList>>(
            this,
            StarApplyInterface(),
            arrayOf(user.userId, circleItem!!.starId)
        ) {
            override fun onComplete(result: List<StarApplyList>) {
                customDialog!!.dismiss()
                refreshLayout.finishRefresh()
                // Clearing before addAll replaces the list outright, so an empty result leaves an
                // empty list.
                mStars.clear()
                mStars.addAll(result)
                mAdapter2!!.notifyDataSetChanged()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
                refreshLayout.finishRefresh()
            }
        }
            .getWebDataWithoutProgress()
    }

    // type is the review status sent with the request: the menu listener passes "2" to approve and
    // "9" to reject.
    fun applyCheck(logId: Int,type: String) {
        val user = Session.getInstance().getUser(this) ?: return

        object : WebService<Int>(this,ApplyCheckInterface(), arrayOf(user.userId, logId, type)) {
            override fun onComplete(result: Int) {
                // After a successful check the list is fetched again, so it shows the server's
                // current set of applications.
                ToastUtils.showMsg(this@MemberReviewActivity,"审核成功")
                getData2()
            }

            override fun onError(returnCode: Int, errorMsg: String) {

            }
        }
            .getWebDataWithoutProgress()
    }
}
