/*
 * Lets a user edit and republish a post that carries a title, labels and one kind of attachment:
 * images, one video, or documents. onCreate runs initBar, which builds the image adapter, and then
 * getEditData when the intent has a nonzero id. getEditData fills mOutAttachments, videoStrList or
 * fileStrList and tipsList from the server. The pickers return through onActivityResult, whose
 * upload callbacks append to the same lists and call checkStatus, so only the attachment kind in
 * use stays clickable. pushData then joins the ids of the list picked by fileType and sends them
 * with the title, the labels and contentId.
 */
package com.prireno.mxn.activity.tiktok

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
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
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.circle.shop.ShopCircleMallActivity
import com.prireno.mxn.adapter.PubAttachmentAdapter
import com.prireno.mxn.adapter.circle.CircleShopAdapter
import com.prireno.mxn.adapter.circle.PublishAdapter
import com.prireno.mxn.adapter.circle.setting.LabelAdapter
import com.prireno.mxn.bean.UploadFileVideoDataEntity
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.UserBean
import com.prireno.mxn.bean.circle.CircleList
import com.prireno.mxn.bean.circle.EditCircle
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.PermissionUtil
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.circle.EditTiktokCircleInterface
import com.prireno.mxn.webinterface.circle.setting.LabelListInterface
import com.prireno.mxn.webinterface.circle.setting.LabelManageInterface
import com.prireno.mxn.webinterface.tiktok.MerchantdishPublishContentInterface
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.zp.z_file.common.ZFileManageHelp
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.io.FileInputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Implements PermissionInterface so that permissionUtil can report the camera and storage request
 * back through permissionSucceed and permissionFailed.
 */
class EditTiktokContentActivity : AppCompatActivity(), PermissionUtil.PermissionInterface {
    /**
     * Label list adapter built in initRecycleView over mStores; getDatas refreshes it after
     * refilling that list.
     */
    private var mAdapter: LabelAdapter? = null
    @BindView(R.id.rv_shangpin)
    lateinit var rvShangpin: RecyclerView
    private var circleShopAdapter: CircleShopAdapter? = null
    /**
     * Label categories from the server; shared by reference with mAdapter, so getDatas must change
     * it in place rather than replace it.
     */
    private val mStores: MutableList<CategoryList> = ArrayList()
    /**
     * Read by categorySave and getDatas for its starId, which scopes label requests to one circle.
     */
    private var circleItem: CircleList? = null

    /**
     * Loading dialog shown while the post is fetched or published and dismissed in both the
     * success and error callbacks.
     */
    private var customDialog: QMUITipDialog? = null

    /**
     * The three type icons below are switched between colour and grey by checkStatus to show which
     * attachment kind is allowed.
     */
    @BindView(R.id.miv_shipin)
    lateinit var miv_shipin: ImageView

    @BindView(R.id.miv_wenjian)
    lateinit var miv_wenjian: ImageView

    @BindView(R.id.miv_tuwen)
    lateinit var miv_tuwen: ImageView

    /**
     * Rebuilt on every click of the file button and handed to the file picker.
     */
    private var configuration: ZFileConfiguration? = null
    /**
     * Uploaded documents for type 3, filled by getEditData and fetchFileUpload; pushData joins
     * their ids.
     */
    var fileStrList: MutableList<UploadFileVideoDataEntity> =  ArrayList<UploadFileVideoDataEntity>()
    /**
     * Uploaded video for type 2, filled by getEditData and fetchVideoUpload; pushData joins their
     * ids.
     */
    var videoStrList: MutableList<UploadFileVideoDataEntity> =  ArrayList<UploadFileVideoDataEntity>()

    /**
     * Both adapters are set on the same rv_ou_file view, so it shows whichever list was set last.
     */
    private var publishFileAdapter: PublishAdapter? = null
    private var publishVideoAdapter: PublishAdapter? = null

    /**
     * Id of the post being edited, sent back with the publish call; it is 0 when the intent has no
     * "id" extra.
     */
    private var contentId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_content)
        ButterKnife.bind(this)
        // The label and goods entry rows are hidden on this screen.
        findViewById<LinearLayout>(R.id.ll_biaoqian).setVisibility(View.GONE)
        findViewById<LinearLayout>(R.id.ll_shangpin).setVisibility(View.GONE)
        // Created before getEditData runs, because that method shows it at once.
        customDialog = QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()

        contentId=intent.getIntExtra("id",0)
        // Must run before getEditData: getEditData calls mAdapterOut!!.clear(), and mAdapterOut is
        // only created by showOut inside initBar.
        initBar()
        // contentId cannot be null after the assignment above, so the test reduces to a nonzero
        // id; with id 0 nothing is fetched and the form starts empty.
        if(contentId==null||contentId!=0){
            getEditData(contentId!!)
        }

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Attachment kind as a string: "1" images, "2" video, "3" files. It selects the list pushData
     * joins and which onActivityResult branch acts; it starts as images.
     */
    private var fileType =  "1"
    /**
     * Loads the post with the current user's id and fills the title, the list that matches the
     * post type and the label ids.
     */
    private fun getEditData(contentId:Int){
        mAdapterOut!!.clear()

        customDialog!!.show()
        val user = Session.getInstance().getUser(this)
        object : WebService<EditCircle>(this, EditTiktokCircleInterface(), user.userId, contentId) {
            override fun onComplete(result: EditCircle) {
                customDialog!!.dismiss()
                findViewById<EditText>(R.id.tv_publish_title).setText(result.title)
                // Taken from the loaded post, so publishing without picking a new kind keeps the
                // same type.
                fileType= "${result.type}"
                // Images keep both the oss key, which getImageUrl sends, and the show address used
                // for display.
                if(result.type==1){
                    for(i in 0 until result.imgList.size){
                        val uploadImgDataEntity:UploadImgDataEntity = UploadImgDataEntity()
                        uploadImgDataEntity.oss= result.imgList[i].imgOss
                        uploadImgDataEntity.show=result.imgList[i].imgSrc
                        mOutAttachments.add(uploadImgDataEntity)
                    }
                    showOut()
                    checkStatus()
                }else if(result.type==2){
                    for(i in 0 until result.videoInfo.size){
                        val uploadFileVideoDataEntity= UploadFileVideoDataEntity()
                        uploadFileVideoDataEntity.id= result.videoInfo[i].videoId
                        uploadFileVideoDataEntity.original= result.videoInfo[i].file_name
                        videoStrList.add(uploadFileVideoDataEntity)
                    }
                    showVideoOut()
                    checkStatus()
                }else if(result.type==3){
                    for(i in 0 until result.fileInfo.size){
                        val uploadFileVideoDataEntity= UploadFileVideoDataEntity()
                        uploadFileVideoDataEntity.id= result.fileInfo[i].fileId
                        uploadFileVideoDataEntity.original= result.fileInfo[i].file_name
                        fileStrList.add(uploadFileVideoDataEntity)
                    }
                    showFileOut()
                    checkStatus()
                }
                // Loaded category ids go into tipsList, so a republish keeps the old labels unless
                // the user adds more.
                if(result.categoryInfo!=null){
                    for(i in 0 until result.categoryInfo.size){
                        tipsList.add(result.categoryInfo[i].categoryId)
                    }
                }
            }

            // On failure the dialog closes and the form stays as initBar left it.
            override fun onError(returnCode: Int, errorMsg: String) {
                customDialog!!.dismiss()
            }
        }.getWebDataWithoutProgress()
    }

    /**
     * Sets the header texts, seeds the image list, sets up the three recyclers, asks for camera
     * and storage permission and builds the image adapter.
     */
    private fun initBar() {
        val backImg = findViewById<View>(R.id.iv_left) as ImageView
        backImg.setImageResource(R.mipmap.back)
        val rightRl = findViewById<View>(R.id.rl_right) as RelativeLayout
        rightRl.visibility = View.GONE
        val titleTv = findViewById<View>(R.id.tv_title) as TextView
        titleTv.text = "发布内容"
        val title = findViewById<View>(R.id.tv_title) as TextView
        title.setTextColor(Color.BLACK)
        val tvRight = findViewById<View>(R.id.tv_right) as TextView
        tvRight.text = "发布"

        // Seeds the list with one empty entry before the adapter is built. checkStatus counts
        // images only beyond this entry, and getImageUrl skips it while its oss is null or empty.
        mOutAttachments.add(UploadImgDataEntity())
        initRecycleView(findViewById<View>(R.id.rv_ou) as RecyclerView)
        permissionUtil.setCallBack(this)
        // Request code 31 is the one permissionSucceed checks before setting hasPermission.
        permissionUtil.applyMultiPermission(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 31)

        showOut()
        // Touching the title hides the label panel; returning false leaves the touch to the
        // EditText, so focus and cursor work as usual.
        findViewById<EditText>(R.id.tv_publish_title).setOnTouchListener { v, event ->
            findViewById<LinearLayout>(R.id.tv_biaoqians).setVisibility(View.GONE)
            return@setOnTouchListener false
        }
    }

    /**
     * Runs the action of the clicked view.
     */
    @OnClick(R.id.ll_left, R.id.tv_right, R.id.tv_addLabel, R.id.tv_manage, R.id.ll_image, R.id.ll_wenjian,
        R.id.ll_shipin, R.id.ll_biaoqian, R.id.ll_shangpin)
    /**
     * Each view id is tested on its own, but since the ids differ only one branch runs per click.
     */
    fun onViewClicked(view: View) {
        if (view.id == R.id.ll_left) {
            finish()
        }
        if (view.id == R.id.tv_right) {
            pushData()
        }
        // Reloads the labels, hides the keyboard and shows the label panel.
        if (view.id == R.id.ll_biaoqian) {
            getDatas()
            hideKeyBand(view)
            findViewById<LinearLayout>(R.id.tv_biaoqians).setVisibility(View.VISIBLE)
        }
        if (view.id == R.id.ll_shangpin) {
            startActivity(Intent(this, ShopCircleMallActivity::class.java))
        }
        // Uses the text of tv_addLabel itself as the new label name; empty text shows a toast and
        // sends nothing.
        if (view.id == R.id.tv_addLabel) {

            if(TextUtils.isEmpty(findViewById<TextView>(R.id.tv_addLabel).text.toString())){
                ToastUtils.showMsg(this,"标签不能为空")
            }else{
                categorySave(findViewById<TextView>(R.id.tv_addLabel).text.toString())
            }  }
        if (view.id == R.id.ll_image) {
            // Sets the kind before the picker opens, so the result is handled in image mode.
            fileType= "1"
            mAdapterOut!!.addPics()
        }
        if (view.id == R.id.ll_wenjian) {
            val zFileResources = ZFileConfiguration.ZFileResources(R.drawable.ic_zfile_other)
            // Sets file mode so that onActivityResult accepts the picker's result under request
            // code 4096.
            fileType= "3"
            // Allows up to 20 picked files and a size limit of 20, with matching limit messages.
            configuration = ZFileConfiguration.Build()
                    .resources(zFileResources)
                    .boxStyle(1)
                    .maxLength(20)
                    .maxSize(20)
                    .maxSizeStr("您只能选取小于20M的文件")
                    .maxLengthStr("最多选20个文件")
                    .build()
            ZFileManageHelp.getInstance()
                    .setConfiguration(configuration!!)
                    .start(this)
        }
        if (view.id == R.id.ll_shipin) {
            // Sets video mode, then opens a video-only picker for one item; its result comes back
            // as request code 9004.
            fileType= "2"
            ImagePicker.getInstance()
                    .setTitle("选择视频")
                    .showImage(false)
                    .showVideo(true)
                    .setSingleType(true)
                    .setMaxCount(1)
                    .setImageLoader(GlideLoader())
                    .start(this, 9004)
        }
    }

    /**
     * Branches are tested in order, images then files then video, and the first kind with content
     * stays enabled while the others turn grey. Example: one loaded image makes mOutAttachments
     * size 2, since initBar's empty entry counts too, so only the image button stays clickable.
     * With all lists empty, every button is enabled.
     */
    fun checkStatus(){
        if(mOutAttachments.size>1){
            findViewById<LinearLayout>(R.id.ll_wenjian).setClickable(false)
            findViewById<LinearLayout>(R.id.ll_image).setClickable(true)
            findViewById<LinearLayout>(R.id.ll_shipin).setClickable(false)
            miv_shipin.setImageResource(R.drawable.ic_shipin_gray2)
            miv_wenjian.setImageResource(R.drawable.ic_wenjian_gray2)
            miv_tuwen.setImageResource(R.drawable.ic_tupian)
        } else if(fileStrList!!.size>=1){
            findViewById<LinearLayout>(R.id.ll_wenjian).setClickable(true)
            findViewById<LinearLayout>(R.id.ll_image).setClickable(false)
            findViewById<LinearLayout>(R.id.ll_shipin).setClickable(false)
            miv_shipin.setImageResource(R.drawable.ic_shipin_gray2)
            miv_wenjian.setImageResource(R.drawable.ic_wenjian)
            miv_tuwen.setImageResource(R.drawable.ic_tupian_gray2)
        } else if(videoStrList!!.size>=1){
            findViewById<LinearLayout>(R.id.ll_wenjian).setClickable(false)
            findViewById<LinearLayout>(R.id.ll_image).setClickable(false)
            findViewById<LinearLayout>(R.id.ll_shipin).setClickable(true)
            miv_shipin.setImageResource(R.drawable.ic_shipin)
            miv_wenjian.setImageResource(R.drawable.ic_wenjian_gray2)
            miv_tuwen.setImageResource(R.drawable.ic_tupian_gray2)
        } else {
            findViewById<LinearLayout>(R.id.ll_image).setClickable(true)
            findViewById<LinearLayout>(R.id.ll_wenjian).setClickable(true)
            findViewById<LinearLayout>(R.id.ll_shipin).setClickable(true)
            miv_shipin.setImageResource(R.drawable.ic_shipin)
            miv_wenjian.setImageResource(R.drawable.ic_wenjian)
            miv_tuwen.setImageResource(R.drawable.ic_tupian)
        }
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyBand(v: View) {
        //隐藏键盘
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the clicked view's window token; HIDE_NOT_ALWAYS leaves the keyboard open if it was
        // shown with SHOW_FORCED.
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }


    /**
     * 添加标签分类
     */
    internal fun categorySave(label: String?) {
        // Sends the label with the user, merchant and circle starId. A result of 0 reloads the
        // label list, other results change nothing, and with no user no request is made.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<Int>(this, LabelManageInterface(), user!!.userId, user!!.merchantId, circleItem!!.starId, label) {
                override fun onComplete(result: Int) {
                    if (result == 0) {
                        getDatas()
                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    ToastUtils.showErrorMsg(this@EditTiktokContentActivity, errorMsg)
                }
            }.getWebDataWithoutProgress()
        }
    }


    /**
     * Drag-to-reorder for the image list; showOut attaches it to rv_ou, and each move reorders
     * mOutAttachments to match the screen.
     */
    var helper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {

        // Grids may drag in four directions and linear lists only sideways, which suits the
        // horizontal rv_ou. A swipe flag of 0 turns swipe-to-dismiss off.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: ViewHolder): Int {
            val dragFlag: Int
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                dragFlag = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                dragFlag = 0
            }
            return makeMovementFlags(dragFlag, 0)
        }

        // Treats adapter positions as list indexes and moves the item by adjacent swaps. Example:
        // from 1 to 3 does swap(1,2) then swap(2,3), so the item ends at 3 and the old items 2 and
        // 3 shift to 1 and 2.
        override fun onMove(recyclerView: RecyclerView, source: ViewHolder, target: ViewHolder): Boolean {
            val fromPosition = source.getAdapterPosition()
            val toPosition = target.getAdapterPosition()
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mOutAttachments, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mOutAttachments, i, i - 1)
                }
            }
            mAdapterOut!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        // When a drag starts the item turns red and the device vibrates for 70 ms; viewHolder is
        // non-null for any non-idle state.
        override fun onSelectedChanged(viewHolder: ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(Color.RED)
                val vib = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }


        // After the drop the background is cleared and the whole list is redrawn to match the new
        // order.
        override fun clearView(recyclerView: RecyclerView, viewHolder: ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(0)
            mAdapterOut!!.notifyDataSetChanged()
        }

        override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
        }

        // A long press starts a drag without any extra handle.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

    })

    /**
     * Created once by showOut; later calls only notify it.
     */
    private var mAdapterOut: PubAttachmentAdapter? = null
    /**
     * Uploaded images; shared with mAdapterOut, the drag helper, checkStatus and getImageUrl.
     */
    private val mOutAttachments: MutableList<UploadImgDataEntity> = ArrayList()
    var type: Int = 0
    /**
     * Category ids as strings, from the loaded post and from label clicks; pushData removes
     * duplicates before sending.
     */
    var tipsList: MutableList<String> = ArrayList()

    /**
     * An empty title stops with a toast. Otherwise builds a comma list of attachment ids for the
     * current fileType and a comma list of labels, then publishes with contentId.
     */
    private fun pushData() {
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.tv_publish_title).text.toString())){
            ToastUtils.showMsg(this,"内容不能为空")
            return
        }
        customDialog!!.show()
        val user: UserBean? = Session.getInstance().getUser(this)
        // Example: videos with ids 12 and 15 give "12,15"; a comma goes only before every id after
        // the first.
        var fileStr : StringBuilder= StringBuilder()

        when(fileType){
            "1"->{
                // Images send their oss keys, not server ids.
                fileStr.append(getImageUrl(mOutAttachments))
            }
            "2"->{
                for( item in videoStrList!!){
                    if (fileStr!!.length > 0) {
                        fileStr!!.append(",")
                    }
                    fileStr!!.append(item!!.id)
                }
            }
            "3"->{
                for( item in fileStrList!!){
                    if (fileStr!!.length > 0) {
                        fileStr!!.append(",")
                    }
                    fileStr!!.append(item.id)
                }
            }
        }
        if (user == null) {

        } else {
            // Example: tips ["4","7","4"] become ["4","7"] and are sent as "4,7".
            removeDuplicate(tipsList)
            val tipsStr: StringBuilder = StringBuilder()
            for (item in tipsList) {
                if (tipsStr.length > 0) {
                    tipsStr.append(",")
                }
                tipsStr.append(item)
            }
            // The title goes as plain text, including any #label# markers added by label clicks.
            object : WebService<Int>(this, MerchantdishPublishContentInterface(), user!!.userId, user!!.merchantId,findViewById<EditText>(R.id.tv_publish_title).text.toString(),tipsStr.toString(),fileStr.toString(), fileType,contentId) {
                /**
                 * The result value is not read; any completion counts as success and closes the
                 * screen.
                 */
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()
                    Toast.makeText(this@EditTiktokContentActivity,"发布成功",Toast.LENGTH_LONG).show()
                    finish()
                }

                /**
                 * The error only closes the dialog, so the user stays on the form and can publish
                 * again.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.getWebDataWithoutProgress()
        }
    }

    /**
     * Gets the system permission results from onRequestPermissionsResult and calls this activity's
     * callbacks.
     */
    private val permissionUtil = PermissionUtil()
    private var hasPermission: Boolean = false
    /**
     * Opens the photo picker for up to number photos under request code 99. Example: addPic with 3
     * entries asks for 21 - 3 = 18. The result reaches onActivityResult's last branch.
     */
    private fun selectAttach(number: Int) {
        ImagePickerInstance.getInstance().photoSelect(this, number, true, 99)
    }


    /**
     * Only request 31 sets hasPermission; other codes are ignored.
     */
    override fun permissionSucceed(requestCode: Int) {
        if (requestCode == 31) {
            hasPermission = true
        }
    }

    override fun permissionFailed(requestCode: Int) {}

    /**
     * Forwarding is what makes permissionSucceed and permissionFailed run.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionUtil.attachRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Builds the image adapter and attaches the drag helper only on the first call; later calls
     * just redraw. The overrides rerun checkStatus after a delete and open the photo picker for
     * the slots left.
     */
    internal fun showOut() {
        if (mAdapterOut == null) {
            mAdapterOut = object : PubAttachmentAdapter(mOutAttachments, this) {
                override fun del() {
                    checkStatus()
                }

                override fun addPic() {
                    type = 1
                    selectAttach(21 - mOutAttachments.size)
                }
            }
            helper.attachToRecyclerView(findViewById<View>(R.id.rv_ou) as RecyclerView)
            findViewById<RecyclerView>(R.id.rv_ou).setAdapter(mAdapterOut)
        } else {
            mAdapterOut!!.notifyDataSetChanged()
        }
    }

    /**
     * Makes each #text# run in desc clickable and coloured. The movement method is set only when
     * there is a match. Inside the brackets '|' and '.' are literal, so a run containing '#', '|'
     * or '.' does not match.
     */
    private fun setTextView(desc:String,tv:TextView?):CharSequence{
        val spannableString = SpannableString(desc)
        val pattern = Pattern.compile( "#([^\\#|.]+)#")
        val matcher = pattern.matcher(desc)
        if (matcher.find()) {
            tv!!.movementMethod = LinkMovementMethod.getInstance() // 开始响应点击事件
            // The first find used up the first match; without the reset the loop below would skip
            // the first tag.
            matcher.reset() // 重置指针
        }
        while (matcher.find()) {
            val data = "#" + matcher.group(1) + "#"//获取每一个分组的内容
            // Example: in "a #food# b" group 1 starts at 3, so start is 2 and end is 2 + 6 = 8,
            // covering "#food#".
            val start = matcher.start(1) - 1  //获取每一个分组的开头的位置坐标
            val end = start + data.length

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    Log.e("MyClickSpan", "onClick-----$data")
                    Toast.makeText(this@EditTiktokContentActivity, "您点击的内容是：$data", Toast.LENGTH_LONG).show()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = Color.parseColor("#203854")
                    ds.isUnderlineText = false
                }
            }

            spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 设置点击事件
        }
        return spannableString
    }

    /**
     * Builds a new adapter over fileStrList on each call and shows it in rv_ou_file; its addPic
     * hook only reruns checkStatus.
     */
    internal fun showFileOut() {
        publishFileAdapter = object : PublishAdapter(fileStrList, this) {
            override fun addPic() {checkStatus()
            }
        }
        val recyclerView = findViewById<View>(R.id.rv_ou_file) as RecyclerView
        recyclerView.setAdapter(publishFileAdapter)
    }
    /**
     * Same as showFileOut but for videoStrList, in the same RecyclerView.
     */
    internal fun showVideoOut() {
        publishVideoAdapter = object : PublishAdapter(videoStrList, this) {
            override fun addPic() {checkStatus()
            }
        }
        val recyclerView = findViewById<View>(R.id.rv_ou_file) as RecyclerView
        recyclerView.setAdapter(publishVideoAdapter)
    }

    /**
     * Uploads one image file given under the "upfile" key. On success it appends the result to
     * mOutAttachments, redraws and updates the buttons; on error it shows the message and the list
     * is unchanged.
     */
    private fun fetchUpload(fileMap: Map<String, String>) {
        val fuwi = FileUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this, fuwi, null, fileMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                mOutAttachments.add(result)
                showOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                ToastUtils.showErrorMsg(this@EditTiktokContentActivity, errorMsg)
            }
        }.upload()
    }
    /**
     * Uploads one document; on success it appends to fileStrList and rebuilds the file adapter.
     */
    private fun fetchFileUpload(fileMap: Map<String, String>) {
        val fuwi = FilesUploadWebInterface()
        object : FetchUploadBase<UploadFileVideoDataEntity>(this, fuwi, null, fileMap) {
            override fun onComplete(result: UploadFileVideoDataEntity) {
                fileStrList.add(result)
                showFileOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                ToastUtils.showErrorMsg(this@EditTiktokContentActivity, errorMsg)
            }
        }.upload()
    }
    /**
     * Uploads one video; on success it appends to videoStrList and rebuilds the video adapter.
     */
    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        val fuwi = FilesVideoUploadWebInterface()
        object : FetchUploadBase<UploadFileVideoDataEntity>(this, fuwi, null, fileMap) {
            override fun onComplete(result: UploadFileVideoDataEntity) {
                videoStrList.add(result)
                showVideoOut()
                checkStatus()
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                ToastUtils.showErrorMsg(this@EditTiktokContentActivity, errorMsg)
            }
        }.upload()
    }

    /**
     * Dispatches by request code: 4096 is the file picker and 9004 the video picker. Any other
     * code with RESULT_OK is read as the photo picker, which uses 99.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(requestCode == 4096){
            // A file result is acted on only in file mode; an empty or missing selection does
            // nothing.
            if(fileType=="3"){
                val list = ZFileManageHelp.getInstance().getSelectData(requestCode, resultCode, data)
                if (list == null || list.isEmpty()) {
                    return
                }

                for (bean:ZFileBean in list!!) {
                    // Each picked file's path is uploaded in its own request.
                    val realPath = bean.component3()
                    val fileMap = HashMap<String, String>()
                    fileMap["upfile"] = realPath
                    fetchFileUpload(fileMap)
                }
            }
        } else if(requestCode == 9004){
            if(fileType=="2") {
                val list = data?.getStringArrayListExtra("selectItems")
                if (list == null || list.isEmpty()) {
                    return
                }
                try {
                    // getFileSize returns megabytes, so anything over 50 MB gets a toast and is
                    // not uploaded. If the size check throws, the trace is printed and the upload
                    // goes ahead.
                    if (getFileSize(File(list[0])).toDouble() > 50) {
                        Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val fileMap = HashMap<String, String>()
                // Only the first path is used, matching the picker's limit of one item.
                fileMap["upfile"] = list!![0]
                fetchVideoUpload(fileMap)
            } else {
                return
            }
        }else if (resultCode == Activity.RESULT_OK) {
            val bundle = data!!.extras
            // The photo picker returns its paths as a serializable list under "photos".
            val paths = bundle!!.getSerializable("photos") as List<String>?
            Log.e("resultCode", paths.toString())
            if (paths != null && paths.size > 0) {
                val size = paths.size
                for (i in 0 until size) {
                    // Each path gets its own map, since each compress callback fills and sends its
                    // own.
                    val fileMap = HashMap<String, String>()
                    Log.e("ssssssssssssssssss", paths[i])

                    // Luban leaves files under 100 KB uncompressed, and the filter keeps empty
                    // paths and GIFs out of compression. Each finished file is uploaded; compress
                    // errors are dropped.
                    Luban.with(this)
                            .load(paths[i])
                            .ignoreBy(100)
                            .filter { path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) }
                            .setCompressListener(object : OnCompressListener {

                                override fun onStart() {

                                }

                                override fun onSuccess(file: File) {
                                    fileMap["upfile"] = file.toString()
                                    fetchUpload(fileMap)
                                }

                                override fun onError(e: Throwable) {
                                }
                            }).launch()
                }
            }
        }
    }

    @Throws(Exception::class)
    fun getFileSize(file: File): BigDecimal {
        // Reads the byte count from available() on the open stream; a missing file keeps 0 and is
        // logged.
        var size: Long=0
        if (file.exists()) {
            val inputStream = FileInputStream(file)
            size =   inputStream.use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        // Converts bytes to megabytes with two decimals. Locale.US makes '.' the separator so
        // BigDecimal can parse the text. Example: 5242880 bytes gives "5.00", 524288 gives ".50",
        // which parses as 0.50, and a missing file gives 0.00.
        val fileS = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
                .format(size.toDouble() / 1048576)
        return BigDecimal(fileS)
    }

    /**
     * Makes rv_ou and rv_ou_file horizontal lists and rv_label a vertical list, then wires label
     * clicks into the title and tipsList.
     */
    private fun initRecycleView(rv: RecyclerView?) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv!!.layoutManager = layoutManager
        rv.setHasFixedSize(true)


        val layoutManager2 = LinearLayoutManager(this)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_ou_file).layoutManager = layoutManager2
        findViewById<RecyclerView>(R.id.rv_ou_file).setHasFixedSize(true)

        findViewById<RecyclerView>(R.id.rv_label).setLayoutManager( LinearLayoutManager(this));
        findViewById<RecyclerView>(R.id.rv_label).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rv_label).setItemAnimator(DefaultItemAnimator())
        //设置adapter
        mAdapter = LabelAdapter(mStores,this@EditTiktokContentActivity,object: LabelAdapter.LabelAdapterOnClickListener {

            override fun onClick(label:String, categoryId:Int?) {
                // Appends the label as #label# between non-breaking spaces. The next line resets
                // the whole title to its plain text run through setTextView, so setTextView's
                // clickable colour replaces the red from the HTML.
                findViewById<EditText>(R.id.tv_publish_title).append(Html.fromHtml("&nbsp<span style='color:red'>#"+label+"#</span>&nbsp"))
                findViewById<EditText>(R.id.tv_publish_title).setText(setTextView(findViewById<EditText>(R.id.tv_publish_title).text.toString(),findViewById<EditText>(R.id.tv_publish_title)))
                // The category id must be non-null here; duplicates from repeated clicks are
                // removed later in pushData.
                tipsList.add("${categoryId!!}")
            }
        })
        findViewById<RecyclerView>(R.id.rv_label).setAdapter(mAdapter)
    }


    companion object {
        /**
         * Keeps the first copy of each value in its original order and rewrites the list in place,
         * so the caller's list gets the result.
         */
        private fun removeDuplicate(list: MutableList<String>) {
            val set = HashSet<String>(list.size)
            val newList = ArrayList<String>(list.size)
            for (cd in list) {
                if (set.add(cd)) {
                    newList.add(cd)
                }
            }
            list.clear()
            list.addAll(newList)
        }
    }

    /**
     * 获取需要返回的图片
     */
    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String {
        // Joins the non-empty oss keys with commas and cuts the last comma. Example: oss values
        // [null, "a", "b"] give "a,b"; a list with no keys gives "".
        val fileStr = StringBuilder()
        val listSize = pCertiAttachments.size
        for (index in 0 until listSize) {
            if (!TextUtils.isEmpty(pCertiAttachments[index].oss)) {
                fileStr.append(pCertiAttachments[index].oss)
                fileStr.append(",")
            }
        }

        return if (TextUtils.isEmpty(fileStr.toString())) {
            ""
        } else {
            fileStr.toString().substring(0, fileStr.toString().length - 1)
        }
    }
    /**
     * Loads the label categories for the user and the circle starId and replaces mStores in place.
     * Errors are ignored, and with no user no request is made.
     */
    private fun getDatas() {
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            object : WebService<List<CategoryList>>(this, LabelListInterface(),user.userId,circleItem!!.starId) {
                override fun onComplete(result: List<CategoryList>) {
                    mStores.clear()
                    mStores.addAll(result)
                    mAdapter!!.notifyDataSetChanged()
                }

                override fun onError(returnCode: Int, errorMsg: String) {

                }
            }.getWebDataWithoutProgress()
        }

    }

}
