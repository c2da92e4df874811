/*
 * Shows a news article in a web view and lets the user share it through WeChat. On create, the
 * activity reads the article id, starts an asynchronous detail request that fills results, and
 * loads the article page. The share button opens a two-item dialog, which works only after results
 * has loaded. Each share reports a share type to the server through ShareNumber and then starts
 * the WeChat share on a new thread.
 */
package com.prireno.mxn.activity.news

import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity

import com.raldaren.emilibrary.async.WebService
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.news.NewsListDetailBean
import com.prireno.mxn.webinterface.home.ShareNumberInterface
import com.prireno.mxn.webinterface.news.NewsListInfoInterface
import com.kongzue.dialog.v3.ShareDialog
import com.prireno.mxn.tool.WxShareUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_news.*

import java.util.ArrayList

class NewsActivity : AppCompatActivity() {
    /**
     * Set once from the launching intent and used in the detail request, the page URL and nothing
     * else.
     */
    private var newId = ""
    private lateinit var customDialog: QMUITipDialog
    private var type = ""

    /**
     * Assigned only by a successful detail request, so the share handler must check isInitialized
     * before reading it.
     */
    lateinit var results : NewsListDetailBean
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        initBar()
        // The launching intent must carry a newId extra, or this throws.
        newId = intent.getStringExtra("newId")!!
        // The request runs asynchronously, and the web view below loads the page on its own; share
        // data comes only from this request.
        getDataPre()
        tv_content.loadUrl("http://api.shop.example/shop/#/news/newsDetail?newsId=$newId&type=2")

    }

    private fun getDataPre() {
        val session = Session.getInstance()
        val user =session.getUser(this)
        // Without a stored user no request is sent, results stays uninitialized and share taps do
        // nothing.
        if(user != null){
            customDialog.show()
            object : WebService<NewsListDetailBean>(this,
                    NewsListInfoInterface(),newId,user.userId,user.merchantId){
                // On failure only the loading dialog is closed, and results keeps its previous
                // state.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }

                override fun onComplete(result: NewsListDetailBean) {
                    customDialog.dismiss()
                    results = result
                }

            }.getWebDataWithoutProgress()


        }
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = LinearLayout.GONE
        tv_right.setBackgroundResource(R.drawable.bg_rectangle_red_nopadding_r4)
        // -0x1 is the ARGB int 0xFFFFFFFF, opaque white; the title's -0x1000000 is 0xFF000000,
        // opaque black.
        tv_right.setTextColor(-0x1)
        tv_title.setText("")
        tv_title.setTextColor(-0x1000000)
        tv_right.text = "分享"
        ll_left.setOnClickListener { v -> finish() }

        tv_right.setOnClickListener {

            // The order of this list sets the index seen in onClick: 0 is the first item and 1 is
            // the second.
            val list = ArrayList<ShareDialog.Item>()
            list.add(ShareDialog.Item(this, R.drawable.icon_share_wx_3, "微信"))
            list.add(ShareDialog.Item(this, R.drawable.ic_share_quan_normal2, "朋友圈"))

            ShareDialog.show(this, list, object : ShareDialog.OnItemClickListener {
                override fun onClick(shareDialog: ShareDialog?, index: Int, item: ShareDialog.Item): Boolean {
                    // The news details have not been loaded yet
                    if (!::results.isInitialized) return false
                    // Index 0 shares a mini program from xcxShare and reports type "1"; any other
                    // index shares to the timeline from share and reports "2".
                    if (index == 0) {
                        ShareNumber("1",results.newId)
                        Thread({
                            WxShareUtils.shareMiniProgram2(this@NewsActivity
                            , results.xcxShare.title,results.xcxShare.titleImg,results.xcxShare.shareUrl)
                        }).start()
                    } else {
                        ShareNumber("2",results.newId)
                        Thread({
                            WxShareUtils.shareTimeline(this@NewsActivity
                            ,"YOUR_WECHAT_APP_ID",results.share.shareUrl,results.share.title
                            ,results.share.describe, results.share.titleImg)
                        }).start()
                    }
                    return false
                }

            })

        }


    }

    /**
     * Sends a fire-and-forget share count; both callbacks ignore their result, and nothing is sent
     * when no user is stored.
     */
    internal  fun ShareNumber(type: String, newsId: String) {
        val session = Session.getInstance()
        val user =session.getUser(this)
        if(user != null){
            object : WebService<Int>(this, ShareNumberInterface(),user.merchantId, user.userId, type, newsId, ""){
                override fun onComplete(result: Int?) {
                    }

                override fun onError(returnCode: Int, errorMsg: String) {
                }

            }.getWebDataWithoutProgress()

        }


    }

}
