/*
 * Shows a single circle's content feed, taken from the CircleList passed in the intent under
 * "CircleItem", with a recommend strip, four type tabs, a category sheet, search and per-row
 * actions. Every feed load goes through getDataPre, which reads the shared page, categoryId and
 * typeId fields plus the current search text, then appends the result to mStores. Load-more,
 * refresh, tab selection, category choice and search all differ only in how they reset page,
 * mStores and the no-more-data flag before that call. Row callbacks from the adapter open popups
 * whose actions each send one WebService request with the user's id. Video playback is released on
 * pause and when the playing row leaves the list.
 */
package com.prireno.mxn.activity.circle

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import cn.jzvd.Jzvd
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.CircleBbsSheetFragment
import com.prireno.mxn.activity.bottomfragment.CircleCategoryIdSheetFragment
import com.prireno.mxn.adapter.circle.CircleDetail02Adapter
import com.prireno.mxn.adapter.circle.recommend.RecommendList2Adapter
import com.prireno.mxn.bean.circle.CircleDetailBean
import com.prireno.mxn.bean.circle.CircleDetailList
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.recommend.RecommendBean
import com.prireno.mxn.bean.circle.recommend.RecommendListBean
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.bean.live.LiveListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.GetLiveListInterface
import com.prireno.mxn.webinterface.circle.CircleDetailInterface
import com.prireno.mxn.webinterface.circle.CirclePraiseInterface
import com.prireno.mxn.webinterface.circle.StarToCircleInterface
import com.prireno.mxn.webinterface.circle.VideoContentToLiveInterface
import com.prireno.mxn.webinterface.circle.VideoContentToMallInterface
import com.prireno.mxn.webinterface.circle.recommend.CircleRecommendListInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.weight.RecycleViewDivider
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * Screen for one circle's posts; most requests are sent only when Session returns a user, and
 * otherwise they do nothing.
 */
class Circledetail02Activity : AppCompatActivity() {
    
    /**
     * Loading tip built once in onCreate and shown and dismissed by the praise, feed, live and
     * mall requests; it is not shown by the recommend, label, star or live-list requests.
     */
    private var customDialog: QMUITipDialog? = null
    
    /**
     * Circle taken from the intent extra; its starId scopes the recommend, feed, label, star and
     * category requests, and its title and titleImg fill the header.
     */
    private var circleItem: CircleList? = null
    private var mAdapter: CircleDetail02Adapter? = null
    private var mAdapter2: RecommendList2Adapter? = null
    /**
     * Zero-based feed page index: onLoadMore raises it, refresh and tab selection reset it to 0,
     * and a failed request steps it back down, never below 0.
     */
    var page = 0
    
    /**
     * Backing list shared with CircleDetail02Adapter, so pages are appended to it in place and the
     * adapter is then notified.
     */
    val mStores: MutableList<CircleDetailList> = ArrayList()
    val mTips: MutableList<CategoryList> = ArrayList()
    
    /**
     * Current category filter sent with every feed request; "0" is the starting value and it is
     * replaced only by a choice in the category sheet.
     */
    var categoryId: String? = "0"
    /**
     * Current content type, kept equal to the tag of the selected tab ("0" to "3"), so the first
     * tab matches the starting value.
     */
    var typeId = "0"
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circledetail_bank02)
        ButterKnife.bind(this)
        
        // Built before any request is sent, because the requests started below show and dismiss
        // it.
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // The extra must be present and a CircleList, because the cast is not nullable and would
        // throw otherwise.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
     
        // Each tab's tag (0 to 3) is what onTabSelected turns into typeId, and the category sheet
        // selects tabs by these same positions.
        findViewById<TabLayout?>(R.id.tabLayout)?.addTab(findViewById<TabLayout?>(R.id.tabLayout)?.newTab()!!.setText("全部").setTag(0))
        findViewById<TabLayout?>(R.id.tabLayout)?.addTab(findViewById<TabLayout?>(R.id.tabLayout)?.newTab()!!.setText("图文").setTag(1))
        findViewById<TabLayout?>(R.id.tabLayout)?.addTab(findViewById<TabLayout?>(R.id.tabLayout)?.newTab()!!.setText("视频").setTag(2))
        findViewById<TabLayout?>(R.id.tabLayout)?.addTab(findViewById<TabLayout?>(R.id.tabLayout)?.newTab()!!.setText("文件").setTag(3))
        // The label request is sent before the feed views exist, but its callback runs later, and
        // the tab listener is attached only from there.
        getDatas()
        addRefreshListener()
        init()
        initBar()
        GlideTools.loadImg(this,findViewById<ImageView>(R.id.mGroupCoverView),circleItem?.titleImg)
        initRv()
        getReCommend()
        // Empties the list so the first page starts clean, using the page of 0 and the starting
        // filters.
        mStores.clear()
        
        getDataPre(categoryId,typeId)
        onViewClicked()
    }
    
    /**
     * Sets up the recommend list on rv_recommend; the adapter is bound to mStores2, which
     * getReCommend refills in place.
     */
    fun initRv() {
        findViewById<RecyclerView?>(R.id.rv_recommend)?.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView?>(R.id.rv_recommend)?.setHasFixedSize(true)
        findViewById<RecyclerView?>(R.id.rv_recommend)?.itemAnimator = DefaultItemAnimator()
        mAdapter2 = RecommendList2Adapter(mStores2, this)
        findViewById<RecyclerView?>(R.id.rv_recommend)?.adapter = mAdapter2
    }
    
    /**
     * Recommend items shared by reference with mAdapter2; getReCommend clears it and then adds the
     * server list.
     */
    private val mStores2: MutableList<RecommendListBean> =
        ArrayList()
    
    /**
     * Sets up the main feed list and its adapter, whose callbacks route row events to the methods
     * below.
     */
    private fun init() {
        
        findViewById<RecyclerView?>(R.id.rv)?.layoutManager = LinearLayoutManager(this)
        
        findViewById<RecyclerView?>(R.id.rv)?.setHasFixedSize(true)
        findViewById<RecyclerView?>(R.id.rv)?.itemAnimator = DefaultItemAnimator()
        // Two divider decorations are added, the second with an explicit size and colour.
        findViewById<RecyclerView?>(R.id.rv)?.addItemDecoration(RecycleViewDivider(this,1))
        findViewById<RecyclerView?>(R.id.rv)?.addItemDecoration(
            RecycleViewDivider(
                this,
                1,
                1,
                resources.getColor(R.color.color_C8C8C8)
            )
        )
        
        // Callback set for the feed rows; each one only forwards to another screen, a popup or a
        // request.
        mAdapter = CircleDetail02Adapter(mStores, this, object : CircleDetail02Adapter.CircleClickListener {
            // Opens a filtered view for the tapped category: s is sent as categoryId, with an
            // empty typeId, together with the same circle.
            override fun onClick(name: String, s: String) {
                val intent = Intent(this@Circledetail02Activity, CircleDetailTipsActivity::class.java)
                intent.putExtra("CircleItem", circleItem)
                intent.putExtra("categoryId", s)
                intent.putExtra("typeId", "")
                intent.putExtra("categoryName", name)
                startActivity(intent)
                
            }
            
            override fun onMoreClick(circleDetailList: CircleDetailList, v: View, position: Int) {
                showMore(v, circleDetailList)
            }
            
            override fun onVideoMoreClick(
                circleDetailList: CircleDetailList,
                v: View,
                position: Int
            ) {
                showVideoMore(v, circleDetailList)
            }
            
            // Maps the adapter's like state to the flag sent to the server: true sends "1" and
            // false sends "0".
            override fun onPraise(content: CircleDetailList, status: Boolean) {
                if (status) { //点赞
                    praise(content, "1")
                } else { //取消点赞
                    praise(content, "0")
                }
            }
            
            // Opens the comments bottom sheet for the row; its click callback is empty, so nothing
            // in this screen is refreshed afterwards.
            override fun onBbs(content: CircleDetailList) {
                val mOptionsDialogFragment = CircleBbsSheetFragment(content, object : CircleBbsSheetFragment.BaseFullBottomSheetFragmentClick {
                    override fun onClick(record: String?, position: Int?) {
                    }
                })
                mOptionsDialogFragment.show(this@Circledetail02Activity.supportFragmentManager, "dialog")
     
            }
            
        })
        findViewById<RecyclerView?>(R.id.rv)?.adapter = mAdapter
        
        // Attach events are ignored; only detach matters, because a player should only stop when
        // its row leaves the window.
        findViewById<RecyclerView?>(R.id.rv)?.addOnChildAttachStateChangeListener(object: RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
            }
            
            override fun onChildViewDetachedFromWindow(view: View) {
                
                val jzvdStd = view.findViewById<Jzvd>(R.id.Layout_Item_Video_JzVdStd)
                // Releases playback when the row holding the current player scrolls out of view,
                // unless the current player is fullscreen. A fullscreen player is detached from the
                // list but must keep playing.
                if (jzvdStd != null && Jzvd.CURRENT_JZVD != null && jzvdStd == Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos()
                }
            }
        })
    }
    
    /**
     * Sends a like or unlike for one post; isPraise is the "1"/"0" flag. The outcome only
     * dismisses the tip, so the row's displayed state comes from the adapter alone.
     */
    private fun praise(content: CircleDetailList, isPraise: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog?.show()
            object : WebService<Int>(
                this,
                CirclePraiseInterface(),
                user!!.userId,
                content.contentId,
                isPraise
            ) {
                override fun onComplete(result: Int) {
                    customDialog?.dismiss()
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog?.dismiss()
                }
                
            }.webDataWithoutProgress
            
        }
    }
    
    /**
     * Loads the first recommend page (the fixed "1" argument) for this circle, shows rv_recommend
     * when there are items and hides it when the list is empty.
     */
    private fun getReCommend() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<RecommendBean>(this,
                CircleRecommendListInterface(),
                user!!.userId,circleItem?.starId,"1") {
                override fun onComplete(result: RecommendBean) {
                    // Cleared before the size check, so an empty result also drops earlier items,
                    // although the adapter is not notified in that branch.
                    mStores2.clear()
                    if (result.list.size > 0) {
                        findViewById<RecyclerView?>(R.id.rv_recommend)?.visibility = View.VISIBLE
                        mStores2.addAll(result.list)
                        mAdapter2?.notifyDataSetChanged()
                    } else {
                        findViewById<RecyclerView?>(R.id.rv_recommend)?.visibility = View.GONE
                    }
                }
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }
    
    /**
     * Requests one feed page using the given filters, the page field and the search box text, then
     * appends it. Callers reset page, mStores and the no-more-data flag first when they want a
     * fresh list.
     */
    fun getDataPre(categoryId: String?, typeId: String?) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog?.show()
            object : WebService<CircleDetailBean>(this,
                CircleDetailInterface(),
                user!!.userId, user.merchantId, circleItem?.starId, page, categoryId, typeId,findViewById<EditText?>(R.id.et_search_text)?.text.toString()) {
                override fun onComplete(result: CircleDetailBean) {
                    customDialog?.dismiss()
                    // Appends rather than replaces, so load-more stacks pages. A fresh list
                    // depends on the caller having cleared mStores before this call.
                    mStores.addAll(result.list)
                    // Reading total as a page count: with total 3, the request for page 2 gives 3
                    // <= 3 and stops further load-more, while page 1 gives 3 <= 2 and leaves it
                    // on.
                    if (result.total <= page + 1) {
                        findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.setNoMoreData(true)
                    }
                    // Visibility follows the accumulated mStores, so an empty later page keeps the
                    // rows shown.
                    if (mStores.size == 0) {
                        findViewById<NoDataView?>(R.id.no_data_view)?.visibility = View.VISIBLE
                    }else{
                        findViewById<NoDataView?>(R.id.no_data_view)?.visibility = View.GONE
                    }
                    mAdapter?.notifyDataSetChanged()
                    findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishLoadMore()
                    findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishRefresh()
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog?.dismiss()
                    // Undoes the increment made by onLoadMore, so the same page is asked for again
                    // on the next pull. The guard keeps page at 0 or above.
                    if (page > 0) page--
                    findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishLoadMore()
                    findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishRefresh()
                }
            }.webDataWithoutProgress
            
        }
    }
    
    private fun initBar() {
        findViewById<TextView?>(R.id.tv_title)?.text = circleItem?.title
        findViewById<TextView?>(R.id.tv_title)?.setTextColor(Color.BLACK)
    }
    
    /**
     * Connects the pull gestures to paging; both paths end in getDataPre, which finishes the
     * refresh and load-more animations on success and on error.
     */
    private fun addRefreshListener() {
        findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Moves to the next page before the request; getDataPre's error handler reverses
                // this step on failure.
                page++
                getDataPre(categoryId, typeId)
            }
            
            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }
    
    /**
     * Starts again from the first page with the current category, type and search text, and clears
     * the no-more-data flag so paging works again.
     */
    fun refresh() {
        findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.setNoMoreData(false)
        page = 0
        // Clears through the adapter rather than through mStores, before the first page is fetched
        // again.
        mAdapter?.clear()
        getDataPre(categoryId, typeId)
    }
    
    /**
     * Wires the header, FAB, search, share and filter controls. Three of them forward the original
     * "CircleItem" extra unchanged to their target screen.
     */
    fun onViewClicked() {
        findViewById<LinearLayout>(R.id.ll_right).setOnClickListener {
            val intent =
                Intent(this@Circledetail02Activity, CircleSettingActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish() }
        
        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener {
            val intent =
                Intent(this@Circledetail02Activity, PublishContentActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        
        // The search text is read inside getDataPre, so after a search the same text also filters
        // every later load-more and refresh.
        findViewById<View>(R.id.iv_search).setOnClickListener {
            if (!TextUtils.isEmpty(findViewById<EditText?>(R.id.et_search_text)!!.text.toString())) {
                refresh()
            } else {
                // With an empty search box the list is cleared and a message is shown, but no
                // request is sent.
                mAdapter?.clear()
                Toast.makeText(
                    this@Circledetail02Activity,
                    "请输入要查询的内容",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        
        findViewById<TextView>(R.id.tv_share).setOnClickListener {
            val intent =
                Intent(this@Circledetail02Activity, CircleShareListActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        
        // Opens the category sheet with the current category, type and circle. The choice comes
        // back through click and decides between a direct refresh and a tab switch.
        findViewById<View>(R.id.vFilterExtendClick).setOnClickListener {
            //区域分类
            val clickLister: CircleCategoryIdSheetFragment.BaseFullBottomSheetFragmentClick = object: CircleCategoryIdSheetFragment.BaseFullBottomSheetFragmentClick {
                override fun click(categoryId: String?, typeId: String?) {
                    // Cleared here so that either path below starts from an empty list.
                    mStores.clear()
                    this@Circledetail02Activity.categoryId = categoryId
                    // A matching type means the selected tab won't change, so no tab event would
                    // fire and the reload has to be started directly.
                    if (this@Circledetail02Activity.typeId == typeId) {
                        refresh()
                    }else{
                        // Selecting another tab fires onTabSelected, which sets typeId, resets
                        // page and reloads; a type outside "0" to "3" selects no tab, so nothing
                        // is reloaded.
                        when (typeId) {
                            "0" -> {
                                findViewById<TabLayout?>(R.id.tabLayout)!!.getTabAt(0)!!.select()
                            }
                            "1" -> {
                                findViewById<TabLayout?>(R.id.tabLayout)!!.getTabAt(1)!!.select()
                            }
                            "2" -> {
                                findViewById<TabLayout?>(R.id.tabLayout)!!.getTabAt(2)!!.select()
                            }
                            "3" -> {
                                findViewById<TabLayout?>(R.id.tabLayout)!!.getTabAt(3)!!.select()
                            }
                        }
                    }
                }
            }
            val mOptionsDialogFragment = CircleCategoryIdSheetFragment(this@Circledetail02Activity.categoryId!!,this@Circledetail02Activity.typeId,circleItem!!.starId,clickLister)
            mOptionsDialogFragment.show(this@Circledetail02Activity.supportFragmentManager, "dialog")
        }
    }
    /**
     * Fetches the circle's label list into mTips and only then attaches the tab listener, so tab
     * changes reload the feed only after this request has succeeded.
     */
    private fun getDatas() {
        
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<List<CategoryList>>(this, LabelListInterface(), user!!.userId,circleItem?.starId) {
                override fun onComplete(result: List<CategoryList>) {
                    mTips.addAll(result)
                    findViewById<TabLayout?>(R.id.tabLayout)?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            
                            // Switching tabs starts a new list, so the old type's rows are dropped
                            // before the first page of the new type is loaded.
                            mStores.clear()
                            
                            // Tags are the Ints 0 to 3 set in onCreate, so this gives "0" to "3".
                            typeId = "${tab.tag}"
                            
                            page = 0
                            findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.setNoMoreData(false)
                            
                            getDataPre(categoryId, typeId)
                            
                        }
                        
                        override fun onTabReselected(tab: TabLayout.Tab) {
                        }
                        
                        override fun onTabUnselected(tab: TabLayout.Tab) {
                        }
                    })
                    mAdapter?.notifyDataSetChanged()
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {}
            }.webDataWithoutProgress
        }
    }
    
    /**
     * Sends one star action for a post in this circle; type is the code chosen by the popup ("2"
     * or "1"). Only success gives feedback, with a toast.
     */
    private fun getStarToCircle(contentId: Int, type: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(
                this,
                StarToCircleInterface(),
                user!!.userId,
                circleItem?.starId,
                contentId,
                type
            ) {
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(this@Circledetail02Activity, "操作成功")
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.webDataWithoutProgress
        }
    }
    
    /**
     * When the player takes the back press, for example to leave fullscreen, the activity stays
     * open.
     */
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
    
    /**
     * Stops any playback when the screen leaves the foreground, so video doesn't keep playing in
     * the background.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }
    
    /**
     * Popup for non-video rows, anchored to v, which must not be null. Its two actions each call
     * getStarToCircle with a different type code.
     */
    fun showMore(v: View?, circleDetailList: CircleDetailList) {
        QMUIPopups.quickAction(
            this,
            QMUIDisplayHelper.dp2px(this, 56),
            QMUIDisplayHelper.dp2px(
                this,
                56
            )
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            getStarToCircle(circleDetailList.contentId, "2")
                        }
                    })
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("给员工看")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            getStarToCircle(circleDetailList.contentId, "1")
                        }
                    })
            ).show(v!!)
    }
    
    /**
     * Video rows get the same two star actions as showMore plus two more: adding the post to a
     * live session and adding it to the mall.
     */
    fun showVideoMore(v: View?, circleDetailList: CircleDetailList) {
        QMUIPopups.quickAction(
            this,
            QMUIDisplayHelper.dp2px(this, 56),
            QMUIDisplayHelper.dp2px(
                this,
                56
            )
        )
            .shadow(true)
            .skinManager(QMUISkinManager.defaultInstance(this))
            .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            getStarToCircle(circleDetailList.contentId, "2")
                        }
                    })
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("给员工看")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            getStarToCircle(circleDetailList.contentId, "1")
                        }
                    })
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_zhibo2).text("加入直播")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            // Adding to a live session needs a live to be chosen first, so this
                            // loads the live list, which then opens the picker.
                            fetchData(circleDetailList.contentId)
                        }
                    })
            )
            .addAction(
                QMUIQuickAction.Action().icon(R.drawable.ic_shangchengtubiao_black)
                    .text("加入商城")
                    .onClick(object : QMUIQuickAction.OnClickListener {
                        override fun onClick(
                            quickAction: QMUIQuickAction?,
                            action: QMUIQuickAction.Action?,
                            pos: Int
                        ) {
                            quickAction!!.dismiss()
                            // The mall action asks for confirmation before VideoContentToMall is
                            // sent.
                            showMessageNegativeDialog2(circleDetailList.contentId)
                        }
                    })
            ).show(v!!)
        
    }
    
    /**
     * Lives offered by the picker, in the same order as strs, so a picker index also indexes this
     * list.
     */
    private val mLiveList: MutableList<LiveListBean> = ArrayList()
    
    /**
     * Loads the merchant's lives for the picker: it clears mLiveList, adds the result, rebuilds
     * strs from the titles in the same order and then opens the menu with contentId.
     */
    private fun fetchData(contentId: Int) {
        mLiveList.clear()
        val user = Session.getInstance().getUser(this)
        object : WebService<List<LiveListBean>>(
            this,
            GetLiveListInterface(),
            user.userId,
            user.merchantId,
            0,
            0
        ) {
            override fun onComplete(result: List<LiveListBean>) {
                findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishRefresh()
                findViewById<SmartRefreshLayout?>(R.id.refreshLayout)?.finishLoadMore()
                mLiveList.addAll(result)
                val tempNames: MutableList<String> = ArrayList()
                for (i in mLiveList.indices) {
                    tempNames.add(mLiveList[i].title)
                }
                // Replaced as a whole on each load, so the menu always lists the titles from the
                // latest response.
                strs = tempNames.toTypedArray()
                showMenuDialog(contentId)
            }
            
            override fun onError(returnCode: Int, errorMsg: String) {}
        }.getWebData()
    }
    
    /**
     * Menu labels for showMenuDialog, built from mLiveList titles by fetchData.
     */
    var strs = arrayOf<String>()
    private val mCurrentDialogStyle = R.style.QMUI_Dialog
    
    /**
     * Lists the live titles; tapping item i asks for confirmation to add contentId to
     * mLiveList[i], then closes the menu.
     */
    private fun showMenuDialog(contentId: Int) {
        QMUIDialog.MenuDialogBuilder(this)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .addItems(
                strs,
                DialogInterface.OnClickListener { di, i ->
                    showMessageNegativeDialog(i, contentId)
                    di.dismiss()
                })
            .create(mCurrentDialogStyle)
            .show()
    }
    
    /**
     * which is the menu index, and it is resolved against mLiveList only when "OK" is pressed, so
     * the list must not change between the menu and the confirmation.
     */
    private fun showMessageNegativeDialog(which: Int, contentId: Int) {
        val messageDialog = MessageDialog.show(
            this, "温馨提示",
            "你确定要将视频添加直播里面吗", "是", "否"
        ).setOnOkButtonClickListener(
            OnDialogButtonClickListener { baseDialog, v ->
                VideoContentToLive(mLiveList[which].liveId, contentId)
                false
            }
        )
        messageDialog.buttonOrientation = LinearLayout.HORIZONTAL
    }
    
    
    /**
     * Sends one request linking the video post to the chosen live; both outcomes only dismiss the
     * loading tip.
     */
    private fun VideoContentToLive(liveId: String, contentId: Int) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog?.show()
            object : WebService<Int>(
                this,
                VideoContentToLiveInterface(),
                user!!.userId,
                liveId,
                contentId
            ) {
                override fun onComplete(result: Int) {
                    customDialog?.dismiss()
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog?.dismiss()
                    
                }
                
            }.webDataWithoutProgress
            
        }
    }
    
    /**
     * Confirmation for the mall action; only the OK button sends the request.
     */
    private fun showMessageNegativeDialog2(contentId: Int) {
        val messageDialog = MessageDialog.show(
            this, "温馨提示",
            "你确定要将视频添加视频商城里面吗", "是", "否"
        ).setOnOkButtonClickListener(
            OnDialogButtonClickListener { baseDialog, v ->
                VideoContentToMall(contentId)
                false
            }
        )
        messageDialog.buttonOrientation = LinearLayout.HORIZONTAL
    }
    
    
    /**
     * Sends one request adding the video post to the merchant's mall; as with the live request,
     * the result only dismisses the loading tip.
     */
    private fun VideoContentToMall(contentId: Int) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog?.show()
            object : WebService<Int>(
                this,
                VideoContentToMallInterface(),
                user!!.userId,
                user.merchantId,
                contentId
            ) {
                override fun onComplete(result: Int) {
                    customDialog?.dismiss()
                }
                
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog?.dismiss()
                    
                }
                
            }.webDataWithoutProgress
            
        }
    }
    
}
