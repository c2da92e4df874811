/*
 * Shows the signed-in merchant's profile header and a three-column grid of the merchant's videos,
 * and starts the flow for picking a video to publish. onCreate builds the loading tip and loads
 * the merchant profile. It then loads page 0 of the videos, reports a browse count, and hooks up
 * pull-to-refresh and load-more. Video rows collect in the companion list mStores: refresh empties
 * it before asking for page 0 again, and load-more raises page and appends. A picked video comes
 * back through onActivityResult, which refuses a file measuring over 500 by getFileSize and hands
 * any other path to WeChatTep1Activity as the "upfile" extra.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.raldaren.emilibrary.async.WebService
import com.kongzue.dialog.v3.BottomMenu
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.adapter.tiktok.WorkListAdapter
import com.prireno.mxn.bean.MerchantInfo
import com.prireno.mxn.bean.tiktok.VideoListBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.UriUtil
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface
import com.prireno.mxn.webinterface.tiktok.MerchantBrowseNumberInterface
import com.prireno.mxn.webinterface.tiktok.VideoDelInterface
import com.prireno.mxn.webinterface.tiktok.VideoListListInterface
import com.prireno.mxn.widget.NoDataView
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView

import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WechatHomeActivity : AppCompatActivity() {
    private var merId: Int = 0
    /**
     * Zero-based page index sent with each list request. Load-more raises it before asking,
     * refresh sets it back to 0, and a failed request lowers it again, so it always names the last
     * page asked for.
     */
    var page: Int = 0
    /**
     * Set only when the profile request returns a non-null result; because it is lateinit, reading
     * it before then throws.
     */
    lateinit var results: MerchantInfo

    /**
     * Built in onCreate before any request, because getDatas shows it at once and both of its
     * callbacks dismiss it.
     */
    lateinit var customDialog: QMUITipDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wechat_home)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // mStores lives in the companion object, so without this clear, rows left by an earlier
        // instance of this screen would still be listed.
        mStores.clear()
        // With ?. a layout lacking this id leaves the grid manager unset instead of throwing.
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerview)
            ?.layoutManager = GridLayoutManager(this, 3)
        initBar()
        // The profile and page 0 of the list are requested one after the other, but nothing orders
        // their replies.
        getDatas()
        getListDatas()
        merchantbrowseNumber()
        addRefreshListener()
    }

    /**
     * The left area closes the screen. The right text button opens the system picker for any
     * openable video file under request code 9003, which onActivityResult handles. The right image
     * container is hidden, so only the text button shows.
     */
    private fun initBar() {
        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<TextView>(R.id.tv_title).text = "我的逛逛"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener {
            finish()
        }
        //跳转到发布视频页面
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.ic_icon_camera)

        findViewById<TextView>(R.id.tv_right).text = "发布"
        findViewById<TextView>(R.id.tv_right).setBackgroundResource(R.drawable.bg_rectangle_green_nopadding_r4)
        findViewById<TextView>(R.id.tv_right).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.tv_right).setOnClickListener { v ->
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "video/*"//选择视频文件
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            startActivityForResult(intent, 9003)
        }

        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE

    }

    /*删除视频*/
    fun merchantDel(videoId: String) {
        // Nothing is sent without a signed-in user. The request carries the user id and the video
        // id, and its error callback is empty, so a failed delete leaves the list as it was.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object :
                WebService<Int>(this, VideoDelInterface(), arrayOf(user.userId, videoId), false) {
                override fun onComplete(flag: Int) {
                    // After a delete the list is reloaded from page 0.
                    refresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebData()
        }
    }

    /**
     * Held per class rather than per instance, so the rows outlive one activity and every
     * WorkListAdapter built here gets the same list object, which refresh and getListDatas change
     * in place.
     */
    companion object {
        var mStores: ArrayList<VideoListInfoBean> = ArrayList()
        var curPlayPoss: Int = -1
    }

    /**
     * Sends the user id, merchant id and merId as one request. Both callbacks are empty, so its
     * reply changes nothing on screen.
     */
    fun merchantbrowseNumber() {

        val user =
            Session.getInstance().getUser(this)

        if (user != null) {
            object : WebService<Int>(
                this,
                MerchantBrowseNumberInterface(),
                arrayOf(user.getUserId(), user.getMerchantId(), merId),
                false
            ) {
                override fun onComplete(flag: Int) {

                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Shows the loading tip, then asks for the merchant profile, passing the merchant id in both
     * argument slots. The tip is dismissed in both the success and error callbacks.
     */
    fun getDatas() {
        customDialog!!.show()
        val user = Session.getInstance().getUser(this)

        object : WebService<MerchantInfo?>(
            this,
            MerchantInfoInterface(),
            arrayOf<Int>(user.getMerchantId(), user.getMerchantId()),
            false
        ) {
            override fun onComplete(result: MerchantInfo?) {
                if (result != null) {
                    results = result
                    GlideTools.loadRoundImg(
                        this@WechatHomeActivity,
                        findViewById(R.id.tv_head),
                        result.headImg
                    )

                    // Each badge is only ever made visible, never hidden again here, and a flag
                    // counts only when it equals the string "1". Because type can equal only one
                    // value, at most one of the two shop-type badges is turned on.
                    if (result!!.isUnion.equals("1")) {
                        findViewById<ImageView>(R.id.iv_lianmengshang).setVisibility(View.VISIBLE)
                    }
                    if (result!!.isJoint.equals("1")) {
                        findViewById<ImageView>(R.id.iv_lianmaishang).setVisibility(View.VISIBLE)
                    }
                    if (result!!.type.equals("1")) {
                        findViewById<ImageView>(R.id.iv_mengdian).setVisibility(View.VISIBLE)
                    }
                    if (result!!.type.equals("2")) {
                        findViewById<ImageView>(R.id.iv_gongyingshang).setVisibility(View.VISIBLE)
                    }
                    if (result!!.isRecommend.equals("1")) {
                        findViewById<ImageView>(R.id.iv_tuijian).setVisibility(View.VISIBLE)
                    }
                    if (result!!.isCheck.equals("1")) {
                        findViewById<ImageView>(R.id.iv_shiming).setVisibility(View.VISIBLE)
                    }
                    // A null title or description falls back to fixed placeholder text, while an
                    // empty string is shown as it is.
                    findViewById<TextView>(R.id.tv_name).text =
                        if (result!!.title == null) "这里是商家名(没有设置时显示)" else result!!.title
                    findViewById<TextView>(R.id.tv_sub_title).text =
                        if (result!!.desc == null) "这里是商家描述(没有设置时显示)" else result!!.desc

                }
                customDialog!!.dismiss()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
            }

        }.getWebDataWithoutProgress()
    }

    /**
     * Runs when the user comes back to this screen after it was stopped, and reloads the list from
     * page 0 after a 500 ms delay. Handler() binds to the calling main thread, so the runnable
     * already runs there and runOnUiThread executes the refresh directly.
     */
    override fun onRestart() {
        super.onRestart()
        // 开启一个定时器，在500毫秒后执行另一个操作
        val handler = Handler()
        handler.postDelayed(object : Runnable {
            override fun run() {
                runOnUiThread(Runnable {
                    // 在UI线程中刷新列表
                    refresh()
                })
            }
        }, 500) // 500毫秒后执行
    }

    /**
     * Load-more raises page before asking, so its reply is appended to the grid; pull-to-refresh
     * goes through refresh and starts again at page 0.
     */
    private fun addRefreshListener() {

        findViewById<SmartRefreshLayout>(R.id.refreshLayout)
            .setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    getListDatas()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    refresh()
                }

            })
    }

    /**
     * Clears the no-more-data flag so load-more works again and empties the shared rows. It then
     * tells the adapter at once, so the grid shows no rows that are gone from mStores while page 0
     * is being fetched.
     */
    fun refresh() {
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(false)
        page = 0
        mStores.clear()
        findViewById<SwipeMenuRecyclerView>(R.id.recyclerview)?.adapter?.notifyDataSetChanged()
        getListDatas()
    }

    /**
     * Arguments are sent by position with the current page and a page size of "50". The reply's
     * list is appended to mStores and the total decides whether load-more stays open.
     */
    fun getListDatas() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<VideoListBean>(
                this,
                VideoListListInterface(),
                arrayOf(
                    user.merchantId,
                    page,
                    "50",
                    "",
                    "2",
                    user.merchantId,
                    "2",
                    user.userId,
                    "",
                    ""
                )
            ) {
                override fun onComplete(result: VideoListBean) {

                    // Because of !!, a reply without a list or total throws here instead of being
                    // skipped.
                    mStores.addAll(result!!.list!!)
                    // Example: a total of 3 at page 2 gives 3 <= 3, so load-more stops; at page 1
                    // it gives 3 <= 2, so more can still be loaded.
                    if (result!!.total!!.toInt() <= page + 1) {
                        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setNoMoreData(true)
                    }
                    // The accumulated mStores is checked, so the no-data view shows only when
                    // nothing is listed.
                    if (mStores.size == 0) {
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.VISIBLE
                    } else {
                        findViewById<NoDataView>(R.id.no_data_view).visibility = View.GONE
                    }
                    // A later page only tells the adapter over the shared mStores of its rows, so the
                    // list stays where it was scrolled; page 0 builds a new adapter over mStores.
                    findViewById<SwipeMenuRecyclerView>(R.id.recyclerview)?.apply {
                        if (page > 0 && adapter != null) adapter!!.notifyDataSetChanged() else this.adapter =
                            WorkListAdapter(mStores, this@WechatHomeActivity, object : WorkListAdapter.OnImageOnClickLinsener {
                                // Menu choices are matched by their label text, so the labels in
                                // the array and in the when branches must stay identical. Editing
                                // opens EditVideoMsgActivity with the videoId extra, and deleting
                                // first asks for confirmation.
                                override fun onclicks(videoId: String) {
                                    BottomMenu.show(
                                        this@WechatHomeActivity,
                                        arrayOf("编辑视频商品", "删除视频")
                                    ) { text: String, index: Int ->
                                        when (text) {
                                            "编辑视频商品" -> {
                                                startActivity(
                                                    Intent(
                                                        this@WechatHomeActivity,
                                                        EditVideoMsgActivity::class.java
                                                    ).putExtra("videoId", videoId)
                                                )
                                            }
                                            "删除视频" -> {
                                                val msgDialog = MessageDialog.show(
                                                    this@WechatHomeActivity,
                                                    "温馨提示",
                                                    "你确定要删除此视频吗",
                                                    "是",
                                                    "否"
                                                )
                                                // Only the OK button starts the delete, and
                                                // merchantDel reloads the list from page 0 when it
                                                // succeeds.
                                                msgDialog.setOnOkButtonClickListener { dialog, v ->
                                                    merchantDel(videoId)
                                                    false
                                                }
                                                msgDialog.setButtonOrientation(LinearLayout.HORIZONTAL)
                                            }
                                        }
                                    }
                                }
                            });
                    }
                    // Both finish calls run whichever gesture started the request, so the refresh
                    // or load-more spinner always ends on success.
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    // Undoing the increment from onLoadMore lets the next load-more ask for the
                    // same page again; page 0 is never lowered.
                    if (page > 0) page--
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadMore()
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishRefresh()
                }
            }.getWebData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 9004 expects a "selectItems" string list and uses only its first path. Code
        // 9003, the one started in initBar, carries the picked content Uri, which UriUtil turns
        // into a file path.
        if (requestCode == 9004) {
            if (data != null) {
                run {
                    val mSelectImages =
                        data.getStringArrayListExtra("selectItems")
                    if (mSelectImages == null || mSelectImages.size <= 0) {
                        return
                    }
                    try {
                        // If measuring the file throws, the exception is only printed and the path
                        // is still passed on.
                        if (getFileSize(File(mSelectImages[0])).toDouble() > 500) {
                            Toast.makeText(this, "请选择500M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val map = HashMap<String?, String?>()
                    map["upfile"] = mSelectImages[0]

                    startActivity(
                        Intent(this, WeChatTep1Activity::class.java).putExtra(
                            "upfile",
                            mSelectImages[0]
                        )
                    )
                }
            }
        } else if (requestCode == 9003) {
            if (data != null) {
                val uri = data.data

                val realPathFromUri = UriUtil.getRealPathFromUri(this, uri)
                try {
                    // getFileSize returns megabytes rounded to two decimals, so only a file above
                    // 500.00 is stopped here with a toast.
                    if (this.getFileSize(File(realPathFromUri)).toDouble() > 500) {
                        Toast.makeText(this, "请选择500M以内的视频", Toast.LENGTH_LONG).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val map = HashMap<String?, String>()
                map["upfile"] = realPathFromUri
                this.startActivity(
                    Intent(
                        this,
                        WeChatTep1Activity::class.java
                    ).putExtra("upfile", realPathFromUri)
                )
            }
        }
    }

    /**
     * Takes the byte count from FileInputStream.available, divides it by 1024 * 1024 and rounds to
     * two decimals through the "#.00" pattern. A missing file logs an error and gives 0. Example:
     * 3,145,728 bytes gives 3.0, which is formatted as "3.00" and returned as BigDecimal 3.00.
     */
    fun getFileSize(file: File): BigDecimal {
        var fis: FileInputStream? = null
        var size = 0L
        if (file.exists()) {
            fis = FileInputStream(file)
            size = fis.available().toLong()
            fis.close()
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        // US symbols keep the decimal separator a dot, which the BigDecimal constructor needs. A
        // default locale using a comma would make the parse below fail.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))

        val readableFileSize = (size.toDouble() / (1024 * 1024)).toString()
        val bigDecimal1 = BigDecimal(df.format(readableFileSize.toDouble()))
        return bigDecimal1
    }

}
