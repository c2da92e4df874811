/*
 * Shows one course's details and lets the user play its chapters, collect the course or buy it.
 * ininDatas loads the details for the intent's course id and fills `results`, the chapter list
 * `mStores` and the staff head images. The chapter-list click and the bottom-sheet pick both read
 * that data. A chapter plays in the Jzvd player when it is free or the course is bought; otherwise
 * a cover with a lock offers purchase. Starting a chapter stores videoId and reports the play, and
 * finishing it reports the play state. doPay sends a WeChat PayReq and sets orderId, after which
 * every onResume reloads the details.
 */
package com.prireno.mxn.activity.classroom

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.widget.live.MyJzvdStd
import com.prireno.mxn.adapter.classroom.ClassroomDetailInfoAdapter
import com.prireno.mxn.adapter.classroom.ClassroomHeadAdapter
import com.prireno.mxn.bean.classroom.ClassRoomVideoDetailsBean
import com.prireno.mxn.bean.classroom.ClassRoomVideoDetailsInfoBean
import com.prireno.mxn.bean.order.OrderPayBean
import com.prireno.mxn.webinterface.classroom.ClassVideoDetailsCollectInterface
import com.prireno.mxn.webinterface.classroom.ClassVideoDetailsInterface
import com.prireno.mxn.webinterface.classroom.ClassVideoPlayInterface
import com.prireno.mxn.webinterface.classroom.ClassVideoPlayStateInterface
import com.prireno.mxn.webinterface.classroom.CouresPaymentInterface
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_my_class_room_detail.*

class MyClassRoomDetailActivity : AppCompatActivity() {
    // Loading tip shared by the requests here. ininDatas, doPlay, doCollection and doPay show it,
    // and each dismisses it in both onComplete and onError; doPlayState never shows it.
    lateinit var customDialog: QMUITipDialog
    private lateinit var courseId: String
    // Assigned only in ininDatas's onComplete. The chapter click handlers read its isBuy, so they
    // depend on that response having arrived.
    lateinit var results: ClassRoomVideoDetailsBean
    lateinit var mAdapter: ClassroomDetailInfoAdapter
    lateinit var mAdapter2: ClassroomHeadAdapter

    // Id of the chapter last started in the player. The completion listener sends it to
    // doPlayState.
    lateinit var videoId: String
    // Either "0" or "1". It is set from the server's flag on each details load, then flipped
    // locally after each successful collect request.
    var isCollect: String = "0"
    var courseIds: String = "0"

    // Chapter list shared by mAdapter and the bottom sheet, so a position in either indexes this
    // list. Each details load clears it and refills it.
    var mStores: ArrayList<ClassRoomVideoDetailsInfoBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_class_room_detail)
        initBar()
        // Kept in apis; doPay dereferences it with !!, so it must be created here before any
        // payment can start.
        apis = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // Every request below sends this id, so callers are expected to pass a "courseId" extra.
        courseId = intent.getStringExtra("courseId")
        // initView must run before ininDatas, because the response callback notifies mAdapter and
        // mAdapter2, which are created there.
        initView()
        ininDatas()
    }

    private fun initView() {
        rv_class_info.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rv_class_info.setHasFixedSize(true)
        rv_class_info.itemAnimator = DefaultItemAnimator()
        // When a video finishes, the play state is reported for the chapter stored in videoId.
        js_video.setMyJzvdStdLis(object : MyJzvdStd.MyJzvdStdLis {
            override fun onCompletion() {
                doPlayState(videoId)
            }
        })
        js_video.showFullView()
        // A chapter plays when isFree is "1" or when the course's isBuy is "1". In that case it is
        // set up, started and reported through doPlay. Otherwise the player is released and
        // hidden, the cover goes into iv_image, and lock_view offers purchase. Example: isFree "0"
        // with isBuy "0" gives the lock overlay.
        mAdapter = object : ClassroomDetailInfoAdapter(mStores, this) {
            override fun onClicks(result: ClassRoomVideoDetailsInfoBean, position: Int) {
                if (result.isFree == "1") {
                    fl_layout.setVisibility(View.GONE)
                    js_video.setVisibility(View.VISIBLE)
                    js_video.setUp(result.videoSrc, "", Jzvd.SCREEN_NORMAL)
                    tv_tips_title.setText(result.videoTitle)
                    js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(js_video.context)
                        .load(result.coverSrc)
                        .into(js_video.posterImageView)
                    js_video.startVideo()
                    // Stored first so that the completion listener reports this chapter, then the
                    // start is recorded on the server.
                    videoId = mStores[position].videoId
                    doPlay(mStores[position].videoId)
                } else {
                    if (results.isBuy == "1") {
                        fl_layout.setVisibility(View.GONE)
                        js_video.setVisibility(View.VISIBLE)
                        js_video.setUp(result.videoSrc, "", Jzvd.SCREEN_NORMAL)
                        tv_tips_title.setText(result.videoTitle)
                        js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                        Glide.with(js_video.context)
                            .load(result.coverSrc)
                            .into(js_video.posterImageView)
                        js_video.startVideo()
                        videoId = mStores[position].videoId
                        doPlay(mStores[position].videoId)
                    } else {
                        js_video.setVisibility(View.GONE)
                        fl_layout.setVisibility(View.VISIBLE)
                        tv_tips_title.setText(result.videoTitle)
                        Glide.with(js_video.context)
                            .load(result.coverSrc)
                            .into(iv_image)
                        // Stops any chapter still playing, so a locked chapter never has a running
                        // video behind its cover.
                        Jzvd.releaseAllVideos()
                        // Each locked selection replaces the listener, so the lock's dialog always
                        // belongs to the latest locked chapter. Its OK button starts doPay.
                        lock_view.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                MessageDialog.show(
                                    this@MyClassRoomDetailActivity, "温馨提示", "此章节为付费章节，购买本套课程即可解锁全部内容", "是", "否"
                                )
                                    .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                        override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                            doPay()
                                            return false
                                        }
                                    })
                                    .setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
                                        override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                            return false
                                        }
                                    }).setButtonOrientation(LinearLayout.HORIZONTAL)
                            }
                        })
                    }
                }
            }
        }

        rv_class_info.adapter = mAdapter

        // Eight head images per row, backed by mStaffHeadImg.
        rv_head.layoutManager = GridLayoutManager(this, 8)
        rv_head.setHasFixedSize(true)
        rv_head.itemAnimator = DefaultItemAnimator()
        // mStaffHeadImg is declared at the end of the class, but property initializers run during
        // construction, before onCreate, so the list exists here.
        mAdapter2 = object : ClassroomHeadAdapter(mStaffHeadImg, this) {}
        rv_head.adapter = mAdapter2

        // Opens the full chapter list as a bottom sheet with centred items, a cancel button,
        // drag-to-dismiss and no check mark.
        tv_more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                showSimpleBottomSheetList(
                    true, true, false, "课程选集", 100, true, false
                )
            }

        })
    }

    // Builds a QMUI bottom list with one item per chapter title. A pick dismisses the sheet and
    // applies the same free, bought or locked decision as a chapter-list click, including doPlay
    // and videoId. With an empty mStores the sheet shows only its title and cancel button.
    private fun showSimpleBottomSheetList(
        gravityCenter: Boolean, addCancelBtn: Boolean, withIcon: Boolean,
        title: CharSequence, itemCount: Int, allowDragDismiss: Boolean, withMark: Boolean
    ) {
        val builder = QMUIBottomSheet.BottomListSheetBuilder(this)
        builder.setGravityCenter(gravityCenter)
            .setSkinManager(QMUISkinManager.defaultInstance(this))
            .setTitle(title)
            .setAddCancelBtn(addCancelBtn)
            .setAllowDrag(allowDragDismiss)
            .setNeedRightMark(withMark)
            .setOnSheetItemClickListener(object : QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
                override fun onClick(dialog: QMUIBottomSheet, itemView: View, position: Int, tag: String?) {
                    // Dismissed first, so the player or lock overlay set up below is not covered
                    // by the sheet.
                    dialog.dismiss()
                    if (mStores.get(position).isFree == "1") {
                        fl_layout.setVisibility(View.GONE)
                        js_video.setVisibility(View.VISIBLE)
                        js_video.setUp(mStores.get(position).videoSrc, "", Jzvd.SCREEN_NORMAL)
                        tv_tips_title.setText(mStores.get(position).videoTitle)
                        js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                        Glide.with(js_video.context)
                            .load(mStores.get(position).coverSrc)
                            .into(js_video.posterImageView)
                        js_video.startVideo()
                        videoId = mStores[position].videoId
                        doPlay(mStores[position].videoId)
                    } else {
                        if (results.isBuy == "1") {
                            fl_layout.setVisibility(View.GONE)
                            js_video.setVisibility(View.VISIBLE)
                            js_video.setUp(mStores.get(position).videoSrc, "", Jzvd.SCREEN_NORMAL)
                            tv_tips_title.setText(mStores.get(position).videoTitle)
                            js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                            Glide.with(js_video.context)
                                .load(mStores.get(position).coverSrc)
                                .into(js_video.posterImageView)
                            js_video.startVideo()
                            videoId = mStores[position].videoId
                            doPlay(mStores[position].videoId)
                        } else {
                            js_video.setVisibility(View.GONE)
                            fl_layout.setVisibility(View.VISIBLE)
                            Glide.with(js_video.context)
                                .load(mStores.get(position).coverSrc)
                                .into(iv_image)
                            tv_tips_title.setText(mStores.get(position).videoTitle)
                            Jzvd.releaseAllVideos()
                            lock_view.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    MessageDialog.show(
                                        this@MyClassRoomDetailActivity, "温馨提示", "此章节为付费章节，购买本套课程即可解锁全部内容", "是", "否"
                                    )
                                        .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                                doPay()
                                                return false
                                            }
                                        })
                                        .setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
                                            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                                return false
                                            }
                                        }).setButtonOrientation(LinearLayout.HORIZONTAL)
                                }
                            })
                        }
                    }
                }
            })
        // tv_more passes withMark false, so no checked index is set on that path.
        if (withMark) {
            builder.setCheckedIndex(40)
        }

        // Items are added in mStores order, which is why the click position can index mStores
        // directly.
        for (mStore in mStores) {
            builder.addItem(mStore.videoTitle)

        }
        builder.build().show()
    }

    // Jzvd gets the back press first, for example to leave full screen. The activity only finishes
    // when Jzvd does not consume the press.
    override fun onBackPressed() {
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    // Releases every Jzvd player whenever the activity is paused, for example while another app
    // such as WeChat is in front.
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    // Loads the course details and fills the whole screen. It runs from onCreate, and again from
    // onResume once an order has been created.
    private fun ininDatas() {
        val user = Session.getInstance().getUser(this)
        // With no logged-in user no request is made and no loading dialog is shown.
        if (user != null) {
            customDialog.show()
            // No request is made without a user; progress is shown by customDialog rather than by
            // the web call.
            object : WebService<ClassRoomVideoDetailsBean>(
                this@MyClassRoomDetailActivity, ClassVideoDetailsInterface(),
                user.merchantId, courseId, user.userId
            ) {
                @SuppressLint("SetTextI18n")
                override fun onComplete(result: ClassRoomVideoDetailsBean){
                    customDialog.dismiss()
                    results = result

                    // The head-image list is replaced in place, so mAdapter2, which was built on
                    // this same list, sees the new contents after the notify.
                    mStaffHeadImg.clear()
                    mStaffHeadImg.addAll(result.staffHeadImg)
                    mAdapter2.notifyDataSetChanged()
                    // A bought course gets a disabled "已购买" button; otherwise the button is
                    // enabled and starts doPay.
                    if (result.isBuy == "1") {
                        tv_invitate.setText("已购买")
                        tv_invitate.setEnabled(false)
                        tv_invitate.setBackgroundResource(R.drawable.shape_round_rect_4cffffff)
                        tv_invitate.setTextColor(resources.getColor(R.color.black))
                    } else {
                        tv_invitate.setText("购买")
                        tv_invitate.setEnabled(true)
                        tv_invitate.setBackgroundResource(R.drawable.bg_rectangle_green_r2)
                        tv_invitate.setTextColor(resources.getColor(R.color.white))
                        tv_invitate.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View) {
                                // 微信支付
                                doPay()
                            }
                        })
                    }
                    courseIds = result.courseId
                    // Prepares the first chapter automatically: a bought course or a free first
                    // chapter is set up and started, otherwise the lock overlay is shown. Unlike a
                    // chapter click, doPlay is not called here, so opening the screen is not
                    // reported as a play. This requires videoInfo to contain at least one chapter.
                    if (results.isBuy == "1") {
                        fl_layout.setVisibility(View.GONE)
                        js_video.setVisibility(View.VISIBLE)
                        js_video.setUp(results.videoInfo.get(0).videoSrc, "", Jzvd.SCREEN_NORMAL)
                        tv_tips_title.setText(results.videoInfo.get(0).videoTitle)
                        js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                        Glide.with(js_video.context)
                            .load(results.videoInfo.get(0).coverSrc)
                            .into(js_video.posterImageView)
                        js_video.startVideo()
                        videoId = results.videoInfo.get(0).videoId
                    } else {
                        if (results.videoInfo.get(0).isFree == "1") {
                            fl_layout.setVisibility(View.GONE)
                            js_video.setVisibility(View.VISIBLE)
                            js_video.setUp(results.videoInfo.get(0).videoSrc, "", Jzvd.SCREEN_NORMAL)
                            tv_tips_title.setText(results.videoInfo.get(0).videoTitle)
                            js_video.posterImageView.scaleType = ImageView.ScaleType.FIT_XY
                            Glide.with(js_video.context)
                                .load(results.videoInfo.get(0).coverSrc)
                                .into(js_video.posterImageView)
                            js_video.startVideo()
                            videoId = results.videoInfo.get(0).videoId
                        } else {
                            js_video.setVisibility(View.GONE)
                            fl_layout.setVisibility(View.VISIBLE)
                            Glide.with(js_video.context)
                                .load(results.videoInfo.get(0).coverSrc)
                                .into(iv_image)
                            tv_tips_title.setText(results.videoInfo.get(0).videoTitle)
                            // Stops any video still playing from an earlier load before the locked
                            // cover is shown.
                            Jzvd.releaseAllVideos()
                            lock_view.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    tv_tips_title.setText(results.videoInfo.get(0).videoTitle)
                                    MessageDialog.show(
                                        this@MyClassRoomDetailActivity, "温馨提示", "此章节为付费章节，购买本套课程即可解锁全部内容", "是", "否"
                                    )
                                        .setOnOkButtonClickListener(object : OnDialogButtonClickListener {
                                            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                                doPay()
                                                return false
                                            }
                                        })
                                        .setOnCancelButtonClickListener(object : OnDialogButtonClickListener {
                                            override fun onClick(baseDialog: BaseDialog, v: View): Boolean {
                                                return false
                                            }
                                        }).setButtonOrientation(LinearLayout.HORIZONTAL)
                                }
                            })
                        }
                    }

                    tv_teacher.setText("老师：" + result.teacherName)
                    tv_class_detail.setText(result.describe)
                    tv_playNumber.setText(result.playNumber + "人观看")
                    tv_collectNumber.setText(result.collectNumber + "人购买此课程")
                    // Any value other than "0" counts as collected.
                    if (result.isCollect == "0") {
                        isCollect = "0"
                        iv_collection.setImageResource(R.drawable.found2_ic_star_unselected_copy)
                    } else {
                        isCollect = "1"
                        iv_collection.setImageResource(R.drawable.found_ic_star_unselected_copy)
                    }
                    // The label and the star both send the opposite of the current flag: "0" sends
                    // doCollection("1"), anything else sends doCollection("0").
                    tv_collection.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (isCollect == "0") {
                                doCollection("1")
                            } else {
                                doCollection("0")
                            }
                        }
                    })
                    iv_collection.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (isCollect == "0") {
                                doCollection("1")
                            } else {
                                doCollection("0")
                            }
                        }
                    })
                    // The chapter list is refilled after the first chapter was taken from
                    // result.videoInfo, so the list and the bottom sheet now show this response's
                    // chapters.
                    mStores.clear()
                    mStores.addAll(result.videoInfo)
                    mAdapter.notifyDataSetChanged()
                    tv_title.text = result.courseTitle
                }

                // Only the dialog closes, and the screen keeps its previous contents. On a first
                // load, results stays unassigned.
                override fun onError(returnCode: Int, msg: String?) {
                    customDialog.dismiss()
                }
            }.webDataWithoutProgress
        }
    }

    // Reports status "3" for the given chapter when playback completes. No dialog is shown, and
    // both callbacks ignore the result.
    fun doPlayState(video: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(
                this@MyClassRoomDetailActivity, ClassVideoPlayStateInterface(),
                user.userId, courseId, video, "3"
            ) {
                @SuppressLint("SetTextI18n")
                override fun onComplete(result: Int){

                }

                override fun onError(returnCode: Int, msg: String?) {
                }
            }.webDataWithoutProgress
        }
    }

    // Records on the server that a chapter was started, with the loading dialog shown until either
    // callback runs.
    fun doPlay(video: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<Int>(
                this@MyClassRoomDetailActivity, ClassVideoPlayInterface(),
                user.userId, courseId, video
            ) {
                @SuppressLint("SetTextI18n")
                override fun onComplete(result: Int){
                    customDialog.dismiss()
                }

                override fun onError(returnCode: Int, msg: String?) {
                    customDialog.dismiss()
                }
            }.webDataWithoutProgress
        }
    }

    // Sends the requested flag. On success, isCollect is flipped from its own current value, not
    // from isCollects, and the star icon and toast change with it. Example: isCollect "0", a tap
    // sends "1", and success sets isCollect to "1" with the "收藏成功" toast.
    fun doCollection(isCollects: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<Int>(
                this@MyClassRoomDetailActivity, ClassVideoDetailsCollectInterface(),
                user.userId, courseId, isCollects
            ) {
                @SuppressLint("SetTextI18n")
                override fun onComplete(result: Int){
                    customDialog.dismiss()
                    if (this@MyClassRoomDetailActivity.isCollect == "0") {
                        this@MyClassRoomDetailActivity.isCollect = "1"
                        iv_collection.setImageResource(R.drawable.found_ic_star_unselected_copy)
                        ToastUtils.showMsg(this@MyClassRoomDetailActivity, "收藏成功")
                    } else {
                        this@MyClassRoomDetailActivity.isCollect = "0"
                        iv_collection.setImageResource(R.drawable.found2_ic_star_unselected_copy)
                        ToastUtils.showMsg(this@MyClassRoomDetailActivity, "取消收藏成功")
                    }
                }

                override fun onError(returnCode: Int, msg: String?) {
                    customDialog.dismiss()
                }
            }.webDataWithoutProgress
        }
    }

    // Null until onCreate assigns it.
    var apis: IWXAPI? = null
    // Empty until doPay's order request succeeds. From then on, each onResume reloads the details,
    // so returning from payment shows the current buy state.
    var orderId=""

    // onResume also runs right after onCreate. orderId is still empty then, so the details are not
    // loaded twice at start.
    override fun onResume() {
        super.onResume()
        if (orderId.length != 0) {
            ininDatas()
        }
    }

    // Requests an order for courseId, stores its orderId, and builds a PayReq from the response's
    // wx fields. The request is then sent through apis to WeChat. timeStamp is built by string
    // concatenation because PayReq.timeStamp is a String.
    fun doPay() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog.show()
            object : WebService<OrderPayBean>(
                this@MyClassRoomDetailActivity, CouresPaymentInterface(),
                user.userId, courseId
            ) {
                @SuppressLint("SetTextI18n")
                override fun onComplete(result: OrderPayBean){
                    customDialog.dismiss()
                    orderId=result.orderId
                    val req = PayReq()
                    // apis is always created in onCreate, before any view can trigger a payment.
                    val msgApi: IWXAPI = apis!!
                    req.appId = "YOUR_WECHAT_APP_ID"
                    req.partnerId = result.wx.partnerid
                    req.prepayId = result.wx.prepayid
                    req.packageValue = "Sign=WXPay"
                    req.nonceStr = result.wx.noncestr
                    req.timeStamp = "" + result.wx.timestamp
                    req.sign = result.wx.sign
                    msgApi.sendReq(req)
                }

                override fun onError(returnCode: Int, msg: String?) {
                    customDialog.dismiss()
                }
            }.webDataWithoutProgress
        }
    }

    // Sets up the top bar: back icon, right area hidden, and back closes the activity. The title
    // stays empty until the details response sets courseTitle.
    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.setVisibility(View.GONE)
        tv_title.text = ""
        tv_title.setTextColor(Color.BLACK)
        ll_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })
    }

    // Head-image URLs shared with mAdapter2. ininDatas replaces the contents on each successful
    // load.
    var mStaffHeadImg: ArrayList<String> = ArrayList()

}
