/*
 * Lets a merchant create a new activity or, when an intent extra "hotId" is present, load and edit
 * an existing one. The form holds a title, a main image and a cover, prices, two share amounts, a
 * purchase limit, start and end times, music and contact flags, selected stores, and an ordered
 * list of text, image and video content blocks. Picked media go through onActivityResult, where
 * images are cropped and compressed and videos are size-checked before upload tasks run. The
 * content list lives in mIdAttachments and is redrawn by showId. Stores live in the shared
 * App.mStore list, and saveData validates the form before WebUserUpdate sends it.
 */
package com.prireno.mxn.activity.shareholder

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.net.webinterface.WebInterfaceBase
import com.raldaren.emilibrary.tool.ToastUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.shareholder.bean.HotInfoDetailsBean
import com.prireno.mxn.activity.shareholder.interfaces.HotInfoDetailsInterface
import com.prireno.mxn.activity.shareholder.interfaces.SettingShareHolderSetSaveInterface
import com.prireno.mxn.activity.store.SelectStoreListActivity
import com.prireno.mxn.adapter.store.DelStoreAdapter
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.bean.my.Store
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.widget.datepicker.CustomDatePicker
import com.prireno.mxn.widget.datepicker.DateFormatUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yalantis.ucrop.UCrop
import com.zzti.fengyongge.imagepicker.ImagePickerInstance
import kotlinx.android.synthetic.main.activity_setting_share_holder.*
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.HashMap
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SettingShareHolderActivity : AppCompatActivity() {

    /**
     * Created in initTimerPicker1, which initView calls; until then it is null, and showTime1
     * dereferences it with !!, so the picker must be built before the start-time row can be
     * tapped.
     */
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    /**
     * Loading dialog built first in onCreate. recoverData and saveData show it, and only the web
     * task callbacks dismiss it.
     */
    var customDialog: QMUITipDialog? = null
    /**
     * Set to 1, 3 or 2 just before the main-image, cover or content-image picker is launched, so
     * it records which picker was opened last.
     */
    var type = 0
    /**
     * Null or empty means create mode. A value switches the title to edit mode, triggers
     * recoverData, and is sent as the first field of the save request.
     */
    private var hotId: String? = ""
    private var sMerchantId="" //商家id
    private var is_remark = false
    private var is_activity_title = false
    private var is_activity_price = false
    private var is_activity_image = false
    private var is_content = false
    private var is_end_time = false
    /**
     * Main image value sent on save. saveData refuses to save while it is empty, and recovery
     * fills it from titleImgOss.
     */
    var videoImg = ""//主图
    /**
     * Cover value sent on save; saveData does not require it. Recovery fills it from
     * recruitImgOss.
     */
    var videoImg2 = ""//封面
    /**
     * "1" or "0", kept in step with switch_activity_joint_price by its listener. When "1",
     * saveData requires a limit count.
     */
    var isLimit = "0"
    /**
     * "1" or "0", mirrors switch_activity_phone and is sent as the contact flag.
     */
    var isContact="0"
    private var isShare = "0"
    /**
     * Text colour for read-only text blocks in showId; colorBlak is used when the blocks are
     * editable.
     */
    var colorGray = android.graphics.Color.parseColor("#aaaaaa")
    private var colorBlak = android.graphics.Color.parseColor("#000000")
    /**
     * "1" or "0", mirrors switch_music. musicId starts at "0" and is replaced by the recovered
     * music id; both values are sent with the save.
     */
    var isMusic="0"
    var musicId="0"

    /**
     * Steps run in a fixed order. The dialog must exist before recoverData calls show() with !!,
     * and setContentView must come before any synthetic view access. hotId must be read before
     * initBar picks the title.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        setContentView(R.layout.activity_setting_share_holder)
        hotId = intent.getStringExtra("hotId")
        initBar()
        initView()
        onClickView()
        // Only edit mode fetches server data; create mode keeps the defaults set in initView, such
        // as the two preset times.
        if (!hotId.isNullOrEmpty()) {
            //修改活动
            recoverData()
        }
    }

    companion object {
        /**
         * Request codes for the main-image and cover gallery picks; onActivityResult uses them to
         * choose the crop ratio.
         */
        const val RESULT_CODE_2 = 202
        const val RESULT_CODE_3 = 303
    }

    /**
     * Connects each form control to its picker, date dialog or flag field; it runs once, from
     * onCreate.
     */
    private fun onClickView() {
        // Main image: the gallery result comes back under RESULT_CODE_2 and is cropped square
        // (5:5) before upload.
        iv_edit.setOnClickListener {
            type = 1
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, RESULT_CODE_2)
        }
        // Cover: the gallery result comes back under RESULT_CODE_3 and is cropped at 5:10, so the
        // height is twice the width.
        iv_edit2.setOnClickListener {
            type = 3
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(intent, RESULT_CODE_3)
        }
        // Content images: the picker result comes back under request code 99, and each chosen
        // photo is compressed and uploaded on its own.
        ll_tupian.setOnClickListener {
            type = 2
            selectImage()
        }
        // Adds an empty text block to the content list.
        ll_wenzi.setOnClickListener {
            selectTuWen()
        }

        ll_video.setOnClickListener {
            selectVideo()
        }
        item_start_time.setOnClickListener {
            showTime1()
        }
        item_end_time.setOnClickListener {
            showTime2()
        }

        // Stores the flag as a string and shows the music row only while the switch is on.
        switch_music.setOnCheckedChangeListener{ _, isChecked ->
            isMusic = if (isChecked)
                "1"
            else
                "0"
            ll_music.visibility=if (isChecked)
            View.VISIBLE
            else
            View.GONE

        }
        tv_music.setOnClickListener(MusicTextClickListener(this))
    }

    private fun showTime1() {
        // The picker opens at the time currently shown, so reopening it starts from the last
        // selection.
        mTimerPicker!!.show(item_start_time.text.toString())
    }

    private fun showTime2() {
        mTimerEndPicker!!.show(item_end_time.text.toString())
    }

    //选择图文
    private fun selectTuWen() {
        // Appends a text block (type 1) with empty content and URL at the end of the list, then
        // redraws every block in editable mode.
        var entity = UploadDataEntity(1, "", "")
        mIdAttachments.add(entity)
        showId(true)
    }

    private fun selectImage() {
        // The final argument, 99, is the request code that onActivityResult reads the "photos"
        // extra under.
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99)
    }

    private fun selectVideo() {
        // Allows a single video only, with images hidden. The result returns under 9004 in the
        // "selectItems" extra.
        ImagePicker.getInstance().setTitle("选择视频").showImage(false).showVideo(true).setSingleType(true).setMaxCount(1)
            .setImageLoader(GlideLoader()).start(this, 9004)
    }


    private fun recoverData() {
        // The dialog is shown before the user check. RecoverDataTask dismisses it in both of its
        // callbacks.
        customDialog!!.show()
        val user = Session.getInstance().getUser(this)
        if (null != user) {
            // hotId and the user's merchantId are the vararg params forwarded to the web service.
            // The user argument itself is not passed on to WebService.
            val recoverDataTask = RecoverDataTask(
                this,
                user,
                HotInfoDetailsInterface(),
                hotId,
                user.merchantId
            )
            recoverDataTask.getWebDataWithoutProgress()
        }
    }

    override fun onDestroy() {
        // Players may have been set up in video content rows by showId, so they are released
        // before the activity is torn down.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // App.mStore is shared with SelectStoreListActivity, so the list and its visibility are
        // rebuilt on every resume to show stores picked on that screen.
        if (App.mStore.isEmpty()) {
            rv_store.visibility = View.GONE
        } else {
            rv_store.visibility = View.VISIBLE
        }
        rv_store.adapter = object : DelStoreAdapter(App.mStore, this) {
            override fun onDel(position: Int) {
                // Deleting removes the store from the global list itself, so the removal also
                // affects saveData's store id string.
                App.mStore.removeAt(position)
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Prepares the vertical store list, the limit and contact switches, the store chooser and both
     * date pickers. It must run before any date row is tapped.
     */
    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_store.layoutManager = layoutManager
        rv_store.setHasFixedSize(true)

        //设置活动拼购价格是否可以改变

        switch_activity_joint_price.setOnCheckedChangeListener { _, isChecked ->
            item_partake_price.isEnabled = isChecked
            // The limit count field is enabled only while limiting is on. Its text is still sent
            // on save when limiting is off.
            isLimit = if (isChecked)
                "1"
            else
                "0"
        }
        //设置是否需要留电话

        switch_activity_phone.setOnCheckedChangeListener { buttonView, isChecked ->
            isContact = if (isChecked)
                "1"
            else
                "0"
        }

        //选择门店
        item_mengdian.setOnClickListener {
            val intent = Intent(this, SelectStoreListActivity::class.java)
            // The result for 666 is handled in onActivityResult whatever the result code is,
            // because the chosen stores arrive through App.mStore.
            startActivityForResult(intent, 666)
        }

        // Both pickers accept times from 2020-01-01 08:00 to 2050-10-17 08:00 and show hours and
        // minutes.
        initTimerPicker1()
        initTimerPicker2()
    }

    //设置时间选择器
    private fun initTimerPicker1() {
        //选择开始时间
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        // The start time defaults to the current time.
        item_start_time.text = beginTime
        mTimerPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_start_time.text = DateFormatUtils.long2Str(timestamp, true)

            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker!!.setCancelable(true)
        // 显示时和分
        mTimerPicker!!.setCanShowPreciseTime(true)
        // 允许循环滚动
        mTimerPicker!!.setScrollLoop(true)
        // 允许滚动动画
        mTimerPicker!!.setCanShowAnim(true)
    }

    //设置时间选择器
    private fun initTimerPicker2() {
        //选择结束时间
        val endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + (24 * 60 * 60 * 10000), true)
        item_end_time.text = endTime
        mTimerEndPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_end_time.text = DateFormatUtils.long2Str(timestamp, true)
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker!!.setCancelable(true)
        // 显示时和分
        mTimerEndPicker!!.setCanShowPreciseTime(true)
        // 允许循环滚动
        mTimerEndPicker!!.setScrollLoop(true)
        // 允许滚动动画
        mTimerEndPicker!!.setCanShowAnim(true)
    }
    /**
     * Ordered content blocks. Type 1 is text held in content, type 2 is an image and type 3 is a
     * video, both shown from showUrl. List order is display order and the order sent on save, and
     * saveData rejects an empty list.
     */
    val mIdAttachments = mutableListOf<UploadDataEntity>()//全部的附件,处理图文混排
    /**
     * 刷新显示页面
     */
    fun showId(editable: Boolean) {
        // Players in the rows about to be removed are released first, so video rows do not keep
        // playing after the rebuild.
        Jzvd.releaseAllVideos()
        ll_content.removeAllViews()
        mIdAttachments.forEachIndexed { index, uploadDataEntity ->
            if (uploadDataEntity.type == 1) {//添加文字

                var view = this.layoutInflater.inflate(R.layout.item_freeca_wenzi, null, false)
                // editable true shows the move and delete controls and makes text editable in black;
                // false hides them and shows the text read-only in gray.
                if (editable) {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    view.findViewById<EditText>(R.id.et_input).isEnabled = true
                    view.findViewById<EditText>(R.id.et_input).setTextColor(colorBlak)
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                    view.findViewById<EditText>(R.id.et_input).isEnabled = false
                    view.findViewById<EditText>(R.id.et_input).setTextColor(colorGray)
                }
                // A single block gets both arrows greyed and disabled. The first block gets only
                // down, the last only up, and any block in between gets both. The same order of
                // checks is repeated for image and video rows.
                if (mIdAttachments.size == 1) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else if (index == 0) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(WenziDownFirstListener(index, this, editable))
                } else if (mIdAttachments.size == (index + 1)) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(WenziUpLastListener(index, this, editable))
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(WenziUpMidListener(index, this, editable))
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(WenziDownMidListener(index, this, editable))
                }
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(WenziCloseListener(index, this, editable))
                // The text is set before the watcher is attached, so filling the saved content
                // does not fire WenziTextListener.
                view.findViewById<EditText>(R.id.et_input).setText(uploadDataEntity.content)
                ll_content.addView(view)
                view.findViewById<EditText>(R.id.et_input).addTextChangedListener(WenziTextListener(index, this, editable))

            } else if (uploadDataEntity.type == 2) {//添加图片
                // Image rows use the same arrow and close logic as text rows and load showUrl with
                // Glide.
                var view = this.layoutInflater.inflate(R.layout.item_freeca_image, null, false)
                if (editable) {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else if (index == 0) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(ImageDownFirstListener(index, this, editable))
                } else if (mIdAttachments.size == (index + 1)) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(ImageUpLastListener(index, this, editable))
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(ImageUpMidListener(index, this, editable))
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(ImageDownMidListener(index, this, editable))
                }
                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(ImageCloseListener(index, this, editable))
                Glide.with(this).load(uploadDataEntity.showUrl).into(view.findViewById<ImageView>(R.id.iv_content))
                ll_content.addView(view)


            } else if (uploadDataEntity.type == 3) {//添加视频
                // Video rows use the same arrow and close logic. The player is set up from showUrl
                // with the back button and battery display hidden.
                var view = this.layoutInflater.inflate(R.layout.item_freeca_video, null, false)
                if (editable) {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    view.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else if (index == 0) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(VideoDownFirstListener(index, this, editable))
                } else if (mIdAttachments.size == (index + 1)) {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(VideoUpLastListener(index, this, editable))
                } else {
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                    view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(VideoUpMidListener(index, this, editable))
                    view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(VideoDownMidListener(index, this, editable))
                }

                view.findViewById<ImageView>(R.id.iv_close).setOnClickListener(VideoCloseListener(index, this, editable))
                view.findViewById<JzvdStd>(R.id.js_jzvdStd).setUp(uploadDataEntity.showUrl, "", 0)
                view.findViewById<JzvdStd>(R.id.js_jzvdStd).backButton.visibility=View.GONE//隐藏返回键
                view.findViewById<JzvdStd>(R.id.js_jzvdStd).batteryTimeLayout.visibility=View.GONE//隐藏电池电量
                ll_content.addView(view)

            }
        }
    }

    /**
     * Requests 9004 and 666 are handled whatever the result code is. Every other request code is
     * handled only when the result is RESULT_OK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9004) { // 选择视频
            if (data != null) {
                val selectImageList = data.getStringArrayListExtra("selectItems")
                if (selectImageList != null && selectImageList.size > 0) {
                    try {
                        // The size is in MB with two decimals. 62,914,560 bytes gives 60.00, which
                        // is rejected, while 52,428,800 bytes gives exactly 50.00, which is not
                        // above 50 and is accepted.
                        var size = getFileSize(File(selectImageList.get(0)))
                        if (size.toDouble() > 50) {
                            Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }
                    } catch (e: Exception) {
                        // If measuring the size fails, the error is only printed and the upload
                        // still goes ahead.
                        e.printStackTrace()
                    }
                    var fileMap = HashMap<String, String>()
                    // Only the first selected path is uploaded, under the key "upfile".
                    fileMap["upfile"] = selectImageList.get(0)
                    fetchVideoUpload(fileMap)
                }
            }
        } else if (requestCode == 666) {
            //门店信息
            rv_store.adapter = object : DelStoreAdapter(App.mStore, this) {
                // The adapter is rebuilt over the updated App.mStore, and deleting a row removes
                // that store from the shared list.
                override fun onDel(position: Int) {
                    App.mStore.removeAt(position)
                    notifyDataSetChanged()
                }
            }
            // The scroll is posted so it runs after the new store rows are laid out, which brings
            // the bottom of the form into view.
            ns_layout.post(Runnable { ns_layout.fullScroll(View.FOCUS_DOWN) })
        } else if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Handles the crop result: the cropped file from UCrop.getOutput is compressed
                // with Luban, leaving files under 100 KB uncompressed, and is uploaded only in
                // onSuccess, so a compression error uploads nothing.
                69 -> {
                    var fileMap = HashMap<String, String>()
                    Luban.with(this).load(UCrop.getOutput(data!!))
                        .ignoreBy(100)
                        .filter(CropCompressionPredicate)
                        .setCompressListener(object : OnCompressListener {
                            override fun onSuccess(file: File) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                fileMap["upfile"] = file.toString()
                                fetchUpload(fileMap)
                            }

                            override fun onStart() {
                                // 压缩开始前调用
                            }

                            override fun onError(e: Throwable) {
                                // 当压缩过程出现问题时调用
                            }
                        })
                        .launch()
                }
                RESULT_CODE_2 -> {//修改活动主图
                    // The picked image goes to cropRawPhoto; the square 5:5 ratio is for the main
                    // image.
                    cropRawPhoto(data!!.data, 5f, 5f)
                }
                RESULT_CODE_3 -> {//修改活动封面
                    // The 5:10 ratio makes the cover twice as tall as it is wide.
                    cropRawPhoto(data!!.data, 5f, 10f)

                }
                //返回图片
                99 -> {
                    // Both data and extras are assumed non-null on RESULT_OK for this request.
                    val extras = data!!.extras!!
                    val photos: List<String>? = extras.getSerializable("photos") as List<String>?

                    Log.e("resultCode", photos.toString())
                    if (null != photos && photos.size > 0) {
                        // Each photo gets its own map and compression run, so the asynchronous
                        // onSuccess callbacks cannot overwrite each other's "upfile" entry.
                        for (i in 0 until photos.size) {
                            var fileMap = HashMap<String, String>()
                            Luban.with(this).load(photos[i])
                                .ignoreBy(100)
                                .filter(PhotosCompressionPredicate)
                                .setCompressListener(object : OnCompressListener {
                                    override fun onSuccess(file: File) {
                                        // 压缩成功后调用，返回压缩后的图片文件
                                        fileMap["upfile"] = file.toString()
                                        fetchUpload(fileMap)
                                    }

                                    override fun onStart() {
                                        // 压缩开始前调用

                                    }

                                    override fun onError(e: Throwable) {
                                        // 当压缩过程出现问题时调用
                                    }
                                }).launch()

                        }
                    }
                }
            }
        }
    }

    /**
     * 获取视频文件大小(MB)
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal {
        // Uses the stream's available() count as the byte size. A missing file is only logged and
        // leaves the size at 0, which formats to zero. For example, 1,572,864 bytes / 1,048,576 =
        // 1.5, returned as 1.50.
        var size = 0L
        if (file.exists()) {
            FileInputStream(file).use { fis ->
                size = fis.available().toLong()
            }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }

        val df = DecimalFormat("#.00")
        val s = df.format(size.toDouble() / 1048576)

        return BigDecimal(s)
    }

    private fun fetchUpload(fileMap: HashMap<String, String>) {
        // A new interface and task are created for each call, so several image uploads can run
        // independently.
        val fileUploadWebInterface = FileUploadWebInterface()
        val fileUploadTask =
            FileUploadTask(this, fileUploadWebInterface, fileMap, this, fileUploadWebInterface, null, fileMap)
        fileUploadTask.upload()
    }

    private fun fetchVideoUpload(fileMap: HashMap<String, String>) {
        // Same pattern as fetchUpload, but with the video upload interface and task.
        val fileUploadWebInterface = FilesVideoUploadWebInterface()
        val fileUploadTask =
            FilesVideoUploadTask(this, fileUploadWebInterface, fileMap, this, fileUploadWebInterface, null, fileMap)
        fileUploadTask.upload()
    }

    /**
     * 调用裁剪
     * @param uri uri
     * @param x 比例
     * @param y 比例
     */
    fun cropRawPhoto(uri: Uri?, x: Float, y: Float) {
        // Free-style cropping is off, so the x:y ratio is fixed. Bottom controls are hidden and
        // the output is JPEG.
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setFreeStyleCropEnabled(false)
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false)

        // 裁剪图片的保存目录
        val appDir = Environment.getExternalStorageDirectory()
        val storePath = appDir.path + File.separator + "ExampleApp"
        val dir = File(storePath)
        // The folder is created when missing, and each crop gets a file named after the current
        // milliseconds, so earlier crops are never overwritten.
        if (!dir.exists()) dir.mkdirs()
        val ucrop_path = System.currentTimeMillis().toString() + ".jpg"
        //裁剪后输出路径
        val destinationUri = Uri.fromFile(
            File(
                dir,
                ucrop_path
            )
        )

        // uri must not be null, since !! throws on a gallery result without data. The crop result
        // returns to onActivityResult, where the UCrop.getOutput branch handles it.
        UCrop.of(uri!!, destinationUri)
            .withAspectRatio(x, y)
            .withOptions(options)
            .start(this)
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)//返回图标
        rl_right.visibility = View.GONE
        // The title depends on hotId, so initBar has to run after hotId is read in onCreate.
        if (!hotId.isNullOrEmpty()) {

            tv_title.text = "修改活动"
        } else {

            tv_title.text = "创建活动"
        }

        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"
        ll_left.setOnClickListener {
            finish()
        }
        // The right-hand "保存" text is the only path to saveData.
        tv_right.setOnClickListener {
            saveData()
        }
    }

    /**
     * Validates the fields in a fixed order and stops at the first empty one with a toast. The
     * cost price and the cover are never checked, and the limit count is checked only when isLimit
     * is "1".
     */
    private fun saveData() {
        //活动标题
        if (et_activity_title.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "活动名称不能为空")
            return
        }
        if (videoImg.isEmpty()) {
            ToastUtils.showMsg(this, "活动图片不能为空")
            return
        }
        //是否限购
        if (isLimit=="1") {
                if (item_partake_price.text.toString().isEmpty()) {
                    ToastUtils.showMsg(this, "是否限购不能为空")
                    return
                }
        }
        //活动描述
        if (et_remark.value.toString().isEmpty()) {
            ToastUtils.showMsg(this, "活动描述不能为空")
            return
        }
        //原价
        if (et_original_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "原价不能为空")
            return
        }
        //零售价
        if (et_retail_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "零售价不能为空")
            return
        }

        //推荐价
        if (et_recommend_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "推荐价不能为空")
            return
        }

        //一级分红
        if (et_one_share_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "一级分红不能为空")
            return
        }
        //二级分红
        if (et_two_share_price.text.toString().isEmpty()) {
            ToastUtils.showMsg(this, "二级分红不能为空")
            return
        }
        //添加详情
        if (mIdAttachments.isEmpty()) {
            ToastUtils.showMsg(this, "活动详情不能为空")
            return
        }
        //选择门店
        if (App.mStore.isNotEmpty() && App.mStore.size > 0) {
            val storeIds = StringBuilder()
            for (i in 0 until App.mStore.size) {
                val storeId = App.mStore[i].storeId
                storeIds.append(storeId.toInt()).append(",")
            }
            var substring = storeIds.toString().substring(0, storeIds.length - 1)
            this.storeIds = substring
        }
        // The dialog opens only after validation passes, and WebUserUpdate's callbacks close it.
        customDialog!!.show()
        val user = Session.getInstance().getUser(this)
        if (null != user) {
            // Every value is read from the form at this moment. mIdAttachments is passed as the
            // list itself.
            val webUserUpdate = WebUserUpdate(
                this,
                SettingShareHolderSetSaveInterface(),
                hotId,//热点id
                user.merchantId,
                et_activity_title.text.toString(), //活动标题
                videoImg,//主图
                videoImg2,//封面
                et_cost_price.text.toString(),//成本价
                et_retail_price.text.toString(),//零售价
                et_original_price.text.toString(),//原价
                et_recommend_price.text.toString(),//推荐价
                et_one_share_price.text.toString(),//一级分红
                et_two_share_price.text.toString(),//二级分红
                isLimit,//是否限购
                item_partake_price.text.toString(),//限购数量
                et_remark.value,//内容
                item_start_time.text.toString(),//开始时间
                item_end_time.text.toString(),//结束时间
                mIdAttachments,//添加详情
                storeIds,
                isContact,
                musicId,
                isMusic
            )
            webUserUpdate.getWebDataWithoutProgress()
        }


    }

    /**
     * Comma-joined store ids written by saveData and sent with the save.
     */
    private var storeIds = "";
    /**
     * 保存活动
     */
    inner class WebUserUpdate(
        context: Context,
        iWebInterface: WebInterfaceBase<Int>,
        hotId: String?,//热点id
        MerchantID: Int,
        Title: String, //活动标题
        BackImg: String,//主图
        videoImg2: String,//封面
        costprice: String,//成本价
        price: String,//零售价
        oldprice: String,//原价
        commendedprice: String,//推荐价
        onShare: String,//一级分红
        twoShare: String,//二级分红
        Jgls: String,//是否限购
        LimitCount: String,//限购数量
        SaleIntroduce: String,//内容
        STime: String,//开始时间
        ETime: String,//结束时间
        mIdAttachments: MutableList<UploadDataEntity>,//添加详情
        storeIds: String,
        IsTelContactName:String,
		MusicId:String,
		IsPlayer:String
    ) : WebService<Int>(
        context, iWebInterface,
        hotId, //热点id
        MerchantID, //商家id
        Title, //活动标题
        BackImg,//主图
        videoImg2,//封面
        costprice, //成本价
        price, //零售价
        oldprice, //原价
        commendedprice, //推荐价
        onShare, //一级分红
        twoShare, //二级分红
        Jgls, //是否限购
        LimitCount, //限购数量
        SaleIntroduce, //内容
        STime, //开始时间
        ETime, //结束时间
        mIdAttachments,//添加详情
        storeIds,
        IsTelContactName,//是否需要联系方式
		MusicId,//音乐id
		IsPlayer//是否播放音乐
    ) {
        /**
         * The returned Int is only stored in a local.
         */
        override fun onComplete(iWebDataResponse: Int) {
            // On success the screen closes.
            var hotIdBean = iWebDataResponse
            customDialog!!.dismiss()
            finish()
        }

        override fun onError(returnCode: Int, errorMsg: String) {
            // The form is left as it was, so the user can correct it and save again.
            customDialog!!.dismiss()
        }
    }

    /**
     * 获取活动详情
     */
    inner class RecoverDataTask(
        context: Context,
        user: UserBean,
        iWebInterface: WebInterfaceBase<HotInfoDetailsBean>,
        vararg params: Any?
    ) : WebService<HotInfoDetailsBean>(context, iWebInterface, *params) {
        override fun onComplete(iWebDataResponse: HotInfoDetailsBean) {
            customDialog?.dismiss()
            val hotInfoBean = iWebDataResponse

            // isContact and isMusic are assigned directly, but isLimit is only set through the
            // switch listener when isChecked changes below. If the server says "0", the switch
            // stays off and isLimit keeps its "0".
            videoImg = hotInfoBean.titleImgOss
            isContact = hotInfoBean.isContact
            musicId=hotInfoBean.musicInfo.musicId
            isMusic=hotInfoBean.isMusic
            // Turning the switch on fires its listener, which also makes the music row visible.
            switch_music.isChecked = isMusic == "1"
            // The image shown comes from titleImg, while the value saved comes from titleImgOss;
            // the cover works the same way with recruitImg and recruitImgOss.
            Glide.with(this@SettingShareHolderActivity).load(hotInfoBean.titleImg).into(iv_edit)
            videoImg2 = hotInfoBean.recruitImgOss
            Glide.with(this@SettingShareHolderActivity).load(hotInfoBean.recruitImg).into(iv_edit2)
            //是否需要留电话
            switch_activity_phone.isChecked = when (hotInfoBean.isContact) {
                "1" -> true
                else -> false
            }
            //是否限购
            switch_activity_joint_price.isChecked = when (hotInfoBean.isLimit) {
                "1" -> true
                else -> false
            }
            //商品基本信息
            et_activity_title.setText(hotInfoBean.title)//标题
            et_cost_price.setText(hotInfoBean.costPrice.toString())//成本价
            // Setting the limit switch above enables or disables this field through its listener.
            item_partake_price.setText(hotInfoBean.limitNumber.toString())//限购数量
            //活动描述
            et_remark.value = hotInfoBean.remark
            item_start_time.text = hotInfoBean.startTime//开始时间
            item_end_time.text = hotInfoBean.endTime//截止时间
            //活动定价
            et_original_price.setText(hotInfoBean.originalPrice.toString()) //原价
            et_retail_price.setText(hotInfoBean.retailPrice.toString())//零售价
            et_recommend_price.setText(hotInfoBean.recommendPrice.toString())//推荐价
            //控制分红
            et_one_share_price.setText(hotInfoBean.oneSharePrice.toString())//一级分红
            et_two_share_price.setText(hotInfoBean.twoSharePrice.toString())//二级分红
            //门店显示
            if (hotInfoBean.storeData.size > 0) {
                var list = mutableListOf<Store>()
                for (i in 0 until hotInfoBean.storeData.size) {
                    var bean = Store(
                        hotInfoBean.storeData[i].storeId,
                        hotInfoBean.storeData[i].storeName
                    )
                    list.add(bean)
                }
                App.mStore = list
                if (App.mStore.isNotEmpty()) {
                    rv_store.visibility = View.VISIBLE
                    rv_store.adapter = object : DelStoreAdapter(App.mStore, this@SettingShareHolderActivity) {
                        override fun onDel(position: Int) {
                            if (App.mStore.size > 0) {
                                App.mStore.removeAt(position)
                                notifyDataSetChanged()
                            }
                        }
                    }
                    // The label shows the first store and the total count; for example, store "A"
                    // with three stores gives "A等3家门店".
                    item_mengdian.text = App.mStore.get(0).storeName + "等" + App.mStore.size + "家门店"
                }
            }
            //添加详情
            mIdAttachments.clear()
            for (i in 0 until hotInfoBean.content.size) {
                var enty = UploadDataEntity(
                    hotInfoBean.content[i].type,
                    hotInfoBean.content[i].content,
                    hotInfoBean.content[i].showUrl
                )
                mIdAttachments.add(enty)
            }
            showId(true)
        }

        override fun onError(returnCode: Int, errorMsg: String) {
            // Only the dialog is closed, so a failed load leaves the form at its create-mode
            // defaults.
            customDialog?.dismiss()
        }
    }
}
