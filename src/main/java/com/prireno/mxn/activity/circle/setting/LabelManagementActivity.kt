/*
 * Shows the tag list of the circle passed in through the intent, and lets the user add tags from
 * an input dialog and remove them from a swipe menu. onCreate builds the views and an adapter over
 * mStores. onResume and pull-to-refresh call getDatas, which replaces the contents of mStores and
 * refreshes the adapter. A successful add or delete also ends in getDatas, so the list always
 * comes back from the server rather than being edited locally. Every request dereferences
 * circleItem, which onCreate sets before onResume first fetches.
 */
package com.prireno.mxn.activity.circle.setting

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.raldaren.emilibrary.utils.ScreenUtils
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.util.InputInfo
import com.kongzue.dialog.v3.InputDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.circle.setting.LabelAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.dialog.Custom2btnDialog
import com.prireno.mxn.webinterface.circle.setting.CategoryDelInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.webinterface.circle.setting.LabelManageInterface
import com.prireno.mxn.widget.NoDataView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import java.util.ArrayList

class LabelManagementActivity : AppCompatActivity() {
    private var dialog: Custom2btnDialog? = null
    private var circleItem: CircleList? = null
    /**
     * Backing list handed to LabelAdapter in init(); it is cleared and refilled in place so the
     * adapter keeps the same list reference.
     */
    val mStores: MutableList<CategoryList> = ArrayList()
    private var mAdapter: LabelAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_label_management)
        ButterKnife.bind(this)
        findViewById<View>(R.id.refresh_layout).visibility = View.GONE // activity_label_management also holds GoodsLabelActivity's list
        addRefreshListener()
        initBar()
        // init() must run before any getDatas callback, because onComplete dereferences mAdapter
        // with !!.
        init()
        //接收传递过来的圈子信息
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        //返回按钮
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish()
        }
    }

    /**
     * 添加下拉刷新监听器
     */
    private fun addRefreshListener() {
        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        // Marks the list as having no more data, so only pull-down refresh triggers a fetch; the
        // whole list is reloaded each time.
        refreshLayout.setNoMoreData(true)
        refreshLayout.setOnRefreshListener {
            getDatas()
        }
    }


    /**
     * Runs after onCreate on first launch, so circleItem is already assigned. It also reloads on
     * every return to this screen.
     */
    override fun onResume() {
        super.onResume()
        getDatas()
    }

    /**
     * 初始化导航栏
     */
    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).setText("标签管理")
        findViewById<TextView>(R.id.tv_right).setText("添加")
        findViewById<TextView>(R.id.tv_title).setTextColor(0xFF111111.toInt());
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            InputDialog.build(this@LabelManagementActivity)
                .setTitle("新标签")//设置对话框的标题
                .setMessage("添加新标签")//设置对话框的提示消息
                .setOkButton("确定", object : OnInputDialogButtonClickListener {
                    override fun onClick(
                        baseDialog: BaseDialog?,
                        v: View?,
                        inputStr: String?
                    ): Boolean {
                        // Empty or null input shows a toast and returns true, which in this dialog
                        // library keeps the dialog open so the user can type again. Returning
                        // false after starting the save lets the dialog close.
                        if (inputStr != null && inputStr.length > 0) {
                            categorySave(inputStr)
                        } else {
                            Toast.makeText(
                                this@LabelManagementActivity,
                                "请填写您的标签",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                            return true
                        }
                        return false
                    }
                })
                .setCancelButton("取消")//设置默认带的取消按钮样式
                .setHintText("添加标签")
                .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_TEXT))
                .setCancelable(true)//设置返回键或遮罩是否可以取消对话框
                .show()
        }
    }

    /**
     * 保存新标签
     */
    fun categorySave(categoryName: String) {
        // With no logged-in user the method returns silently and sends nothing.
        val user: UserBean = Session.getInstance().getUser(this) ?: return
        // Sends user id, merchant id, the circle's starId and the new name, in that order, as the
        // request arguments.
        object : WebService<Int>(
            this, LabelManageInterface(),
            user.userId,
            user.merchantId,
            circleItem!!.starId,
            categoryName
        ) {
            override fun onComplete(result: Int) {
                // Only a result of 0 triggers a reload. Any other value is ignored without a
                // message.
                if (result == 0) {
                    getDatas()
                }
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                ToastUtils.showErrorMsg(this@LabelManagementActivity, errorMsg)
            }
        }.webDataWithoutProgress
    }

    //请求标签列表接口
    fun getDatas() {
        // Skips the fetch when no user is in the session, so the list stays as it was.
        val user: UserBean = Session.getInstance().getUser(this) ?: return
        object : WebService<List<CategoryList>>(
            this, LabelListInterface(),
            user.userId,
            circleItem!!.starId,
        ) {
            /**
             * On failure the list is left untouched, but the refresh header is still stopped so it
             * does not spin indefinitely.
             */
            override fun onError(returnCode: Int, errorMsg: String) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

            /**
             * Replaces rather than appends, for example 3 cached tags and a 2-item result leave
             * exactly 2.
             */
            override fun onComplete(result: List<CategoryList>) {
                mStores.clear()
                mStores.addAll(result)
                // An empty result shows the no-data view and hides it again once at least one tag
                // returns.
                if (mStores.size==0) {
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                } else {
                    findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE
                }
                mAdapter!!.notifyDataSetChanged()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }
        }.webDataWithoutProgress
    }

    private fun init() {
        findViewById<SwipeMenuRecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(this)
        findViewById<SwipeMenuRecyclerView>(R.id.rv).setHasFixedSize(true) // 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        findViewById<SwipeMenuRecyclerView>(R.id.rv).itemAnimator = DefaultItemAnimator()
        findViewById<SwipeMenuRecyclerView>(R.id.rv).setSwipeMenuCreator(swipeMenuCreator) //滑块菜单创建者
        findViewById<SwipeMenuRecyclerView>(R.id.rv).setSwipeMenuItemClickListener(
            menuItemClickListener
        ) //设置删除监听
        // 标签点击不做处理
        mAdapter = LabelAdapter(mStores, this, LabelAdapter.LabelAdapterOnClickListener { _, _ -> })
        findViewById<SwipeMenuRecyclerView>(R.id.rv).adapter = mAdapter
    }

    //RecyclerView手动点击侧滑删除监听
    private val menuItemClickListener =
        SwipeMenuItemClickListener { bridge ->
            bridge.closeMenu()
            // adapterPosition indexes mStores directly, which holds because the adapter is built
            // on that same list.
            val adapterPosition = bridge.adapterPosition
            val position = bridge.position // 菜单在RecyclerView的Item中的Position。
            if (dialog == null) {
                dialog = Custom2btnDialog(this@LabelManagementActivity)
            }
            // Deletes the tag at the swiped row using its categoryId.
            starStaffCheck(mStores[adapterPosition].categoryId)
        }

    //RecyclerView侧滑删除创建者
    private val swipeMenuCreator =
        SwipeMenuCreator { menu, rightMenu, viewType -> // RecyclerView的Item的Menu一般都是设置右侧，左侧一般不设置。

            val width = ScreenUtils(this).dp2Px(65f)
            // MATCH_PARENT 自适应高度，保持和Item一样高;
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // 右侧添加一个菜单。
            val deleteItem: SwipeMenuItem = SwipeMenuItem(this)
                .setBackgroundColor(resources.getColor(R.color.color_main)) // 背景。
                .setHeight(height) // 高度。
                .setTextColor(resources.getColor(R.color.white))
                .setText("删除") // 删除菜单。
                .setWidth(width) // 宽度。
            // One right-side item per row, so the click listener receives only this delete action.
            rightMenu.addMenuItem(deleteItem) // 在Item右侧添加一个菜单。
        }

    //删除标签
    private fun starStaffCheck(categoryId: Int) {
        // When the session has no user, nothing is sent and the row stays.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(
                this,
                CategoryDelInterface(),
                user.userId,
                categoryId //标签id
            ) {
                /**
                 * On success a toast is shown, the adapter's clear is called, and the list is
                 * fetched again so the view matches the server.
                 */
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(
                        this@LabelManagementActivity,
                        "操作成功"
                    )
                    mAdapter!!.clear()
                    getDatas()
                }

                /**
                 * Failures show no message and leave the list unchanged.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }
}
