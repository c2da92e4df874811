/*
 * Builds the screen for creating or editing a joint-sale activity. It holds a form of text fields,
 * two date pickers and edit-permission switches, plus an ordered list of text, image and video
 * detail blocks kept in mIdAttachments. onCreate sets up the title bar, switches and pickers
 * before any click listener can use them. When a jointId extra is present, it then loads an
 * existing record through RecoverDataLoad. Picked media comes back through onActivityResult:
 * photos go through UCrop cropping or Luban compression, and videos through a 50 MB check, before
 * upload tasks start. showId rebuilds the detail list entirely from mIdAttachments, and saveData
 * checks the form and sends every field, switch flag and block in one JointSaveInterface request.
 */
package com.prireno.mxn.activity.jointsale

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.joint.JointDetailsInterface
import com.prireno.mxn.webinterface.joint.JointSaveInterface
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

import kotlinx.android.synthetic.main.activity_create_joint_sale.*
import kotlinx.android.synthetic.main.item_freeca_wenzi.view.*

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

//创建联卖
class CreateJointSaleActivity : AppCompatActivity() {
    /**
     * Set to 1 by the header-image button and to 2 by the detail-image button just before a photo
     * pick starts, recording which entry point began it; internal, so it is visible across the
     * module.
     */
    internal var type = 0
    /**
     * Both pickers are created in initView through initTimerPicker1/2, and showTime1/showTime2
     * dereference them with !!, so initView must run before onClickView makes the time rows
     * clickable, as onCreate does.
     */
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    /**
     * Each of these string flags is "1" or "0", mirrors one switch in initView and is sent
     * unchanged in saveData; the "0" defaults stand until a switch fires its listener.
     */
    private var isTitleEdit = "0"
    private var isTitleImgEdit = "0"
    private var isRetailPriceEdit = "0"
    private var isEndTimeEdit = "0"
    private var isRemarkEdit = "0"
    private var isContentEdit = "0"
    private var isInvitePrice = "0"
    private var inviteCheck = "0"
    /**
     * isLimit and isMerchantLimit pair with item_total_limit and item_merchant_limit; the switches
     * only show or hide those inputs, and saveData sends the input text whatever the flag is.
     */
    private var isLimit = "0"
    private var isMerchantLimit = "0"
    /**
     * Loading dialog shared by recoverData and saveData; it is built first in onCreate so it
     * exists before either request can be made.
     */
    internal var customDialog: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()
        setContentView(R.layout.activity_create_joint_sale)
        initBar()
        initView()
        onClickView()
        // On this first call mIdAttachments is still empty, so showId only clears ll_content and
        // releases any Jzvd players.
        showId()

        // With a jointId extra the screen edits an existing record: the id is kept for saveData,
        // and recoverData fetches the record's values; otherwise jointId keeps its initial value.
        if (intent.getStringExtra("jointId") != null) {
            jointId = intent.getStringExtra("jointId")
            recoverData()
        }
    }

    private fun recoverData() {
        val user = Session.getInstance().getUser(this)
        // With no user from Session no request is made, the dialog is not shown and the form keeps
        // its defaults.
        if (user != null) {
            customDialog!!.show()
            val recoverDataLoad = RecoverDataLoad(this@CreateJointSaleActivity, user, this@CreateJointSaleActivity,
                    JointDetailsInterface(), jointId, user.merchantId)
            // The property is read only for its effect; the returned value is discarded.
            recoverDataLoad.webDataWithoutProgress
        }
    }

    private fun onClickView() {
        iv_edit.setOnClickListener {
            type = 1
            // Opens the system gallery for one image under request code 202; onActivityResult
            // passes the picked Uri to cropRawPhoto.
            val innerIntent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(innerIntent, 202)
        }
        //选择图片
        ll_tupian.setOnClickListener {
            // selectImage opens the multi-photo picker under request code 99, which
            // onActivityResult handles.
            type = 2
            selectImage()
        }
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
    }

    private fun showTime1() {
        // The picker opens preset to the time currently shown in the row, so a second edit starts
        // from the last choice.
        mTimerPicker!!.show(item_start_time.getText().toString())
    }

    private fun showTime2() {
        mTimerEndPicker!!.show(item_end_time.getText().toString())
    }

    private fun initView() {
        // Every switch listener records its state as "1" or "0"; three of them, joint price,
        // merchant limit and total limit, also enable and show or hide the matching input.
        switch_activity_name.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isTitleEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_img.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isTitleImgEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_end_time.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isEndTimeEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_price.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isRetailPriceEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_remark.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isRemarkEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_detail.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                isContentEdit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_joint_price.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                // The partake price input is enabled and visible only while this switch is on;
                // until the switch first changes, it keeps the state the layout gives it.
                item_partake_price.setEnabled(isChecked)
                item_partake_price.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
                isInvitePrice = if (isChecked) "1" else "0"
            }
        })
        switch_activity_merchant_examine.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                inviteCheck = if (isChecked) "1" else "0"

            }
        })
        switch_activity_merchant_limit.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                item_merchant_limit.setEnabled(isChecked)
                item_merchant_limit.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
                isMerchantLimit = if (isChecked) "1" else "0"

            }
        })
        switch_activity_total_limit.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                item_total_limit.setEnabled(isChecked)
                item_total_limit.setVisibility(if (isChecked) View.VISIBLE else View.GONE)
                isLimit = if (isChecked) "1" else "0"
            }
        })
        // The pickers are built last; each also writes its initial time into its row.
        initTimerPicker1()
        initTimerPicker2()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "创建联卖"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"
        ll_left.setOnClickListener {
            finish()
        }
        // Saving starts only from the right-hand title-bar text.
        tv_right.setOnClickListener {
            saveData()
        }
    }

    private var jointId = ""
    private fun saveData() {
        // The checks run in this order and stop at the first empty field with a toast, so each tap
        // shows at most one message; the start and end times and the inputs behind the switches
        // are not checked.
        if (tv_activity_title.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "活动名称不能为空")
            return
        }
        // videoImg holds the activity image value; saveData will not submit while it is empty, and
        // the value is sent as the image argument.
        if (videoImg.length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "活动图片不能为空")
            return
        }
        if (tv_activity_price.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "活动价格不能为空")
            return
        }
        if (tv_activity_scribing_price.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "划线价格不能为空")
            return
        }
        if (et_activity_remark.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "活动描述不能为空")
            return
        }
        // At least one detail block of any type is needed; a text block counts even while its
        // content is still empty.
        if (mIdAttachments.size == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "活动详情不能为空")
            return
        }
        if (tv_activity_invite_title.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "邀请标题不能为空")
            return
        }
        if (et_remark.getValue().toString().length == 0) {
            ToastUtils.showMsg(this@CreateJointSaleActivity, "邀请描述不能为空")
            return
        }
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            // The arguments are positional, so their order must match what JointSaveInterface
            // reads: jointId and merchant first, then mostly each value followed by its edit flag,
            // then the invitation and limit fields; the time rows are sent as their displayed
            // text.
            val jointSaveWebService: WebService<Int> = object : WebService<Int>(this, JointSaveInterface(), jointId, user.merchantId
                    , tv_activity_title.getValue(), isTitleEdit, videoImg, isTitleImgEdit, tv_activity_price.getValue(), isRetailPriceEdit,
                    tv_activity_scribing_price.getValue(), item_start_time.getText().toString(), item_end_time.getText().toString(), isEndTimeEdit,
                    et_activity_remark.getValue(), isRemarkEdit, mIdAttachments, isContentEdit, tv_activity_invite_title.getValue(),
                    et_remark.getValue(), item_partake_price.getText().toString(), inviteCheck, isLimit, item_total_limit.getText().toString(),
                    isMerchantLimit, item_merchant_limit.getText().toString(), isInvitePrice) {
                // Success closes the screen; the Int result is not used.
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                    finish()
                }

                // On error only the dialog closes, so the filled form stays on screen and save can
                // be tapped again; returnCode and errorMsg are not shown.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }
            jointSaveWebService.webDataWithoutProgress
        }
    }

    private fun initTimerPicker1() {
        // The start time defaults to now; both pickers allow 2020-01-01 08:00 through 2050-10-17
        // 08:00.
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        item_start_time.setText(beginTime)
        mTimerPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_start_time.setText(DateFormatUtils.long2Str(timestamp, true))
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker!!.setCancelable(true)
        mTimerPicker!!.setCanShowPreciseTime(true)
        mTimerPicker!!.setScrollLoop(true)
        mTimerPicker!!.setCanShowAnim(true)
    }

    private fun initTimerPicker2() {
        // Unit: milliseconds
        val endTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 24 * 60 * 60 * 10000, true)
        // The initial end text lies 24*60*60*10000 = 864,000,000 ms after now, which is ten days.
        item_end_time.setText(endTime)
        mTimerEndPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_end_time.setText(DateFormatUtils.long2Str(timestamp, true))
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker!!.setCancelable(true)
        mTimerEndPicker!!.setCanShowPreciseTime(true)
        mTimerEndPicker!!.setScrollLoop(true)
        mTimerEndPicker!!.setCanShowAnim(true)
    }

    /**
     * Ordered detail blocks: type 1 is text taken from content, 2 an image and 3 a video, both
     * shown from showUrl; the list order is the display order and is sent as-is in saveData.
     */
    internal val mIdAttachments: MutableList<UploadDataEntity> = ArrayList()
    var videoImg = ""
    /**
     * Rebuilds ll_content from scratch on each call, so the index j bound into every row listener
     * matches that row's current position in mIdAttachments; after the list changes, showId has to
     * run again or those indices go stale.
     */
    fun showId() {
        // Video rows are about to be discarded, so every Jzvd player is released first to stop
        // playback tied to removed views.
        Jzvd.releaseAllVideos()
        ll_content.removeAllViews()
        for (j in mIdAttachments.indices) {
            val m = j
            // Arrow rules for each row: a lone row gets both arrows grey and disabled, the first
            // row can only move down, the last only up, and the others both ways; with three
            // blocks, index 0 gets down only, 1 gets both and 2 gets up only.
            if (mIdAttachments[j].type == 1) {
                val rowView = layoutInflater.inflate(R.layout.item_freeca_wenzi, null, false)
                //只有一项的情况
                if (mIdAttachments.size == 1) {
                    rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    rowView.iv_up.setEnabled(false)
                    rowView.iv_down.setEnabled(false)
                } else {
                    if (m == 0) {
                        rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(false)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_down.setOnClickListener(WenziMoveDownFirst(j, this@CreateJointSaleActivity))
                    } else if (mIdAttachments.size == m + 1) {
                        //如果是最后一项
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(false)
                        rowView.iv_up.setOnClickListener(WenziMoveUpLast(j, this@CreateJointSaleActivity))
                    } else {
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_up.setOnClickListener(WenziMoveUp(j, this@CreateJointSaleActivity))
                        rowView.iv_down.setOnClickListener(WenziMoveDown(j, this@CreateJointSaleActivity))
                    }
                }

                // The delete, move and text listeners are each built with the row index j and this
                // activity.
                rowView.findViewById<ImageView>(R.id.iv_del).setOnClickListener(WenziRemove(j, this@CreateJointSaleActivity))
                rowView.findViewById<EditText>(R.id.et_input).setText(mIdAttachments[j].content)
                ll_content.addView(rowView)
                // The watcher is attached after setText, so filling in the stored content does not
                // trigger it.
                rowView.findViewById<EditText>(R.id.et_input).addTextChangedListener(WenziTextWatcher(j, this@CreateJointSaleActivity))
            } else if (mIdAttachments[j].type == 2) {
                // Image rows follow the same arrow rules with the Image* listeners and load
                // showUrl through Glide.
                val rowView = layoutInflater.inflate(R.layout.item_freeca_image, null, false)
                //只有一项的情况
                if (mIdAttachments.size == 1) {
                    rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    rowView.iv_up.setEnabled(false)
                    rowView.iv_down.setEnabled(false)
                } else {
                    if (m == 0) {
                        rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(false)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_down.setOnClickListener(ImageMoveDownFirst(j, this@CreateJointSaleActivity))
                    } else if (mIdAttachments.size == m + 1) {
                        //如果是最后一项
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(false)
                        rowView.iv_up.setOnClickListener(ImageMoveUpLast(j, this@CreateJointSaleActivity))
                    } else {
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_up.setOnClickListener(ImageMoveUp(j, this@CreateJointSaleActivity))
                        rowView.iv_down.setOnClickListener(ImageMoveDown(j, this@CreateJointSaleActivity))
                    }
                }
                rowView.findViewById<android.widget.ImageView>(R.id.iv_del).setOnClickListener(ImageRemove(j, this@CreateJointSaleActivity))
                Glide.with(this@CreateJointSaleActivity).load(mIdAttachments[j].showUrl).into(rowView.findViewById<ImageView>(R.id.iv_img))
                ll_content.addView(rowView)
            } else if (mIdAttachments[j].type == 3) {
                // Video rows follow the same arrow rules with the Video* listeners.
                val rowView = layoutInflater.inflate(R.layout.item_freeca_video, null, false)
                //只有一项的情况
                if (mIdAttachments.size == 1) {
                    rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                    rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                    rowView.iv_up.setEnabled(false)
                    rowView.iv_down.setEnabled(false)
                } else {
                    if (m == 0) {
                        rowView.iv_up.setImageResource(R.drawable.ic_up_gray)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(false)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_down.setOnClickListener(VideoMoveDownFirst(j, this@CreateJointSaleActivity))
                    } else if (mIdAttachments.size == m + 1) {
                        //如果是最后一项
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down_gray)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(false)
                        rowView.iv_up.setOnClickListener(VideoMoveUpLast(j, this@CreateJointSaleActivity))
                    } else {
                        rowView.iv_up.setImageResource(R.drawable.ic_up)
                        rowView.iv_down.setImageResource(R.drawable.ic_down)
                        rowView.iv_up.setEnabled(true)
                        rowView.iv_down.setEnabled(true)
                        rowView.iv_up.setOnClickListener(VideoMoveUp(j, this@CreateJointSaleActivity))
                        rowView.iv_down.setOnClickListener(VideoMoveDown(j, this@CreateJointSaleActivity))
                    }
                }
                rowView.findViewById<android.widget.ImageView>(R.id.iv_del).setOnClickListener(VideoRemove(j, this@CreateJointSaleActivity))
                // The player is set up with showUrl, an empty title and normal screen mode; the
                // back button and battery/time bar are hidden because the player sits inside a
                // list row.
                rowView.findViewById<JzvdStd>(R.id.jz_video).setUp(mIdAttachments[j].showUrl, "", JzvdStd.SCREEN_NORMAL)
                rowView.findViewById<JzvdStd>(R.id.jz_video).backButton.setVisibility(View.GONE)
                rowView.findViewById<JzvdStd>(R.id.jz_video).batteryTimeLayout.setVisibility(View.GONE)
                ll_content.addView(rowView)
            }
        }
    }

    private fun selectTuWen() {
        // Appends an empty text block of type 1 and redraws, so the new row appears last, with its
        // up arrow active when other blocks exist.
        val uploadDataEntity = UploadDataEntity(1, "", "")
        mIdAttachments.add(uploadDataEntity)
        showId()
    }

    private fun selectImage() {
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99)
    }

    private fun selectVideo() {
        // Video-only, single-select picker limited to one item; the result returns under request
        // code 9004.
        ImagePicker.getInstance().setTitle("选择视频").showImage(false).showVideo(true).setSingleType(true).setMaxCount(1).setImageLoader(GlideLoader()).start(this, 9004)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9004 is checked before resultCode, so a video result is handled whenever data is
        // non-null, whatever the result code.
        if (requestCode == 9004) {
            if (data != null) {
                val paths = data.getStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES)
                if (paths != null && paths.size > 0) {
                    try {
                        // The size is in MB with two decimals: a 52,500,000-byte file reads 50.07
                        // and is rejected, while 52,428,800 bytes reads 50.00 and passes; if
                        // sizing throws, the trace is printed and the upload still goes ahead.
                        if (getFileSize(File(paths[0])).toDouble() > 50) {
                            Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the first selected path is uploaded, under the key upfile.
                    val fileMap: MutableMap<String, String> = HashMap()
                    fileMap["upfile"] = paths.get(0)
                    fetchVideoUpload(fileMap)
                }
            }
        } else if (resultCode == RESULT_OK) {
            if (requestCode == 202) {
                // The picked image goes to UCrop, whose activity reports back under its own
                // request code 69, handled in the next branch; a null data here throws.
                cropRawPhoto(data!!.data)
            } else if (requestCode == 69) {
                val fileMap: MutableMap<String, String> = HashMap()
                // Luban compresses the cropped file, skipping files under 100 KB per ignoreBy, and
                // the result path is uploaded; on a compression error nothing is uploaded and no
                // message is shown.
                Luban.with(this).load(UCrop.getOutput(data!!)).ignoreBy(100).filter(CropCompressFilter).setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        fileMap["upfile"] = file.toString()
                        fetchUpload(fileMap)
                    }

                    override fun onError(e: Throwable) {}
                }).launch()
            } else if (requestCode == 99) {
                // The picker returns a serializable list under photos; each path is compressed and
                // uploaded on its own.
                val bundle = data!!.extras
                //返回 选择的图片 List
                val mIdList = bundle!!.getSerializable("photos") as List<String>?
                Log.e("resultCode", mIdList.toString())
                if (mIdList != null && mIdList.size > 0) {
                    for (i in mIdList.indices) {
                        // A fresh map for each photo keeps one compression callback from
                        // overwriting another photo's upfile entry.
                        val fileMaps: MutableMap<String, String> = HashMap()
                        Luban.with(this)
                                .load(mIdList[i])
                                .ignoreBy(100)
                                .filter(PhotoCompressFilter)
                                .setCompressListener(object : OnCompressListener {
                                    override fun onStart() {}
                                    override fun onSuccess(file: File) {
                                        fileMaps["upfile"] = file.toString()
                                        fetchUpload(fileMaps)
                                    }

                                    override fun onError(e: Throwable) {}
                                }).launch()
                    }
                }
            }
        }
    }

    /**
     * 获取指定文件大小
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal {
        var size: Long = 0
        if (file.exists()) {
            var fis: FileInputStream? = null
            fis = FileInputStream(file)
            // available() on the newly opened stream is taken as the byte count; a missing file
            // leaves size at 0 and only writes a log line.
            size = fis.available().toLong()
            fis.close()
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        val df = DecimalFormat("#.00")
        // Bytes divided by 1048576 give MB, formatted to two decimals: 3,145,728 bytes gives 3.00,
        // and 0 formats as .00, which BigDecimal reads as 0.00.
        val s = df.format(size / 1048576.toDouble())
        return BigDecimal(s)
    }

    private fun fetchUpload(fileMap: Map<String, String>) {
        val fuwi = FileUploadWebInterface()
        // The interface and the file map are each passed twice, with null between them, and
        // upload() starts the task.
        FileUploadTask(this, fuwi, fileMap, this, fuwi, null, fileMap).upload()
    }

    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        val fvuwi = FilesVideoUploadWebInterface()
        VideoUploadTask(this, fvuwi, fileMap, this, fvuwi, null, fileMap).upload()
    }

    fun cropRawPhoto(uri: Uri?) {
        // 直接裁剪
        val options = UCrop.Options()
        // 修改标题栏颜色
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        // 修改状态栏颜色
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        // 隐藏底部工具
        options.setHideBottomControls(true)
        //设置要压缩的格式
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        //禁止自由调整裁剪框
        options.setFreeStyleCropEnabled(false)
        //设置是否显示圆形图片
        options.setCircleDimmedLayer(false)
        // 隐藏裁剪网格
        options.setShowCropGrid(false)
        // The crop output goes to a folder under external storage, created on first use; the name
        // is the current time in milliseconds plus .jpg, so each crop gets a new file.
        val path = Environment.getExternalStorageDirectory().path + File.separator + "示例应用"
        val file = File(path)
        if (!file.exists()) {
            file.mkdirs()
        }

        val name = System.currentTimeMillis().toString() + ".jpg" //时间戳

        // The crop is fixed at 4:3 with the options above; start(this) launches UCrop, whose
        // result comes back to onActivityResult under request code 69, and a null uri throws here.
        UCrop.of(uri!!, Uri.fromFile(File(file, name)))
                .withAspectRatio(4f, 3f)
                .withOptions(options)
                .start(this)
    }
}
