/*
 * Hosts the app's five main screens as child fragments of one pager and drives them from a bottom
 * navigation bar. Each menu selection moves the pager without animation and records the chosen
 * page index in the shared lastfragment. It also updates App.isTikTok and posts a PauseVideoEvent
 * on the RxBus so the video screens can react. Other code can switch tabs by posting a
 * BottomNavEvent, whose flag is applied as the selected menu item. The fragment also sets the
 * dialog library's global settings and turns incoming JSON message strings into floating
 * notifications that open the matching notice.
 */
package com.prireno.mxn.fragment

import android.content.res.ColorStateList
import android.view.MenuItem

import androidx.fragment.app.Fragment

import cn.jzvd.Jzvd

import com.raldaren.emilibrary.adapter.BaseFragmentPagerAdapter
import com.raldaren.emilibrary.async.WebService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.kongzue.dialog.interfaces.OnDismissListener
import com.kongzue.dialog.interfaces.OnNotificationClickListener
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.v3.Notification
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.my.notice.NoticeDetailActivity
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.tiktok.BottomNavEvent
import com.prireno.mxn.bean.tiktok.NewMineEvent
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.fragment.classroom.ClassRoomListFragment
import com.prireno.mxn.tool.SocketMsgUtils
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.webinterface.mine.notice.ReadDelNoticeInterface
import com.qmuiteam.qmui.widget.QMUIViewPager

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import rx.Subscription
import rx.functions.Action1

class MainFragment2 : BaseFragment() {
    private lateinit var homeFragment: HomeFragment
    private lateinit var workStationFragment3: WorkStationFragment3
    private lateinit var tikTokFragment: TikTokFragment
    private lateinit var newMineFragment3: NewMineFragment3
    private lateinit var orderFragment: ClassRoomListFragment
    /**
     * Holds the id from the most recently parsed message. The notification click handler reads
     * this field at the moment of the tap, not a copy, so it uses whatever id was parsed last.
     */
    var newId = 0
    private var socketUtils: SocketMsgUtils? = null
    private var navSubscription: Subscription? = null
    private var fragmentList = ArrayList<Fragment>()
    companion object {
        // Page index of the last tab chosen from the bottom bar. It is kept in the companion, so
        // every instance shares it and it outlives this one.
        var lastfragment = 0
    }

    override fun setLayoutId(): Int {
        return R.layout.fragment_main2
    }

    /**
     * Builds the pages and the listeners. It calls requireView(), so the layout must already be
     * inflated.
     */
    override fun init() {
        //实例化五个fragment
        homeFragment = HomeFragment.newInstance()
        tikTokFragment = TikTokFragment()
        orderFragment = ClassRoomListFragment.newInstance()
        workStationFragment3 = WorkStationFragment3.newInstance()
        newMineFragment3 = NewMineFragment3.newInstance()
        // The add order fixes the pager indices used below: home 0, TikTok 1, classroom list 2,
        // workstation 3, mine 4. Menu order and page order differ; for example, main_circle goes
        // to page 3 while main_order goes to page 2.
        fragmentList.add(homeFragment)
        fragmentList.add(tikTokFragment)
        fragmentList.add(orderFragment)
        fragmentList.add(workStationFragment3)
        fragmentList.add(newMineFragment3)
        val vp=requireView().findViewById<QMUIViewPager>(R.id.vp)
        vp.adapter = object : BaseFragmentPagerAdapter(childFragmentManager, fragmentList) {
        }
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).setOnNavigationItemSelectedListener(object :BottomNavigationView.OnNavigationItemSelectedListener{
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
               // Only the five ids listed change anything. Any other id still returns true, so the
               // bar still shows it as selected.
               when(item.itemId){
                   R.id.main_app -> {
                       requireView().findViewById<QMUIViewPager>(R.id.vp).setCurrentItem(0, false)
                       lastfragment = 0
                       RxBus.getDefault().post(PauseVideoEvent(false,false))

                       App.isTikTok = "0"
                   }
                   R.id.main_circle -> {
                       requireView().findViewById<QMUIViewPager>(R.id.vp).setCurrentItem(3, false)
                       lastfragment = 3
                       RxBus.getDefault().post(PauseVideoEvent(false,false))

                       App.isTikTok = "0"
                   }
                   R.id.main_live -> {
                       requireView().findViewById<QMUIViewPager>(R.id.vp).setCurrentItem(1, false)
                       // The event depends on which inner tab TikTokFragment last showed, using
                       // the same pair of values it posts on a page change. curPage 1 gives
                       // PauseVideoEvent(false, true), and any other page gives (true, false).
                       if (TikTokFragment.curPage == 1) {
                           RxBus.getDefault().post(PauseVideoEvent(false, true))

                       } else {
                           RxBus.getDefault().post(PauseVideoEvent(true, false))
                       }
                       lastfragment = 1
                       // This is the only branch that sets "1"; every other branch sets "0".
                       App.isTikTok = "1"
                   }
                   R.id.main_mine -> {
                       requireView().findViewById<QMUIViewPager>(R.id.vp).setCurrentItem(4, false)
                       lastfragment = 4
                       RxBus.getDefault().post(PauseVideoEvent(false,false))
                       // The mine tab is the only one that posts an extra event after switching,
                       // so it gets a NewMineEvent each time it is chosen here.
                       RxBus.getDefault().post(NewMineEvent())
                       App.isTikTok = "0"
                   }
                   R.id.main_order -> {
                       requireView().findViewById<QMUIViewPager>(R.id.vp).setCurrentItem(2, false)
                       lastfragment = 2
                       RxBus.getDefault().post(PauseVideoEvent(false,false))
                       App.isTikTok = "0"
                   }

               }

                return true
            }
        })



        // These DialogSettings are static library settings, so they apply to every dialog and
        // notification in the process, not just this fragment. init() is called only after they
        // are all set.
        DialogSettings.DEBUGMODE = false //调试模式
        DialogSettings.isUseBlur = false //启动模糊功能
        DialogSettings.autoShowInputKeyboard = true //自动显示输入法
        Notification.mode = Notification.Mode.FLOATING_WINDOW
        DialogSettings.style = DialogSettings.STYLE.STYLE_KONGZUE
        DialogSettings.theme = DialogSettings.THEME.LIGHT
        DialogSettings.init()

        val colors = intArrayOf(
            resources.getColor(R.color.pay_gray686868),
            resources.getColor(R.color.pay_redFFF80000)
        )
        // The first state set is unchecked (the attribute is negated) and maps to the first color,
        // gray; the checked set maps to red. A ColorStateList uses the first entry whose states
        // match.
        val states = Array(2) { IntArray(1) }
        states[0] = intArrayOf(-android.R.attr.state_checked)
        states[1] = intArrayOf(android.R.attr.state_checked)
        val csl = ColorStateList(states, colors)
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemTextColor=csl
        // A null tint leaves the menu icons in their own drawable colors instead of tinting them
        // by state.
        requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).itemIconTintList=null
        // Setting selectedItemId runs through the selection listener above, so a posted
        // BottomNavEvent switches the page and posts the pause event just as a tap does. The
        // subscription is released in onDestroyView.
        navSubscription = RxBus.getDefault().toObservable(BottomNavEvent::class.java)
            .subscribe(object : Action1<BottomNavEvent> {
                override fun call(bottomNavEvent: BottomNavEvent) {
                    requireView().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = bottomNavEvent.flag
                }
            })
    }

   protected fun receivedMsg(msg: String) {
        try {
            val jsonObject = JSONObject(msg)
            // Invalid JSON, a missing "title", or a missing or non-integer "newsId" throws
            // JSONException. That exception is caught below, so no notification is shown for such
            // a message.
            if (jsonObject.getString("title")!=null){
                newId   = jsonObject.getInt("newsId")
                Notification.show(activity,"消息",jsonObject.getString("title"),R.mipmap.ic_launcher)
                    .setOnNotificationClickListener(object :OnNotificationClickListener{
                        // A tap first sends the read request for the notice with type 1 and then
                        // opens its detail screen; both steps use newId.
                        override fun onClick() {
                            readDel(1,newId)
                            NoticeDetailActivity.launch(activity, newId)
                        }
                    })
                    .setOnDismissListener(object :OnDismissListener{
                        override fun onDismiss() {

                        }
                    })
            }
        } catch (e: JSONException) {
        }



    }


    /**
     * Sends newsId, the session user's id and type to ReadDelNoticeInterface without a progress
     * indicator. Both the result and any error are ignored.
     */
    private fun readDel(type:Int,newsId:Int){
        val user: UserBean = Session.getInstance().getUser(activity)
        object : WebService<Int>(activity, ReadDelNoticeInterface(), newsId,user.userId,type) {
            override fun onComplete(result: Int?) {

            }

            override fun onError(returnCode: Int, errorMsg: String) {
            }
        }.webDataWithoutProgress
    }


    override fun onPause() {
        super.onPause()
        // Stops and releases every Jzvd player whenever this host pauses, so videos in any child
        // page do not keep playing.
        Jzvd.releaseAllVideos();
    }

    override fun onDestroyView() {
        // The callback calls requireView(), which throws once the view is gone, so the
        // subscription is dropped before the view is destroyed.
        navSubscription?.unsubscribe()
        navSubscription = null
        super.onDestroyView()
    }


}
