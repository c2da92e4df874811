/*
 * Runs a screen for writing a post to a circle with tags plus an attachment set of images, one
 * video or files, then sends everything in one publish request. Picks return through
 * onActivityResult, which uploads each chosen item at once; each upload result is stored in
 * mOutAttachments, videoStrList or fileStrList, and checkStatus then enables only the attachment
 * kind already in use. Tapping a tag adds "#name#" to the text and its id to tipsList. pushData
 * joins the uploaded ids or oss values and the deduplicated tag ids into comma strings.
 * App.mProductLists is cleared on create and shown in a product row that is refreshed on every
 * resume.
 */
package com.prireno.mxn.activity.circle

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialog.util.InputInfo
import com.kongzue.dialog.v3.InputDialog
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.circle.setting.LabelManagementActivity
import com.prireno.mxn.activity.circle.shop.ShopCircleMallActivity
import com.prireno.mxn.adapter.PubAttachmentAdapter
import com.prireno.mxn.adapter.circle.CircleShopAdapter
import com.prireno.mxn.adapter.circle.PublishAdapter
import com.prireno.mxn.adapter.circle.setting.LabelAdapter
import com.prireno.mxn.bean.UploadFileVideoDataEntity
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.PermissionUtil
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.circle.publish.PublishContentInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.webinterface.circle.setting.LabelManageInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zp.z_file.common.ZFileManageHelp
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_publish_content.*

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Requires the launching intent to carry a CircleList under "CircleItem", because onCreate casts
 * it without a null check and later requests use its starId.
 */
class PublishContentActivity : AppCompatActivity(), PermissionUtil.PermissionInterface {
    private var circleItem: CircleList? = null
    var type = 0
    private var hasPermission = false
    /**
     * Tag categories for the circle; getDatas replaces the whole list and LabelAdapter renders it.
     */
    private val mStores: MutableList<CategoryList> = ArrayList()
    /**
     * Uploaded files from the file picker, in upload order; their ids are published when fileType
     * is "3".
     */
    var fileStrList: MutableList<UploadFileVideoDataEntity> = ArrayList()
    /**
     * Uploaded videos; onActivityResult keeps this list to at most one entry, and its ids are
     * published when fileType is "2".
     */
    var videoStrList: MutableList<UploadFileVideoDataEntity> = ArrayList()
    /**
     * Image attachments; initBar puts one empty entry here before any upload, so a size of 1 means
     * no image has been uploaded yet.
     */
    internal val mOutAttachments: MutableList<UploadImgDataEntity> = ArrayList()
    /**
     * Category ids as strings, appended once per tag tap, so it can hold duplicates until pushData
     * removes them.
     */
    var tipsList: MutableList<String> = ArrayList()
    private var mAdapter: LabelAdapter? = null
    private var mAdapterOut: PubAttachmentAdapter? = null
    private val permissionUtil = PermissionUtil()
    private var configuration: ZFileConfiguration? = null
    private var customDialog: QMUITipDialog? = null
    private var publishFileAdapter: PublishAdapter? = null
    private var publishVideoAdapter: PublishAdapter? = null
    /**
     * pushData and onActivityResult both branch on this value, so it must be set before each
     * picker opens.
     */
    private var fileType = "1" //1图片2视频3文件
    private var circleShopAdapter: CircleShopAdapter? = null
    @JvmField
    @BindView(R.id.miv_shipin)
    var miv_shipin: ImageView? = null
    @JvmField
    @BindView(R.id.miv_wenjian)
    var miv_wenjian: ImageView? = null
    @JvmField
    @BindView(R.id.miv_tuwen)
    var miv_tuwen: ImageView? = null

    @OnClick(
        R.id.ll_close, R.id.tv_right, R.id.rl_biaoqian, R.id.tv_label, R.id.ll_image,
        R.id.ll_wenjian, R.id.ll_shipin, R.id.iv_add, R.id.ll_shangpin
    )
    /**
     * One handler for all bound clicks; the picker branches set fileType before opening their
     * pickers, because the result handling depends on it.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ll_close -> {
                finish()
            }
            R.id.tv_right -> {
                pushData()
            }
            R.id.rl_biaoqian -> {
                // Opens label management with the same "CircleItem" extra under request code 6;
                // onActivityResult has no branch for 6, so that result reaches its final else
                // branch.
                startActivityForResult(Intent(this@PublishContentActivity, LabelManagementActivity::class.java).apply {
                    putExtra("CircleItem", intent.getSerializableExtra("CircleItem"))
                }, 6)
            }
            R.id.tv_label -> {
                // Loads the tag list, hides the keyboard and shows the list; touching the text
                // field hides the list again.
                getDatas()
                hideKeyBand(view)
                tv_biaoqians.visibility = View.VISIBLE
            }
            R.id.ll_image -> {
                fileType = "1"
                mAdapterOut!!.addPics()
            }
            R.id.ll_shangpin -> {
                startActivity(Intent(this@PublishContentActivity, ShopCircleMallActivity::class.java))
            }
            R.id.ll_shipin -> {
                fileType = "2"
                // Allows a single video and no images; the result comes back under request code
                // 9004.
                ImagePicker.getInstance()
                    .setTitle("选择视频")
                    .showImage(false)
                    .showVideo(true) // 设置是否显示视频
                    .setSingleType(true) // 设置图片视频不能同时选择
                    .setMaxCount(1)
                    .setImageLoader(GlideLoader())
                    .start(this, 9004)
            }
            R.id.ll_wenjian -> {
                val zFileResources = ZFileConfiguration.ZFileResources(R.drawable.ic_zfile_other)
                fileType = "3"
                // Builds a new configuration on each tap that limits the pick to 20 files of at
                // most 20 M each, with matching messages.
                configuration = ZFileConfiguration.Build()
                    .resources(zFileResources) //自定义图标
                    .boxStyle(1) //选择框样式
                    .filePath("ZFILE_WECHAT_FILE_PATH") //自定义路径
                    .maxLength(20) //最大文件选择数
                    .maxSize(20) //最大文件选择大小 M
                    .maxSizeStr("您只能选取小于20M的文件")
                    .maxLengthStr("最多选择20个文件")
                    .build()
                ZFileManageHelp.Companion.getInstance()
                    .setConfiguration(configuration!!)
                    .start(this)
            }
            R.id.iv_add -> {
                InputDialog.build(this)
                    .setTitle("新标签")
                    .setMessage("添加新标签")
                    .setOkButton(
                        "确定",
                        OnInputDialogButtonClickListener { baseDialog, v, inputStr ->
                            var isError = false
                            // Empty input shows a toast and makes the returned flag true;
                            // non-empty input saves the tag, which then reloads the list.
                            if (inputStr != null && inputStr.isNotEmpty()) {
                                categorySave(inputStr)
                            } else {
                                isError = true
                                Toast.makeText(this@PublishContentActivity, "请填写您的标签", Toast.LENGTH_SHORT).show()
                            }
                            isError
                        })
                    .setCancelButton("取消")
                    .setHintText("添加标签")
                    .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_TEXT))
                    .setCancelable(true)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_content)
        ButterKnife.bind(this)
        // The product list is shared through App, so clearing it here keeps products from an
        // earlier visit off this screen.
        App.mProductLists.clear()

        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // A missing extra makes this cast throw and stops the screen from opening.
        circleItem = intent.getSerializableExtra("CircleItem") as CircleList
        initBar()
        // Runs after initBar, so the attachment rows, tag list and permission request are set up
        // before the product row.
        initRvShangPin(rv_shangpin)
    }

    private fun initRvShangPin(rvShangPin: RecyclerView) {
        val linearLayoutManager3 = LinearLayoutManager(this)
        linearLayoutManager3.orientation = LinearLayoutManager.HORIZONTAL
        rvShangPin.layoutManager = linearLayoutManager3
        rvShangPin.setHasFixedSize(true)

        // The adapter holds the shared App.mProductLists itself, so notifyCircle only has to
        // redraw the row and never copies data.
        circleShopAdapter = CircleShopAdapter(App.mProductLists, this, CircleShopAdapter.CircleShopAdapterOnClickListener { _, _ -> })
        rvShangPin.adapter = circleShopAdapter
    }

    private fun notifyCircle() {
        circleShopAdapter!!.notifyDataSetChanged()
    }

    /**
     * Redraws the product row on every return to this screen, so changes made to the shared
     * product list while another screen was on top appear here.
     */
    override fun onResume() {
        super.onResume()
        notifyCircle()
    }

    private fun initBar() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "发布内容"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "发布"
        // Adds the empty image entry before the image adapter is built in showOut, so the adapter
        // starts with one item.
        mOutAttachments.add(UploadImgDataEntity())
        // Must run before showOut: it sets the horizontal layout managers and creates the tag
        // adapter that getDatas later notifies.
        initRecycleView(rv_ou)
        permissionUtil.setCallBack(this)
        // Asks for camera and storage access under request code 31; only permissionSucceed for 31
        // sets hasPermission.
        permissionUtil.applyMultiPermission(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 31)
        showOut()
        // Any touch on the text field hides the tag list; returning false leaves the touch to the
        // field, so editing still works.
        tv_publish_title.setOnTouchListener { view, motionEvent ->
            tv_biaoqians.visibility = View.GONE
            false
        }
    }

    /**
     * 是否可用图片，视频，文件
     */
    fun checkStatus() {
        // Checked in priority order of images, then files, then videos; the first kind present
        // stays clickable and the other two are greyed out. With no attachments all three are
        // enabled.
        if (mOutAttachments.size > 1) {
            ll_wenjian.isClickable = false
            ll_image.isClickable = true
            ll_shipin.isClickable = false
            miv_shipin!!.setImageResource(R.drawable.ic_shipin_gray2)
            miv_wenjian!!.setImageResource(R.drawable.ic_wenjian_gray2)
            miv_tuwen!!.setImageResource(R.drawable.ic_tupian)
        } else if (fileStrList.size >= 1) {
            ll_wenjian.isClickable = true
            ll_image.isClickable = false
            ll_shipin.isClickable = false
            miv_shipin!!.setImageResource(R.drawable.ic_shipin_gray2)
            miv_wenjian!!.setImageResource(R.drawable.ic_wenjian)
            miv_tuwen!!.setImageResource(R.drawable.ic_tupian_gray2)
        } else if (videoStrList.size >= 1) {
            ll_wenjian.isClickable = false
            ll_image.isClickable = false
            ll_shipin.isClickable = true
            miv_shipin!!.setImageResource(R.drawable.ic_shipin)
            miv_wenjian!!.setImageResource(R.drawable.ic_wenjian_gray2)
            miv_tuwen!!.setImageResource(R.drawable.ic_tupian_gray2)
        } else {
            ll_image.isClickable = true
            ll_wenjian.isClickable = true
            ll_shipin.isClickable = true
            miv_shipin!!.setImageResource(R.drawable.ic_shipin)
            miv_wenjian!!.setImageResource(R.drawable.ic_wenjian)
            miv_tuwen!!.setImageResource(R.drawable.ic_tupian)
        }
    }

    fun hideKeyBand(v: View) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, passed with the clicked view's window
        // token.
        imm.hideSoftInputFromWindow(v.windowToken, 2)
    }

    private fun categorySave(newPressName: String) {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            // Sends the new tag name with the user, merchant and circle ids; this happens only
            // when a user is logged in.
            object : WebService<Int>(this
                , LabelManageInterface()
                , user.userId
                , user.merchantId
                , circleItem!!.starId
                , newPressName) {
                override fun onError(returnCode: Int, errorMsg: String) {
                    ToastUtils.showErrorMsg(this@PublishContentActivity, errorMsg)
                }

                override fun onComplete(result: Int) {
                    // Only a result of 0 reloads the tag list, so the new tag appears; other
                    // results are ignored.
                    if (result == 0) {
                        getDatas()
                    }
                }
            }.webDataWithoutProgress
        }
    }

    /**
     * Publishes the post: rejects empty text, shows the loading dialog, builds the attachment
     * string for the current fileType, then sends text, tags and attachments in one request.
     */
    private fun pushData() {
        if (TextUtils.isEmpty(tv_publish_title.text.toString())) {
            ToastUtils.showMsg(this@PublishContentActivity, "内容不能为空")
            return
        }
        customDialog!!.show()
        val user = Session.getInstance().getUser(this)
        val fileStr = StringBuilder()
        when (fileType) {
            "1" -> {
                // Images are sent as their oss values; for two uploaded images with oss "a" and
                // "b" and the empty first entry, the string becomes "a,b".
                fileStr.append(getImageUrl(mOutAttachments))
            }
            "2" -> {
                for (uploadFileVideoDataEntity in videoStrList) {
                    // A comma goes before every id but the first, so videos with ids 12 and 15
                    // give "12,15".
                    if (fileStr.isNotEmpty()) fileStr.append(",")
                    fileStr.append(uploadFileVideoDataEntity.id)
                }
            }
            "3" -> {
                for (uploadFileVideoDataEntity in fileStrList) {
                    if (fileStr.isNotEmpty()) fileStr.append(",")
                    fileStr.append(uploadFileVideoDataEntity.id)
                }
            }
        }
        if (user != null) {
            // Deduplicates tipsList in place before joining, so a tag tapped twice is sent once.
            removeDuplicate(tipsList)

            val tipsStr = StringBuilder()
            for (s in tipsList) {
                if (tipsStr.isNotEmpty()) tipsStr.append(",")
                tipsStr.append(s)
            }
            // fileType is sent as given, so the server receives the attachment kind that was
            // chosen last.
            object : WebService<Int>(
                this
                , PublishContentInterface()
                , user.userId
                , user.merchantId
                , circleItem!!.starId
                , tv_publish_title.text.toString()
                , tipsStr.toString()
                , fileStr.toString()
                , fileType
                , "") {
                /**
                 * Both callbacks dismiss the loading dialog; only success shows the toast and
                 * closes the screen.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }

                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                    Toast.makeText(this@PublishContentActivity, "发布成功", Toast.LENGTH_LONG).show()
                    finish()
                }
            }.webDataWithoutProgress
        }
    }

    companion object {
        /**
         * Removes repeated strings in place and keeps the first occurrence order: ["3","5","3"]
         * becomes ["3","5"]. The HashSet decides if a value was seen already, and the new list
         * keeps the order.
         */
        private fun removeDuplicate(list: MutableList<String>) {
            val set: MutableSet<String> = HashSet(list.size)
            val listNew: MutableList<String> = ArrayList(list.size)
            for (str in list) {
                if (set.add(str)) {
                    listNew.add(str)
                }
            }
            list.clear()
            list.addAll(listNew)
        }
    }

    private fun selectAttach(maxNum: Int) {
        // Opens the photo picker under request code 99; its result is handled by the final else
        // branch of onActivityResult, which reads the "photos" extra.
        ImagePickerInstance.getInstance().photoSelect(this@PublishContentActivity, maxNum, true, 99)
    }

    /**
     * Code 31 is the request made in initBar; other codes are ignored.
     */
    override fun permissionSucceed(requestCode: Int) {
        when (requestCode) {
            31 ->
                hasPermission = true
        }
    }

    override fun permissionFailed(requestCode: Int) {}
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the system result on to PermissionUtil, which reports back through
        // permissionSucceed or permissionFailed.
        permissionUtil.attachRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    internal fun showOut() {
        // Builds the image adapter and attaches the drag helper only once; later calls, such as
        // after each image upload, just redraw it.
        if (mAdapterOut == null) {
            mAdapterOut = object : PubAttachmentAdapter(mOutAttachments, this) {
                override fun del() {
                    checkStatus()
                }

                override fun addPic() {
                    type = 1
                    // The picker limit is 18 minus the images already uploaded: with only the
                    // empty entry (size 1) it is 18, and after three uploads (size 4) it is 15.
                    selectAttach(18 - mOutAttachments.size + 1)
                }
            }
            helper.attachToRecyclerView(rv_ou)
            rv_ou.adapter = mAdapterOut
        } else {
            mAdapterOut!!.notifyDataSetChanged()
        }
    }

    /**
     * Turns every "#text#" run in desc into a clickable, dark blue, non-underlined span, and gives
     * tv a link movement method only if there is at least one match.
     */
    private fun setTextView(desc: String, tv: TextView): CharSequence {
        // The group allows any character except '#', '|' and '.', so "#news#" matches but "#a.b#"
        // does not.
        val pattern = Pattern.compile("#([^\\#|.]+)#")
        val spanStr: CharSequence = desc
        val builder = SpannableString(spanStr)
        val m = pattern.matcher(spanStr)
        if (m.find()) {
            tv.movementMethod = LinkMovementMethod.getInstance()
            // The first find only checks whether there is any match; reset makes the loop below
            // start again from the beginning.
            m.reset()
        }
        while (m.find()) {
            val tempStr = "#" + m.group(1) + "#"
            // start(1) is the first character after the opening '#', so one is taken off: in "hi
            // #news# ok", start(1) is 4, start is 3 and end is 3 + 6 = 9, which covers "#news#".
            val start = m.start(1) - 1
            val end = start + tempStr.length
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.e("MyClickSpan", "onClick-----$tempStr")
                    Toast.makeText(this@PublishContentActivity, "您点击的内容是：$tempStr", Toast.LENGTH_LONG).show()
                }

                override fun updateDrawState(ds: TextPaint) { //将标签显示成深蓝色
                    ds.color = Color.parseColor("#203854")
                    //去除下划线
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    //移动方向不支持侧滑
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            // GridLayoutManager is tested first because it extends LinearLayoutManager; the
            // horizontal rv_ou therefore gets left and right drags only.
            val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                0
            }
            //不支持左右滑动
            return makeMovementFlags(dragFlags, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: ViewHolder, target: ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
            val toPosition = target.adapterPosition //得到目标ViewHolder的position
            // Moves the item by swapping it one step at a time, so the items in between shift by
            // one: dragging index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) { //分别把中间所有的item的位置重新交换
                    Collections.swap(mOutAttachments, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mOutAttachments, i, i - 1)
                }
            }
            // Tells the adapter about the move after the list has been changed, so the two stay in
            // step.
            mAdapterOut!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {//不支持滑动操作
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            // Marks the start of a drag with a red background and a 70 ms vibration; clearView
            // undoes the colour.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) { //如果状态不是静止状态（即拖拽or滑动状态）
                viewHolder!!.itemView.setBackgroundColor(Color.RED) //变色
                //振动
                val vibrator = getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) { //当拖拽松开或滑动结束时恢复原来的颜色
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(0)
            // Rebinds every row after the drag ends, so all items are drawn from the new list
            // order.
            mAdapterOut!!.notifyDataSetChanged()
        }
    })

    internal fun showFileOut() {
        // A new adapter is built on each upload and put on rv_ou_file, the same row used by
        // showVideoOut, so the last one called decides what the row shows.
        publishFileAdapter = object : PublishAdapter(fileStrList, this) {
            override fun addPic() {
                // The override re-runs checkStatus whenever PublishAdapter calls addPic, so the
                // attachment buttons follow the file list.
                checkStatus()
            }
        }
        rv_ou_file.adapter = publishFileAdapter
    }

    internal fun showVideoOut() {
        publishVideoAdapter = object : PublishAdapter(videoStrList, this) {
            override fun addPic() {
                checkStatus()
            }
        }
        // Replaces whatever adapter rv_ou_file held, in the same way as showFileOut.
        rv_ou_file.adapter = publishVideoAdapter
    }

    /**
     * Uploads one compressed image under the "upfile" key; on success it appends the result and
     * updates both the image row and the button states. onError leaves the list unchanged.
     */
    private fun fetchUpload(fileMap: Map<String, String>) {
        val fui = FileUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this, fui, null, fileMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                mOutAttachments.add(result)
                showOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.upload()
    }

    /**
     * Uploads one picked file; each success appends to fileStrList, rebuilds the file row and
     * updates the buttons.
     */
    private fun fetchFileUpload(fileMap: Map<String, String>) {
        val fui = FilesUploadWebInterface()
        object : FetchUploadBase<UploadFileVideoDataEntity>(this, fui, null, fileMap) {
            override fun onComplete(result: UploadFileVideoDataEntity) {
                fileStrList.add(result)
                showFileOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.upload()
    }

    /**
     * Uploads the chosen video; on success videoStrList gains the entry, which afterwards blocks
     * more videos.
     */
    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        val fvui = FilesVideoUploadWebInterface()
        object : FetchUploadBase<UploadFileVideoDataEntity>(this, fvui, null, fileMap) {
            override fun onComplete(result: UploadFileVideoDataEntity) {
                videoStrList.add(result)
                showVideoOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.upload()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Reads the picked files through ZFileManageHelp only when the file picker was the
            // last one opened, then starts a separate upload for each file.
            4096 -> {
                if (fileType == "3") {
                    val list: List<ZFileBean>? = ZFileManageHelp.Companion.getInstance().getSelectData(requestCode, resultCode, data)
                    if (list == null || list.isEmpty()) return
                    // Only the third component of each ZFileBean, named filePath1, is used, as the
                    // upload path.
                    for ((_, _, filePath1) in list) {
                        val fileMap: MutableMap<String, String> = HashMap()
                        fileMap["upfile"] = filePath1
                        fetchFileUpload(fileMap)
                    }
                }
            }
            9004 -> {
                if (null == data) return
                if (fileType == "2") {
                    val images = data.getStringArrayListExtra("selectItems")
                    if (images == null || images.isEmpty()) {
                        return
                    }
                    try {
                        //视频超过50M 退出
                        val fileSize = getFileSize(File(images[0])).toDouble()
                        if (fileSize > 50) {
                            Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val fileMap: MutableMap<String, String> = HashMap()
                    fileMap["upfile"] = images[0]
                    // Refuses a second video while one is already uploaded, which keeps
                    // videoStrList at one entry at most.
                    if (videoStrList.size >= 1) {
                        Toast.makeText(this, "最多只能选择一个视频", Toast.LENGTH_LONG).show()
                    } else {
                        fetchVideoUpload(fileMap)
                    }
                }
            }
            else -> {
                // Handles every other request code, including the photo picker's 99; it reads the
                // "photos" extra as a list of paths.
                if (resultCode == RESULT_OK) {
                    //获取图片路径
                    val extras = data!!.extras
                    val imagePaths: List<String>? = extras!!.getSerializable("photos") as List<String>?
                    Log.e("resultCode", imagePaths.toString())
                    if (imagePaths != null && imagePaths.isNotEmpty()) {
                        for (i in imagePaths.indices) {
                            // Each image gets its own map, so the compress callbacks, which may
                            // finish in any order, never share upload data.
                            val fileMap: MutableMap<String, String> = HashMap()
                            Luban.with(this)
                                .load(imagePaths[i])// 传入要压缩的图片
                                .ignoreBy(100) // 忽略不压缩图片的大小
                                .filter(CompressionPredicate { path ->
                                    !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                                })
                                .setCompressListener(object : OnCompressListener {
                                    override fun onStart() { // 压缩开始前调用，可以在方法内启动 loading UI
                                    }

                                    // Each compressed file is uploaded on its own, so n selected
                                    // images lead to n upload requests.
                                    override fun onSuccess(file: File) { // 压缩成功后调用，返回压缩后的图片文件
                                        fileMap["upfile"] = file.toString()
                                        fetchUpload(fileMap)
                                    }

                                    // A failed compression ends that image silently: nothing is
                                    // uploaded and no message is shown.
                                    override fun onError(e: Throwable) { // 当压缩过程出现问题时调用
                                    }
                                }).launch() //启动压缩
                        }
                    }
                }
            }
        }
    }

    /**
     * 取得文件大小（M）
     */
    @Throws(Exception::class)
    fun getFileSize(f: File): BigDecimal {
        // Returns the size in megabytes rounded to two places: 5,242,880 bytes / 1,048,576 gives
        // "5.00", and a missing file counts as 0 bytes.
        var s: Long? = null
        s = if (f.exists()) {
            val fis = FileInputStream(f)
            // use closes the stream after available() is read, even if the read throws.
            fis.use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
            0
        }
        val df = DecimalFormat("#.00")
        val fileS = s.toDouble()
        return BigDecimal(df.format(fileS / 1048576).toString())
    }

    private fun initRecycleView(rv: RecyclerView) {
        val linearLayoutManager2 = LinearLayoutManager(this)
        linearLayoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = linearLayoutManager2
        rv.setHasFixedSize(true)

        // Also sets up the shared file and video row and the tag list here, so all three are ready
        // before any adapter is attached.
        val linearLayoutManager3 = LinearLayoutManager(this)
        linearLayoutManager3.orientation = LinearLayoutManager.HORIZONTAL
        rv_ou_file.layoutManager = linearLayoutManager3
        rv_ou_file.setHasFixedSize(true)

        rv_label.layoutManager = LinearLayoutManager(this)
        rv_label!!.setHasFixedSize(true)
        rv_label!!.itemAnimator = DefaultItemAnimator()
        mAdapter = LabelAdapter(mStores, this@PublishContentActivity, object : LabelAdapter.LabelAdapterOnClickListener {
            override fun onClick(categoryName: String?, categoryId: Int?) {
                // Appends the tag wrapped in non-breaking spaces, then rebuilds the whole text
                // from its plain string through setTextView, so the tag's look comes from the
                // ClickableSpan colour.
                tv_publish_title.append(Html.fromHtml("&nbsp<span style='color:red'>#$categoryName#</span>&nbsp"))
                tv_publish_title.setText(setTextView(tv_publish_title.text.toString(), tv_publish_title))
                // Records the tapped tag's id; a tag tapped twice is added twice here and
                // deduplicated in pushData.
                tipsList.add("" + categoryId!!)
            }
        })
        rv_label!!.adapter = mAdapter
    }

    /**
     * Joins the non-empty oss values with commas and removes the trailing comma; if none are
     * found, including an empty list, it returns "".
     */
    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String? { // 最终获取的图片URL
        var url: String? = null
        val sb = StringBuilder()
        val num = pCertiAttachments.size
        for (i in 0 until num) {
            if (!TextUtils.isEmpty(pCertiAttachments[i].oss)) {
                sb.append(pCertiAttachments[i].oss)
                sb.append(",")
            }
        }
        url = if (TextUtils.isEmpty(sb.toString())) {
            ""
        } else {
            sb.toString().substring(0, sb.toString().length - 1) // 截取最后的
        }
        return url
    }

    private fun getDatas() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            // Loads the circle's tags for the current user; the result replaces mStores, and
            // errors leave the old list in place.
            object : WebService<List<CategoryList>>(this, LabelListInterface(), user.userId, circleItem!!.starId) {
                override fun onError(returnCode: Int, errorMsg: String) {}
                override fun onComplete(result: List<CategoryList>) {
                    mStores.clear()
                    mStores.addAll(result)
                    mAdapter!!.notifyDataSetChanged()
                }
            }.webDataWithoutProgress
        }
    }
}
