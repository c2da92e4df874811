/*
 * Shows one video's merchant avatar, name, caption, like count, follow button and an optional
 * first product, and routes taps either to an OnVideoControllerListener or to server requests.
 * setVideoData must run before any click reaches onClick or like, since both dereference
 * videoDatas with !!. Like and follow taps notify the listener and also update the held bean and
 * the views locally, so later toggles read the new state. The product button opens a spec sheet
 * whose callback requests an order confirmation and then starts OrderConfirmActivity2. Share items
 * record a share count on the server and then either share on a background thread or fetch a
 * poster to show in a dialog.
 */
package com.prireno.mxn.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.RelativeLayout

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.kongzue.dialog.v3.ShareDialog
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.bottomfragment.ShowSpecSheetFragment
import com.prireno.mxn.activity.mall.OrderConfirmActivity2
import com.prireno.mxn.bean.home.ControllerOrderConfirmationBean
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.bean.workstation.GoodsImg
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.tool.WxShareUtils
import com.prireno.mxn.utils.AutoLinkHerfManager
import com.prireno.mxn.utils.NumUtils
import com.prireno.mxn.utils.OnVideoControllerListener
import com.prireno.mxn.webinterface.VideoPosterInterface
import com.prireno.mxn.webinterface.home.OrderSubmitInfoConfirmationInterface
import com.prireno.mxn.webinterface.home.ShareNumberInterface
import com.prireno.mxn.widget.workstation.ShowImageDialog

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.view_controller.view.*

import java.io.Serializable

class ControllerView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs),
    View.OnClickListener {

    /**
     * Holds the bean last passed to setVideoData; onClick and like write its isPraise and isFocus
     * so each later tap reads the toggled value.
     */
    var videoDatas: VideoListInfoBean? = null

    /**
     * While this is null, onClick returns at once, so head, name, like and follow taps have no
     * effect.
     */
    private var listener: OnVideoControllerListener? = null

    init {
        init()
    }

    /**
     * 初始化
     */
    private fun init() {
        // Inflating with this as the root attaches the layout directly to this view; the four
        // listeners below all send their taps to onClick.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_controller, this)
        ButterKnife.bind(this, view)
        ivHead!!.setOnClickListener(this)
        tvNickname!!.setOnClickListener(this)
        rlLike!!.setOnClickListener(this)
        ivFocus!!.setOnClickListener(this)
    }

    /**
     * 设置数据
     */
    fun setVideoData(videoData: VideoListInfoBean) {
        videoDatas = videoData
        GlideTools.loadRoundImg(context, ivHead!!, videoData.merchantHeadImg)
        tvNickname!!.text = "@" + videoData.merchantTitle
        AutoLinkHerfManager.setContent(videoData.videoTitle, autoLinkTextView)
        // The shown count is praiseNumber parsed as an Int and passed through
        // NumUtils.numberFilter.
        tvLikecount!!.text = NumUtils.numberFilter(Integer.parseInt(videoData.praiseNumber))
        // 是否点赞
        if (videoData.isPraise.equals("1")) {
            // A praise flag of "1" colours the like icon with color_FF0041; any other value leaves
            // it white.
            ivLike!!.setTextColor(resources.getColor(R.color.color_FF0041))
        } else {
            ivLike!!.setTextColor(resources.getColor(R.color.white))
        }
        // 商品
        if (videoData.productInfo == null || videoData.productInfo.isEmpty()) {
            // Only the first productInfo entry is shown; a null or empty list hides the product
            // row and sets no submit handler.
            ll_product.visibility = View.GONE
        } else {
            ll_product.visibility = View.VISIBLE
            GlideTools.loadImg(context, iv_product_img!!, videoData.productInfo[0].productImg)
            tv_title.text = videoData.productInfo[0].productTitle
            tv_sub_title.text = videoData.productInfo[0].desc
            // isSpell picks one of two fixed labels for the submit button.
            if (videoData.productInfo[0].isSpell){
                tv_submit.text = "\u7acb\u5373\u62fc\u5355"
            }else{
                tv_submit.text = "\u7acb\u5373\u4e0b\u5355"
            }
            tv_submit.setOnClickListener {
                // The sheet's callback passes its own id and isSpell on to orderConfirmation, so
                // the id chosen in the sheet, not productInfo[0].productId, is what gets sent as
                // productId.
                val baseFullBottomSheetFragment = ShowSpecSheetFragment(false,
                    videoData.videoId,
                    videoData.productInfo[0].productId.toString(),
                    ShowSpecSheetFragment.BaseFullBottomSheetFragmentClick { name, id, isSpell ->
                        orderConfirmation(id, videoData.videoId, isSpell)
                    })
                // The cast requires the view to sit inside an AppCompatActivity; any other context
                // throws ClassCastException.
                baseFullBottomSheetFragment.show((context as AppCompatActivity).supportFragmentManager, "dialog")


            }
        }
        // 分享
        ivComment!!.setOnClickListener {
            // The three items are added in a fixed order, and onClick below relies on it: index 0
            // is the first item, 1 the second, 2 the poster.
            var list: ArrayList<ShareDialog.Item> = ArrayList<ShareDialog.Item>();
            list.add(
                ShareDialog.Item(
                    context,
                    R.drawable.icon_share_wx_3,
                    "\u5fae\u4fe1"
                )
            );//添加一个分享item
            list.add(
                ShareDialog.Item(
                    context,
                    R.drawable.ic_share_quan_normal2,
                    "\u670b\u53cb\u5708"
                )
            );//添加一个分享item
            list.add(
                ShareDialog.Item(
                    context,
                    R.drawable.haibao,
                    "\u5206\u4eab\u6d77\u62a5"
                )
            );//添加一个分享item
            ShareDialog.show(
                context as AppCompatActivity,
                list,
                object : ShareDialog.OnItemClickListener {
                    override fun onClick(
                        shareDialog: ShareDialog?,
                        index: Int,
                        item: ShareDialog.Item
                    ): Boolean {
                        if (index == 0) {
                            // Share type "1" is recorded, then shareMiniProgram2 runs with the
                            // xcxShare fields on a new thread so the click handler returns at
                            // once.
                            ShareNumber("1",videoData.videoId)
                            Thread(Runnable {
                                WxShareUtils.shareMiniProgram2(
                                    context,
                                    videoData.xcxShare.title,
                                    videoData.xcxShare.titleImg,
                                    videoData.xcxShare.shareUrl
                                )
                            }).start()
                        } else if (index == 1) {
                            // Share type "2" is recorded, then shareTimeline runs with the share
                            // fields on its own thread.
                            ShareNumber("2",videoData.videoId)

                            Thread(Runnable {
                                WxShareUtils.shareTimeline(
                                    context,
                                    "WX_APP_ID_PLACEHOLDER",
                                    videoData.share.shareUrl,
                                    videoData.share.title,
                                    videoData.share.describe,
                                    videoData.share.titleImg
                                )
                            }).start()
                        } else if (index == 2) {
                            // The poster option only requests the image; the dialog opens once the
                            // request completes.
                            getShareImage(videoData.videoId)
                        }
                        return false
                    }
                }
            )
        }
        ivPengyouquan!!.setOnClickListener(View.OnClickListener
        {
        })

        // 是否关注
        if (videoData.isFocus.equals("1")) {
            // A follow flag of "1" hides the follow button; any other value shows it.
            ivFocus!!.visibility = View.GONE
        } else {
            ivFocus!!.visibility = View.VISIBLE

        }
    }

    /**
     * 生成分享图片
     */
    internal fun getShareImage(videoId: String) {
        // Requests a GoodsImg for the video and shows its qrImg in a ShowImageDialog; onError is
        // empty, so a failed request shows nothing.
        val vpi = VideoPosterInterface()
        object : WebService<GoodsImg>(
                context,
                vpi, videoId
        ) {
            override fun onComplete(result: GoodsImg) {
                ShowImageDialog(this@ControllerView.context, result.qrImg).show()
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webData
    }

    /**
     * 确认订单后跳转到订单确认页
     */
    internal fun orderConfirmation(productId:String,videoId:String,isSpell:Boolean) {
        // App.specs is read when the request is built, so whatever it holds at that moment is sent
        // with the user id, product id and isSpell.
        val user=Session.getInstance().getUser(context)
        val wi= OrderSubmitInfoConfirmationInterface()

        object : com.raldaren.emilibrary.async.WebService<ControllerOrderConfirmationBean?>(
            context,
            wi, user.userId,productId, App.specs,isSpell
        ) {
            override fun onComplete(result: ControllerOrderConfirmationBean?) {
                // The result goes to OrderConfirmActivity2 as the Serializable extra
                // "controllerOrderConfirmationBean", together with the video id as "videoId".
                this@ControllerView.context.startActivity(
                    Intent(this@ControllerView.context,OrderConfirmActivity2::class.java)
                        .putExtra("controllerOrderConfirmationBean",result as Serializable?)
                        .putExtra("videoId",videoId)
                )
            }
            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webData
    }
    /**
     * 分享+1
     */
    internal fun ShareNumber(type: String,videoId:String) {
        // With no user in the Session, nothing is sent; otherwise merchant id, user id, share
        // type, an empty string and the video id go out without a progress indicator, and the
        // result is ignored.
        val user = Session.getInstance().getUser(context)
        if (user != null) {
            object : WebService<Int>(
                context,
                ShareNumberInterface(),
                user.merchantId, user.userId, type, "",videoId
            ) {
                override fun onComplete(result: Int?) {
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                }
            }.webDataWithoutProgress
        }

    }

    fun setListener(listener: OnVideoControllerListener?) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        if (listener == null) {
            return
        }
        when (v.id) {
            R.id.ivHead, R.id.tvNickname -> listener!!.onHeadClick()
            R.id.rlLike -> {
                // The listener gets the target state, computed before like() flips it; with
                // isPraise "1" it receives "0", and like() then turns the icon white, drops the
                // count from 12 to 11 and stores "0".
                listener!!.onLikeClick(if (videoDatas!!.isPraise.equals("1"))"0" else "1")
                like()
            }
            // The follow action runs only when not yet followed; setting isFocus to "1" and hiding
            // the button before the callback keeps a second tap from sending it again.
            R.id.ivFocus -> if (!videoDatas!!.isFocus.equals("1")) {
                videoDatas!!.isFocus="1"
                ivFocus!!.visibility = View.GONE
                listener!!.onFocusClick()
            }
        }
    }

    /**
     * Toggles the like locally: the animation view, icon colour and displayed count follow the
     * current isPraise, and isPraise is flipped last so the branch reads the old value.
     */
    fun like() {
        if (!videoDatas!!.isPraise.equals("1")) {
            animationView!!.visibility = View.VISIBLE
            ivLike!!.setTextColor(resources.getColor(R.color.color_FF0041))
            tvLikecount.text =
                (tvLikecount.text.toString().toInt() + 1).toString()
        } else {
            animationView!!.visibility = View.INVISIBLE
            ivLike!!.setTextColor(resources.getColor(R.color.white))
            tvLikecount.text =
                (tvLikecount.text.toString().toInt() - 1).toString()
        }
        videoDatas!!.isPraise= if (videoDatas!!.isPraise.equals("1")) "0" else "1"
    }

    /**
     * 设置旋转动画
     */
    private fun setRotateAnim() {
        // Spins rlRecord about its own centre from 0 to 359 degrees every 8 seconds, repeating
        // forever at constant speed because of the linear interpolator.
        val rotateAnimation = RotateAnimation(
            0f,
            359f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.duration = 8000
        rotateAnimation.interpolator = LinearInterpolator()
        rlRecord!!.startAnimation(rotateAnimation)
    }
}
