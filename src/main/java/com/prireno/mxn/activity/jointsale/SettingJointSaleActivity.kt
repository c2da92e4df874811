/*
 * Edits a joint sale: a title, cover image, prices, end time, remark, switches, selected stores
 * and an ordered list of text, image and video blocks, all sent to the server in one save. When a
 * jointId is passed, recoverData fetches the record and fills the form; otherwise the form starts
 * with defaults. Media reach the form through activity results: cover picks are cropped to 4:3,
 * images are compressed with Luban, videos are size-checked, and each file is uploaded before its
 * returned paths are kept. The field type records which button started an image pick, so a
 * finished upload becomes either the cover or a new content block, and mIdAttachments is the list
 * that showId redraws after every change. Stores live in the shared App.mStore list, which
 * SelectStoreListActivity fills, this screen shows and deletes from, and saveData joins into an id
 * string.
 */
package com.prireno.mxn.activity.jointsale

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.store.SelectStoreListActivity
import com.prireno.mxn.adapter.store.DelStoreAdapter
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.bean.joint.JointDetailsBean
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.joint.JointDetailsInterface
import com.prireno.mxn.webinterface.joint.JointSetSaveInterface
import com.prireno.mxn.widget.datepicker.CustomDatePicker
import com.prireno.mxn.widget.datepicker.DateFormatUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yalantis.ucrop.UCrop
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_setting_joint_sale.*
import kotlinx.android.synthetic.main.item_freeca_image.view.iv_image
import kotlinx.android.synthetic.main.item_freeca_video.view.video_layout
import kotlinx.android.synthetic.main.item_freeca_wenzi.view.*

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SettingJointSaleActivity : AppCompatActivity() {
    /**
     * Loading dialog, built once in onCreate and shown around the detail fetch and the save.
     */
    private var customDialog: QMUITipDialog? = null
    /**
     * Which picker started the current image flow: 1 for the cover (iv_edit), 2 for content
     * images. fetchUpload reads it only when the upload finishes, so it must be set before the
     * picker opens.
     */
    private var type: Int = 0
    /**
     * Id of the joint sale being edited; when non-empty, onCreate loads the record, and the id is
     * sent back on save.
     */
    private var jointId = ""
    private var sMerchantId = ""
    /**
     * Stored path of the cover image, taken from the upload's oss field; saveData refuses to save
     * while it is empty and sends it as the image value.
     */
    var videoImg = ""
    /**
     * These three flags hold "1" or "0" and mirror their switches through the listeners set in
     * initView; saveData sends them unchanged.
     */
    private var isLimitBuy = "0"
    private var isContact = "0"
    private var isShare = "0"
    /**
     * Text colours for text blocks: showId uses gray for read-only rendering and black when
     * editable.
     */
    private var colorGray: Int = Color.parseColor("#aaaaaa")
    private var colorBlak: Int = Color.parseColor("#000000")
    /**
     * Ordered content blocks, where type 1 is text, 2 is image and 3 is video. showId renders them
     * in list order, and saveData sends this list as it stands.
     */
    internal val mIdAttachments: MutableList<UploadDataEntity> = ArrayList()
    /**
     * Comma-joined store ids, rebuilt from App.mStore at each save.
     */
    private var storeIds = ""
    /**
     * Start and end pickers, created in initView; showTime1 and showTime2 dereference them with
     * !!, so initView must have run first.
     */
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val builder: QMUITipDialog.Builder = QMUITipDialog.Builder(this@SettingJointSaleActivity)
        customDialog = builder
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        setContentView(R.layout.activity_setting_joint_sale)

        // jointId decides below whether an existing record is loaded; sMerchantId is only passed
        // through to the save call.
        jointId = intent.getStringExtra("jointId")
        sMerchantId = intent.getStringExtra("sMerchantId")

        // initView must run before recoverData: it installs the switch listeners that turn loaded
        // isChecked values into the isShare, isLimitBuy and isContact flags. It also sets the
        // default times, which the loaded times then overwrite.
        initBar()
        initView()
        onClickView()
        if (jointId.isNotEmpty()) {
            recoverData()
        }
    }

    private fun onClickView() {
        // Cover flow: type 1, then gallery pick (202), crop (69), compression and upload, after
        // which fetchUpload sees type 1 and sets the cover.
        iv_edit.setOnClickListener {
            type = 1
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, 202)
        }
        // Content image flow: type 2, then a multi-select result under 99, where each file is
        // compressed and uploaded and becomes its own image block.
        ll_tupian.setOnClickListener {
            type = 2
            selectImage()
        }
        ll_wenzi.setOnClickListener {
            selectTuWen()
        }
        ll_video.setOnClickListener {
            selectVideo()
        }
        // Opens the end-time picker preset to the time the label currently shows.
        item_end_time.setOnClickListener {
            showTime2()
        }
    }

    /**
     * Opens the start picker at the label's current text; the picker's callback writes the chosen
     * time back into the label.
     */
    private fun showTime1() {
        mTimerPicker!!.show(item_start_time.text.toString())
    }

    private fun showTime2() {
        mTimerEndPicker!!.show(item_end_time.text.toString())
    }

    /**
     * Appends an empty text block and redraws in edit mode; its text is filled in later through
     * that block's TextWatcher.
     */
    private fun selectTuWen() {//插入文本
        val id = UploadDataEntity(1, "", "")
        mIdAttachments.add(id)
        showId(true)
    }

    private fun selectImage() {
        // The selection comes back in onActivityResult under request code 99, as a serializable
        // list stored under the key photos.
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99)
    }

    /**
     * Lets the user pick a single video; the result returns under 9004 as the selectItems list of
     * file paths.
     */
    private fun selectVideo() {
        ImagePicker.getInstance()
            .setTitle("选择视频")
            .showImage(false)
            .showVideo(true)//显示视频
            .setSingleType(true)//单类型选择
            .setMaxCount(1) //最多选择一个
            .setImageLoader(GlideLoader())
            .start(this@SettingJointSaleActivity, 9004)
    }

    /**
     * Loads the saved joint sale and copies it into the form. Without a logged-in user it returns
     * before showing the dialog.
     */
    private fun recoverData() {
        //查询数据
        // 取出用户
        val user = Session.getInstance().getUser(this@SettingJointSaleActivity) ?: return
        customDialog!!.show()
        // The request parameters are jointId and the current user's merchantId, in that order.
        object : WebService<JointDetailsBean>(
            this@SettingJointSaleActivity,
            JointDetailsInterface(),
            arrayOf<Any>(jointId, user.merchantId)
        ) {
            override fun onComplete(result: JointDetailsBean) {
                customDialog!!.dismiss()
                et_activity_title.setText(result.title)
                // The stored path is kept for saving, while titleImgShow is only loaded for
                // display; a null titleImg leaves the cover empty, and saveData rejects an empty
                // cover.
                videoImg = result.titleImg ?: ""
                GlideTools.loadImg(this@SettingJointSaleActivity, iv_edit, result.titleImgShow)
                et_activity_price.setText(result.retailPrice)
                et_activity_original_price.setText(result.originalPrice)
                item_start_time.text = result.startTime
                item_end_time.text = result.endTime
                et_remark.setValue(result.remark)
                // Content is replaced rather than merged, then redrawn in edit mode.
                mIdAttachments.clear()
                result.content?.let { mIdAttachments.addAll(it) }
                showId(true)
                // Setting isChecked calls the initView listeners when the state changes, so the
                // flags and the enabled state of the linked inputs follow the loaded record.
                switch_activity_share_price.isChecked = result.isShare == "1"
                tv_activity_share_price.text = result.sharePrice
                switch_activity_joint_price.isChecked = result.isLimitBuy == "1"
                item_partake_price.text = result.limitBuyNumber
                switch_activity_phone.isChecked = result.isContact == "1"
                // App.mStore is shared with the store picker, so loading replaces its contents for
                // every screen that reads it.
                App.mStore.clear()
                result.storeInfo?.let { App.mStore.addAll(it) }
                // The ?. skips the refresh if no adapter has been set yet; an adapter set later
                // reads the same list.
                rv_store.adapter?.notifyDataSetChanged()
                rv_store.visibility = if (App.mStore.isEmpty()) View.GONE else View.VISIBLE
            }

            // On error only the dialog is closed, and the form keeps its defaults.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
            }
        }
            .getWebDataWithoutProgress()
    }

    /**
     * Runs on every return to this screen, including from SelectStoreListActivity, so the list
     * visibility and a fresh adapter reflect whatever App.mStore now holds.
     */
    override fun onResume() {
        super.onResume()
        if (App.mStore.isEmpty()) {
            rv_store.visibility = View.GONE
        } else {
            rv_store.visibility = View.VISIBLE
        }
        // Deleting removes the store from the shared App.mStore itself, so the selection held
        // there shrinks as well.
        rv_store.adapter = object : DelStoreAdapter(App.mStore, this) {
            override fun onDel(position: Int) {
                App.mStore.removeAt(position)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sets up the store list, the three switch listeners, the store picker launch and both time
     * pickers.
     */
    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_store.layoutManager = layoutManager
        rv_store.setHasFixedSize(true)

        // Turning a switch off disables its input but leaves its text in place; saveData still
        // sends that text and requires it only while the switch is on.
        switch_activity_joint_price.setOnCheckedChangeListener { _, isChecked ->
            item_partake_price.isEnabled = isChecked
            isLimitBuy = if (isChecked) "1" else "0"
        }
        switch_activity_phone.setOnCheckedChangeListener { _, isChecked ->
            isContact = if (isChecked) "1" else "0"
        }
        switch_activity_share_price.setOnCheckedChangeListener { _, isChecked ->
            tv_activity_share_price.isEnabled = isChecked
            isShare = if (isChecked) "1" else "0"
        }

        // The result for request 666 rebuilds the store adapter in onActivityResult.
        item_mengdian.setOnClickListener {
            startActivityForResult(
                Intent(
                    this@SettingJointSaleActivity,
                    SelectStoreListActivity::class.java
                ), 666
            )
        }

        initTimerPicker1()
        initTimerPicker2()
    }

    /**
     * The start label defaults to now. The picker is bounded to the range 2020-01-01 08:00 to
     * 2050-10-17 08:00.
     */
    private fun initTimerPicker1() {
        val now = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        item_start_time.text = now
        mTimerPicker = CustomDatePicker(this, CustomDatePicker.Callback { timestamp ->
            item_start_time.text = DateFormatUtils.long2Str(timestamp, true)
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker!!.setCancelable(true)
        mTimerPicker!!.setCanShowPreciseTime(true) //显示时和分
        mTimerPicker!!.setScrollLoop(true) //允许循环滚动
        mTimerPicker!!.setCanShowAnim(true) //允许滚动动画
    }

    private fun initTimerPicker2() {
        // 10L * 24L * 60L * 60L * 1000L = 864,000,000 ms, so the end time defaults to ten days
        // after now; the Long operands keep the product in Long arithmetic.
        val now =
            DateFormatUtils.long2Str(System.currentTimeMillis() + 10L * 24L * 60L * 60L * 1000L, true)
        item_end_time.text = now
        mTimerEndPicker = CustomDatePicker(this, CustomDatePicker.Callback { timestamp ->
            item_end_time.text = DateFormatUtils.long2Str(timestamp, true)
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker!!.setCancelable(true)
        mTimerEndPicker!!.setCanShowPreciseTime(true) //显示时和分
        mTimerEndPicker!!.setScrollLoop(true) //允许循环滚动
        mTimerEndPicker!!.setCanShowAnim(true) //允许滚动动画
    }

    /**
     * Rebuilds every block view from mIdAttachments. editable sets edit mode: it shows the move and
     * remove buttons and makes text editable. Each listener captures its index i, so every change
     * to the list must end with another showId call, or later clicks act on stale positions.
     */
    fun showId(editable: Boolean) {
        // Stops any playing video before its player view is removed, since every block view is
        // thrown away and inflated again.
        Jzvd.releaseAllVideos()
        ll_content.removeAllViews()
        // Each listener below captures i. The list is changed only inside the click handlers, and
        // each of them redraws at once.
        for ((i, entity) in mIdAttachments.withIndex()) {
            //1文字 2图片 3视频
            if (entity.type == 1) {
                val contentView = layoutInflater.inflate(R.layout.item_freeca_wenzi, null, false)
                if (editable) {
                    contentView.iv_up.visibility = View.VISIBLE
                    contentView.iv_down.visibility = View.VISIBLE
                    contentView.iv_close.visibility = View.VISIBLE
                    contentView.et_input.isEnabled = true
                    contentView.et_input.setTextColor(colorBlak)
                } else {
                    contentView.iv_up.visibility = View.GONE
                    contentView.iv_down.visibility = View.GONE
                    contentView.iv_close.visibility = View.GONE
                    contentView.et_input.isEnabled = false
                    contentView.et_input.setTextColor(colorGray)
                }
                // Arrow states: a single block has both arrows disabled, the first block can only
                // move down, the last block only up, and all others both ways. Listeners are
                // attached only to enabled arrows.
                if (mIdAttachments.size == 1) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = false
                } else if (i == 0) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = true
                    contentView.iv_down.setOnClickListener {
                        // Moves the block down by removing and reinserting it: with [A, B, C] and
                        // i = 0, removeAt(0) leaves [B, C] and add(1, A) gives [B, A, C].
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                } else if (mIdAttachments.size == (i + 1)) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = false
                    contentView.iv_up.setOnClickListener {
                        // Moves the block up: with [A, B, C] and i = 2, removeAt(2) leaves [A, B]
                        // and add(1, C) gives [A, C, B].
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                } else {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = true
                    contentView.iv_up.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                    contentView.iv_down.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                }
                contentView.iv_close.setOnClickListener {
                    mIdAttachments.removeAt(i)
                    showId(editable)
                }
                // The text is set before the watcher is added, so filling the view does not write
                // back into the list.
                contentView.et_input.setText(entity.content)
                ll_content.addView(contentView)
                contentView.et_input.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        val newText = s.toString()
                        // Writes each edit straight into the entity at i without redrawing, so
                        // typed text survives the next showId rebuild and reaches saveData.
                        mIdAttachments[i].content = newText
                    }

                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {

                    }
                })
            } else if (entity.type == 2) {
                // Image block: same arrow and close logic as text, with no text field; the picture
                // loads from showUrl.
                val contentView = layoutInflater.inflate(R.layout.item_freeca_image, null, false)
                if (editable) {
                    contentView.iv_up.visibility = View.VISIBLE
                    contentView.iv_down.visibility = View.VISIBLE
                    contentView.iv_close.visibility = View.VISIBLE
                } else {
                    contentView.iv_up.visibility = View.GONE
                    contentView.iv_down.visibility = View.GONE
                    contentView.iv_close.visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = false
                } else if (i == 0) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = true
                    contentView.iv_down.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                } else if (mIdAttachments.size == (i + 1)) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = false
                    contentView.iv_up.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                } else {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = true
                    contentView.iv_up.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                    contentView.iv_down.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                }
                contentView.iv_close.setOnClickListener {
                    mIdAttachments.removeAt(i)
                    showId(editable)
                }
                Glide.with(this).load(entity.showUrl).into(contentView.iv_image)
                ll_content.addView(contentView)
            } else if (entity.type == 3) {
                // Video block: same controls. The player is set up from showUrl with an empty
                // title, and its back button and battery/time bar are hidden.
                val contentView = layoutInflater.inflate(R.layout.item_freeca_video, null, false)
                if (editable) {
                    contentView.iv_up.visibility = View.VISIBLE
                    contentView.iv_down.visibility = View.VISIBLE
                    contentView.iv_close.visibility = View.VISIBLE
                } else {
                    contentView.iv_up.visibility = View.GONE
                    contentView.iv_down.visibility = View.GONE
                    contentView.iv_close.visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = false
                } else if (i == 0) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = false
                    contentView.iv_down.isEnabled = true
                    contentView.iv_down.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                } else if (mIdAttachments.size == (i + 1)) {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = false
                    contentView.iv_up.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                } else {
                    contentView.iv_up.setImageResource(R.drawable.ic_up)
                    contentView.iv_down.setImageResource(R.drawable.ic_down)
                    contentView.iv_up.isEnabled = true
                    contentView.iv_down.isEnabled = true
                    contentView.iv_up.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i - 1, id)
                        showId(editable)
                    }
                    contentView.iv_down.setOnClickListener {
                        val id = mIdAttachments.removeAt(i)
                        mIdAttachments.add(i + 1, id)
                        showId(editable)
                    }
                }
                contentView.iv_close.setOnClickListener {
                    mIdAttachments.removeAt(i)
                    showId(editable)
                }
                contentView.video_layout.setUp(entity.showUrl, "", 0)
                contentView.video_layout.backButton.visibility = View.GONE
                contentView.video_layout.batteryTimeLayout.visibility = View.GONE
                ll_content.addView(contentView)
            }
        }
    }

    /**
     * Dispatches picker, store and crop results. The 9004 and 666 branches run whatever the
     * resultCode is, while the others need RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9004) {
            if (data != null) {
                // Only the first path is used, since the picker was limited to one video.
                val images = data.getStringArrayListExtra("selectItems")
                if (images != null && images.size > 0) {
                    try {
                        val videoSize = getFileSize(File(images[0]))
                        // getFileSize returns megabytes rounded to two places: 53,000,000 bytes
                        // gives 50.54 and is rejected, while 52,428,800 bytes gives exactly 50.00
                        // and passes.
                        if (videoSize.toDouble() > 50) {
                            Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }
                    } catch (e: java.lang.Exception) {
                        // A failure to measure is only printed, and the upload below still runs.
                        e.printStackTrace()
                    }
                    val fileMap: MutableMap<String, String> = HashMap()
                    // The file path goes under the key upfile, the same key the image uploads use.
                    fileMap["upfile"] = images[0]
                    fetchVideoUpload(fileMap)
                }
            }
        } else if (requestCode == 666) {
            // Rebuilds the adapter over the updated App.mStore. The scroll is posted to the view's
            // queue so it runs after the current layout work, once the list has grown.
            rv_store.adapter = object : DelStoreAdapter(App.mStore, this) {
                override fun onDel(position: Int) {
                    App.mStore.removeAt(position)
                    notifyDataSetChanged()
                }
            }
            ns_layout.post(Runnable {
                ns_layout.fullScroll(
                    ScrollView.FOCUS_DOWN
                )
            })
        } else if (resultCode == RESULT_OK) {
            when (requestCode) {
                //从相册选择照片后裁剪
                202 -> {
                    // Gallery pick for the cover: the picked Uri goes to UCrop, whose result
                    // returns here as 69.
                    cropRawPhoto(data!!.data)
                }
                99 -> {
                    // Paths of all selected images; each one is compressed and uploaded on its own
                    // and becomes a separate image block.
                    val extras = data!!.extras
                    @Suppress("UNCHECKED_CAST")
                    val paths: List<String>? = extras!!.getSerializable("photos") as List<String>?
                    Log.e("resultCode", "" + paths)
                    if (paths != null && paths.isNotEmpty()) {
                        for (i in paths.indices) {
                            // A new map per image, because each compress callback fills and
                            // uploads its own map later.
                            val fileMaps: MutableMap<String, String> = HashMap()
                            Luban.with(this)
                                .load(paths[i])
                                .ignoreBy(100) //小于100KB的图片不压缩
                                .filter { path ->
                                    !(TextUtils.isEmpty(path) || path.toLowerCase()
                                        .endsWith(".gif"))
                                }
                                .setCompressListener(object : OnCompressListener {
                                    override fun onStart() {
                                    }

                                    override fun onSuccess(file: File) {
                                        fileMaps["upfile"] = "$file"
                                        fetchUpload(fileMaps)
                                    }

                                    override fun onError(e: Throwable) {
                                    }
                                }).launch()
                        }
                    }
                }
                //裁剪后处理照片
                69 -> {
                    // Compresses the cropped cover from UCrop's output Uri and uploads it;
                    // fetchUpload still sees type 1 and sets the cover.
                    val fileMap: MutableMap<String, String> = HashMap()
                    Luban.with(this)
                        .load(UCrop.getOutput(data!!))
                        .ignoreBy(100) //小于100KB的图片不压缩
                        .filter { path ->
                            !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                        }
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                            }

                            override fun onSuccess(file: File) {
                                fileMap["upfile"] = "$file"
                                fetchUpload(fileMap)
                            }

                            override fun onError(e: Throwable) {
                            }
                        }).launch()
                }
            }
        }
    }

    /**
     * 获取文件大小(MB)
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal = if (file.exists()) {
        // The size is the stream's available() count in bytes, divided by 1048576 (1024 * 1024)
        // and formatted to two decimals. A missing file is logged and yields 0.
        FileInputStream(file).use { it.available().toLong() }
    } else {
        Log.e("获取文件大小", "文件不存在!")
        0L
    }.toDouble().let { BigDecimal(DecimalFormat("#.00").format(it / 1048576)) }

    /**
     * Uploads one compressed image; when it completes, type chooses between setting the cover
     * (type 1) and appending an image block.
     */
    private fun fetchUpload(fileMap: Map<String, String>) {
        val fuwi = FileUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this@SettingJointSaleActivity, fuwi, null, fileMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                if (type == 1) {
                    // oss is the stored path that is saved with the record, and show is the
                    // address used only to display it.
                    videoImg = result.oss
                    Glide.with(this@SettingJointSaleActivity).load(result.show).into(iv_edit)
                } else {
                    // content keeps the stored path that is saved, and showUrl the address that
                    // showId loads for image blocks.
                    mIdAttachments.add(UploadDataEntity(2, result.oss, result.show))
                    showId(true)
                }
            }
        }.upload()
    }

    /**
     * Uploads the chosen video through the video interface and appends it as a type 3 block,
     * whatever type is currently set.
     */
    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        val fvuwi = FilesVideoUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this@SettingJointSaleActivity, fvuwi, null, fileMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                mIdAttachments.add(UploadDataEntity(3, result.oss, result.show))
                showId(true)
            }
        }.upload()
    }

    /**
     * Crops the picked image at a fixed 4:3 ratio into a new JPEG named by the current
     * milliseconds. The file goes in a folder on external storage, which is created when missing.
     */
    fun cropRawPhoto(uri: Uri?) {
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        options.setHideBottomControls(true) // 隐藏底部工具
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG) // 设置压缩后的图片格式
        options.setFreeStyleCropEnabled(false) // 按照已定义的比例缩放图片
        options.setCircleDimmedLayer(false) // 是否裁剪为圆形, 默认不是
        options.setShowCropGrid(false) // 去除裁剪时的网格线
        val root = File(Environment.getExternalStorageDirectory().path + File.separator + "棉小南")
        if (!root.exists()) root.mkdirs()
        val fileName = "${System.currentTimeMillis()}.jpg"
        val destinationUri = Uri.fromFile(File(root, fileName))
        // start(this) reports back through onActivityResult under UCrop's request code 69.
        UCrop.of(uri!!, destinationUri)
            .withAspectRatio(4f, 3f)
            .withOptions(options)
            .start(this)
    }

    /**
     * Sets up the title bar: the right-hand text triggers saveData, and the left button closes the
     * screen without saving.
     */
    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "联卖设置"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"
        ll_left.setOnClickListener {
            finish()
        }
        tv_right.setOnClickListener {
            saveData()
        }
    }

    /**
     * Checks the fields in order and stops at the first empty one with a toast: title, cover,
     * price and original price, then the limit and share values only while their switches are on.
     */
    private fun saveData() {
        if (et_activity_title.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "活动名称不能为空")
            return
        }
        if (videoImg.isEmpty()) {
            ToastUtils.showMsg(this, "活动图片不能为空")
            return
        }
        if (et_activity_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "活动价格不能为空")
            return
        }
        if (et_activity_original_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "划线价格不能为空")
            return
        }
        if (isLimitBuy == "1" && item_partake_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "个人限购不能为空")
            return
        }
        if (isShare == "1" && tv_activity_share_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "分享佣金不能为空")
            return
        }
        storeIds = ""
        // Joins the ids with a trailing comma and then drops it, so ids 12 and 15 give "12,15,"
        // and then "12,15". With no stores, storeIds stays empty.
        if (App.mStore.size > 0) {
            val sb = StringBuilder()
            for (i in App.mStore.indices) {
                sb.append(App.mStore[i].storeId)
                sb.append(",")
            }
            storeIds = sb.toString()
            storeIds = storeIds.substring(0, sb.length - 1)
        }
        //保存
        val user = Session.getInstance().getUser(this@SettingJointSaleActivity) ?: return
        // The dialog is shown only once a user exists; a missing user ends the save silently.
        customDialog!!.show()
        // The parameters carry no names, so their positions identify them. mIdAttachments goes as
        // the list itself, with each text block's content taken from its watcher.
        object : WebService<Int>(
            this@SettingJointSaleActivity,
            JointSetSaveInterface(),
            arrayOf<Any>(
                jointId, sMerchantId, user.merchantId, et_activity_title.text.toString(), videoImg,
                et_activity_price.text.toString(), item_end_time.text.toString(), et_remark.value,
                mIdAttachments, isShare, tv_activity_share_price.text.toString(), storeIds, isLimitBuy,
                item_partake_price.text.toString(), isContact, et_activity_original_price.text.toString()
            )
        ) {
            // A successful save closes the screen.
            override fun onComplete(result: Int) {
                customDialog!!.dismiss()
                finish()
            }

            // On failure only the dialog closes, so the form stays filled for another try.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
            }
        }.getWebDataWithoutProgress()
    }
}
