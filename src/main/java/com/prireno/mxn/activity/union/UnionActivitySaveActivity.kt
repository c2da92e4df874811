/*
 * Lets a user create or edit a union activity and save it through a web request. onCreate reads an
 * optional UnionActivityListBean extra and a unionId from the Intent, fills the form, and wires
 * listeners for the switches, time pickers, image picking and save. Image choice runs through
 * onActivityResult. A gallery pick (RESULT_CODE_2) goes to cropRawPhoto, and the UCrop result
 * (UCrop.REQUEST_CROP) is compressed with Luban and passed to fetchUpload. The switch states are
 * held as the string flags isContact, isMusic and musicId, which saveData reads when it builds the
 * request.
 */
package com.prireno.mxn.activity.union

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.union.UnionActivityListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.union.UnionActivitySaveInterface
import com.prireno.mxn.widget.datepicker.CustomDatePicker
import com.prireno.mxn.widget.datepicker.DateFormatUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yalantis.ucrop.UCrop

import java.io.File
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_union_activity_save.*

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UnionActivitySaveActivity : AppCompatActivity() {

    companion object {
        /**
         * Request code for the gallery pick, which lets onActivityResult tell that result apart
         * from UCrop.REQUEST_CROP.
         */
        const val RESULT_CODE_2 = 202
    }

    /**
     * Built in onCreate, shown when a save request starts and dismissed on completion or error;
     * saveData relies on it being non-null.
     */
    private var customDialog: QMUITipDialog? = null
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    private var unionId: String? = null
    private var activityId: String = ""
    /**
     * Sent as the activity image by saveData, and an empty value makes saveData stop with a toast;
     * when editing it is filled from the bean's titleImgOss.
     */
    var videoImg: String = ""
    /**
     * "1" while the phone switch is on, "0" otherwise, and sent unchanged with the save request.
     */
    private var isContact = "0"
    var isMusic = "0"
    /**
     * Sent only while isMusic is "1"; otherwise saveData sends "0".
     */
    var musicId = "0"


    /**
     * Non-null means an existing activity is being edited, so the form is pre-filled and its
     * activityId is passed to saveData; null means a new activity saved with an empty id.
     */
    var recommendBean: UnionActivityListBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_union_activity_save)

        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // as? yields null when the extra is missing or of another type, which puts the screen in
        // create mode instead of throwing.
        recommendBean = intent.getSerializableExtra("RecommendBean") as? UnionActivityListBean
        unionId = intent.getStringExtra("unionId")

        init()
        // The pickers write default times into both time fields, and running them before the bean
        // block lets an edited activity's times overwrite those defaults.
        initTimerPicker()
        initTimerEndPicker()


        if (recommendBean != null) {
            activityId = recommendBean!!.activityId.toString() + ""
            et_title.setText(recommendBean!!.title)
            GlideTools.loadImg(this, iv_image, recommendBean!!.titleImg)
            item_start_time.text = recommendBean!!.startTime
            item_end_time.text = recommendBean!!.endTime
            et_remark.setValue(recommendBean!!.describe)
            videoImg = recommendBean!!.titleImgOss

            // Any value other than "0", null included, turns the phone switch on.
            if (recommendBean!!.isContact == "0") {
                isContact = "0"
                switch_phone.isChecked = false
            } else {
                isContact = "1"
                switch_phone.isChecked = true
            }
            // An empty or null music title hides the music row and leaves musicId at "0"; only a
            // real title copies its musicId.
            if (recommendBean!!.musicInfo.title.isNullOrEmpty()) {
                isMusic = "0"
                switch_music.isChecked = false
                ll_music.visibility = View.GONE
            } else {
                isMusic = "1"
                tv_music.text = recommendBean!!.musicInfo.title
                musicId = recommendBean!!.musicInfo.musicId
                switch_music.isChecked = true
                ll_music.visibility = View.VISIBLE
            }


        }

        // The listeners are attached after the pre-fill, so setting isChecked above fires no
        // callback; the flags are set by hand in those branches.
        switch_phone.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isContact = if (isChecked) "1" else "0"
            }
        })

        switch_music.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                isMusic = if (isChecked) "1" else "0"
                ll_music.visibility = if (isChecked) View.VISIBLE else View.GONE
            }
        })



        tv_right.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (recommendBean != null) {
                    saveData(recommendBean!!.activityId.toString() + "")
                } else {
                    saveData("")
                }

            }
        })

        iv_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The picked image comes back in onActivityResult under RESULT_CODE_2 and is
                // handed to cropRawPhoto.
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, RESULT_CODE_2)
            }
        })

        item_start_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showStartTime()
            }
        })

        item_end_time.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showEndTime()
            }
        })
        tv_music.setOnClickListener(MusicClickListener(this))

    }

    /**
     * Sets up the title bar: the left arrow finishes the screen and the right text button serves
     * as save.
     */
    private fun init() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "活动编辑"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"

        ll_left.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })


    }

    //显示开始时间
    private fun showStartTime() {
        // !! relies on initTimerPicker having run in onCreate; the field's current text is passed
        // as the time to show first.
        mTimerPicker!!.show(item_start_time.text.toString())
    }

    //显示结束时间
    private fun showEndTime() {
        mTimerEndPicker!!.show(item_end_time.text.toString())
    }


    private fun initTimerPicker() {
        // The start time defaults to the current time, formatted by DateFormatUtils.long2Str.
        val now = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        item_start_time.text = now
        // A chosen timestamp is written back into the text field, and saveData reads that text;
        // selection is bounded by the two fixed date strings.
        mTimerPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_start_time.text = DateFormatUtils.long2Str(timestamp, true)
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker!!.setCancelable(true)
        mTimerPicker!!.setCanShowPreciseTime(true)
        mTimerPicker!!.setScrollLoop(true)
        mTimerPicker!!.setCanShowAnim(true)
    }

    private fun initTimerEndPicker() {
        // 1000*60*60*24*10 = 864,000,000 ms, or ten days; the Int product stays below
        // Int.MAX_VALUE (2,147,483,647) before it is added to the Long current time.
        val tenDaysLater = DateFormatUtils.long2Str(System.currentTimeMillis() + 1000 * 60 * 60 * 24 * 10, true)
        item_end_time.text = tenDaysLater
        mTimerEndPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_end_time.text = DateFormatUtils.long2Str(timestamp, true)
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker!!.setCancelable(true)
        mTimerEndPicker!!.setCanShowPreciseTime(true)
        mTimerEndPicker!!.setScrollLoop(true)
        mTimerEndPicker!!.setCanShowAnim(true)
    }


    /**
     * Checks title, image, start time, end time and description in that order, and stops at the
     * first failure with a toast; id is empty for a new activity.
     */
    private fun saveData(id: String) {

        if (et_title.text.isNullOrEmpty()) {
            ToastUtils.showMsg(this, "联盟活动名称不能为空")
            return
        }
        if (videoImg.isEmpty()) {
            ToastUtils.showMsg(this, "联盟活动图片不能为空")
            return
        }

        if (item_start_time.text.isNullOrEmpty()) {
            ToastUtils.showMsg(this, "请选择开始时间")
            return
        }
        if (item_end_time.text.isNullOrEmpty()) {
            ToastUtils.showMsg(this, "请选择结束时间")
            return
        }
        // An empty description and one longer than 1000 characters are both rejected with the same
        // toast.
        if (et_remark.value.isNullOrEmpty() || et_remark.value.length > 1000) {
            ToastUtils.showMsg(this, "联盟活动描述不能为空")
            return
        }

        // The request is sent only when Session returns a user; otherwise the save does nothing
        // and shows no message.
        if (Session.getInstance().getUser(this) != null) {
            customDialog!!.show()
            val unionActivitySaveInterface = UnionActivitySaveInterface()
            // With the music switch off, the no-music id "0" is sent, not an earlier musicId.
            val music = if (isMusic == "1") musicId else "0"

            // The arguments go to UnionActivitySaveInterface by position. Success closes the
            // screen without reading the Int result, while an error only dismisses the dialog and
            // leaves the form open for another try.
            object : WebService<Int>(this, unionActivitySaveInterface, unionId, id, et_title.text.toString(), videoImg, item_start_time.text.toString(), item_end_time.text.toString(), et_remark.value, isContact, music) {

                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                    finish()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, so a cancelled pick or crop leaves the form
        // unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == UCrop.REQUEST_CROP) {
                val fileMap = HashMap<String, String>()
                // Luban compresses the cropped output, and ignoreBy(100) leaves files under about
                // 100 KB as they are. The filter skips compression for empty paths and .gif files.
                Luban.with(this)
                        .load(UCrop.getOutput(data!!))
                        .ignoreBy(100)
                        .filter(CompressionPredicate { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) })
                        .setCompressListener(object : OnCompressListener {
                            override fun onSuccess(file: File) {
                                // The compressed file's path is sent to fetchUpload under the key
                                // "upfile".
                                fileMap["upfile"] = file.toString()
                                fetchUpload(fileMap)
                            }

                            override fun onError(e: Throwable) {
                                ToastUtils.showMsg(this@UnionActivitySaveActivity, "图片处理失败")
                            }

                            override fun onStart() {

                            }
                        }).launch()

            } else if (requestCode == RESULT_CODE_2) {
                // data!! assumes a successful pick always carries an Intent with the image Uri.
                cropRawPhoto(data!!.data)
            }

        }
    }

    private fun fetchUpload(fileMap: Map<String, String>) {
        val fileUploadInterface = FileUploadWebInterface()

        object : FileUploadTask(this, fileUploadInterface, null, fileMap) {

        }.upload()
    }

    /**
     * Starts UCrop with a square 1:1 ratio, a freely adjustable crop frame and JPEG output; the
     * result comes back to onActivityResult as UCrop.REQUEST_CROP.
     */
    fun cropRawPhoto(uri: Uri?) {

        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))

        //隐藏底部工具
        options.setHideBottomControls(true)
        //设置图片格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        //是否能调整裁剪框
        options.setFreeStyleCropEnabled(true)
        //裁剪框的形状
        options.setCircleDimmedLayer(false)
        //是否展示矩形网格
        options.setShowCropGrid(false)

        val sdRoot = Environment.getExternalStorageDirectory()
        // The DemoStudio folder under external storage is created on first use, and mkdirs also
        // creates any missing parent folders.
        val dirFile = File(sdRoot.path + File.separator + "DemoStudio")
        if (!dirFile.exists()) dirFile.mkdirs()
        // Each crop gets a new file named after the current milliseconds, such as "<millis>.jpg",
        // so earlier crops are not overwritten.
        val tempPicName = System.currentTimeMillis().toString() + ".jpg"
        val tempPic: File? = File(dirFile, tempPicName)

// 创建目标文件Uri
        val destinationUri = Uri.fromFile(tempPic)

        // uri!! requires the gallery result to have carried a Uri.
        UCrop.of(uri!!, destinationUri)
                .withAspectRatio(1.0f, 1.0f)
                .withOptions(options)
                .start(this)
    }

}
