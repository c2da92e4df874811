/*
 * Hosts a five-tab main screen: a TikTok-style feed plus four other pages stacked in one frame
 * layout, with a bottom navigation bar switching between them by hiding and showing fragments
 * instead of replacing them. The tab index lives in the companion's lastfragment, which
 * switchFragment reads to know what to hide and the navigation listener updates after each switch.
 * Other screens can drive the bar through a BottomNavEvent on RxBus or through setCurrentPage. The
 * fragment also handles socket broadcasts that carry notices and show floating notifications, and
 * it can fetch mall settings into Session and App flags.
 */
package com.prireno.mxn.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.jzvd.Jzvd
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.utils.L
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.kongzue.dialog.interfaces.OnDismissListener
import com.kongzue.dialog.interfaces.OnNotificationClickListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.Notification
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.mall.MallListFragment
import com.prireno.mxn.activity.my.notice.NoticeDetailActivity
import com.prireno.mxn.bean.tiktok.BottomNavEvent
import com.prireno.mxn.bean.tiktok.NewMineEvent
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.bean.videomall.ShopMall
import com.prireno.mxn.tool.SocketMsgUtils
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.webinterface.mine.notice.ReadDelNoticeInterface
import com.prireno.mxn.webinterface.videomall.ShopMallInterface
import org.json.JSONException
import org.json.JSONObject
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap

import rx.Subscription

/**
 * Its pages are only created in init, which onViewCreated calls, so the lateinit fields must not
 * be read before the view exists.
 */
class MainFragment : Fragment() {
    private lateinit var tikTokFragment:TikTokFragment
    private lateinit var homeFragment:HomeFragment2//首页
    private lateinit var ayFragment:AYFragment
    private lateinit var orderFragment: MallListFragment//订单
    private lateinit var newMineFragment3: NewMineFragment3//我的
    private var socketUtils: SocketMsgUtils? = null
    /**
     * Holds the newsId of the most recently received notice; the notification click handler reads
     * this field when clicked, not a copy taken when the notice arrived.
     */
    var newId: Int = 0
    //底部导航栏
    var bottomNavigationView: BottomNavigationView?=null
    /**
     * Kept so onDestroyView can stop the BottomNavEvent listener before the view goes away.
     */
    private var navSubscription: Subscription? = null

    //页面切换用
    private var fragmentList = ArrayList<Fragment>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_main, container, false)
        bottomNavigationView = view.findViewById(R.id.bottomNavigationView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    companion object{
        /**
         * Index into fragmentList of the page now shown. Being in the companion, it is shared by
         * every MainFragment instance and outlives any single view.
         */
        var lastfragment = 0
    }
     fun init() {
        homeFragment = HomeFragment2.newInstance()
        tikTokFragment = TikTokFragment()
        orderFragment = MallListFragment.newInstance()
        ayFragment = AYFragment.newInstance()
        newMineFragment3 = NewMineFragment3.newInstance()

        // The order of adds fixes each page's index (feed 0, home 1, AY 2, orders 3, mine 4), and
        // every switchFragment call and nav mapping below relies on it.
        fragmentList.add(tikTokFragment)
        fragmentList.add(homeFragment)
        fragmentList.add(ayFragment)
        fragmentList.add(orderFragment)
        fragmentList.add(newMineFragment3)

        //setDefaultFragment
        activity!!.supportFragmentManager
            .beginTransaction()
            .replace(R.id.framelayout, tikTokFragment)
            .show(tikTokFragment)
            .commitAllowingStateLoss()
        lastfragment = 0
        // The other four pages are added hidden, each in its own transaction, so all five stay in
        // the container and later switches only toggle visibility.
        activity!!.supportFragmentManager
            .beginTransaction()
            .add(R.id.framelayout,homeFragment)
            .hide(homeFragment)
            .commit()
        activity!!.supportFragmentManager
            .beginTransaction()
            .add(R.id.framelayout, orderFragment)
            .hide(orderFragment)
            .commit()
        activity!!.supportFragmentManager
            .beginTransaction()
            .add(R.id.framelayout, ayFragment)
            .hide(ayFragment)
            .commit()
        activity!!.supportFragmentManager
            .beginTransaction()
            .add(R.id.framelayout, newMineFragment3)
            .hide(newMineFragment3)
            .commit()

        // The bar's item order and these indices differ: main_live maps to index 1 and main_circle
        // to index 2. Each branch calls switchFragment before updating lastfragment, because
        // switchFragment needs the old value to know which page to hide.
        bottomNavigationView?.setOnNavigationItemSelectedListener {

            when (it.itemId) {
                R.id.main_app
                -> {
                    switchFragment(lastfragment, 0)
                    lastfragment = 0
                    // Only the feed tab posts PauseVideoEvent(true,true) and sets isTikTok to "1";
                    // every other tab posts (false,false) and "0".
                    RxBus.getDefault().post(PauseVideoEvent(true,true))
                    App.isTikTok="1"
                }

                R.id.main_circle-> {
                    switchFragment(lastfragment,2)
                    lastfragment = 2
                    RxBus.getDefault().post(PauseVideoEvent(false,false))
                    App.isTikTok="0"
                }
                R.id.main_live-> {
                    switchFragment(lastfragment,1)
                    lastfragment = 1
                    RxBus.getDefault().post(PauseVideoEvent(false,false))
                    App.isTikTok="0"
                }
                R.id.main_order
                -> {
                      switchFragment(lastfragment, 3)
                    lastfragment = 3
                    RxBus.getDefault().post(PauseVideoEvent(false,false))
                    App.isTikTok="0"
                }
                R.id.main_mine
                    -> {
                    //我的页面需要刷新
                    switchFragment(lastfragment, 4)
                    lastfragment = 4
                    RxBus.getDefault().post(PauseVideoEvent(false,false))
                    // The mine page is told to reload each time its tab is chosen.
                    RxBus.getDefault().post(NewMineEvent())
                    App.isTikTok="0"
                }

            }
            // Returning true lets the bar mark the tapped item as selected.
            true
        }

        // These are global settings of the dialog library, applied before any Notification is
        // shown from receivedMsg.
        DialogSettings.DEBUGMODE = false
        DialogSettings.isUseBlur = false
        DialogSettings.autoShowInputKeyboard = true
        Notification.mode = Notification.Mode.FLOATING_WINDOW
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE
        DialogSettings.theme = DialogSettings.THEME.LIGHT
        DialogSettings.init()

        // @1:未选中颜色 @2:选中颜色
        var colors : IntArray = intArrayOf(resources.getColor(R.color.pay_gray686868),resources.getColor(R.color.pay_redFFF80000))
        // A ColorStateList pairs each state set with the color at the same position: the negated
        // state_checked in state[0] matches unchecked items and gets colors[0] (gray), and
        // state[1] matches checked items and gets colors[1] (red).
        var state = Array<IntArray>(2){intArrayOf()}
        //未选中时的状态
        state[0]= intArrayOf(-android.R.attr.state_checked)
        //选中时的状态
        state[1]= intArrayOf(android.R.attr.state_checked)
        var csl = ColorStateList(state,colors)
        bottomNavigationView?.itemTextColor = csl
        // A null tint lets the icon drawables keep their own colors rather than taking the text
        // colors.
        bottomNavigationView?.itemIconTintList = null

        navSubscription = RxBus.getDefault().toObservable(BottomNavEvent::class.java)
            .subscribe {
                // Setting selectedItemId goes through the same listener as a tap, so the page
                // switch and lastfragment update happen there.
                bottomNavigationView?.selectedItemId=it.flag

            }



    }

    //调整图标大小
    private fun adjustNavigationIcoSize(navigation: BottomNavigationView) {
        // Assumes the bar's first child is its menu view. Each item's icon is sized to 18dp
        // square; on a screen with density 3.0 that comes to 54 pixels.
        val menuView: BottomNavigationMenuView = navigation.getChildAt(0) as BottomNavigationMenuView
        val count = menuView.childCount
        for (index in 0 until count) {
            val iconView = menuView.getChildAt(index).findViewById<View>(R.id.icon)
            val layoutParams = iconView.layoutParams
            val displayMetrics = resources.displayMetrics
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                displayMetrics
            )
                .toInt()
            layoutParams.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18f,
                displayMetrics
            )
                .toInt()
            iconView.layoutParams = layoutParams
        }
    }

    private fun registerBroadCast() {
        val myIntentFilter = IntentFilter()
        // The action is scoped by package name, so only broadcasts sent with this package's
        // ".msgSocket" action reach mReceiver.
        myIntentFilter.addAction(activity!!.packageName + ".msgSocket")
        activity!!.registerReceiver(mReceiver, myIntentFilter)
    }

    protected fun sendMsg(msg: String?) {
        // Does nothing while socketUtils is null.
        if (socketUtils != null) socketUtils!!.send(msg)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing "type" extra reads as 0, which matches no branch and is ignored.
            val type = intent.getIntExtra("type", 0)
            when (type) {
                1 -> {
                    //每次ping一下
                    socketUtils!!.sendPing()
                    // After pinging, it sends a JSON login message built from the session's userId
                    // and key.
                    val strHashMap = HashMap<String, String>()
                    strHashMap["bigType"] = "appNews"
                    strHashMap["type"] = "login"
                    strHashMap["userId"] = Session.getInstance().getUser(activity).userId
                    strHashMap["key"] = Session.getInstance().getKey(activity)
                    val gson = Gson()
                    val content = gson.toJson(strHashMap)
                    sendMsg(content)
                }
                2 -> {
                    val strData = intent.getStringExtra("message")
                    receivedMsg(strData)
                }
                -1, -2 -> {
                    L.d("异常断开")
                    try {
                        // Waits one second on the receiving thread before reconnecting after
                        // either disconnect code.
                        Thread.sleep(1000)
                        socketUtils!!.initWebSocket()
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * The lastfragment parameter shadows the companion field, and both arguments are indices into
     * fragmentList. Going from 0 to 2, for example, hides the feed and shows the AY page. If both
     * indices are equal, the hide is followed by a show in the same transaction, so that page
     * stays visible.
     */
    fun switchFragment(lastfragment: Int?, index: Int?) {
        val transaction = activity!!.supportFragmentManager
            .beginTransaction()
        transaction.hide(fragmentList.get(lastfragment!!))
        // The add happens only if the page is not already in the manager, so the page is not added
        // a second time.
        if (!fragmentList.get(index!!).isAdded) {
            transaction.add(R.id.framelayout, fragmentList.get(index))
        }
        transaction.show(fragmentList.get(index))
            .commitNowAllowingStateLoss()
    }

    protected fun receivedMsg(strData: String?) {
        try {
            // Input that is not JSON, or that lacks "title" or "newsId", throws JSONException,
            // which is caught below, so no notification is shown.
            val msgJson = JSONObject(strData)
            if (msgJson.getString("title") != null) {
                newId = msgJson.getInt("newsId")
                Notification.show(activity,"消息",msgJson.getString("title"), R.mipmap.ic_launcher)
                    .setOnNotificationClickListener(object : OnNotificationClickListener {
                        override fun onClick() {
                            // A click marks the notice with type 1 before opening its detail page.
                            readDel(1, newId)
                            NoticeDetailActivity.launch(activity, newId)
                        }
                    })
                    .setOnDismissListener(object : OnDismissListener {
                        override fun onDismiss() {
                        }
                    })
            }
        } catch (e: JSONException) {
        }
    }

    //已读或删除
    private fun readDel(type: Int, newsId: Int) {
        val user = Session.getInstance().getUser(activity)

        // The server result is ignored and errors are silent; the request runs without a progress
        // indicator.
        object : WebService<Int>(activity,
            ReadDelNoticeInterface(),
            newsId,user.userId,type) {
            override fun onComplete(returnObj: Int?) {

            }

            override fun onError(errorCode: Int, errorMsg: String) {
            }
        }.getWebDataWithoutProgress()
    }

    private fun getMallInfo() {
        val user = Session.getInstance().getUser(activity)

        object : WebService<ShopMall>(
            activity,
            ShopMallInterface(),
            user.userId,user.merchantId
           ) {
            override fun onComplete(returnObj: ShopMall) {
                // Stores the mall id, the raw comma-separated columnInfo and the operationInfo
                // split on commas into a list in Session.
                Session.getInstance().mallId=returnObj.mallId

                Session.getInstance().columnInfo=returnObj.columnInfo
                val columnInfo = returnObj.columnInfo
                val split = columnInfo.split(",".toRegex()).toTypedArray()

                Session.getInstance().operationInfo=Arrays.asList(*returnObj.operationInfo.split(",".toRegex())
                    .toTypedArray())
                if (split.isNotEmpty()) {
                    // These flags are only ever set to "1" here and never cleared. For columnInfo
                    // "8001,8004", for example, only tab_dingdan becomes "1".
                    for (i in split) {
                        when (i) {
                            "8004" -> App.tab_dingdan = "1"
                            "8002" -> App.tab_zhibo = "1"
                        }
                    }
                }
            }

            override fun onError(errorCode: Int, errorMsg: String) {
            }
        }.getWebDataWithoutProgress()
    }

    override fun onDestroyView() {
        // Unsubscribing here stops BottomNavEvent from writing to a bar whose view is gone.
        navSubscription?.unsubscribe()
        navSubscription = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops all playing videos whenever this fragment pauses.
        Jzvd.releaseAllVideos()
    }
    /**
     * type 0 代表APP,1代表直播，2代表订单，3代表商城
     */
     fun setCurrentPage(type: Int) {
        // Types 1 and 2 go through selectedItemId, which fires the navigation listener. That
        // listener does the switch and sets lastfragment.
        if (type === 1) {
            bottomNavigationView?.selectedItemId = R.id.main_live
        }
        else if (type === 2) {
            bottomNavigationView?.selectedItemId = R.id.main_order
        }else{
            // This path switches pages directly, so the bar's selected item, PauseVideoEvent and
            // App.isTikTok are left unchanged. Type 3, for example, hides the current page and
            // shows fragmentList[3], the orders page. A type outside 0 to 4 has no entry in
            // fragmentList.
            switchFragment(lastfragment, type)
            lastfragment=type
        }

    }
}
