/*
 * Runs the app's two-page home screen and its startup work. A ViewPager holds the main fragment at
 * index 0 and the personal home fragment at index 1. RxBus events can move the pager, and each
 * page selection posts video events back onto the bus. Startup checks storage access and sends an
 * open-number request, while onResume asks PermissionManager for external permission, whose grant
 * leads to an update check. Registered touch listeners see every touch first, and the back key
 * steps to page 0 or needs a second press to exit.
 */
package com.prireno.mxn

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.PersistableBundle
import android.view.MotionEvent
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.activity.tiktok.BaseActivity
import com.prireno.mxn.adapter.tiktok.CommPagerAdapter
import com.prireno.mxn.bean.tiktok.MainPageChangeEvent
import com.prireno.mxn.bean.tiktok.PauseVideoEvent
import com.prireno.mxn.bean.tiktok.PersonVideoEvent
import com.prireno.mxn.fragment.MainFragment
import com.prireno.mxn.fragment.tiktok.PersonalHomeFragment
import com.prireno.mxn.permission.PermissionDenied
import com.prireno.mxn.permission.PermissionDialog
import com.prireno.mxn.permission.PermissionGranted
import com.prireno.mxn.permission.PermissionManager
import com.prireno.mxn.tool.PermissionsChecker
import com.prireno.mxn.update.UpdateAgent
import com.prireno.mxn.update.UpdateCallBack
import com.prireno.mxn.update.UpdateConfig
import com.prireno.mxn.utils.RxBus
import com.prireno.mxn.webinterface.OpenNumberInterface

import java.io.File

import rx.Subscription

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity() {
    override fun setLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun init() {
        var strings = arrayOf("", "")
        // Add order sets the page indices used by onPageSelected and onBackPressed: 0 is the main
        // fragment, 1 the personal home.
        fragments.add(mainFragment)
        fragments.add(personalHomeFragment)
        pagerAdapter = CommPagerAdapter(supportFragmentManager, fragments, strings)
        viewPager.adapter = pagerAdapter
        // Any MainPageChangeEvent posted on the bus switches the pager to its page; the
        // subscription is kept so onDestroy can end it.
        pageSubscription = RxBus.getDefault().toObservable(MainPageChangeEvent::class.java).subscribe{
            if (viewPager != null) {
                viewPager.currentItem = it.page
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Kept in the companion so the last selected page can be read without a reference
                // to this activity.
                curMainPage = position
                // Page 0 posts a PauseVideoEvent with both flags true; page 1 posts one with both
                // false, then a PersonVideoEvent carrying App.MarId converted to Int. Any other
                // index posts nothing.
                if (position == 0) {
                    RxBus.getDefault().post(PauseVideoEvent(true, true))
                } else if (position == 1) {
                    RxBus.getDefault().post(PauseVideoEvent(false, false))
                    RxBus.getDefault().post(PersonVideoEvent(App.MarId.toInt()))
                }
            }

        })
        viewPager.setScroll(true)

        // The directory is created now only if storage access is already held; otherwise it is
        // created once the request is granted.
        val storageGranted = doCheckPermission()

        openNumber()

        if (storageGranted) {
            createAppDir()
        }
    }

    private var pageSubscription: Subscription? = null

    override fun onDestroy() {
        // Stops bus events from changing the pager after the activity is destroyed.
        pageSubscription?.unsubscribe()
        super.onDestroy()
    }

    @PermissionGranted(requestCode = 18)
    private fun createAppDir() {
        //创建sd卡目录
        //sd卡根目录路径
        var filePath = Environment.getExternalStorageDirectory().path + File.separator + "\u68c9\u6653\u5357"
        var dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
    }

    private fun openNumber() {
        var user = Session.getInstance().getUser(this)
        // Sent whatever the permission outcome, without a progress indicator; both callbacks
        // ignore the result.
        object : WebService<Int>(this, OpenNumberInterface(), user.userId,user.merchantId, "1") {
            override fun onComplete(result: Int) {

            }

            override fun onError(returnCode: Int, errorMsg: String) {
            }
        }.webDataWithoutProgress
    }

    companion object {
        /**
         * Shared by all MainActivity instances; starts at 0 and is written only in onPageSelected.
         */
        var curMainPage = 0
    }

    private lateinit var pagerAdapter: CommPagerAdapter
    private var fragments: ArrayList<Fragment> = ArrayList()
    private var mainFragment: MainFragment = MainFragment()
    private var personalHomeFragment: PersonalHomeFragment = PersonalHomeFragment()

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {

    }

    private val EXIT_TIME = 2000
    private var lastTime: Long = 0

    private var onTouchListeners = ArrayList<MyOnTouchListener>(10)

    interface MyOnTouchListener {
        fun onTouch(ev: MotionEvent): Boolean
    }

    fun registerMyOnTouchListener(myOnTouchListener: MyOnTouchListener) {
        onTouchListeners.add(myOnTouchListener)
    }

    fun unregisterMyOnTouchListener(myOnTouchListener: MyOnTouchListener?) {
        onTouchListeners.remove(myOnTouchListener)
    }

    // Every registered listener sees the event before normal dispatch; their Boolean results are
    // ignored, so none can stop the event from reaching the views.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        for (listener in onTouchListeners) {
            listener.onTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     *   Android M运行时权限请求封装
     */
    var mPermissionDialog: PermissionDialog? = null
    var mPermissionRequested: Boolean = false

    val PERMISSIONS = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )

    // Returns true only when both storage permissions are already held; otherwise it starts
    // request 18 and returns false, so the grant arrives later through onRequestPermissionsResult.
    fun doCheckPermission(): Boolean {
        var mPermissionsChecker = PermissionsChecker(this@MainActivity)
        if (mPermissionsChecker.lacksPermissions(*PERMISSIONS)) {
            ActivityCompat.requestPermissions(this@MainActivity, PERMISSIONS, 18)
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The result goes to both PermissionManager and UpdateAgent, each given the same request
        // code.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UpdateAgent.onActivityResult(this, requestCode)
    }

    @PermissionGranted(requestCode = 3)
    fun externalPermissionGranted() {
        println("externalPermissionGranted")

        /**
         * 检查版本更新
         */
        UpdateConfig.sIsUpdating = false
        // Builds the update URL from the base_url string resource plus the version path.
        UpdateConfig.setUpdateUrl(resources.getString(R.string.base_url) + "/api/system/getMxnVersion")
        UpdateAgent.update(this, object : UpdateCallBack {
            override fun noUpdate() {
            }

            override fun cancelUpdate() {
                // Declining an update closes the whole app.
                App.getInstance().forceCloseApp()
            }
        })
    }

    @PermissionDenied(requestCode = 3)
    fun externalPermissionDenied() {
        println("externalPermissionDenied")
        mPermissionDialog = PermissionDialog(this, getString(R.string.alert_dialog_msg_external))
        mPermissionDialog!!.show()
        // Clearing the flag lets the next onResume request the permission again once the dialog is
        // no longer showing.
        mPermissionRequested = false
    }

    override fun onResume() {
        super.onResume()
        // While the denial dialog is on screen, resuming does nothing, so no new request overlaps
        // it.
        if (mPermissionDialog != null) {
            if (mPermissionDialog!!.isShowing) return
        }
        if (!mPermissionRequested) {
            PermissionManager.requestExternalPermission(this)
            mPermissionRequested = true
        }
    }

    /**
     *   Android M运行时权限请求封装 end
     */

    override fun onBackPressed() {
        // Example: on page 0, a press at t=0 shows the toast and sets lastTime. A press at t=1500
        // then exits, while one at t=2500 shows the toast again. On page 1, a first press only
        // returns to page 0 and leaves lastTime unchanged.
        if (System.currentTimeMillis() - lastTime > EXIT_TIME) {
            if (viewPager.currentItem == 1) {
                viewPager.currentItem = 0
            } else {
                Toast.makeText(applicationContext, "再按一次退出", Toast.LENGTH_SHORT).show()
                lastTime = System.currentTimeMillis()
            }

        } else {
            super.onBackPressed()
        }

    }
}
