/*
 * Shows the products of one activity in a swipeable list with pull-to-refresh and load-more. Each
 * row can open its product's QR image, open the editor, or be deleted after a confirmation dialog,
 * and the title bar's right button opens the promo list. The activity id comes from the launching
 * intent and goes with every list request. mStores is the shared backing list: onResume clears it
 * before getData appends the server's list, and delProduct removes one entry by position, each
 * time followed by notifyDataSetChanged on the adapter built over that same list.
 */
package com.prireno.mxn.activity.business.shop

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import butterknife.ButterKnife
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.base.NavigateBaseActivity
import com.raldaren.emilibrary.utils.ScreenUtils
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.live.NewGoodListAdapter
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.bean.live.ProductPageInfoBean
import com.prireno.mxn.bean.workstation.GoodsImg
import com.prireno.mxn.tool.ItemDecorationTool
import com.prireno.mxn.tool.PermissonTools
import com.prireno.mxn.webinterface.ActivitydateProductListInterface
import com.prireno.mxn.webinterface.ProductDataDelInterface
import com.prireno.mxn.webinterface.ProductQrImgInterface
import com.prireno.mxn.widget.NoDataView
import com.prireno.mxn.widget.workstation.ShowImageDialog
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenu
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
import java.io.Serializable

//商家小店商品列表
class BusinessShopListActivity: NavigateBaseActivity() {


    /**
     * Page counter: onLoadMore increments it and refresh resets it to 0.
     */
    private var page:Int = 0
    private var mAdapter: NewGoodListAdapter? = null
    /**
     * Backing list handed to the adapter at construction, so changes here appear only after
     * notifyDataSetChanged.
     */
    private val mStores = ArrayList<ProductBean>()
    /**
     * Filled from the "activityId" intent extra in onCreate, and the !! there throws if the extra
     * is absent.
     */
    var  activityId:String =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_busness_shop_list)
        ButterKnife.bind(this)
        initView()
        addRefreshListener()
        // Reading this after initView still works, because the first getData runs from onResume,
        // which follows onCreate.
        activityId = intent.getStringExtra("activityId")!!
    }

    /**
     * The right title button opens the promo list for the same activity id.
     */
    override fun navigateRightClick() {
        val intent: Intent = Intent(this, WeChatPromoListActivity::class.java).putExtra("activityId",activityId)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first makes each return to this screen reload the whole list rather than append
        // a second copy of it.
        mStores.clear()
        getData()
    }

    private fun getData(){
        val userBean = Session.getInstance().getUser(this)
        // Sends user id, merchant id, activity id and an empty final argument, and the outcome
        // comes back through onComplete or onError below.
        object: WebService<ProductPageInfoBean>(this, ActivitydateProductListInterface(), userBean.userId,userBean.merchantId,activityId,""){
            override fun onComplete(result: ProductPageInfoBean?) {
                if (result != null){
                    // Results are appended, never replaced, so a caller that wants a fresh list
                    // must empty mStores before calling getData.
                    mStores.addAll(result.list)
                    // The no-data view follows only this response: 0 items makes it VISIBLE, while
                    // 3 items hides it even if earlier rows remain.
                    if (result.list.size == 0){
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                    }else{
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE
                    }
                    mAdapter!!.notifyDataSetChanged()
                }
                // Load-more is marked finished after every completion, null result included. Only
                // refresh turns it back on, with setNoMoreData(false).
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

            // On failure only the refresh and load-more animations stop, and the list and no-data
            // view keep their previous state.
            override fun onError(returnCode: Int, errorMsg: String) {
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
            }

        }.webData
    }


    private fun initView(){
        setTitle("活动商品")
        setRightImage(R.drawable.ic_add_pro)
        val context: Context = this
        // The adapter wraps mStores and sends row actions to this activity: a tap fetches the QR
        // image, edit opens the editor, and delete asks for confirmation.
        mAdapter = object:NewGoodListAdapter (mStores, context){
            override fun onItemClick(bean: ProductBean) {
                getCodeImage(bean.productId)
            }

            override fun onItemEdit(bean: ProductBean) {
                // Editing goes ahead only if PermissonTools reports permission 12, and otherwise
                // the action does nothing.
                if (PermissonTools.hasPermission(12, this@BusinessShopListActivity)){
                    val intent: Intent = Intent()
                    intent.setClass(this@BusinessShopListActivity, AddWeChatActivity2::class.java)
                    intent.putExtra("ProductBean", bean as Serializable)
                    // Passes on the same activityId extra this screen was started with.
                    intent.putExtra("activityId", getIntent().getStringExtra("activityId"));
                    startActivity(intent)
                }
            }

            override fun onItemDel(bean: ProductBean, position: Int) {
                QMUIDialog.MessageDialogBuilder(this@BusinessShopListActivity)
                    .setTitle("温馨提示")
                    .setMessage("你确定要删除此商品吗！")
                    .setSkinManager(QMUISkinManager.defaultInstance(this@BusinessShopListActivity))
                    .addAction("否", { dialog, index ->
                        dialog.dismiss()
                    })
                    .addAction(0, "是", 0, { dialog, index ->
                        dialog.dismiss()
                        // Deletion runs only on "是", using the position captured when the dialog
                        // opened.
                        delProduct(bean.productId,position)
                    })
                    .create(R.style.QMUI_Dialog)
                    .show()
            }
        }
        // Vertical, non-reversed layout for the product list.
        val manager: LinearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).setLayoutManager(manager)
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).setHasFixedSize(true)
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).addItemDecoration(ItemDecorationTool.getDecoration(context))
        // 设置菜单创建器。
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).setSwipeMenuCreator(object: SwipeMenuCreator {
            override fun onCreateMenu(leftMenu: SwipeMenu?, rightMenu: SwipeMenu?, viewType: Int) {
                // Each swipe menu button is 65dp wide, converted to pixels for this screen.
                val width: Int = ScreenUtils(this@BusinessShopListActivity).dp2Px(65f)
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                val height: Int = ViewGroup.LayoutParams.MATCH_PARENT
                // 菜单项只被创建，未加入菜单。
                val deleteItem = SwipeMenuItem(this@BusinessShopListActivity)
                    .setBackgroundColor(resources.getColor(R.color.color_divider_selected))
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setHeight(height)
                    .setWidth(width)
                val editItem = SwipeMenuItem(this@BusinessShopListActivity)
                    .setBackgroundColor(resources.getColor(R.color.color_999999))
                    .setText("编辑")
                    .setTextColor(Color.WHITE)
                    .setHeight(height)
                    .setWidth(width)
            }
        })
        // 菜单点击监听。
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).setSwipeMenuItemClickListener (object: SwipeMenuItemClickListener {
            // The listener reads the clicked position and then closes the menu, without acting on
            // the item.
            override fun onItemClick(menuBridge: SwipeMenuBridge?) {

                menuBridge!!.getPosition()
                // 任何操作必须先关闭菜单，否则可能出现Item菜单打开状态错乱。
                findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).smoothCloseMenu()
            }
        } )
        // The adapter is attached last, after the layout manager, decoration, menu creator and
        // click listener are configured.
        findViewById<SwipeMenuRecyclerView>(R.id.rv_ou).setAdapter(mAdapter)

    }

    fun getCodeImage(id:Int){
        // Requests the QR image for the given product id. onError is empty, so a failed request
        // shows no dialog and no message.
        object : WebService<GoodsImg>(this, ProductQrImgInterface(),Session.getInstance().getUser(this).userId, id) {

            override fun onError(returnCode: Int, errorMsg: String) {

            }

            override fun onComplete(result: GoodsImg) {
                // Opens the returned qrImg in a dialog over this activity.
                ShowImageDialog(this@BusinessShopListActivity, result.qrImg).show()
            }

        }.webData
    }

    //删除产品
    fun delProduct(id:Int,position: Int){
        val userBean = Session.getInstance().getUser(this)
        // Sends user id, product id and merchant id to delete the product on the server.
        object : WebService<Int>(this, ProductDataDelInterface(),userBean.userId, id, userBean.merchantId) {

            override fun onError(returnCode: Int, errorMsg: String) {

            }

            override fun onComplete(result: Int?) {
                // The local row is removed only after the server call completes, so a failed
                // delete leaves the list unchanged.
                mStores.removeAt(position)
                mAdapter!!.notifyDataSetChanged()
            }

        }.webData
    }

    private fun addRefreshListener(){
        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // page is incremented before getData runs, so the counter moves ahead on every
            // load-more gesture.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }
    /**
     * Pull-to-refresh path: it re-enables load-more, resets the page to 0 and calls the adapter's
     * clear before fetching again.
     */
    fun refresh(){
        val refreshLayout: SmartRefreshLayout = findViewById(R.id.refreshLayout)
        refreshLayout.setNoMoreData(false)
        page = 0
        mAdapter!!.clear()
        getData()
    }
}
