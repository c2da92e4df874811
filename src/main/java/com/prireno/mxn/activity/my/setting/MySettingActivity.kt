/*
 * Builds an account settings screen with a back-only title bar and two rows: one opens a phone
 * bottom sheet for customer service, the other opens UpdateUserActivity. merchantDel sends the
 * logged-in user's ids through a WebService request. Only when that request completes does it
 * erase stored user data and the session and relaunch LoginActivity in a new task. The companion
 * object keeps a list and a position that live for the whole process.
 */
package com.prireno.mxn.activity.my.setting

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.ButterKnife
import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.LoginActivity
import com.prireno.mxn.activity.bottomfragment.CallPhoneSheetFragment
import com.prireno.mxn.activity.my.UpdateUserActivity
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.tool.SPHelper
import com.prireno.mxn.webinterface.tiktok.WxUntieDelInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class MySettingActivity : AppCompatActivity() {

    private lateinit var customDialog: QMUITipDialog

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        ButterKnife.bind(this)

        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()

        initBar()

        // The callback passed to the sheet ignores its arguments, so any choice made there has no
        // effect in this activity.
        findViewById<RelativeLayout>(R.id.rl_kefu).setOnClickListener {
            val callPhoneSheetFragment = CallPhoneSheetFragment("12300000000",
                object : CallPhoneSheetFragment.BaseFullBottomSheetFragmentClick {
                    override fun onClick(v: String?, index: Int?) {

                    }

                })
            callPhoneSheetFragment.show(supportFragmentManager, "dialog")
        }

        findViewById<RelativeLayout>(R.id.rl_zhanghao).setOnClickListener {
            startActivity(Intent(this, UpdateUserActivity::class.java))
        }

    }

    // Unbinds the merchant, then clears the local login and restarts at the login screen.
    fun merchantDel() {
        // With no logged-in user the method returns without sending anything.
        val user: UserBean? = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(
                this,
                WxUntieDelInterface(),
                arrayOf<Any>(user.userId, user.merchantId),
                false
            ) {
                override fun onComplete(result: Int) {
                    // Stored user data and the session user are cleared before LoginActivity
                    // starts, so the next screen finds no logged-in user.
                    SPHelper.deleteUser(this@MySettingActivity)
                    SPHelper.clear(this@MySettingActivity)
                    Session.getInstance().setUser(null)
                    val intent = Intent(this@MySettingActivity, LoginActivity::class.java)
                    // CLEAR_TASK with NEW_TASK removes every existing activity in the task, so
                    // Back cannot return to screens from the old login.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                    // Ends the process after launching login, so companion fields such as mStores
                    // and initPos start fresh afterwards.
                    System.exit(0)
                }

                /**
                 * On failure nothing is cleared and the user stays logged in.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.run { getWebData() }
        }
    }

    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE
        findViewById<TextView>(R.id.tv_title).text = "账号设置"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener { finish() }
    }

    companion object {
        /**
         * Companion fields are shared by every instance and readable from other classes as
         * MySettingActivity.mStores and MySettingActivity.initPos; initPos starts at -1.
         */
        var mStores: ArrayList<VideoListInfoBean> =
            java.util.ArrayList()
        var initPos = -1
    }

}
