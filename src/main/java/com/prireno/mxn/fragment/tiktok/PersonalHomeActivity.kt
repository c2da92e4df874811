/*
 * Shows the profile page of the merchant whose id arrives in the "merchantId" intent extra. It
 * fills the header, badges, tags, counters and the follow button from the merchant-info request,
 * then builds the pager tabs. It also logs a visit, a phone tap and follow toggles through their
 * own requests. The reply stored in results is shared by the tab setup, the click handlers and the
 * follow and phone requests, so none of them can run before the first reply arrives. init must
 * build the loading dialog before getDatas shows it, and onRestart reloads the same data.
 */
package com.prireno.mxn.fragment.tiktok

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.androidkun.xtablayout.XTabLayout
import com.raldaren.emilibrary.async.WebService
import com.google.android.material.appbar.AppBarLayout
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.ShowImageActivity
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment
import com.prireno.mxn.activity.my.setting.SettingMerchantActivity
import com.prireno.mxn.activity.tiktok.BaseActivity
import com.prireno.mxn.adapter.tiktok.CommPagerAdapter
import com.prireno.mxn.bean.MerchantInfo
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.all.MxnAll
import com.prireno.mxn.bean.tiktok.VideoBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.WxShareUtils
import com.prireno.mxn.utils.NumUtils
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.view.CircleImageView
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface
import com.prireno.mxn.webinterface.tiktok.MerchantBrowseNumberInterface
import com.prireno.mxn.webinterface.tiktok.MerchantFocusInterface
import com.prireno.mxn.webinterface.tiktok.MerchantPhoneInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import java.util.ArrayList

import rx.Subscription

/** * 他人主页   */
class PersonalHomeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the RxBus subscription created in init. onDestroy releases it so the handler no longer
     * reaches into this activity's views.
     */
    private var subPerson: Subscription? = null //根据Person  是否隐藏视频声音icon
    private var subscription: Subscription? = null
    override fun setLayoutId(): Int {
        return R.layout.fragment_personal_home
    }

    /**
     * Id of the merchant being viewed. It stays 0 when the intent has no "merchantId" extra, and
     * that 0 is still sent to the requests and the pager fragments.
     */
    private var merId = 0
    private val fragments: ArrayList<Fragment> = ArrayList()
    override fun init() {
        // Built before getDatas runs, because getDatas shows this dialog straight away and the
        // lateinit field would throw if it were still unset.
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Clears the toolbar's default start and end insets so its custom content spans the full
        // width.
        toolbar.setContentInsetsAbsolute(0, 0)
        setappbarlayoutPercent()
        findViewById<View>(R.id.ivReturn).setOnClickListener(this)
        findViewById<View>(R.id.ivHead).setOnClickListener(this)
        findViewById<View>(R.id.ivBg).setOnClickListener(this)
        findViewById<View>(R.id.tvAddfocus).setOnClickListener(this)
        findViewById<View>(R.id.llFocus).setOnClickListener(this)
        findViewById<View>(R.id.llFans).setOnClickListener(this)
        findViewById<View>(R.id.tv_call).setOnClickListener(this)

        // Resets the app bar's offset to 0 so the page starts fully expanded.
        coordinatorLayoutBackTop()

        // Read before getDatas and merchantbrowseNumber, since both put merId into their request
        // arguments.
        merId = intent.getIntExtra("merchantId", 0)
        getDatas()
        merchantbrowseNumber()
        //收到Person事件时隐藏视频声音图标
        subPerson = RxBus.getDefault().toObservable(com.prireno.mxn.fragment.tiktok.Person::class.java)
            .subscribe { curPlayPoss ->
                findViewById<ImageView>(R.id.iv_tiktok_sp).visibility = View.GONE

            }
    }

    private lateinit var curUserBean: VideoBean.UserBean

    /**
     * Requests the merchant info again whenever the activity returns to the foreground, for
     * example after coming back from SettingMerchantActivity, so the header and follow button are
     * rebuilt from a fresh reply.
     */
    override fun onRestart() {
        super.onRestart()
        getDatas()

    }

    /**
     * Opens ShowImageActivity with a shared-element transition: the given view is paired with the
     * R.string.trans transition name and res goes in the "res" extra. The view!! means a null view
     * throws before anything starts.
     */
    public fun transitionAnim(view: View?, res: Int) {
        val optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this, view!!,
            getString(R.string.trans)
        )
        val intent = Intent(this, ShowImageActivity::class.java)
        intent.putExtra("res", res)
        ActivityCompat.startActivity(this, intent, optionsCompat.toBundle())
    }


    //记录浏览商家人数
    fun merchantbrowseNumber() {
        // Sends the viewer's userId and merchantId together with merId to record the visit. The
        // reply and any error are ignored, and nothing is sent when no user is in the session.
        val sessionBean: UserBean? = Session.getInstance().getUser(this)
        if (sessionBean != null) {
            object :
                WebService<Int>(this, MerchantBrowseNumberInterface(), arrayOf<Any>(sessionBean.userId, sessionBean.merchantId, merId), false) {
                override fun onComplete(t: Int) {

                }

                override fun onError(returnCode: Int, errorMsg: String) {

                }

            }.getWebDataWithoutProgress()
        }
    }


    /**
     * Shows the loading dialog and asks for the viewed merchant's info, sending the viewer's
     * merchantId and merId. Only a non-null reply updates the page.
     */
    fun getDatas() {
        // Requires a session user and, like the other requests here, skips its call when there
        // is none.
        val sessionBean: UserBean = Session.getInstance().getUser(this) ?: return
        customDialog.show()
        object :
            WebService<MerchantInfo?>(
                this, MerchantInfoInterface(), arrayOf<Any>(
                    sessionBean.merchantId, merId
                ), false
            ) {
            override fun onComplete(t: MerchantInfo?) {
                if (t != null) {
                    // Stored first, because the share listener, setTabLayout, onClick, Focus and
                    // telNumber all read this field later.
                    results = t
                    // The share listener is attached only once data exists. Each tap starts a new
                    // thread that passes the reply's xcxShare title, image and URL to
                    // WxShareUtils.
                    findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
                        object : Thread() {
                            override fun run() {
                                super.run()
                                WxShareUtils.shareMiniProgram2(
                                    this@PersonalHomeActivity,
                                    t.xcxShare.title,
                                    t.xcxShare.titleImg,
                                    t.xcxShare.shareUrl
                                )
                            }
                        }.start()
                    }

                    // These flag checks only switch badges to VISIBLE, so any badge the reply does
                    // not flag keeps the visibility set in the layout. isMargin is a Boolean,
                    // while the other flags are compared against the string "1".
                    if (t.isUnion.equals("1")) {
                        findViewById<ImageView>(R.id.iv_lianmengshang).setVisibility(View.VISIBLE)

                    }
                    if (t.isMargin) {
                        findViewById<ImageView>(R.id.iv_baozhenjin).setVisibility(View.VISIBLE)

                    }
                    if (t.isJoint.equals("1")) {
                        findViewById<ImageView>(R.id.iv_lianmaishang).setVisibility(View.VISIBLE)

                    }
                    if (t.type.equals("1")) { //盟点
                        findViewById<ImageView>(R.id.iv_mengdian).setVisibility(View.VISIBLE)

                    }
                    if (t.type.equals("2")) { //供应商
                        findViewById<ImageView>(R.id.iv_gongyingshang).setVisibility(View.VISIBLE)
                    }
                    if (t.isRecommend.equals("1")) {
                        findViewById<ImageView>(R.id.iv_tuijian).setVisibility(View.VISIBLE)

                    }
                    if (t.isCheck.equals("1")) { //实名认证
                        findViewById<ImageView>(R.id.iv_shiming).setVisibility(View.VISIBLE)

                    }
                    // An empty labelInfo hides the whole tag row. One label fills tv_tag1, and two
                    // or more fill tv_tag1 and tv_tag2. For example, with ["a","b","c"], a and b
                    // are shown and c is not.
                    if (t.labelInfo.size == 0) {
                        findViewById<LinearLayout>(R.id.ll_tag).setVisibility(View.GONE)
                    }
                    if (t.labelInfo.size >= 1) {
                        findViewById<TextView>(R.id.tv_tag1).setVisibility(View.VISIBLE)

                        findViewById<TextView>(R.id.tv_tag1).setText(t.labelInfo.get(0))
                    }
                    if (t.labelInfo.size >= 2) {
                        findViewById<TextView>(R.id.tv_tag1).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tv_tag2).setVisibility(View.VISIBLE)

                        findViewById<TextView>(R.id.tv_tag1).setText(t.labelInfo.get(0))
                        findViewById<TextView>(R.id.tv_tag2).setText(t.labelInfo.get(1))
                    }


                    // Picks one of three looks from isFocus: "1" gives a white background with red
                    // text, "2" gives a red background with the edit text, and any other value
                    // gives a red background with the follow text. onClick branches on the same
                    // stored value.
                    if (t.isFocus.equals("1")) { //关注状态 0未关注 1已关注  2自己
                        findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_white)
                        findViewById<TextView>(R.id.tvAddfocus)
                            .setTextColor(Color.parseColor("#ff2c54"))
                        findViewById<TextView>(R.id.tvAddfocus).setText("取消关注")
                    }else if (t.isFocus.equals("2")){
                        findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                        findViewById<TextView>(R.id.tvAddfocus)
                            .setTextColor(Color.parseColor("#ffffff"))
                        findViewById<TextView>(R.id.tvAddfocus).setText("编辑")

                    }
                    else {
                        findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                        findViewById<TextView>(R.id.tvAddfocus)
                            .setTextColor(Color.parseColor("#ffffff"))
                        findViewById<TextView>(R.id.tvAddfocus).setText("关注")
                    }
                    GlideTools.loadImg(this@PersonalHomeActivity, findViewById<CircleImageView>(R.id.ivHead), t.headImg)
                    GlideTools.loadImg(this@PersonalHomeActivity, findViewById<ImageView>(R.id.ivBg), t.backgroundImg)
                    findViewById<TextView>(R.id.tvNickname).text = t.title
                    findViewById<TextView>(R.id.tvTitle).text = t.title
                    findViewById<TextView>(R.id.tvSign).text = t.desc
                    // Set after the tag handling, so tv_tag1 ends up showing typeName whatever
                    // labelInfo[0] was.
                    findViewById<TextView>(R.id.tv_tag1).text = t.typeName //行业类型
                    // Each counter is converted to Int, formatted by NumUtils.numberFilter, and
                    // then written back into the same variable before being shown.
                    var praiseNumberNullValue = t.praiseNumber
                    praiseNumberNullValue = NumUtils.numberFilter(praiseNumberNullValue.toInt())
                    var focusNumberNullValue = t.focusNumber
                    focusNumberNullValue = NumUtils.numberFilter(focusNumberNullValue.toInt())
                    var focusMyNumberNullValue = t.focusMyNumber
                    focusMyNumberNullValue = NumUtils.numberFilter(focusMyNumberNullValue.toInt())
                    findViewById<TextView>(R.id.tvGetLikeCount).text = praiseNumberNullValue
                    findViewById<TextView>(R.id.tvFocusCount).text = focusNumberNullValue
                    findViewById<TextView>(R.id.tvFansCount).text = focusMyNumberNullValue



                    // Called last, because setTabLayout reads results.isApplyPass, which is only
                    // available after results is assigned above.
                    setTabLayout(t.isProductList)

                }
                // The loading dialog is closed on error or once any reply arrives.
                customDialog.dismiss()
            }

            // On failure the dialog is closed and the page keeps whatever it showed before.
            override fun onError(returnCode: Int, errorMsg: String) {

                customDialog.dismiss()
            }


        }.getWebDataWithoutProgress()
    }

    /**
     * Assigned only in getDatas' onComplete. onClick checks isInitialized before using it, and
     * Focus and telNumber are reached only after that check or from listeners set once a reply
     * exists.
     */
    lateinit var results: MerchantInfo


    private lateinit var customDialog: QMUITipDialog
    private var pagerAdapter: CommPagerAdapter? = null
    /**
     * Builds the titles and fragments in the same order so that tab i matches fragment i. Without
     * products the tabs are 作品 then 星球 with WorkFragment and circleFragment. With products 商品 and
     * commodityFragment go in the middle. All three fragments share one bundle, and the commodity
     * fragment is created even when it is not added.
     */
    internal fun setTabLayout(productList: Boolean) {
        var titles = arrayOf("作品", "星球")
        if (productList == true) {//isProductList

            titles = arrayOf("作品", "商品", "星球")
        }

        // Emptied first so that each call starts the pager from a fresh fragment list.
        fragments.clear()
        val bundle = Bundle()
        bundle.putInt("objectMerchantId", merId)//  商家id
        bundle.putString("isApplyPass", results.isApplyPass)
        val WorkFragment = WorkFragment()
        val circleFragment = MerchantCircleFragment.newInstance()
        val commodityFragment = MerchantCommodityFragment.newInstance()
        WorkFragment.setArguments(bundle)
        circleFragment.setArguments(bundle)
        commodityFragment.setArguments(bundle)
        fragments.add(WorkFragment)
        if (productList == true) {//isProductList
            fragments.add(commodityFragment)
        }
        fragments.add(circleFragment)
        // Tabs are added one per title, then setupWithViewPager links the tab layout to the pager
        // that uses the adapter built from the same titles.
        for (i in titles.indices) {
            findViewById<XTabLayout>(R.id.tabLayout).addTab(
                findViewById<XTabLayout>(R.id.tabLayout).newTab().setText(
                    titles[i]
                )
            )
        }
        pagerAdapter = CommPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<ViewPager>(R.id.viewPager).setAdapter(
            pagerAdapter
        )
        findViewById<XTabLayout>(R.id.tabLayout).setupWithViewPager(
            findViewById<ViewPager>(
                R.id.viewPager
            )
        )
    }

    private fun setappbarlayoutPercent() {
        // The offset i is 0 when the bar is expanded and becomes more negative as it collapses, so
        // its absolute value divided by totalScrollRange gives the fraction collapsed.
        findViewById<AppBarLayout>(R.id.appbarlayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            //计算出滑动百分比
            val offset = Math.abs(i * 1.0f)
            val percent = offset / appBarLayout.totalScrollRange
            if (percent > 0.8) {
                findViewById<View>(R.id.tvTitle).visibility = View.VISIBLE
                // Maps the range 0.8 to 1.0 onto an alpha from 0 to 1. For example, percent 0.9
                // gives 1 - 0.1 * 5 = 0.5, and percent 1.0 gives 1.
                val alpha = 1f - (1f - percent) * 5
                findViewById<TextView>(R.id.tvTitle).alpha = alpha
            } else {
                findViewById<View>(R.id.tvTitle).visibility = View.GONE
            }
        })
    }

    //将AppBarLayout滚动回顶部
    private fun coordinatorLayoutBackTop() {
        val appBarLayout = findViewById<AppBarLayout>(R.id.appbarlayout)
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = params.behavior
        // The offset is reset only when the layout params carry an AppBarLayout.Behavior; with any
        // other behavior, or none, nothing changes.
        if (behavior is AppBarLayout.Behavior) {
            val appBarLayoutBehavior = behavior
            if (appBarLayoutBehavior.topAndBottomOffset != 0) {
                appBarLayoutBehavior.topAndBottomOffset = 0
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivReturn -> {
                finish()
            }
            R.id.tvAddfocus -> {
                // Before the first reply results is unset, so returning here avoids the lateinit
                // access error.
                if (!::results.isInitialized) return

                // The value "2" opens SettingMerchantActivity instead of sending a request.
                // Otherwise the requested state flips: "1" sends "0", and any other value sends
                // "1".
                if (results.isFocus.equals("2")) {
                    startActivity(Intent(this, SettingMerchantActivity::class.java))

                } else {
                    var isFocus = "1"
                    if (results.isFocus.equals("1")){ //1已关注
                        isFocus="0"
                    }
                    Focus(isFocus)

                }


            }
            R.id.tv_call -> {//电话
                if (!::results.isInitialized) return
                // The call is logged first, then the bottom sheet is shown with
                // results.serviceMobile. The sheet's callback does nothing.
                telNumber()


                CallPhoneSheetFragment(
                    results.serviceMobile

                ) { _, _ ->
                }.show(supportFragmentManager, "dialog")


            }
        }

    }

    //关注 取关 状态（0未关注 1已关注）
    fun Focus(isFocus: String) {
        // Sends the viewer's ids, the merchant's id and the wanted state. The reply's isFocus, not
        // the sent value, decides the button's look.
        var sessionBean: UserBean? = Session.getInstance().getUser(this)
        if (sessionBean != null) {
            object :
                WebService<MxnAll>(
                    this, MerchantFocusInterface(), arrayOf(sessionBean.userId, sessionBean.merchantId, results.merchantId, isFocus), false
                ) {
                override fun onComplete(t: MxnAll) {
                    if (t.isFocus.equals("1")) {
                        findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_white)
                        findViewById<TextView>(R.id.tvAddfocus)
                            .setTextColor(Color.parseColor("#ff2c54"))
                        findViewById<TextView>(R.id.tvAddfocus).setText("取消关注")
                        // Replaces the listener that pointed to onClick, so later taps call Focus
                        // directly with the opposite of the reply's state. results.isFocus is not
                        // updated here.
                        findViewById<TextView>(R.id.tvAddfocus).setOnClickListener {
                            Focus("0")
                        }
                    } else {
                        findViewById<TextView>(R.id.tvAddfocus).setBackgroundResource(R.drawable.shape_round_red)
                        findViewById<TextView>(R.id.tvAddfocus)
                            .setTextColor(Color.parseColor("#ffffff"))
                        findViewById<TextView>(R.id.tvAddfocus).setText("关注")
                        findViewById<TextView>(R.id.tvAddfocus).setOnClickListener {
                            Focus("1")
                        }
                    }
                }
                /**
                 * Errors are ignored, so the button keeps its previous look and listener.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }
    //记录 电话
    fun telNumber() {
        // Logs a phone tap with the viewer's ids and results.merchantId. It is called only from
        // onClick after the results check, and does nothing without a session user.
        var sessionBean: UserBean? = Session.getInstance().getUser(this)
        if (sessionBean != null) {
            object :
                WebService<Int>(
                    this, MerchantPhoneInterface(), arrayOf(sessionBean.userId, sessionBean.merchantId, results.merchantId), false
                ) {
                override fun onComplete(t: Int) {
                }
                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Unsubscribes from RxBus so that later Person events no longer run code against this
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (subscription != null) {
            subscription?.unsubscribe()
        }
        if (subPerson != null) {
            subPerson?.unsubscribe()
        }
    }
}
