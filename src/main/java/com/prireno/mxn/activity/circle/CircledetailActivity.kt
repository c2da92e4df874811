/*
 * Shows the content feed of one circle, passed in as the CircleItem extra, and lets the user
 * narrow it by content type (four tabs), by category (a bottom sheet) and by search text, then act
 * on single items through popup menus. Every reload goes through refresh, which resets the page
 * counter and clears the list before getDataPre asks for page 0; load-more raises page and asks
 * again, and all fetched rows build up in mStores, the same list the adapter draws. categoryId,
 * typeId and the search box are read again at each request, so a filter change takes effect only
 * once refresh or a tab selection starts a new load. Video items get two extra actions that push
 * the item into a chosen live session or into the mall, each behind a confirmation dialog.
 */
package com.prireno.mxn.activity.circle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import cn.jzvd.Jzvd
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.CircleCategoryIdSheetFragment
import com.prireno.mxn.adapter.circle.CircleDetailAdapter
import com.prireno.mxn.bean.circle.CircleDetailBean
import com.prireno.mxn.bean.circle.CircleDetailList
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.bean.live.LiveListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.GetLiveListInterface
import com.prireno.mxn.webinterface.circle.CircleDetailInterface
import com.prireno.mxn.webinterface.circle.StarToCircleInterface
import com.prireno.mxn.webinterface.circle.VideoContentToLiveInterface
import com.prireno.mxn.webinterface.circle.VideoContentToMallInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.weight.RecycleViewDivider
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_circledetail_bank.*

class CircledetailActivity : AppCompatActivity() {
    // The circle being shown; set once in onCreate from the required CircleItem extra, and its
    // starId scopes every request made here.
    private var circleItem: CircleList? = null
    // Loading tip shown around feed, live and mall requests and dismissed in both their success
    // and error callbacks.
    private var customDialog: QMUITipDialog? = null
    private var mAdapter: CircleDetailAdapter? = null
    // Zero-based index of the last page requested; raised by load-more, reset by refresh and
    // stepped back when a feed request fails.
    private var page = 0
    // Accumulated feed rows, handed to the adapter by reference, so appends here followed by
    // notifyDataSetChanged are what the list shows.
    private val mStores: MutableList<CircleDetailList> = ArrayList()
    // Category labels for this circle, appended when the label request in getDatas succeeds.
    private val mTips: MutableList<CategoryList> = ArrayList()
    // Category filter sent with each feed request; it starts as "0" and the bottom sheet replaces
    // it.
    var categoryId: String? = "0"
    // Content type filter; it is only ever the tag of a tab as text ("0" to "3"), and its start
    // value matches the first tab.
    var typeId = "0"
    // Live sessions from the last fetchData call; its order matches strs, so a menu index picks
    // the same session in both.
    private val mLiveList: MutableList<LiveListBean> = ArrayList()
    // Titles of mLiveList in the same order, used as the items of the live-session menu.
    var strs = arrayOf<String>()
    private val mCurrentDialogStyle = R.style.QMUI_Dialog
    // The tabs are added before getDatas attaches the tab listener, and TabLayout selects the
    // first tab added to an empty layout, so that selection starts no load; the first load comes
    // from onResume instead.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circledetail_bank)
        ButterKnife.bind(this)
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...").create()
        // The cast fails if the extra is missing, so every caller must pass a CircleList under
        // CircleItem.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        // Each tag is the typeId value its tab stands for, read back in the listener set up by
        // getDatas.
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0))
        tabLayout.addTab(tabLayout.newTab().setText("图文").setTag(1))
        tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(2))
        tabLayout.addTab(tabLayout.newTab().setText("文件").setTag(3))
        getDatas()
        addRefreshListener()
        init()
        initBar()
        GlideTools.loadImg(this, mGroupCoverView, circleItem!!.titleImg)
        // Click handlers are attached after the adapter and refresh listener exist, since several
        // of them call refresh.
        onViewClicked()
    }

    override fun onResume() {
        super.onResume()
        // Returning from publish, edit or settings reloads with the current category, type and
        // search text, starting again from the first page.
        refresh()
    }

    // Sets up the list with its divider decorations, builds the adapter over mStores with the item
    // callbacks, and stops a video once its row leaves the screen.
    private fun init() {
        rv!!.layoutManager = LinearLayoutManager(this)
        rv!!.setHasFixedSize(true)
        rv!!.itemAnimator = DefaultItemAnimator()
        rv!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL))
        rv!!.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                1, resources.getColor(R.color.color_C8C8C8)))
        mAdapter = CircleDetailAdapter(mStores, this, object : CircleDetailAdapter.CircleClickListener {
            override fun onMoreClick(list: CircleDetailList, view: View, position: Int) {
                showMore(view, list)
            }

            override fun onVideoMoreClick(list: CircleDetailList, view: View, position: Int) {
                showVideoMore(view, list)
            }

            // A category tapped inside an item opens a screen filtered by that category alone,
            // with an empty typeId rather than the current tab.
            override fun onClick(name: String, id: String) {
                val intent = Intent(this@CircledetailActivity, CircleDetailTipsActivity::class.java)
                intent.putExtra("CircleItem", circleItem)
                intent.putExtra("categoryId", id)
                intent.putExtra("typeId", "")
                intent.putExtra("categoryName", name)
                startActivity(intent)
            }

            // Comment and praise taps are accepted but do nothing on this screen.
            override fun onBbs(content: CircleDetailList) {}
            override fun onPraise(content: CircleDetailList, status: Boolean) {}
        })
        rv!!.adapter = mAdapter
        rv!!.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // Release the playing video once its item scrolls out, unless it is in full screen
                val jzvd = view.findViewById<Jzvd>(R.id.Layout_Item_Video_JzVdStd)
                if (jzvd != null && Jzvd.CURRENT_JZVD != null) {
                    // containsTheUrl checks the detached player against the URL of whichever
                    // player is current, so scrolling past other video rows leaves playback alone.
                    if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.currentUrl)
                            && Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.screen != Jzvd.SCREEN_FULLSCREEN) {
                        Jzvd.releaseAllVideos()
                    }
                }
            }
        })
    }

    // Requests the page held in page for the given filters and the current search text, then
    // appends the rows to mStores; it never clears the list, so callers that want a fresh list go
    // through refresh. Nothing is sent when the session has no user.
    fun getDataPre(categoryId: String?, typeId: String?) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            object : WebService<CircleDetailBean>(this, CircleDetailInterface(), user.userId, user.merchantId, circleItem!!.starId, page, categoryId, typeId, et_search_text.text.toString()) {
                override fun onComplete(result: CircleDetailBean) {
                    customDialog!!.dismiss()
                    mStores!!.addAll(result.getList())
                    // total is compared with page + 1, so it is read as a page count: with total
                    // 3, loading page 2 (the third) turns off load-more, and a total of 0 does so
                    // on the first load.
                    if (result.getTotal() <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    // Emptiness is judged on the whole accumulated list.
                    if (mStores!!.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    // Both finish calls run for either kind of load, since this one method serves
                    // pull-to-refresh and load-more alike.
                    mAdapter!!.notifyDataSetChanged()
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                    // Undoes the increment made in onLoadMore so the next load-more asks for the
                    // same page again; page 0 stays 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    //设置标题
    //设置标题的颜色
    private fun initBar() {
        tv_title.text = circleItem!!.title
        tv_title.setTextColor(Color.BLACK)
    }

    // Pull-down goes through refresh and starts over; pull-up moves page forward before the
    // request, and onError moves it back if the request fails.
    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                getDataPre(categoryId, typeId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    // The only path back to page 0: it re-enables load-more, which an earlier last page may have
    // switched off, and clears the adapter before loading so old rows do not remain above the new
    // ones.
    fun refresh() {
        refreshLayout.setNoMoreData(false) //恢复上拉状态
        page = 0
        mAdapter!!.clear()
        getDataPre(categoryId, typeId)
    }

    // Wires the header, floating button, search and filter controls; the settings, publish and
    // share screens all receive the original CircleItem extra unchanged.
    fun onViewClicked() {
        ll_right.setOnClickListener {
            val intent = Intent(this@CircledetailActivity, CircleSettingActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        ll_left.setOnClickListener { finish() }
        fab.setOnClickListener {
            val intent = Intent(this@CircledetailActivity, PublishContentActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        iv_search.setOnClickListener {
            // With text the feed reloads filtered by it; with an empty box the list is only
            // emptied, so showing everything again takes a pull-down or a tab change.
            if (!TextUtils.isEmpty(et_search_text.text.toString())) {
                refresh()
            } else {
                mAdapter!!.clear()
                Toast.makeText(this@CircledetailActivity, "请输入要查询的内容", Toast.LENGTH_LONG).show()
            }
        }
        tv_share.setOnClickListener {
            val intent = Intent(this@CircledetailActivity, CircleShareListActivity::class.java)
            intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
            startActivity(intent)
        }
        vFilterExtendClick.setOnClickListener {
            val list = circleItem!!
            // The sheet opens with the current filters as its starting selection and reports the
            // chosen category and type back through click.
            CircleCategoryIdSheetFragment(categoryId!!, typeId, list!!.starId, object : CircleCategoryIdSheetFragment.BaseFullBottomSheetFragmentClick {
                override fun click(categoryId: String?, typeId: String?) {
                    // mStores is emptied here whichever path follows, and the new category is
                    // stored before any reload reads it.
                    mStores!!.clear()
                    this@CircledetailActivity.categoryId = categoryId
                    // An unchanged type reloads at once; otherwise selecting the matching tab lets
                    // onTabSelected store the new typeId and refresh. A typeId outside "0" to "3"
                    // selects no tab and so starts no load.
                    if (this@CircledetailActivity!!.typeId == typeId) {
                        refresh()
                    } else when (typeId) {
                        "0" -> {
                            tabLayout.getTabAt(0)!!.select()
                        }
                        "1" -> {
                            tabLayout.getTabAt(1)!!.select()
                        }
                        "2" -> {
                            tabLayout.getTabAt(2)!!.select()
                        }
                        "3" -> {
                            tabLayout.getTabAt(3)!!.select()
                        }
                    }
                }
            }).show(supportFragmentManager, "dialog")
        }
    }

    // Hooks tab selection to the type filter and loads the circle's category labels into mTips; a
    // failed label request is ignored.
    private fun getDatas() {
        // Tab switching reloads whether or not the label list loads, because the listener is
        // attached here, before the label request.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tag is the Int set in onCreate, so selecting the third tab gives typeId "2".
                typeId = tab.getTag().toString() + ""
                refresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<List<CategoryList>>(this, LabelListInterface(), user.userId, circleItem!!.starId) {
                override fun onComplete(result: List<CategoryList>) {
                    mTips!!.addAll(result)
                    mAdapter!!.notifyDataSetChanged()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }

    // Sends one item's content id with a type code for this circle's starId; the popups pass "2"
    // for their first action and "1" for their second. Success only shows a toast and does not
    // reload the feed; failures show nothing.
    private fun getStarToCircle(contentId: Int, type: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(this, StarToCircleInterface(), user.userId, circleItem!!.starId, contentId, type) {
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(this@CircledetailActivity, "操作成功")
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }

    override fun onBackPressed() {
        //返回键退出视频
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    // Playback stops whenever this screen is left, including for the screens it opens; onResume
    // then reloads the feed on return.
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos() //退出销毁视频文件
    }

    // Popup for non-video items with three actions, anchored to the tapped view, which must not be
    // null. Edit opens EditContentActivity with the content id as an Int and the original
    // CircleItem extra.
    fun showMore(v: View?, circleDetailList: CircleDetailList) {
        val action = QMUIPopups.quickAction(this,
                QMUIDisplayHelper.dp2px(this, 56),
                QMUIDisplayHelper.dp2px(this, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                getStarToCircle(circleDetailList.contentId.toInt(), "2")
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("给员工看").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                getStarToCircle(circleDetailList.contentId.toInt(), "1")
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_edit).text("编辑").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                val intent = Intent(this@CircledetailActivity, EditContentActivity::class.java)
                                intent.putExtra("id", circleDetailList.contentId.toInt())
                                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
                                startActivity(intent)
                            }
                        })
                )
        action.show(v!!)
    }

    // Same actions as showMore plus two for videos only: adding to a live session, which first
    // fetches the live list, and adding to the mall, which first asks for confirmation.
    fun showVideoMore(v: View?, circleDetailList: CircleDetailList) {
        val action = QMUIPopups.quickAction(this,
                QMUIDisplayHelper.dp2px(this, 56),
                QMUIDisplayHelper.dp2px(this, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_shoucang).text("收藏").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                getStarToCircle(circleDetailList.contentId.toInt(), "2")
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("给员工看").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                getStarToCircle(circleDetailList.contentId.toInt(), "1")
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("加入直播").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                fetchData(circleDetailList.contentId.toInt())
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_xuexi).text("加入商城").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                showMessageNegativeDialog2(circleDetailList.contentId.toInt())
                            }
                        }))
                .addAction(
                        QMUIQuickAction.Action().icon(R.drawable.ic_edit).text("编辑").onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(action: QMUIQuickAction, actionItem: QMUIQuickAction.Action, pos: Int) {
                                action.dismiss()
                                val intent = Intent(this@CircledetailActivity, EditContentActivity::class.java)
                                intent.putExtra("id", circleDetailList.contentId.toInt())
                                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
                                startActivity(intent)
                            }
                        })
                )
        action.show(v!!)
    }

    // Loads the merchant's live sessions, rebuilds mLiveList and strs from scratch, then opens the
    // choice menu for the given content id; if the request fails no menu appears.
    private fun fetchData(contentId: Int) {
        mLiveList.clear()
        //GET检索数据
        val session = Session.getInstance()
        val user = session.getUser(this)
        object : WebService<List<LiveListBean>>(this, GetLiveListInterface(), user.userId, user.merchantId, 0, 0) {
            override fun onComplete(result: List<LiveListBean>) {
                // These calls end any pull-to-refresh or load-more animation still running on the
                // feed.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                mLiveList.addAll(result)
                val list: MutableList<String> = ArrayList()
                for (i in mLiveList.indices) {
                    list.add(mLiveList[i].title)
                }
                strs = list.toTypedArray()
                showMenuDialog(contentId)
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.getWebData()
    }

    // Each menu item is a live title; its index which is passed into the confirmation so the
    // chosen session can be looked up in mLiveList.
    private fun showMenuDialog(contentId: Int) {
        QMUIDialog.MenuDialogBuilder(this)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addItems(strs) { dialog, which ->
                    showMessageNegativeDialog(which, contentId)
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    private fun showMessageNegativeDialog(which: Int, contentId: Int) {
        val dialog = MessageDialog.show(this, "温馨提示", "你确定要将视频添加直播里面吗", "是", "否")
                .setOnOkButtonClickListener(OnDialogButtonClickListener { dialog, v ->
                    val liveId = mLiveList[which].liveId
                    VideoContentToLive(liveId, contentId)
                    false
                })
        dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
    }

    // Adds the content to the chosen live session; the loading tip closes on either outcome and
    // nothing else is shown or reloaded.
    private fun VideoContentToLive(liveId: String, contentId: Int) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            object : WebService<Int>(this, VideoContentToLiveInterface(), user.userId, liveId, contentId) {
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    // Confirmation before VideoContentToMall; nothing is sent unless the OK button is pressed.
    private fun showMessageNegativeDialog2(contentId: Int) {
        val dialog = MessageDialog.show(this, "温馨提示", "你确定要将视频添加视频商城里面吗", "是", "否")
                .setOnOkButtonClickListener(OnDialogButtonClickListener { dialog, v ->
                    VideoContentToMall(contentId)
                    false
                })
        dialog.setButtonOrientation(LinearLayout.HORIZONTAL)
    }

    // Adds the content to the mall for the current merchant, closing the loading tip on either
    // outcome as VideoContentToLive does.
    private fun VideoContentToMall(contentId: Int) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            object : WebService<Int>(this, VideoContentToMallInterface(), user.userId, user.merchantId, contentId) {
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }
}
