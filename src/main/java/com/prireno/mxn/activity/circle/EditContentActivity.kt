/*
 * Drives a screen for writing or editing a circle post: a title with #tag# markers, chosen tags,
 * linked products, and one attachment kind that is either images, videos or files. On start it
 * builds the image strip and label list, asks for camera and storage permission, and, when a
 * nonzero "id" extra is present, loads the existing post and fills every list from it. Picker
 * results come back through onActivityResult, where each chosen file is compressed or size-checked
 * and handed to an upload task. The publish button packs the fileType string ("1" images, "2"
 * video, "3" files), the matching ids or oss paths and the deduplicated tag ids into one request.
 * checkStatus reads the three attachment lists after each change to decide which attachment
 * buttons stay clickable and coloured.
 */
package com.prireno.mxn.activity.circle

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.MotionEvent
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

import butterknife.ButterKnife
import butterknife.OnClick

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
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
import com.prireno.mxn.bean.circle.EditCircle
import com.prireno.mxn.bean.circle.setting.CategoryList
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.PermissionUtil
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.circle.EditCircleInterface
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
import java.text.DecimalFormatSymbols
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.regex.Pattern

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * The activity also serves as the PermissionUtil callback, so permission results end up in
 * permissionSucceed or permissionFailed through onRequestPermissionsResult.
 */
class EditContentActivity : AppCompatActivity(), PermissionUtil.PermissionInterface {

    /**
     * Built in onCreate before any network call, because getEditData and pushData show it and
     * their callbacks dismiss it.
     */
    private lateinit var customDialog: QMUITipDialog
    /**
     * Read from the required "CircleItem" extra; its starId goes with every tag, tag-list and
     * publish request.
     */
    private lateinit var circleItem: CircleList

    var type = 0
    /**
     * Backing list of LabelAdapter; getDatas replaces its contents wholesale.
     */
    private val mStores = mutableListOf<CategoryList>()
    private var mAdapter: LabelAdapter? = null
    /**
     * 0 when the "id" extra is missing, which means a new post; otherwise the id of the post being
     * edited, passed to the publish request as is.
     */
    private var contentId: Int? = null
    private var hasPermission = false
    private var configuration: ZFileConfiguration? = null
    private var circleShopAdapter: CircleShopAdapter? = null
    /**
     * Uploaded files for post type "3"; pushData joins their ids with commas.
     */
    var fileStrList = mutableListOf<UploadFileVideoDataEntity>()
    /**
     * Uploaded videos for post type "2"; pushData joins their ids with commas.
     */
    var videoStrList = mutableListOf<UploadFileVideoDataEntity>()
    /**
     * Image slots for post type "1". initBar puts one empty entry in first, so a size of 1 means
     * no real image yet and checkStatus tests for size > 1.
     */
    val mOutAttachments = mutableListOf<UploadImgDataEntity>()
    /**
     * Tag ids as strings, added both by label clicks and by getEditData; duplicates are allowed
     * here and removed only in pushData.
     */
    var tipsList = mutableListOf<String>()
    private var mAdapterOut: PubAttachmentAdapter? = null
    private var publishFileAdapter: PublishAdapter? = null
    private var publishVideoAdapter: PublishAdapter? = null
    private val permissionUtil = PermissionUtil()
    /**
     * Chooses which list pushData serialises and which picker result onActivityResult accepts;
     * each picker button sets it before opening its picker.
     */
    private var fileType="1"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_publish_content)
        ButterKnife.bind(this)
        customDialog = QMUITipDialog.Builder(this)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("数据加载中...")
            .create()
        // The cast throws if the extra is missing or of another type, so callers must always pass
        // "CircleItem".
        circleItem =
            intent.getSerializableExtra("CircleItem") as CircleList
        contentId=intent.getIntExtra("id",0)
        // Must run before getEditData: initBar creates mAdapterOut through showOut, and
        // getEditData calls mAdapterOut!!.clear() straight away.
        initBar()
        // Edit mode only; a new post skips the load and starts with empty lists.
        if(contentId!=0){
            getEditData(contentId!!)
        }
        // Sets circleShopAdapter, which notifyCircle dereferences with !!, so notifyCircle depends
        // on this call having run.
        initRvShangPin(findViewById(R.id.rv_shangpin))




    }




    /**
     * Shows the shared App.mProductLists as a horizontal strip; item clicks are given an empty
     * listener, so the strip is display only.
     */
    private fun initRvShangPin(rv: RecyclerView) {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        rv.layoutManager = layoutManager
        rv.setHasFixedSize(true)
        circleShopAdapter = CircleShopAdapter(App.mProductLists, this, CircleShopAdapter.CircleShopAdapterOnClickListener { _, _ -> })
        rv.adapter = circleShopAdapter
    }


    /**
     * Refreshes the product strip after App.mProductLists changes, either in getEditData or from
     * another screen.
     */
    private fun notifyCircle() {
        circleShopAdapter!!.notifyDataSetChanged()
    }

    /**
     * App.mProductLists is app-wide state, so it is redrawn on every resume to show whatever it
     * holds after coming back from another screen.
     */
    override fun onResume() {
        super.onResume()
        notifyCircle()
    }





    /**
     * 获取编辑数据
     */
    private fun getEditData(id:Int) {
        // Clears the image adapter before loading; the adapter must already exist, which the order
        // in onCreate ensures.
        mAdapterOut!!.clear()
        customDialog.show()
        val user = Session.getInstance().getUser(this)
        // Posts the user id and content id through EditCircleInterface; onComplete runs with the
        // parsed EditCircle and fills every part of the form.
        val webService: WebService<EditCircle> =
            object : WebService<EditCircle>(this@EditContentActivity, EditCircleInterface(), user.userId, id) {
                override fun onComplete(result: EditCircle) {
                    customDialog.dismiss()
                    // Replaces the shared product list with the post's products rather than
                    // appending, so products from an earlier screen do not carry over.
                    App.mProductLists.clear()
                    App.mProductLists.addAll(result.productInfo)
                    notifyCircle()
                    findViewById<EditText>(R.id.tv_publish_title)?.setText(result.title)
                    // Keeps fileType equal to the stored post type so a later publish sends the
                    // same kind unless the user picks another.
                    fileType=result.type.toString()
                    // Type 1 images are added after the existing placeholder entry, so for example
                    // three server images make mOutAttachments size 4 and checkStatus locks the
                    // file and video buttons.
                    if(result.type==1){
                        for(i in 0 until result.imgList.size){
                            val enItem=UploadImgDataEntity()
                            enItem.oss=result.imgList[i].imgOss
                            enItem.show=result.imgList[i].imgSrc
                            mOutAttachments.add(enItem)
                        }
                        showOut()
                        checkStatus()
                    }else if(result.type==2){
                        for(i in 0 until result.videoInfo.size){
                            val enItem=UploadFileVideoDataEntity()
                            enItem.id=result.videoInfo[i].videoId
                            enItem.original=result.videoInfo[i].file_name
                            videoStrList.add(enItem)
                        }
                        showVideoOut()
                        checkStatus()
                    }else if(result.type==3){
                        for(i in 0 until result.fileInfo.size){
                            val enItem=UploadFileVideoDataEntity()
                            enItem.id=result.fileInfo[i].fileId
                            enItem.original=result.fileInfo[i].file_name
                            fileStrList.add(enItem)
                        }
                        showFileOut()
                        checkStatus()
                    }
                    // Tag ids are added to tipsList and nothing clears it first; pushData removes
                    // any duplicates later.
                    if(result.categoryInfo!=null){
                        for(i in 0 until result.categoryInfo.size){
                            tipsList.add(result.categoryInfo[i].categoryId)
                        }
                    }
                }

                // On failure only the loading dialog is closed, and the form stays empty.
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }
            }
        webService.getWebDataWithoutProgress()
    }




    /**
     * Sets up the title bar, the back and publish actions, the attachment and label lists and the
     * permission request; onCreate calls it once before any data is loaded.
     */
    private fun initBar() {

        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = "发布内容"
        tv_title.setTextColor(Color.BLACK)
        val tv_right = findViewById<TextView>(R.id.tv_right)
        tv_right.text = "发布"
        // 左侧点击返回
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                finish()
            }
        })


        // 右侧点击事件
        findViewById<TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                pushData()
            }
        })
        // The empty placeholder entry that every size check on mOutAttachments allows for; it
        // needs to be added before showOut creates the adapter on this list.
        mOutAttachments.add(UploadImgDataEntity())

       // Must come before showOut, since showOut attaches the drag helper and adapter to rv_ou and
       // relies on its layout manager set here.
       initRecycleView(findViewById(R.id.rv_ou))
        // Request code 31 is the only code permissionSucceed responds to.
        permissionUtil.setCallBack(this)
        permissionUtil.applyMultiPermission(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            31
        )
        showOut()
        // Touching the title hides the tag panel; returning false lets the EditText still handle
        // the touch for focus and cursor.
        findViewById<EditText>(R.id.tv_publish_title)?.setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                val layout = findViewById<LinearLayout>(R.id.tv_biaoqians)
                layout?.visibility = View.GONE
                return false
            }
        })
    }





    @OnClick(

        R.id.ll_wenjian,
        R.id.ll_image,
        R.id.ll_shipin,
        R.id.tv_addLabel,
        R.id.ll_biaoqian,
        R.id.ll_shangpin

    )
    /**
     * Bound by ButterKnife to the six views below. Each call installs direct listeners on those
     * views and on tv_manage, which replace the ButterKnife ones, then calls view.performClick()
     * so the clicked view's new listener runs this time too.
     */
    fun onViewClicked(view: View) {




        //标签管理
        findViewById<TextView>(R.id.tv_manage).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@EditContentActivity, LabelManagementActivity::class.java)
                intent.putExtra("CircleItem", getIntent().getSerializableExtra("CircleItem"))
                startActivityForResult(intent, 6)
            }
        })


        //显示标签
        findViewById<LinearLayout>(R.id.ll_biaoqian).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                getDatas()
                hideKeyBand(view)
                val layout = findViewById<LinearLayout>(R.id.tv_biaoqians)
                layout.visibility = View.VISIBLE
            }
        })


        //选择商品
        findViewById<LinearLayout>(R.id.ll_shangpin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                startActivity(Intent(this@EditContentActivity, ShopCircleMallActivity::class.java))


            }
        })


        //添加标签
        findViewById<TextView>(R.id.tv_addLabel).setOnClickListener(AddLabelClickListener(this))


        //添加图片
        findViewById<LinearLayout>(R.id.ll_image).setOnClickListener(object : View.OnClickListener {
            // Sets type "1" first so the later photo result is packed as images; addPics is left
            // to the adapter.
            override fun onClick(view: View) {

                fileType= "1"
                mAdapterOut!!.addPics()

            }
        })



        //选择文件
        findViewById<LinearLayout>(R.id.ll_wenjian).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                    // The file picker is set to 20 files at most and 20 for maxSize, with matching
                    // messages shown to the user.
                    val resources = ZFileConfiguration.ZFileResources(R.drawable.ic_zfile_other)
                    // Set before the picker opens, because the result for code 4096 is read only
                    // while fileType is "3".
                    fileType= "3"
                    configuration = ZFileConfiguration.Build()
                        .resources(resources)
                        .boxStyle(1)
                        .maxLength(20)
                        .maxSize(20)
                        .maxSizeStr("您只能选取小于" + 20 + "M的文件")
                        .maxLengthStr("最多选" + 20 + "个文件")
                        .build()
                    //初始化文件管理器
                    ZFileManageHelp.getInstance().setConfiguration(configuration!!).start(this@EditContentActivity)



            }
        })


        //选择视频
        findViewById<LinearLayout>(R.id.ll_shipin).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // Set before the picker opens, because the result for code 9004 is read only while
                // fileType is "2".
                fileType= "2"
                // One video only, with no images, returned under request code 9004.
                ImagePicker.getInstance()
                    .setTitle("选择视频")
                    .showImage(false)//是否显示图片
                    .showVideo(true)//是否显示视频
                    .setSingleType(true)//设置图片视频不能同时选择
                    .setMaxCount(1)
                    .setImageLoader(GlideLoader())
                    .start(this@EditContentActivity, 9004)



            }
        })
        // Applies the current lock state to the buttons whose listeners were just set.
        checkStatus()
        view.performClick()




    }


    /**
     * Lets only one attachment kind be chosen: images first, then files, then videos, otherwise
     * all three open. For example, two image entries (placeholder plus one) disable files and
     * video and grey their icons.
     */
    fun checkStatus() {
        if (mOutAttachments.size > 1) {
            findViewById<LinearLayout>(R.id.ll_wenjian).isClickable = false
            findViewById<LinearLayout>(R.id.ll_image).isClickable=true
            findViewById<LinearLayout>(R.id.ll_shipin).isClickable = false
            findViewById<ImageView>(R.id.iv_shipin).setImageResource(R.drawable.ic_shipin_gray2)
            findViewById<ImageView>(R.id.iv_wenjian).setImageResource(R.drawable.ic_wenjian_gray2)
            findViewById<ImageView>(R.id.iv_tuwen).setImageResource(R.drawable.ic_tupian)
        }else  if (fileStrList.size >= 1) {
            findViewById<LinearLayout>(R.id.ll_wenjian).isClickable = true
            findViewById<LinearLayout>(R.id.ll_image).isClickable=false
            findViewById<LinearLayout>(R.id.ll_shipin).isClickable = false
            findViewById<ImageView>(R.id.iv_shipin).setImageResource(R.drawable.ic_shipin_gray2)
            findViewById<ImageView>(R.id.iv_wenjian).setImageResource(R.drawable.ic_wenjian)
            findViewById<ImageView>(R.id.iv_tuwen).setImageResource(R.drawable.ic_tupian_gray2)
        } else if (videoStrList.size >= 1) {
            findViewById<LinearLayout>(R.id.ll_wenjian).isClickable = false
            findViewById<LinearLayout>(R.id.ll_image).isClickable=false
            findViewById<LinearLayout>(R.id.ll_shipin).isClickable = true
            findViewById<ImageView>(R.id.iv_shipin).setImageResource(R.drawable.ic_shipin)
            findViewById<ImageView>(R.id.iv_wenjian).setImageResource(R.drawable.ic_wenjian_gray2)
            findViewById<ImageView>(R.id.iv_tuwen).setImageResource(R.drawable.ic_tupian_gray2)
        }else {
            findViewById<LinearLayout>(R.id.ll_image).isClickable=true
            findViewById<LinearLayout>(R.id.ll_wenjian).isClickable = true
            findViewById<LinearLayout>(R.id.ll_shipin).isClickable = true
            findViewById<ImageView>(R.id.iv_shipin).setImageResource(R.drawable.ic_shipin)
            findViewById<ImageView>(R.id.iv_wenjian).setImageResource(R.drawable.ic_wenjian)
            findViewById<ImageView>(R.id.iv_tuwen).setImageResource(R.drawable.ic_tupian)
        }
    }










    //隐藏键盘
    fun hideKeyBand(v: View) {
        // Uses the window token of the given view, so any view attached to this window will do.
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }



    //提交标签
    fun categorySave(entry: String) {
        // Nothing happens when there is no logged-in user.
        val user = Session.getInstance().getUser(this@EditContentActivity)
        if (user != null) {
            // Sends the new label text with the user, merchant and circle ids.
            val webService = object : WebService<Int>(this@EditContentActivity, LabelManageInterface(), user.userId, user.merchantId, circleItem.starId, entry) {
                override fun onComplete(result: Int) {
                    // A result of 0 counts as success and reloads the label list; any other result
                    // is ignored without a message.
                    if(result==0){
                        //添加标签成功

                        getDatas()
                    }


                }

                // Server errors are shown to the user as a toast.
                override fun onError(returnCode: Int, errorMsg: String) {

                    ToastUtils.showErrorMsg(this@EditContentActivity, errorMsg)
                }
            }
            webService.getWebDataWithoutProgress()
        }

    }


    //发布；
    private fun pushData() {
        // Publishing needs a non-empty title; for example a blank title shows the message and
        // sends nothing.
        val edtitle = findViewById<EditText>(R.id.tv_publish_title)
        if( TextUtils.isEmpty(edtitle.text.toString())){
            ToastUtils.showMsg(this,"内容不能为空")
            return
        }
            // The dialog is shown before the user check, so the null-user path below must dismiss
            // it.
            customDialog.show()
            val user = Session.getInstance().getUser(this@EditContentActivity)
            // Only the list that matches fileType is packed, even if other lists still hold
            // entries; an unknown fileType leaves it empty.
            val fileStr = StringBuilder()
            // For example, videos with ids 7 and 9 give "7,9"; images give the joined oss paths
            // from getImageUrl.
            when (fileType) {
                "1" //图文
                -> fileStr.append(getImageUrl(mOutAttachments))
                "2" //视频
                -> for (entity in videoStrList) {
                    if (fileStr.length > 0) {
                        fileStr.append(",")
                    }
                    fileStr.append(entity.id)
                }
                "3" //文件
                -> for (entity in fileStrList) {
                    if (fileStr.length > 0) {
                        fileStr.append(",")
                    }
                    fileStr.append(entity.id)
                }
            }

            if (user == null) {
                customDialog.dismiss()
                return
            }
        // Dedups in place, keeping the first of each id, so for example ["3","5","3"] becomes
        // "3,5" below.
        removeDuplicate(tipsList)

            val orderStr = StringBuilder()
            for (trainingEntity in tipsList) {
                if (orderStr.isNotEmpty()) {
                    orderStr.append(",")
                }
                orderStr.append(trainingEntity)
            }



            // The title is read again from the EditText here, so it carries the #tag# text as
            // typed; contentId 0 marks a new post.
            val webService: WebService<Int> =
                object : WebService<Int>(
                    this@EditContentActivity,
                    PublishContentInterface(),
                    user.userId,
                    user.merchantId,
                    circleItem.starId,
                    findViewById<EditText>(R.id.tv_publish_title).text.toString(),
                    orderStr.toString(),
                    fileStr.toString(),
                    fileType,
                    contentId
                ) {
                    // On success the screen closes; on error the dialog closes and the form stays
                    // as it is.
                    override fun onComplete(result: Int) {
                        customDialog.dismiss()
                        Toast.makeText(
                            this@EditContentActivity,
                            "发布成功",
                            Toast.LENGTH_LONG
                        ).show()
                        finish()
                    }

                    override fun onError(returnCode: Int, errorMsg: String) {
                        customDialog.dismiss()
                    }
                }
            webService.getWebDataWithoutProgress()


    }

    /**
     * 动态权限申请成功后调用
     */
    override fun permissionSucceed(requestCode: Int) {
        // Only the request made in initBar sets the flag.
        if (requestCode == 31) {
            hasPermission = true
        }
    }

    override fun permissionFailed(requestCode: Int) {}
    /**
     * Forwards the system result to PermissionUtil so that it can call permissionSucceed or
     * permissionFailed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permission: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults)
        permissionUtil.attachRequestPermissionsResult(requestCode, permission, grantResults)
    }


    /**
     * Opens the photo picker; cell_photo is the count computed in addPic, and the picked photos
     * come back through the last branch of onActivityResult.
     */
    private fun selectAttach(cell_photo: Int) {
        //启用图片选择器
        ImagePickerInstance.getInstance().photoSelect(this, cell_photo, true, 99);
    }




    /**
     * Builds the image adapter once and just redraws it on later calls, so the first call also
     * attaches the drag helper to rv_ou.
     */
    fun showOut() {
        if (mAdapterOut == null) {
            mAdapterOut = object : PubAttachmentAdapter(mOutAttachments, this@EditContentActivity) {
                // After an image is deleted, the attachment buttons may unlock again.
                override fun del() {
                    checkStatus()
                }
                override fun addPic() {
                    type = 1
                    // Allows up to 20 real images: the placeholder takes one slot, so with only
                    // the placeholder (size 1) this asks for 20, and with four images (size 5) it
                    // asks for 16.
                    selectAttach(20 - mOutAttachments.size + 1)
                }
            }
            helper.attachToRecyclerView(findViewById(R.id.rv_ou))
            findViewById<RecyclerView>(R.id.rv_ou).adapter = mAdapterOut
        } else {
            mAdapterOut!!.notifyDataSetChanged()
        }
    }

    /**
     * Makes every #text# run in desc a clickable span with a fixed colour and no underline, and
     * gives the TextView link movement only when there is at least one match.
     */
    private fun setTextView(desc: String, tv: TextView?): CharSequence {
        // Matches a # followed by one or more characters that are not #, | or ., then a closing #.
        val mPattern = Pattern.compile("#([^\\#|.]+)#")
        val spannableString = SpannableString(desc)
        val mMatcher = mPattern.matcher(desc)

        //有标签时让TextView响应点击
        if (mMatcher.find()) {
            tv!!.movementMethod = LinkMovementMethod.getInstance()
            // The probe find() moved the matcher forward, so it is reset to start the loop from
            // the first match.
            mMatcher.reset() //重置匹配位置
        }
        while (mMatcher.find()) {
            val tag = "#" + mMatcher.group(1) + "#" //得到#一次#中间的内容
            // The opening # sits one character before group 1. For example, in "hi #tag# x" group
            // 1 starts at 4, so start is 3 and end is 3 + 5 = 8.
            val start = mMatcher.start(1) - 1 //记录文本在整个文档中的开始位置
            val end = start + tag.length //记录文本在整个文档中的结束位置
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Log.e("MyClickSpan", "onClick-----$tag")
                        Toast.makeText(this@EditContentActivity, "您点击的内容是：$tag", Toast.LENGTH_LONG)
                            .show()
                    }

                    // Keeps the tag colour fixed and takes away the default link underline.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = Color.parseColor("#203854")
                        ds.isUnderlineText = false
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Rebuilds the adapter on every call; the file and video adapters share the rv_ou_file list,
     * so whichever is set last is the one shown.
     */
    fun showFileOut() {
        // addPic here only refreshes the button locks, not a picker.
        publishFileAdapter = object : PublishAdapter(fileStrList, this@EditContentActivity) {
            override fun addPic() {
               checkStatus()
            }
        }
        findViewById<RecyclerView>(R.id.rv_ou_file).adapter = publishFileAdapter
    }


    fun showVideoOut()  {

        publishVideoAdapter = object : PublishAdapter(videoStrList, this@EditContentActivity) {
            override fun addPic() {
                checkStatus()
            }
        }
        findViewById<RecyclerView>(R.id.rv_ou_file).adapter = publishVideoAdapter

    }

    /**
     * One call per file: it wraps the map, whose "upfile" key holds the path, in a FetchUploadTask
     * with a fresh FileUploadWebInterface and starts it.
     */
    private fun fetchUpload(fileMap: MutableMap<String, String>) {
        val fuwi = FileUploadWebInterface()
        FetchUploadTask(
            this, fuwi, fileMap,
            this, fuwi, null, fileMap
        ).upload()
    }

    /**
     * Same pattern as fetchUpload, for type "3" files through FilesUploadWebInterface.
     */
    private fun fetchFileUpload(fileMap: MutableMap<String, String>) {
        val fuwi = FilesUploadWebInterface()
        FetchFileUploadTask(
            this, fuwi, fileMap,
            this, fuwi, null, fileMap
        ).upload()
    }

    /**
     * Same pattern as fetchUpload, for type "2" videos through FilesVideoUploadWebInterface.
     */
    private fun fetchVideoUpload(fileMap: MutableMap<String, String>) {
        val fuwi = FilesVideoUploadWebInterface()
        FetchVideoUploadTask(
            this, fuwi, fileMap,
            this, fuwi, null, fileMap
        ).upload()
    }



    /**
     * Sends each picker result to its upload path by request code, and each branch also checks
     * fileType so that only the picker opened last counts.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if(requestCode==4096){
            if(fileType=="3") {
                    // Every chosen file is uploaded on its own, with a new map for each.
                    val selectList: List<ZFileBean>? =
                        ZFileManageHelp.getInstance().getSelectData(requestCode, resultCode, data)
                    if (selectList != null && selectList.isNotEmpty()) {
                        for (file in selectList) {
                            val path = file.filePath;
                            val fileMap: MutableMap<String, String> = HashMap()
                            fileMap["upfile"] = path
                            //普通文件上传
                            fetchFileUpload(fileMap)

                        }
                    }
            }
        }else if(requestCode==9004){
            if(fileType=="2") {
                    val resultList = data?.getStringArrayListExtra("selectItems")
                    if (resultList != null && resultList.size > 0) {
                        try {
                            // Videos over 50 MB are refused with a message; if reading the size
                            // throws, the error is printed and the upload still goes ahead.
                            if (getFileSize(File(resultList[0])).toDouble() > 50) {
                                Toast.makeText(
                                    this,
                                    "请选择50M以内的视频",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Only the first selected path is used, in line with the picker's limit of
                        // one.
                        val fileMap: MutableMap<String, String> = HashMap()
                        fileMap["upfile"] = resultList[0]
                        fetchVideoUpload(fileMap)
                    }
            }
        }else{
            // Any other request code that returns RESULT_OK is read as a photo list under the
            // "photos" extra.
            if (resultCode == Activity.RESULT_OK) run {
                //会进入这里说明有返回图片的选择
                /**拿到返回的数据数组 */
                val photos: List<String>? = data!!.extras!!.getSerializable("photos") as List<String>?
                Log.e("resultCode", photos.toString())
                if (photos != null&&photos.isNotEmpty()) {
                    for (i in 0 until photos.size) {
                        // A new map for each photo, because each compression finishes on its own
                        // and starts its own upload.
                        val fileMap: MutableMap<String, String> = HashMap()
                        Log.e("ssssssssssssssssss",photos[i])
                        // Luban leaves images under 100 KB uncompressed; each result goes to
                        // fetchUpload.
                        Luban.with(this)
                            .load(photos[i])
                            .ignoreBy(100)
                            .filter(LubanCompressionPredicate)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {}
                                override fun onSuccess(file: File) {
                                    fileMap["upfile"] = file.toString()
                                    fetchUpload(fileMap)
                                }

                                // A failed compression is dropped silently and that photo is not
                                // uploaded.
                                override fun onError(e: Throwable) {}
                            }).launch()
                    }
                }
            }
        }
    }
    /**
     * Gives the size in megabytes with two decimals; for example 1,572,864 bytes / 1,048,576 =
     * 1.5, formatted "1.50".
     */
    fun getFileSize(file: File): BigDecimal {
        var size: Long = 0
        // A missing file is logged and treated as size 0.
        if (file.exists()) {
            // available() on a newly opened file stream is taken as the byte count; the stream is
            // closed by use.
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        // Locale.US keeps "." as the decimal separator so that BigDecimal can parse the formatted
        // text.
        val df = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US))
        val fileSizeString = df.format(size / 1048576.00)
        return  BigDecimal(fileSizeString)
    }

    /**
     * Sets up the horizontal image list passed in, the horizontal file and video list, and the
     * vertical tag list with its click handling.
     */
    private fun initRecycleView(rv: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this@EditContentActivity)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = linearLayoutManager
        rv.setHasFixedSize(true)

        val linearLayoutManager1 = LinearLayoutManager(this@EditContentActivity)
        linearLayoutManager1.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rv_ou_file).layoutManager = linearLayoutManager1
        findViewById<RecyclerView>(R.id.rv_ou_file).setHasFixedSize(true)

        // 标签
        val rv_label = findViewById<RecyclerView>(R.id.rv_label)
        // Tag list, filled by getDatas through mStores.
        rv_label.layoutManager = LinearLayoutManager(this@EditContentActivity)
        rv_label.setHasFixedSize(true)
        rv_label.setItemAnimator(DefaultItemAnimator())
        mAdapter = LabelAdapter(
            mStores, this@EditContentActivity,
            object : LabelAdapter.LabelAdapterOnClickListener {
                override fun onClick(entry: String, id: Int?) {
                    // Appends the picked tag as #entry# between spaces to the title.
                    findViewById<EditText>(R.id.tv_publish_title)!!.append(Html.fromHtml("&nbsp<span style='color:red'>#$entry#</span>&nbsp"))

                    // Then re-sets the whole title from its plain text through setTextView, so
                    // every #…# run, old or new, becomes a clickable span.
                    findViewById<EditText>(R.id.tv_publish_title)!!.setText(setTextView(findViewById<EditText>(R.id.tv_publish_title)!!.text.toString(), findViewById<EditText>(R.id.tv_publish_title)!!))
                    // Records the tag id; a tag clicked twice is added twice until pushData
                    // dedups.
                    tipsList.add(id!!.toString()+"")
                }
            })
        rv_label.adapter = mAdapter
    }


    /**
     * Allows drag-only reordering of the image list: rv_ou has a horizontal LinearLayoutManager,
     * so items move left or right, and swipe is off.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            // Grid layouts drag in all four directions, linear ones only sideways, any other
            // layout not at all.
            val dragFlags: Int = if (recyclerView.layoutManager is GridLayoutManager) {
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                0
            }

            // 只允许拖拽，不允许侧滑
            return makeMovementFlags(dragFlags, 0)
        }

        /**
         * 当拖拽时回调
         * @param recyclerView 当前RecyclerView
         * @param viewHolder 拖动的ViewHolder
         * @param target 目标的ViewHolder
         */
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {

            //当前按住的条目
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition
            // Moves the dragged entry one step at a time so the others shift by one; for example
            // moving 1 to 3 swaps (1,2) then (2,3).
            if (fromPosition < toPosition) {
                for (item in fromPosition until toPosition) {
                    Collections.swap(mOutAttachments, item, item + 1)
                }
            } else if (fromPosition >= toPosition + 1) {
                for (item in fromPosition downTo toPosition + 1) {
                    Collections.swap(mOutAttachments, item, item - 1)
                }
            }
            // The list is already reordered, so only the move animation is reported here.
            mAdapterOut!!.notifyItemMoved(fromPosition, toPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        // A long press starts the drag, without needing a drag handle.
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        /**
         * 当长按选中条目的时候回调
         * actionState 状态
         */
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // While an item is held it turns red and the device vibrates for 70 ms.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(Color.RED)
                //震动效果
                val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        /*
      手指松开回调
    */
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // On release the highlight is cleared and the whole list is redrawn.
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(0)
            mAdapterOut!!.notifyDataSetChanged()
        }
    })



    /**
     * Joins the non-empty oss values with commas; for example "a", "" and "b" give "a,b", and a
     * list with only the placeholder gives "".
     */
    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String {
        val pCertiImage = StringBuilder()

        for (i in pCertiAttachments.indices) {
            if (!TextUtils.isEmpty(pCertiAttachments[i].oss)) {
                pCertiImage.append(pCertiAttachments[i].oss)
                pCertiImage.append(",")
            }
        }
        val param:String
        if (TextUtils.isEmpty(pCertiImage.toString())) {
            param = ""
        } else {
            // Drops the trailing comma added after the last entry.
            param = pCertiImage.toString().substring(0, pCertiImage.toString().length - 1)
        }
        return param
    }

    companion object {
        /**
         * 删除ArrayList中重复元素，保持顺序
         */
        private fun removeDuplicate(list: MutableList<String>) {
            // The set records ids already seen; only their first occurrences are copied, so the
            // original order is kept.
            val set: HashSet<String> = java.util.HashSet<String>(list.size)
            val newList: MutableList<String> = java.util.ArrayList<String>(list.size)
            for (element: String in list) {
                if (set.add(element)) {
                    newList.add(element)
                }
            }
            // Changes the given list in place, so tipsList itself ends up deduplicated.
            list.clear()
            list.addAll(newList)
        }
    }
    /**
     * Loads the tags for this user and circle into mStores; mAdapter needs to exist, which
     * initRecycleView makes sure of during initBar.
     */
    private fun getDatas() {

        val user = Session.getInstance().getUser(this@EditContentActivity)
        if (user != null) {
            val mIntegralFlowList: WebService<List<CategoryList>> =
                object : WebService<List<CategoryList>>(this@EditContentActivity, LabelListInterface(), user.userId,circleItem.starId) {
                    override fun onComplete(result: List<CategoryList>) {
                        // Replaces the list rather than appending, so repeated loads after adding
                        // labels do not show duplicates; errors leave the old list as it was.
                        mStores.clear()
                        mStores.addAll(result)
                        mAdapter!!.notifyDataSetChanged()
                    }

                    override fun onError(returnCode: Int, errorMsg: String) {
                    }
                }
            mIntegralFlowList.getWebDataWithoutProgress()
        }
    }

}
