/*
 * Lets a merchant create a new product or edit an existing one: title, category, main image, one
 * or more spec rows with prices, a remark, and an ordered list of text, image and video content
 * blocks. The "id" extra picks the mode, and edit mode loads the product and fills every view
 * before the user changes anything. Images and videos go picker, then crop or size check, then
 * compression for images, then upload. Each upload result either becomes the main image or is
 * appended to mIdAttachments, which showId renders. Save reads mRuleViews and mIdAttachments into
 * a GoodsBean, sends it, and closes the screen on success.
 */
package com.prireno.mxn.activity.workstation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import butterknife.ButterKnife

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.base.NavigateBaseActivity
import com.raldaren.emilibrary.tool.ToastUtils
import com.raldaren.emilibrary.utils.ScreenUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.bean.GoodsBean
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.bean.workstation.Sizelist
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.AddEditProductInterface
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.ProductDetailsInterface
import com.prireno.mxn.widget.CountEditText
import com.prireno.mxn.widget.workstation.GoodInfoItemView
import com.yalantis.ucrop.UCrop
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Collections

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class AddGoodActivity : NavigateBaseActivity() {
    /**
     * Product loaded in edit mode; it stays null for a new product. Save reads its productId and
     * uses its category as a fallback.
     */
    private var mGoodsBean: GoodsBean? = null
    /**
     * Taken from the "id" extra; 0 means a new product.
     */
    private var mProductId: Int = 0
    /**
     * Spec entries built from the row views; navigateRightClick clears and refills it on every
     * save attempt.
     */
    private val mSizeList = ArrayList<Sizelist>()
    /**
     * Spec row views in the order they were added. Save reads only this list, so a row must be
     * added to or removed from both this list and ll_standard.
     */
    private val mRuleViews = ArrayList<View>()
    /**
     * Routes the next finished image upload: 1 is set by the main image edit icon and 2 by the
     * image block button. fetchUpload reads the value when the upload completes, not when it
     * starts.
     */
    var type = 0 //1商品主图 2详情图片
    /**
     * Storage key of the main image, sent as imgSrc on save. It stays empty until an upload or a
     * product load sets it, and save refuses an empty value.
     */
    var mainImgOss = ""//主图
    /**
     * Starts at -1 and is replaced by the loaded product's category or by the label screen's
     * answer; navigateRightClick treats 0 as "no new choice".
     */
    private var categoryId = -1
    /**
     * Text colour for read-only text blocks; colorBlak is used when they are editable.
     */
    private val colorGray = Color.parseColor("#aaaaaa")
    private val colorBlak = Color.parseColor("#000000")
    /**
     * Content blocks: type 1 text, 2 image, 3 video. The list is sent as is on save, so its order
     * is the block order.
     */
    val mIdAttachments = ArrayList<UploadDataEntity>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN) //设置解决输入法挡住输入框的问题
        setContentView(R.layout.activity_add_good)
        ButterKnife.bind(this)
        setRightTitle("保存")
        // initView runs before initData, and both run after ButterKnife has bound the inflated
        // layout.
        initView()
        initData()

    }

    private fun initData() {
        // A missing extra also gives 0, so an intent without "id" opens in new-product mode.
        mProductId = intent.getIntExtra("id", 0)
        if (mProductId == 0) {
            title = "商品新增"
            // A new product starts with one spec row whose price fields read "0".
            addItem()
        } else {
            title = "商品编辑"
            // Edit mode leaves the views empty until the details request completes.
            fetchData()
        }
        // Click listeners are bound in both modes, right after the mode is chosen.
        onViewClicked()


    }

    private fun fetchData() {
        // The details request is keyed by the session user, the merchant and mProductId.
        val userBean = Session.getInstance().getUser(this)
        object : WebService<GoodsBean>(this, ProductDetailsInterface(), userBean.userId, userBean.merchantId, mProductId) {
            override fun onComplete(result: GoodsBean) {
                // Kept for save, which takes productId and the fallback category from it.
                mGoodsBean = result
                findViewById<EditText>(R.id.product_title).setText(result.title)
                findViewById<TextView>(R.id.item_label_content).setText(result.categoryName)
                // The category arrives as text and is held as an Int so save can compare it with
                // 0.
                categoryId = result.categoryId.toInt()
                if (mGoodsBean!!.imgInfo != null) {
                    val pathList = ArrayList<UploadImgDataEntity>()
                    for (img in mGoodsBean!!.imgInfo) {
                        val upload = UploadImgDataEntity()
                        upload.imgId = img.imgId
                        upload.oss = img.src
                        upload.show = img.imgShow
                        pathList.add(upload)
                    }
                }
                // Spec rows are built only when sizeInfo is present; otherwise edit mode shows no
                // rows, and save asks for one to be added.
                if (mGoodsBean!!.sizeInfo != null) {
                    editAddRule()
                }
                // mainImgOss keeps the storage key that save sends, while the ImageView loads the
                // display URL imgSrc.
                findViewById<CountEditText>(R.id.count_note).value = result.remark
                mainImgOss = result.imgSrcOss
                GlideTools.loadImg(this@AddGoodActivity, findViewById<ImageView>(R.id.iv_image), result.imgSrc)

                // Loaded blocks are appended to the list and drawn editable, so the user can
                // reorder or delete them straight away.
                mIdAttachments.addAll(result.content)
                showId(true)
            }

            override fun onError(returnCode: Int, errorMsg: String) {
                // A failed load closes the screen instead of showing an empty edit form.
                finish()
            }
        }.getWebData()
    }

    /**
     * Builds one spec row for each loaded sizeInfo entry. The first row gets no layout params, and
     * each later row gets a 10 dp top margin to separate it from the row above.
     */
    private fun editAddRule() {
        val size = mGoodsBean!!.sizeInfo.size
        for (i in 0 until size) {
            val ruleView = LayoutInflater.from(this).inflate(R.layout.product_standard, null)
            if (i > 0) {
                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val margin = ScreenUtils(this).dp2Px(10f)
                lp.topMargin = margin
                ruleView.layoutParams = lp
            }

            val priceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_price)
            val ruleItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_rule)
            val costItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_cost)
            val originPriceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_origin_price)

            priceItem.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
            costItem.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)

            val sizelist = mGoodsBean!!.sizeInfo[i]
            ruleItem.value = sizelist.sizeTitle
            // The tag carries the existing sizeId so save can send it back with the row; rows from
            // addItem have no tag.
            ruleItem.tag = sizelist.sizeId
            // Numbers become text by string concatenation; a retailPrice of 12.5 shows "12.5" and
            // 10 shows "10.0".
            priceItem.value = "" + sizelist.retailPrice
            costItem.value = "" + sizelist.costPrice

            originPriceItem.value = "" + sizelist.originalPrice
            // The row goes into both the container and mRuleViews, because save reads only
            // mRuleViews.
            findViewById<LinearLayout>(R.id.ll_standard).addView(ruleView)
            mRuleViews.add(ruleView)
            // Close removes the row from the screen and from mRuleViews, so it is neither shown
            // nor saved.
            ruleView.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    findViewById<LinearLayout>(R.id.ll_standard).removeView(ruleView)
                    mRuleViews.remove(ruleView)
                }
            })
        }
    }

    private fun initView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker, crop and video results are handled only when the result is RESULT_OK; resultCode
        // 4 from the label screen is a separate branch below.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Gallery pick started by the main image edit icon; the picked image is cropped at
                // a 5:5 ratio, that is a square.
                9 -> {
                    cropRawPhoto(data!!.data, 5f, 5f)

                }
                // Cropped image read with UCrop.getOutput. It is compressed and then uploaded, and
                // type is still 1 from the edit icon, so it becomes the main image.
                69 -> {
                    val vehicleImgMap = HashMap<String, String>()
                    val head_uri = UCrop.getOutput(data!!)
                    // With Luban, images up to 100 KB skip compression, and the filter passes only
                    // non-empty paths.
                    Luban.with(this).load(head_uri) //传人要压缩的图片
                            .ignoreBy(100)  //忽略不压缩图片的大小
                            .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {}

                                override fun onSuccess(file: File) {
                                    // "upfile" is the key the upload map uses for the local file
                                    // path.
                                    vehicleImgMap["upfile"] = file.toString()
                                    fetchUpload(vehicleImgMap)
                                }

                                override fun onError(e: Throwable) {
                                    ToastUtils.showMsg(this@AddGoodActivity, "图片压缩失败")
                                }
                            }).launch()
                }
                // Single video chosen through selectVideo; the selected paths arrive in the
                // "selectItems" extra.
                9004 -> {
                    if (data == null)
                        return
                    val images = data.getStringArrayListExtra("selectItems")
                            ?: return
                    if (images.size > 0) {
                        try {
                            // getFileSize returns megabytes with two decimals, so a
                            // 52,428,800-byte file gives 50.00 and is accepted, while 50.01 is
                            // rejected. If reading the size throws, the error is only printed and
                            // the upload still goes ahead.
                            val size = getFileSize(File(images[0]))
                            if (size.toDouble() > 50) {
                                Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val vehicleImgMap = HashMap<String, String>()
                        // The video is uploaded from its original path without compression.
                        vehicleImgMap["upfile"] = images[0]
                        fetchVideoUpload(vehicleImgMap)
                    }
                }
                // Image blocks picked through selectImage. Each returned path is compressed and
                // uploaded on its own.
                99 -> {
                    val extras = data!!.extras
                    // A missing "photos" extra gives null and ends the handling without a message.
                    val photos = extras!!.getSerializable("photos") as List<String>?
                    Log.e("resultCode", "$photos")
                    if (photos == null) {
                        return
                    }
                    if (photos.size > 0) {
                        for (i in photos.indices) {
                            // Each photo gets its own map, so one compression callback never
                            // changes the path another photo uploads.
                            val vehicleImgMap = HashMap<String, String>()
                            Luban.with(this).load(photos[i]) //传人要压缩的图片
                                    .ignoreBy(100)  //忽略不压缩图片的大小
                                    .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                                    .setCompressListener(object : OnCompressListener {
                                        override fun onStart() {}

                                        override fun onSuccess(file: File) {
                                            vehicleImgMap["upfile"] = file.toString()
                                            fetchUpload(vehicleImgMap)
                                        }

                                        override fun onError(e: Throwable) {
                                            ToastUtils.showMsg(this@AddGoodActivity, "图片压缩失败")
                                        }
                                    }).launch()

                        }
                    }
                }
            }
        } else if (resultCode == 4) {//新增标签返回
            // The label screen answers with resultCode 4, whatever the request code. It sends a
            // title and a categoryId; a missing categoryId reads as 0, and save then keeps the
            // loaded category.
            val labelTitle = data!!.getStringExtra("title")
            categoryId = data.getIntExtra("categoryId", 0)
            findViewById<TextView>(R.id.item_label_content).setText(labelTitle)

        }
    }

    private fun fetchVideoUpload(vehicleImgMap: Map<String, String>) {
        // Uploads the chosen video and appends the result as a type 3 block at the end of the
        // list.
        val webInterface = FilesVideoUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this, webInterface, null, vehicleImgMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                // The block stores the upload's oss key and its show URL, and showId plays the
                // show URL. A failed upload adds nothing and shows no message.
                mIdAttachments.add(UploadDataEntity(3, result.oss, result.show))
                showId(true)
            }

            override fun onError(returnCode: Int, errorMsg: String) {
            }
        }.upload()
    }

    /**
     * Starts a fixed-ratio crop to JPEG with the bottom controls hidden and free-style cropping
     * off. The output goes to a new file in a folder on external storage, and UCrop returns the
     * result to onActivityResult, where the 69 branch reads it.
     */
    fun cropRawPhoto(uri: Uri?, aspectratio_x: Float, aspectratio_y: Float) {

        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))//设置toolbar的颜色
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))//设置状态栏颜色
        options.setHideBottomControls(true)//隐藏底部工具
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)//设置图片格式
        options.setFreeStyleCropEnabled(false)//设置自由裁剪
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false)


        val folder = Environment.getExternalStorageDirectory().path + File.separator + "棉晓南"
        val dirFile = File(folder)
        // The folder is created on first use, together with any missing parent directories.
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        // A millisecond timestamp names each crop file, so one crop does not overwrite an earlier
        // file.
        val file = File(dirFile, "${System.currentTimeMillis()}.jpg")
        val path = Uri.fromFile(file) //输出路径
        // The picked URI is asserted non-null here, so a result without data throws.
        UCrop.of(uri!!, path)//输入源和出入路径
                .withAspectRatio(aspectratio_x, aspectratio_y)//添加比例
                .withOptions(options)
                .start(this)
    }


    /**
     * Gives the size in megabytes rounded to two decimals: 1,572,864 bytes is 1.5 MB and is
     * returned as 1.50. A missing file is logged and counts as zero.
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal {
        var size: Long = 0
        if (file.exists()) {
            // use closes the stream after available() is read as the byte count.
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        // The "#.00" pattern keeps two decimals; zero formats as ".00", which BigDecimal still
        // parses as zero.
        val df = DecimalFormat("#.00")
        return BigDecimal(df.format(size / (1024.0 * 1024.0)))
    }

    /**
     * Uploads one compressed image and routes the result by the current type. Type 1 replaces the
     * main image and its preview; any other value appends a type 2 image block.
     */
    private fun fetchUpload(headImgMap: Map<String, String>) {
        val webInterface = FileUploadWebInterface()
        object : FetchUploadBase<UploadImgDataEntity>(this, webInterface, null, headImgMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                if (type == 1) {
                    mainImgOss = result.oss
                    GlideTools.loadImg(this@AddGoodActivity, findViewById<ImageView>(R.id.iv_image), result.show)
                } else {
                    // The new image block goes to the end of the list, and showId redraws every
                    // block so the arrows and indexes match the new size.
                    mIdAttachments.add(UploadDataEntity(2, result.oss, result.show))
                    showId(true)
                }
            }

            override fun onError(returnCode: Int, errorMsg: String) {
            }
        }.upload()
    }

    /**
     * Save checks the title, the main image and at least one spec row, in that order, and stops at
     * the first failure. Every spec row then needs a title, price, cost and original price before
     * anything is sent.
     */
    override fun navigateRightClick() {
        if (findViewById<EditText>(R.id.product_title).text.toString().length == 0) {
            ToastUtils.showMsg(this@AddGoodActivity, "请输入商品名称")
            return
        }
        if (mainImgOss.equals("")) {
            ToastUtils.showMsg(this@AddGoodActivity, "请上传商品主图")
            return
        }
        if (mRuleViews.size == 0) {
            ToastUtils.showMsg(this@AddGoodActivity, "请添加规格")
            return
        }

        // Cleared first so a save that failed part way does not leave earlier rows behind.
        mSizeList.clear()
        for (ruleView in mRuleViews) {
            val ruleItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_rule)
            val priceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_price)
            val costItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_cost)
            val numberItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_number)
            val originPriceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_origin_price)
            val rule = ruleItem.value
            val price = priceItem.value
            val cost = costItem.value
            val number = numberItem.value
            val originPrice = originPriceItem.value
            // The number field is read but not required, and it is not sent.
            if (rule.length == 0 || price.length == 0 || cost.length == 0
                    || originPrice.length == 0) {
                ToastUtils.showMsg(this@AddGoodActivity, "请完善规格信息")
                return
            }
            val sizelist = Sizelist()
            // Only rows built from a loaded product have a tag; new rows leave sizeId at its
            // default.
            if (ruleItem.tag != null) {
                val sizeId = "${ruleItem.tag}".toInt()
                sizelist.sizeId = sizeId
            }
            sizelist.retailPrice = price.toFloat()
            // Every row is sent with number 0.
            sizelist.number = 0
            sizelist.originalPrice = originPrice.toFloat()
            sizelist.costPrice = cost.toFloat()
            sizelist.sizeTitle = rule
            mSizeList.add(sizelist)
        }



        val userBean = Session.getInstance().getUser(this)
        val goodsBean = GoodsBean()
        goodsBean.userId = userBean.userId
        goodsBean.title = findViewById<EditText>(R.id.product_title).text.toString()
        // Edit mode sends categoryId when it is not 0. Otherwise it sends the loaded category, or
        // "0" when that is null. A new product always sends categoryId, which is "-1" if no label
        // was chosen.
        if (mGoodsBean != null) {

            goodsBean.categoryId = if (categoryId != 0) {
                categoryId.toString() + ""
            } else {

                if (mGoodsBean!!.categoryId != null)
                    mGoodsBean!!.categoryId
                else
                    categoryId.toString() + ""

            }
        } else {
            goodsBean.categoryId = categoryId.toString() + ""
        }
        // productId is set only in edit mode; commit checks it to pick the success message.
        if (mGoodsBean != null)
            goodsBean.productId = mGoodsBean!!.productId
        goodsBean.sizeInfo = mSizeList
        goodsBean.imgSrc = mainImgOss
        // Blocks go out in their current list order, with text already copied in by each block's
        // watcher.
        goodsBean.content =mIdAttachments
        goodsBean.remark =findViewById<CountEditText>(R.id.count_note).value
        commit(goodsBean)
    }

    private fun commit(data: GoodsBean) {
        // Sends the product. On success it shows an edit or a create message, depending on
        // productId, and closes the screen. On error it shows the returned message and keeps the
        // screen open so the user can retry.
        object : WebService<Int>(this, AddEditProductInterface(), data) {
            override fun onComplete(result: Int) {
                if (null == result) {
                    return
                }
                if (data.productId != 0) {
                    ToastUtils.showMsg(this@AddGoodActivity, "修改成功")
                } else {
                    ToastUtils.showMsg(this@AddGoodActivity, "新增成功")
                }
                // The label only names the expression; finish() closes this activity.
                AddGoodActivity@ finish()
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                ToastUtils.showMsg(this@AddGoodActivity, errorMsg)
            }
        }.getWebData()
    }

    /**
     * Binds the clicks that add spec rows, pick a label, pick images and videos, and add text
     * blocks.
     */
    fun onViewClicked() {
        findViewById<TextView>(R.id.item_product).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Adds a blank spec row under the existing ones.
                addItem()
            }
        })
        findViewById<LinearLayout>(R.id.ll_label).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                val intent = Intent(this@AddGoodActivity, GoodsLabelActivity::class.java)
                intent.putExtra("tag", "add")
                // Opens the label picker with request 88; its answer is handled by the resultCode
                // 4 branch, not by a request code check.
                startActivityForResult(intent, 88)
            }
        })
        findViewById<LinearLayout>(R.id.ll_tupian).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Type 2 is set before picking so finished uploads become image blocks.
                type = 2
                selectImage()
            }
        })
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Type 1 is set before the gallery opens so the crop, compress and upload path
                // ends as the main image; the result comes back under request 9.
                type = 1
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                // 开启Pictures画面Type设定为image
                startActivityForResult(intent, 9)
            }
        })
        findViewById<LinearLayout>(R.id.ll_video).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // One video at a time, returned under request 9004.
                selectVideo()
            }
        })
        findViewById<LinearLayout>(R.id.ll_wenzi).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Adds an empty text block at once; nothing is picked or uploaded.
                selectTuWen()
            }

        })
    }

    private fun selectImage() {
        // The picked photos come back under request 99, in the "photos" extra.
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99)
    }

    private fun selectTuWen() {
        // An empty type 1 block at the end of the list; its text fills in through the block's
        // watcher as the user types.
        val entity = UploadDataEntity(1, "", "")
        mIdAttachments.add(entity)
        showId(true)
    }

    /**
     * Rebuilds every content block view from mIdAttachments on each call. The list order is the
     * order saved with the product. Each row captures its index when it is built, so any change to
     * the list must be followed by another call, or the swap, delete and text handlers will act on
     * stale positions. With editable true the move and delete controls show and text is editable;
     * with false they are hidden and the text is greyed.
     */
    internal fun showId(editable: Boolean) {
        // Players are released before their rows are removed, so no video keeps playing from a
        // view that is gone.
        Jzvd.releaseAllVideos()
        // Old rows are dropped and every block is inflated again from the list.
        findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
        mIdAttachments.forEachIndexed { index, entity ->
            val i = index + 1
            // Text block. It has the same arrow and delete rules as image and video blocks, plus
            // an editable field.
            if (entity.type == 1) {

                var inflate = layoutInflater.inflate(R.layout.item_freeca_wenzi, null, false)
                if (editable) {

                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                    inflate.findViewById<EditText>(R.id.et_input).isEnabled = true
                    inflate.findViewById<EditText>(R.id.et_input).setTextColor(colorBlak)
                } else {

                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                    inflate.findViewById<EditText>(R.id.et_input).isEnabled = false
                    inflate.findViewById<EditText>(R.id.et_input).setTextColor(colorGray)
                }
                // A lone block gets both arrows grey and disabled, with no move listeners.
                if (mIdAttachments.size == 1) {
                    inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else {
                    // With three blocks, index 0 gets only an active down arrow, index 2 only up,
                    // and index 1 both. Down on index 0 swaps entries 0 and 1 and redraws.
                    if (index == 0) {
                        inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                        inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                        inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                            Collections.swap(mIdAttachments, index, index + 1)
                            showId(editable)
                        }

                    } else {
                        // The last block can only move up, which swaps it with the entry before
                        // it.
                        if (mIdAttachments.size == i) {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                        } else {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                            inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                                Collections.swap(mIdAttachments, index, index + 1)
                                showId(editable)
                            }
                        }

                    }
                }
                // Delete removes the block at its captured index and redraws, which renumbers
                // every remaining block.
                inflate.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    mIdAttachments.removeAt(index)
                    showId(editable)
                }
                // The text is set before the watcher is attached, so filling the field does not
                // write back into the list.
                inflate.findViewById<EditText>(R.id.et_input).setText(entity.content)
                findViewById<LinearLayout>(R.id.ll_content).addView(inflate)
                inflate.findViewById<EditText>(R.id.et_input).addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    override fun afterTextChanged(s: Editable?) {
                        // Each edit is copied into the entity, so save sends the typed text
                        // without reading the views.
                        mIdAttachments[index].content = s.toString()
                    }
                })
            } else if (entity.type == 2) {//上移[index-1]+[index] 下移[index]+[index+1] 最上不能上移 最下不能下移
                // Image block, shown with Glide from its show URL; it cannot be edited beyond
                // moving and deleting.
                var inflate = layoutInflater.inflate(R.layout.item_freeca_image, null, false)
                if (editable) {

                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                } else {
                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else {

                    if (index == 0) {
                        inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                        inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                        inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                            Collections.swap(mIdAttachments, index, index + 1)
                            showId(editable)
                        }

                    } else {
                        if (mIdAttachments.size == i) {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                        } else {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                            inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                                Collections.swap(mIdAttachments, index, index + 1)
                                showId(editable)
                            }
                        }

                    }
                }
                inflate.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    mIdAttachments.removeAt(index)
                    showId(editable)
                }
                Glide.with(this).load(entity.showUrl).into(inflate.findViewById<ImageView>(R.id.iv_image))
                findViewById<LinearLayout>(R.id.ll_content).addView(inflate)
            } else if (entity.type == 3) {
                // Video block, played inline from its show URL.
                var inflate = layoutInflater.inflate(R.layout.item_freeca_video, null, false)
                if (editable) {

                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.VISIBLE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                } else {
                    inflate.findViewById<ImageView>(R.id.iv_up).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_down).visibility = View.GONE
                    inflate.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
                }
                if (mIdAttachments.size == 1) {
                    inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                    inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                } else {
                    if (index == 0) {
                        inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = false
                        inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                        inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                            Collections.swap(mIdAttachments, index, index + 1)
                            showId(editable)
                        }

                    } else {
                        if (mIdAttachments.size == i) {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = false
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                        } else {
                            inflate.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                            inflate.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                            inflate.findViewById<ImageView>(R.id.iv_up).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_down).isEnabled = true
                            inflate.findViewById<ImageView>(R.id.iv_up).setOnClickListener {
                                Collections.swap(mIdAttachments, index - 1, index)
                                showId(editable)
                            }
                            inflate.findViewById<ImageView>(R.id.iv_down).setOnClickListener {
                                Collections.swap(mIdAttachments, index, index + 1)
                                showId(editable)
                            }
                        }

                    }
                }
                inflate.findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    mIdAttachments.removeAt(index)
                    showId(editable)
                }
                // The player is set up from showUrl with an empty title. Its back button and
                // battery and time bar are hidden because it sits inside the content list.
                inflate.findViewById<JzvdStd>(R.id.videoplayer).setUp(entity.showUrl, "", 0)
                inflate.findViewById<JzvdStd>(R.id.videoplayer).backButton.visibility = View.GONE
                inflate.findViewById<JzvdStd>(R.id.videoplayer).batteryTimeLayout.visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_content).addView(inflate)
            }

        }
    }

    /**
     * Video-only picker limited to one item, with thumbnails loaded through GlideLoader; the
     * result returns under 9004.
     */
    private fun selectVideo() {
        ImagePicker.getInstance()
                .setTitle("选择视频")   //设置标题
                .showImage(false)    //是否展示图片
                .showVideo(true)     //是否展示视频
                .setSingleType(true)//单独选照片或者视频
                .setMaxCount(1)     //最大选择图片数量
                .setImageLoader(GlideLoader())   //设置自定义图片加载器
                .start(this, 9004)
    }

    /**
     * Adds an empty spec row. Only rows after the first get a 10 dp top margin. The three price
     * fields take signed decimal input and start at "0", and no tag is set, so save sends no
     * sizeId for this row.
     */
    fun addItem() {
        val ruleView = LayoutInflater.from(this).inflate(R.layout.product_standard, null)
        if (mRuleViews.size > 0) {
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val margin = ScreenUtils(this).dp2Px(10f)
            lp.topMargin = margin
            ruleView.layoutParams = lp
        }
        val priceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_price)
        val costItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_cost)
        val originPriceItem = ruleView.findViewById<GoodInfoItemView>(R.id.item_origin_price)

        priceItem.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
        costItem.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
        originPriceItem.setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED)
        priceItem.value = "0"
        costItem.value = "0"
        originPriceItem.value = "0"
        findViewById<LinearLayout>(R.id.ll_standard).addView(ruleView)
        mRuleViews.add(ruleView)
        // Close removes the row from both the container and mRuleViews, as in editAddRule.
        ruleView.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                findViewById<LinearLayout>(R.id.ll_standard).removeView(ruleView)
                mRuleViews.remove(ruleView)
            }
        })
    }

    override fun onDestroy() {
        // Players are released before the base activity tears down.
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
