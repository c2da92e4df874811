/*
 * Shows one circle's posts as a paged list that can be narrowed by content tab, category and
 * search text, and lets the user praise, comment on, pin, delete or edit posts. onCreate reads the
 * circle from a serialized extra, builds the tabs, requests the circle's labels, wires the list
 * and refresh handlers, and then loads page 0. Every list load goes through getDataPre, which
 * reads the shared page, categoryId and typeId, plus the search box, and appends the result to
 * mStores. Each reset path sets page to 0, clears the adapter and re-enables load-more before
 * calling it. Post actions call the server, then either only hide the loading dialog or reload the
 * list from page 0.
 */
package com.prireno.mxn.activity.circle

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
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
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.CircleBbsSheetFragment
import com.prireno.mxn.activity.bottomfragment.CircleCategoryIdSheetFragment
import com.prireno.mxn.adapter.circle.CircleDetailAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.circle.CircleDetailBean
import com.prireno.mxn.bean.circle.CircleDetailList
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.bean.live.LiveListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.GetLiveListInterface
import com.prireno.mxn.webinterface.circle.CircleDetailInterface
import com.prireno.mxn.webinterface.circle.CirclePraiseInterface
import com.prireno.mxn.webinterface.circle.ContentTopInterface
import com.prireno.mxn.webinterface.circle.DelToCircleInterface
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

import kotlinx.android.synthetic.main.activity_circledetail_bank01.*

class Circledetail01Activity : AppCompatActivity() {
    // The circle being shown, taken from the "CircleItem" extra. Its starId scopes the circle
    // requests, and its title and titleImg fill the header.
    private var circleItem: CircleList? = null
    // Shared loading dialog. List, praise and video requests show it and hide it again on both
    // completion and error.
    var customDialog: QMUITipDialog? = null
    private var mAdapter: CircleDetailAdapter? = null
    // Zero-based page index sent with each list request. Load-more increments it, every reset sets
    // it back to 0, and a failed load steps it back.
    private var page = 0
    // Backing list handed to the adapter. getDataPre appends each page's items here, so the view
    // holds every page loaded since the last reset.
    private val mStores: MutableList<CircleDetailList> = ArrayList()
    // Receives the circle's label list from getDatas.
    private val mTips: MutableList<CategoryList> = ArrayList()
    // Category filter sent with list requests. It starts at "0" and is replaced by the filter
    // sheet's choice.
    var categoryId: String? = "0"
    // Content-type filter holding the selected tab's tag as a string, "0" to "3". It starts at
    // "0", the first tab.
    var typeId = "0"
    // Live rooms fetched by fetchData. strs keeps their titles in the same order, so a menu index
    // picks the matching room here.
    private val mLiveList: MutableList<LiveListBean> = ArrayList()
    var strs = arrayOf<String>()
    private val mCurrentDialogStyle = R.style.QMUI_Dialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_circledetail_bank01)
        ButterKnife.bind(this)
        // Built once and reused, so every show and dismiss call acts on the same instance.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // The extra is required: the cast to a non-null CircleList throws if it is missing.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        // Tags 0 to 3 become typeId values "0" to "3" in onTabSelected. Adding the first tab
        // selects it, but no tab listener exists yet, so this starts no load.
        tabLayout.addTab(tabLayout.newTab().setText("全部").setTag(0))
        tabLayout.addTab(tabLayout.newTab().setText("图文").setTag(1))
        tabLayout.addTab(tabLayout.newTab().setText("视频").setTag(2))
        tabLayout.addTab(tabLayout.newTab().setText("文件").setTag(3))
        // The tab listener is attached only when this label request succeeds, so until then
        // switching tabs does not reload the list.
        getDatas()
        addRefreshListener()
        init()
        initBar()
        mStores.clear()
        // Initial load with category "0", type "0", page 0 and the current search text.
        getDataPre(categoryId, typeId)
        GlideTools.loadImg(this, mGroupCoverView, circleItem!!.titleImg)
        onViewClicked()
    }

    private fun init() {
        rv.layoutManager = LinearLayoutManager(this)
        rv.setHasFixedSize(true)
        rv.itemAnimator = DefaultItemAnimator()
        rv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL))
        rv.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.VERTICAL, 1, resources.getColor(R.color.color_C8C8C8)))
        // The adapter shares mStores and routes item events back here: more-menus, label taps,
        // praise and comments.
        mAdapter = CircleDetailAdapter(mStores, this, object : CircleDetailAdapter.CircleClickListener {
            override fun onMoreClick(circleDetailList: CircleDetailList, v: View, position: Int) {
                showMore(v, circleDetailList)
            }

            // The type argument is ignored, so video posts get the same actions as other posts.
            override fun onVideoMoreClick(circleDetailList: CircleDetailList, v: View, type: Int) {
                showVideoMore(v, circleDetailList)
            }

            // A label tap opens a list for that category with the same circle, an empty typeId and
            // the label name.
            override fun onClick(name: String, id: String) {
                val intent = Intent(this@Circledetail01Activity, CircleDetailTipsActivity::class.java)
                intent.putExtra("CircleItem", circleItem)
                intent.putExtra("categoryId", id)
                intent.putExtra("typeId", "")
                intent.putExtra("categoryName", name)
                startActivity(intent)
            }

            // A set praise is sent as "1" and a cleared one as "0". The list is not reloaded
            // afterwards.
            override fun onPraise(content: CircleDetailList, status: Boolean) {
                if (status) {
                    praise(content, "1")
                } else {
                    praise(content, "0")
                }
            }

            // Opens the comment sheet for the post. Its callback does nothing.
            override fun onBbs(content: CircleDetailList) {
                CircleBbsSheetFragment(content, object : CircleBbsSheetFragment.BaseFullBottomSheetFragmentClick {
                    override fun onClick(s: String?, integer: Int?) {}
                }).show(this@Circledetail01Activity.supportFragmentManager, "dialog")
            }
        })
        rv.adapter = mAdapter
        rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}
            override fun onChildViewDetachedFromWindow(view: View) {
                // Rows without a video player return null here and are ignored.
                val jzvd: Jzvd? = view.findViewById(R.id.Layout_Item_Video_JzVdStd)
                // release playback when the current, non-fullscreen video's item scrolls away
                if (jzvd != null && Jzvd.CURRENT_JZVD != null
                        && jzvd == Jzvd.CURRENT_JZVD && Jzvd.CURRENT_JZVD.screen != 1) {
                    Jzvd.releaseAllVideos()
                }
            }
        })
    }

    // Sends the user id, content id and flag for one post. With no signed-in user nothing is sent
    // and no dialog shows. Both outcomes only hide the dialog.
    private fun praise(content: CircleDetailList, isPraise: String) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            customDialog!!.show()
            object : WebService<Int>(this, CirclePraiseInterface(), arrayOf(user.userId, content.contentId, isPraise)) {
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    // Fetches one page for the given filters and appends it to mStores. The request carries user
    // id, merchant id, the circle's starId, page, both filters and the search box text, so the
    // search applies on every load, pull-to-refresh included. A caller that wants a fresh list
    // must set page to 0 and clear the adapter first, as refresh() does. With no signed-in user it
    // returns without finishing the refresh layout.
    fun getDataPre(categoryId: String?, typeId: String?) {
        val user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            object : WebService<CircleDetailBean>(this, CircleDetailInterface(), arrayOf(user.userId, user.merchantId, circleItem!!.starId, page, categoryId, typeId, et_search_text.text
                    .toString())
            ) {
                override fun onComplete(result: CircleDetailBean) {
                    customDialog!!.dismiss()
                    mStores.addAll(result.list)
                    // total is compared with page + 1, so it counts pages. With total 3, loading
                    // page 2 gives 3 <= 3 and turns load-more off. A total of 0 turns it off at
                    // page 0.
                    if (result.total.toInt() <= page + 1) {
                        refreshLayout.setNoMoreData(true)
                    }
                    // Visibility depends on how many items mStores holds after this page.
                    if (mStores.size == 0) {
                        no_data_view.visibility = View.VISIBLE
                    } else {
                        no_data_view.visibility = View.GONE
                    }
                    mAdapter!!.notifyDataSetChanged()
                    // Both finish calls are made because this one method serves both
                    // pull-to-refresh and load-more.
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                    // Undoes the load-more increment, so the next load-more asks for the same page
                    // again. Page 0 stays at 0.
                    if (page > 0) page--
                    refreshLayout.finishLoadMore()
                    refreshLayout.finishRefresh()
                }
            }.getWebDataWithoutProgress()
        }
    }

    private fun initBar() {
        tv_title.text = circleItem!!.title
        tv_title.setTextColor(Color.BLACK)
    }

    private fun addRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // The page is incremented before the fetch; getDataPre's error path undoes it.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                //加载更多
                page++
                getDataPre(categoryId, typeId)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                refresh()
            }
        })
    }

    // Used by pull-to-refresh and the search button. It reloads from page 0 with the current
    // filters and search text.
    fun refresh() {
        refreshLayout.setNoMoreData(false)
        page = 0
        mAdapter!!.clear()
        getDataPre(categoryId, typeId)
    }

    fun onViewClicked() {
        // The settings, publish and share screens receive this activity's original "CircleItem"
        // extra rather than the circleItem field.
        ll_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@Circledetail01Activity, CircleSettingActivity::class.java)
                intent.putExtra("CircleItem", this@Circledetail01Activity.intent.getSerializableExtra("CircleItem"))
                startActivity(intent)
            }
        })
        ll_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@Circledetail01Activity, PublishContentActivity::class.java)
                intent.putExtra("CircleItem", this@Circledetail01Activity.intent.getSerializableExtra("CircleItem"))
                startActivity(intent)
            }
        })
        iv_search.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Blank text only shows a toast. Any non-empty text triggers a reset, and
                // getDataPre reads the text itself.
                if (!TextUtils.isEmpty(et_search_text.text.toString())) {
                    refresh()
                } else {
                    Toast.makeText(this@Circledetail01Activity, "请输入要查询的内容", Toast.LENGTH_LONG).show()
                }
            }
        })
        tv_share.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val intent = Intent(this@Circledetail01Activity, CircleShareListActivity::class.java)
                intent.putExtra("CircleItem", this@Circledetail01Activity.intent.getSerializableExtra("CircleItem"))
                startActivity(intent)
            }
        })
        // Opens the category and type sheet, seeded with the current filters and the circle's
        // starId.
        vFilterExtendClick.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // categoryId must be non-null here. It starts as "0" and is then replaced by
                // whatever the sheet passes back.
                val currentCategoryId = this@Circledetail01Activity.categoryId!!
                val currentTypeId = this@Circledetail01Activity.typeId
                val starId = circleItem!!.starId
                val click: CircleCategoryIdSheetFragment.BaseFullBottomSheetFragmentClick =
                        object : CircleCategoryIdSheetFragment.BaseFullBottomSheetFragmentClick {
                            override fun click(categoryId: String?, typeId: String?) {
                                // Cleared before either branch, so the list stays empty while the
                                // new filters load.
                                mAdapter!!.clear()
                                // Stored before any tab is selected, because onTabSelected reads
                                // categoryId when it reloads.
                                this@Circledetail01Activity.categoryId = categoryId
                                // When the type is unchanged the list is reloaded here directly
                                // from page 0. Otherwise selecting the matching tab fires
                                // onTabSelected, which resets page and reloads with the categoryId
                                // set above. A typeId outside "0" to "3" selects no tab and starts
                                // no request.
                                if (this@Circledetail01Activity.typeId == typeId) {
                                    refreshLayout.setNoMoreData(false)
                                    page = 0
                                    getDataPre(categoryId, typeId)
                                } else {
                                    // Example: with the current type "0", a sheet result of "2"
                                    // selects tab 2. onTabSelected then sets typeId to "2" and
                                    // page to 0, and reloads.
                                    when (typeId) {
                                        "0" -> tabLayout.getTabAt(0)!!.select()
                                        "1" -> tabLayout.getTabAt(1)!!.select()
                                        "2" -> tabLayout.getTabAt(2)!!.select()
                                        "3" -> tabLayout.getTabAt(3)!!.select()
                                    }
                                }
                            }
                        }
                CircleCategoryIdSheetFragment(currentCategoryId, currentTypeId, starId, click)
                        .show(this@Circledetail01Activity.supportFragmentManager, "dialog")
            }
        })
    }

    // Loads the circle's labels into mTips and, on success, attaches the tab listener. Errors are
    // ignored, which leaves tab taps without effect.
    private fun getDatas() {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            object : WebService<List<CategoryList>>(this,
                    LabelListInterface(),
                    arrayOf(user.userId, circleItem!!.starId)) {
                override fun onComplete(result: List<CategoryList>) {
                    mTips.addAll(result)
                    tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                        // A newly selected tab clears the list, takes its tag as typeId, resets
                        // page and load-more, and reloads with the current categoryId. Reselecting
                        // the current tab does nothing.
                        override fun onTabSelected(tab: TabLayout.Tab) {
                            mAdapter!!.clear()
                            // Tag 2, for example, becomes "2", the same form the filter sheet's
                            // typeId is compared against.
                            typeId = tab.tag.toString() + ""
                            page = 0
                            refreshLayout.setNoMoreData(false)
                            getDataPre(categoryId, typeId)
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab) {}
                        override fun onTabReselected(tab: TabLayout.Tab) {}
                    })
                    mAdapter!!.notifyDataSetChanged()
                }

                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    // Sends the user id, circle starId, content id and type. Success only shows a toast, and
    // errors pass silently.
    private fun getStarToCircle(contentId: Int, type: String) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            object : WebService<Int>(this,
                    StarToCircleInterface(),
                    arrayOf(user.userId, circleItem!!.starId, contentId, type)) {
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(this@Circledetail01Activity, "操作成功")
                }

                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    // Deletes one post. On success the list is reset to page 0 and reloaded so the post
    // disappears. Errors pass silently and leave the list unchanged.
    private fun delToCircle(contentId: Int) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            object : WebService<Int>(this,
                    DelToCircleInterface(),
                    arrayOf(user.userId, contentId)) {
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(this@Circledetail01Activity, "操作成功")
                    refreshLayout.setNoMoreData(false)
                    page = 0
                    mAdapter!!.clear()
                    getDataPre(categoryId, typeId)
                }

                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    // Sets a post's pin flag: isTop "1" pins it and "0" unpins it. Errors pass silently.
    private fun contentTop(contentId: Int, isTop: String) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            object : WebService<Int>(this, ContentTopInterface(), arrayOf(user.userId, contentId, isTop)) {
                override fun onComplete(result: Int) {
                    ToastUtils.showMsg(this@Circledetail01Activity, "操作成功")
                    // The list is emptied and fetched again from page 0 with load-more enabled,
                    // as refresh() does, so the new pin state shows.
                    refreshLayout.setNoMoreData(false)
                    page = 0
                    mAdapter!!.clear()
                    getDataPre(categoryId, typeId)
                }

                override fun onError(returnCode: Int, errorMsg: String) {}
            }.getWebDataWithoutProgress()
        }
    }

    // When the video player consumes the back press, for example to leave full screen, the
    // activity stays open.
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops every video when the activity leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    // Builds a 56 by 56 dp quick-action popup anchored to v, with pin, delete and edit actions and
    // 20 dp edge protection. Each action first dismisses the popup and acts only when is_write is
    // 1. Otherwise it shows a toast instead.
    fun showMore(v: View?, circleDetailList: CircleDetailList) {
        QMUIPopups.quickAction(this,
                QMUIDisplayHelper.dp2px(this, 56),
                QMUIDisplayHelper.dp2px(this, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_zhiding)
                        .text(if (circleDetailList.is_top == "0") "置顶" else "取消置顶")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                // Example: with is_write 1 and is_top "0", "1" is sent to pin the
                                // post. Any other is_top sends "0" to unpin it. The action's label
                                // comes from the same is_top check.
                                if (circleDetailList.is_write == 1) {
                                    if (circleDetailList.is_top == "0") {
                                        contentTop(circleDetailList.contentId, "1")
                                    } else {
                                        contentTop(circleDetailList.contentId, "0")
                                    }
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_shanchu)
                        .text("删除")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                if (circleDetailList.is_write == 1) {
                                    delToCircle(circleDetailList.contentId)
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_edit)
                        .text("编辑")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                if (circleDetailList.is_write == 1) {
                                    // Edit passes the post id under "id" along with the original
                                    // circle extra.
                                    val intent = Intent(this@Circledetail01Activity, EditContentActivity::class.java)
                                    intent.putExtra("id", circleDetailList.contentId)
                                    intent.putExtra("CircleItem", this@Circledetail01Activity.intent.getSerializableExtra("CircleItem"))
                                    startActivity(intent)
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .show(v!!)
    }

    // Builds the same popup, with the same actions and is_write rule, for video posts.
    fun showVideoMore(v: View?, circleDetailList: CircleDetailList) {
        QMUIPopups.quickAction(this,
                QMUIDisplayHelper.dp2px(this, 56),
                QMUIDisplayHelper.dp2px(this, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(this))
                .edgeProtection(QMUIDisplayHelper.dp2px(this, 20))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_zhiding)
                        .text(if (circleDetailList.is_top == "0") "置顶" else "取消置顶")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                if (circleDetailList.is_write == 1) {
                                    if (circleDetailList.is_top == "0") {
                                        contentTop(circleDetailList.contentId, "1")
                                    } else {
                                        contentTop(circleDetailList.contentId, "0")
                                    }
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_shanchu)
                        .text("删除")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                if (circleDetailList.is_write == 1) {
                                    delToCircle(circleDetailList.contentId)
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .addAction(QMUIQuickAction.Action()
                        .icon(R.drawable.ic_edit)
                        .text("编辑")
                        .onClick(object : QMUIQuickAction.OnClickListener {
                            override fun onClick(quickAction: QMUIQuickAction?, action: QMUIQuickAction.Action?, position: Int) {
                                quickAction!!.dismiss()
                                if (circleDetailList.is_write == 1) {
                                    val intent = Intent(this@Circledetail01Activity, EditContentActivity::class.java)
                                    intent.putExtra("id", circleDetailList.contentId)
                                    intent.putExtra("CircleItem", this@Circledetail01Activity.intent.getSerializableExtra("CircleItem"))
                                    startActivity(intent)
                                } else {
                                    ToastUtils.showMsg(this@Circledetail01Activity, "该内容为别人发布，您不可操作")
                                }
                            }
                        }))
                .show(v!!)
    }

    // Clears mLiveList first so repeated calls do not stack rooms. It then fetches the live rooms,
    // passing 0 and 0 after the user and merchant ids, copies their titles into strs in list
    // order, and opens the menu. Errors pass silently and no menu shows.
    private fun fetchData(contentId: Int) {
        mLiveList.clear()
        val user: UserBean = Session.getInstance().getUser(this@Circledetail01Activity)
        object : WebService<List<LiveListBean>>(this, GetLiveListInterface(), arrayOf(user.userId, user.merchantId, 0, 0)) {
            override fun onComplete(result: List<LiveListBean>) {
                // Finishes both refresh states even though this request is not a list load.
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadMore()
                mLiveList.addAll(result)
                val strs: MutableList<String> = ArrayList()
                for (i in mLiveList.indices) {
                    strs.add(mLiveList[i].title)
                }
                this@Circledetail01Activity.strs = strs.toTypedArray()
                showMenuDialog(contentId)
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.getWebData()
    }

    // Lists strs as menu items. The chosen index goes to the confirmation dialog together with
    // contentId, and then the menu closes.
    private fun showMenuDialog(contentId: Int) {
        QMUIDialog.MenuDialogBuilder(this)
                .setSkinManager(QMUISkinManager.defaultInstance(this))
                .addItems(strs) { dialog, which ->
                    showMessageNegativeDialog(which, contentId)
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()
    }

    // Asks for confirmation. On OK, the video is added to the room at index which in mLiveList,
    // which lines up with the menu because strs was built from that list in order.
    private fun showMessageNegativeDialog(which: Int, contentId: Int) {
        val dialog = MessageDialog.show(this, "温馨提示",
                "你确定要将视频添加直播里面吗",
                "是", "否")
        dialog.setOnOkButtonClickListener { baseDialog, v ->
            VideoContentToLive(mLiveList[which].liveId, contentId)
            false
        }
        dialog.buttonOrientation = 0
    }

    // Links a video post to a live room, sending user id, live id and content id. Both outcomes
    // only hide the loading dialog, and with no user nothing is sent.
    private fun VideoContentToLive(liveId: String, contentId: Int) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            customDialog!!.show()
            object : WebService<Int>(this, VideoContentToLiveInterface(), arrayOf(user.userId, liveId, contentId)) {
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    // Uses the same confirmation pattern as showMessageNegativeDialog, but OK adds the video to
    // the mall instead of a live room.
    private fun showMessageNegativeDialog2(contentId: Int) {
        val dialog = MessageDialog.show(this, "温馨提示",
                "你确定要将视频添加视频商城里面吗",
                "是", "否")
        dialog.setOnOkButtonClickListener { baseDialog, v ->
            VideoContentToMall(contentId)
            false
        }
        dialog.buttonOrientation = 0
    }

    // Sends user id, merchant id and content id. Both outcomes only hide the loading dialog, and
    // with no signed-in user nothing is sent.
    private fun VideoContentToMall(contentId: Int) {
        val user: UserBean? = Session.getInstance().getUser(this@Circledetail01Activity)
        if (user != null) {
            customDialog!!.show()
            object : WebService<Int>(this, VideoContentToMallInterface(), arrayOf(user.userId, user.merchantId, contentId)) {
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
