/*
 * Plays a chosen local video sized to the screen width while uploading it, then publishes the
 * returned video id. onCreate reads the path and extras from the intent, sizes and starts the
 * player, opens the socket, registers a broadcast receiver and starts the upload. The socket
 * reports through broadcasts: on connect it logs in with the same uId that goes with the upload,
 * and later messages move the progress bar. On success, publishing clears
 * App.mUpLoadProductBeanLists and finishes. onDestroy releases the player, socket, receiver and
 * any pending reconnect.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.jzvd.Jzvd

import com.daimajia.numberprogressbar.NumberProgressBar
import com.raldaren.emilibrary.async.UploadFile
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.net.webinterface.OperationJson
import com.raldaren.emilibrary.tool.MD5
import com.raldaren.emilibrary.utils.DimenUtils
import com.raldaren.emilibrary.utils.L
import com.raldaren.emilibrary.utils.UUIDUtils
import com.google.gson.Gson
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.UploadFileVideoDataEntity
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.live.WeChatMsgBean
import com.prireno.mxn.tool.SocketMsgUtils
import com.prireno.mxn.webinterface.FilesVideoUploadWeChatWebInterface
import com.prireno.mxn.webinterface.tiktok.MerchantdishPublishVideoInterface
import com.prireno.mxn.widget.live.MyJzvdStd
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class WeChatTep2Activity : AppCompatActivity() {
    /**
     * Loading dialog shown for the whole upload and publish. It is dismissed on an empty upload
     * result, a publish error or a completed publish.
     */
    private var customDialog: QMUITipDialog? = null
    /**
     * Local path of the video from the intent. It is used for metadata, for playback and as the
     * uploaded file.
     */
    private var upfile: String? = null
    /**
     * Id for this screen only, set in onCreate. It goes both into the upload parameters and into
     * the socket login message.
     */
    private  var uId:String=""
    private var socketUtils: SocketMsgUtils? = null
    private var isLimit: String = ""
    private var desc: String = ""
    /**
     * Passed unchanged to the publish request; an empty value stays empty.
     */
    private var objectVideoId = ""
    /**
     * Main-thread handler that holds at most one pending reconnect, because each loss clears
     * earlier posts first. onDestroy clears it as well.
     */
    private val reconnect = Handler(Looper.getMainLooper())
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_we_chat_tep2)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("视频上传转码中...")
            .create()
        // MD5 of a fresh UUID joined with the current milliseconds, so each opening of the screen
        // gets a new id.
        uId = MD5.getCode(UUIDUtils.getUuid() + System.currentTimeMillis())
        upfile = intent.getStringExtra("upfile")

        isLimit = intent.getStringExtra("isLimit")
        desc = intent.getStringExtra("desc")
        objectVideoId = intent.getStringExtra("objectVideoId")
        val mmr = MediaMetadataRetriever()
        // Width and height come back as strings of pixel counts and are parsed in the branches
        // below. A video stored turned by 90 or 270 degrees plays with its sides swapped.
        mmr.setDataSource(upfile)
        val turned = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION) in listOf("90", "270")
        val width = mmr.extractMetadata(if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT else MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) //视频宽
        val height = mmr.extractMetadata(if (turned) MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH else MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)//视频高
        Log.e("width", width)
        Log.e("height", height)
        DimenUtils.init(this)
        Log.e("widthsssssss", DimenUtils.getScreenWidth().toString() + "")
        Log.e("heightssssssss", DimenUtils.getScreenHeight().toString() + "")

        // Fits the player to the full screen width and scales the height to match. For example, a
        // 1920x1080 video on a 1080-pixel-wide screen gets 607 pixels of height; a 1080x1920 video
        // gets 1920. Square videos get a height equal to the screen width.
        if (width.toInt() > height.toInt()) {
            Log.e("6666666666", width)
            val w = DimenUtils.getScreenWidth()
            // Ratio of width to height; for 1920x1080 it is about 1.78.
            val h = width.toFloat() / height.toFloat()
            //3.得到宽高比例给高度
            val hei = w / h
            Log.e("6666666666", hei.toInt().toString())
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,//参数是宽高
                hei.toInt()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)//参数是居中
            findViewById<MyJzvdStd>(R.id.videoView)?.layoutParams = layoutParams
        } else if (width.toInt() == height.toInt()) {
            Log.e("77777777", width)
            val w = DimenUtils.getScreenWidth().toString()
            Log.e("77777777", w)
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,//参数是宽高
                DimenUtils.getScreenWidth()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)//参数是居中
            findViewById<MyJzvdStd>(R.id.videoView)?.layoutParams = layoutParams
        } else {
            Log.e("88888888888", width)
            //2.得到宽高比例
            val h = height.toFloat() / width.toFloat()
            //3.得到宽高比例给高度
            val hei = DimenUtils.getScreenWidth() * h
            Log.e("88888888888", hei.toInt().toString())
            val layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,//参数是宽高
                hei.toInt()
            )
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)//参数是居中
            findViewById<MyJzvdStd>(R.id.videoView)?.layoutParams = layoutParams
        }

        // Playback starts at once with an empty title and runs alongside the upload below.
        findViewById<MyJzvdStd>(R.id.videoView).setUp(upfile, "")
        findViewById<MyJzvdStd>(R.id.videoView).startVideo()

        // The receiver is registered right after the socket is opened. Its connect branch is what
        // sends the login carrying uId.
        socketUtils = SocketMsgUtils(this)
        socketUtils!!.initWebSocket()
        registerBroadCast()
        val fileMap = HashMap<String, String?>()
        fileMap["upfile"] = upfile
        fetchVideoUpload(fileMap)
    }

    private fun fetchVideoUpload(fileMap: Map<String, String?>) {
        if (customDialog != null) {
            customDialog!!.show()
        }
        // The dialog cannot be dismissed; it closes when publishing completes or the upload or
        // publishing fails.
        customDialog?.setCancelable(false)
        // Uploads upfile with uId as the only parameter. Only the first result's id is used to
        // publish. An empty result list just closes the dialog and leaves the screen open.
        val web = FilesVideoUploadWeChatWebInterface()
        val params = HashMap<String, Any>()
        params["uId"] = uId
        object : UploadFile<UploadImgDataEntity>(this, web, params, fileMap) {
            override fun selectPath(results: List<UploadImgDataEntity>) {
                if (results.isNotEmpty()) {
                    val bean = UploadFileVideoDataEntity()
                    bean.id = results[0].id
                    bean.original = results[0].original
                    pushData(results[0].id)
                } else {
                    customDialog?.dismiss()
                }
            }
        }.uploadNoProgress()
    }

    /**
     * Publishes the uploaded video with the user's ids, desc and objectVideoId. If
     * App.mUpLoadProductBeanLists has entries, its first entry is sent with flag "1"; an empty
     * list sends an empty string and "0".
     */
    fun pushData(aliyunVideoId: String) {
        val userBean = Session.getInstance()
            .getUser(this@WeChatTep2Activity)
        val web = MerchantdishPublishVideoInterface()
        object : WebService<Int?>(
            this@WeChatTep2Activity, web, userBean.userId, userBean.merchantId,
            desc, "",
            aliyunVideoId, "", if (App.mUpLoadProductBeanLists.size == 0) "" else App.mUpLoadProductBeanLists[0],
            if (App.mUpLoadProductBeanLists.size == 0) "0" else "1",
            if (objectVideoId == "") "" else objectVideoId
        ) {


            // Only the dialog closes on failure. The screen and the product list stay as they
            // were.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog?.dismiss()
            }

            override fun onComplete(result: Int?) {
                if (customDialog != null) {
                    customDialog!!.dismiss()
                }
                Toast.makeText(this@WeChatTep2Activity, "发布成功", Toast.LENGTH_LONG).show()
                // The shared list is emptied so a later publish does not carry this product.
                App.mUpLoadProductBeanLists.clear()
                finish()
            }
        }.getWebDataWithoutProgress()
    }

    /**
     * Parses the socket text into WeChatMsgBean and shows its number on the progress bar, posted
     * to the UI thread.
     */
    protected fun receivedMsg(msg: String?) {
        val bean: WeChatMsgBean = OperationJson.unboxJsonObjectTemp(msg, WeChatMsgBean::class.java)
        runOnUiThread(object : Runnable {
            public override fun run() {
                findViewById<NumberProgressBar>(R.id.progressBar).setProgress(bean.number)
            }
        })
    }

    /**
     * 注册广播
     */
    private fun registerBroadCast() {
        // Listens for the action built from the package name plus ".msgSocket". The integer extra
        // "type" selects the branch in mReceiver.
        val intentFilter = IntentFilter()
        intentFilter.addAction(packageName + ".msgSocket")
        registerReceiver(mReceiver, intentFilter)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        public override fun onReceive(context: Context, intent: Intent) {
            // A missing type reads as 0, and 0 and any other unlisted value are ignored.
            val type = intent.getIntExtra("type", 0)
            when (type) {
                1 -> {
                    // Type 1 follows a connection. It pings, then logs in so the socket session is
                    // tied to this screen's uId.
                    socketUtils!!.sendPing()
                    val map: MutableMap<String, String?> = HashMap()
                    map["bigType"] = "uploader"
                    map["type"] = "login"
                    map["uId"] = uId
                    // The map becomes JSON such as
                    // {"bigType":"uploader","type":"login","uId":"<id>"}; key order follows the
                    // HashMap.
                    val json = Gson().toJson(map)
                    sendMsg(json)
                }
                -1, -2 -> {
                    L.d("异常断开")
                    // Reconnects a second later without holding up the main thread; a loss that is
                    // reported twice (error, then close) reconnects once.
                    reconnect.removeCallbacksAndMessages(null)
                    reconnect.postDelayed({ socketUtils!!.initWebSocket() }, 1000)
                }
                2 -> {
                    // Type 2 carries the message text in the "message" extra.
                    val msg = intent.getStringExtra("message")
                    receivedMsg(msg)
                }
            }
        }
    }

    /**
     * 发送消息
     * @param json 消息内容
     */
    protected fun sendMsg(json: String?) {
        // When no socket has been created, the message is dropped without error.
        if (socketUtils != null) {
            socketUtils!!.send(json)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
        socketUtils?.leave()
        unregisterReceiver(mReceiver)
        // Cancelling the pending reconnect stops a posted initWebSocket from reopening the socket
        // after leave has closed it.
        reconnect.removeCallbacksAndMessages(null)
    }
}
