/*
 * Screen for creating or editing a flash-sale promotion: it gathers a title, a cover image, four
 * date-times, a remark, contact and music switches, a reorderable list of text, image and video
 * blocks, and the chosen products and stores, then sends them as one SeckillListBean. onCreate
 * fills the fields from a bean passed in the intent, or clears the shared App.mStore and
 * App.mUnionProductLists when none is passed. Other screens fill those shared lists, and onResume
 * redraws them each time this screen returns to the front. mIdAttachments holds the content
 * blocks, and showId rebuilds their views after every change. Picked media goes through
 * onActivityResult to cropping, compression and upload requests. saveData checks the fields before
 * building the bean, and the pickers and loading dialog made in onCreate must exist before any
 * click reaches showTime1-4 or saveData.
 */
package com.prireno.mxn.activity.seckill

import android.app.Activity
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
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.tool.ToastUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.seckill.shop.SeckillPromoListActivity
import com.prireno.mxn.activity.store.SelectStoreListActivity
import com.prireno.mxn.adapter.store.DelStoreAdapter
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.bean.seckill.SeckillListBean
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.union.seckill.SeckillSaveInterface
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
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_seckill_save.*
import kotlinx.android.synthetic.main.item_freeca_wenzi.view.*
import kotlinx.android.synthetic.main.item_freeca_image.view.iv_image
import kotlinx.android.synthetic.main.item_freeca_video.view.jzVideo

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class SeckillSaveActivity: AppCompatActivity() {
    /**
     * Date pickers created in the initTimerPicker methods and null until onCreate runs them.
     * mTimerPicker fills item_start_time, mTimerEndPicker fills item_end_time, mTimerPicker2 fills
     * item_get_start_time and mTimerEndPicker2 fills item_get_end_time.
     */
    private var mTimerEndPicker2: CustomDatePicker? = null
    private var mTimerPicker2: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    private var mTimerPicker: CustomDatePicker? = null
    private val storeId: String = ""
    private val storeName: String = ""
    var videoImg: String = "";
    /**
     * Empty for a new promotion and taken from the passed bean when editing. saveData copies it
     * unchanged into the saved bean.
     */
    private var promoId: String = ""
    /**
     * Comma-joined sizeId values of every size of every chosen product, rebuilt by saveData on
     * each save.
     */
    private var sizeIds: String = ""
    private var storeIds: String = ""
    private val isShare: String = "0"
    /**
     * String flag, "1" or "0", kept in step with switch_activity_phone by its listener and copied
     * into the saved bean.
     */
    private var isContact = "0"
    private val limitNumber: String = "0"
    private val isLimit: String = "0"
    private val isLimitBuy: String = "0"
    /**
     * String flag, "1" or "0", set by switch_music's listener and by onCreate when editing. It
     * tracks whether the music row is shown.
     */
    var isMusic = "0"
    /**
     * Starts at "0" and is replaced by the bean's music id only when the edited bean has a music
     * title. saveData always sends it.
     */
    internal var musicId = "0"
    /**
     * Bean read from the intent extra "UnionCardListBean". Null means the screen creates a new
     * promotion instead of editing one.
     */
    var unionCardListBean: SeckillListBean? = null
    /**
     * Ordered content blocks that showId renders, where type 1 is text, 2 is an image and 3 is a
     * video. List order is display order, and every edit to the list is followed by a showId call.
     */
    val mIdAttachments = mutableListOf<UploadDataEntity>()
    /**
     * Set to 1 before the cover is picked and to 2 before a content image is picked, so other code
     * can tell which pick a later result belongs to.
     */
    internal var type = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seckill_save);
        // The dialog is built first because saveData calls show() on it with !!.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // as? gives null when the extra is missing or holds another type, so the screen falls back
        // to create mode instead of crashing.
        unionCardListBean = intent.getSerializableExtra("UnionCardListBean") as? SeckillListBean
        init()
        // The pickers fill the time fields with defaults (now, and now plus ten days). They run
        // before the bean is applied so that, when editing, the stored times overwrite those
        // defaults.
        initTimerPicker1()
        initTimerPicker2()
        initTimerPicker3()
        initTimerPicker4()
        // The first render with an empty list only clears ll_content. It is called again after the
        // bean's blocks are added.
        showId()
        if (unionCardListBean!=null){
            et_title.setText(unionCardListBean!!.title)
            GlideTools.loadImg(this, iv_image, unionCardListBean!!.titleImg)
            item_start_time.text = unionCardListBean!!.startTime
            item_end_time.text = unionCardListBean!!.endTime
            item_get_start_time.text = unionCardListBean!!.getStartTime
            item_get_end_time.text = unionCardListBean!!.getEndTime
            et_remark.setValue(unionCardListBean!!.remark)
            isContact = unionCardListBean!!.isContact
            switch_activity_phone.isChecked = unionCardListBean!!.isContact == "1"
            videoImg = unionCardListBean!!.titleImgOss
            promoId = unionCardListBean!!.promoId
            // The bean's blocks are appended to the list that showId and saveData use, so the
            // edited content is saved back together with any new blocks.
            mIdAttachments.addAll(unionCardListBean!!.content)
            showId()
            // Music is treated as on only when the stored music has a non-empty title. In that
            // case the title, the id, the switch and the row visibility are restored together.
            if (unionCardListBean!!.musicInfo.title.isNullOrEmpty()){
                isMusic = "0"
                switch_music.isChecked = false
                ll_music.visibility = View.GONE
            }else{
                isMusic = "1"
                tv_music.text = unionCardListBean!!.musicInfo.title
                musicId = unionCardListBean!!.musicInfo.musicId
                switch_music.isChecked = true
                ll_music.visibility = View.VISIBLE
            }
            // The bean's product and store lists become the shared App lists that the selection
            // screens and onResume work on.
            App.mUnionProductLists = unionCardListBean!!.productInfo
            App.mStore = unionCardListBean!!.storeData
        }else{
            // In create mode the shared lists are emptied so selections left over from an earlier
            // screen do not carry into a new promotion.
            App.mStore.clear()
            App.mUnionProductLists.clear()
        }
        // type is set before opening the picker. The result comes back to onActivityResult with
        // request code 99.
        ll_tupian.setOnClickListener {
            type = 2
            selectImage()
        }
        ll_video.setOnClickListener {
            selectVideo()
        }
        ll_wenzi.setOnClickListener {
            //添加文字
            selectTuWen()
        }
        // Keeps isMusic and the music row visibility in step with the switch. musicId is left as
        // it is when the switch is turned off.
        switch_music.setOnCheckedChangeListener { buttonView, isChecked ->
            isMusic = if (isChecked)
                "1"
            else
                "0"
            ll_music.visibility = if (isChecked)
                View.VISIBLE
            else
                View.GONE
        }
        switch_activity_phone.setOnCheckedChangeListener { button, isChecked ->
            this.isContact = if (isChecked)
                "1"
            else
                "0"
        }
        tv_music.setOnClickListener(TvMusicClickListener(this))
    }
    /**
     * Runs again each time a product or store selection screen closes. The lists are re-read from
     * App and the adapters rebuilt, so changes made on those screens show up here.
     */
    override fun onResume() {
        super.onResume()
        if (App.mUnionProductLists.isEmpty()){
            rv_product.visibility = View.GONE
        }else{
            rv_product.visibility = View.VISIBLE
        }
        // A new adapter is set on each resume so the RecyclerView always reflects the current
        // contents of App.mUnionProductLists.
        rv_product.adapter = MallDetailAdapter(this, this, R.layout.item_seckill_mall_detail_list, App.mUnionProductLists)

        //显示已选门店
        item_mengdian.text = ""
        // Joins the store titles with a comma after each one. For example, stores A and B give
        // "A,B,", and no stores give an empty text.
        for (i in 0 until App.mStore.size) {
            item_mengdian.append(App.mStore[i].title)
            item_mengdian.append(",")
        }
        if (App.mStore.isEmpty()){
            rv_store.visibility = View.GONE
        }else{
            rv_store.visibility = View.VISIBLE
        }

        // Deleting a store removes it from the shared list that saveData reads, then rebuilds the
        // title text. Only the adapter is refreshed here; the RecyclerView's visibility is updated
        // on the next onResume.
        rv_store.adapter = object : DelStoreAdapter(App.mStore, this) {
            override fun onDel(position: Int) {
                App.mStore.removeAt(position)
                item_mengdian.text = ""
                for (i in 0 until App.mStore.size) {
                    item_mengdian.append(App.mStore[i].title)
                    item_mengdian.append(",")
                }
                notifyDataSetChanged()
            }
        }
    }
    /**
     * Rebuilds ll_content from scratch in list order. Players are released first because their
     * views are about to be thrown away. Each row's listeners capture the index the row had during
     * this render, which stays correct only because every change to mIdAttachments calls showId
     * again.
     */
    internal fun showId() {
        Jzvd.releaseAllVideos()
        ll_content.removeAllViews()
        mIdAttachments.forEachIndexed { index, it->
            if (it.type == 1) {
                val inflate = layoutInflater.inflate(R.layout.item_freeca_wenzi, null, false)
                if (mIdAttachments.size == 1) {
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = false
                } else if (index==0){
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = true
                    // Swaps this block with the next one. With [A,B,C] and index 1: C and B are
                    // read, index 2 is removed before index 1 so the lower index stays valid, then
                    // C is inserted at 1 and B at 2, giving [A,C,B]. The entities' own index
                    // fields are updated to their new positions.
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index + 1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index + 1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index + 1, data)
                        showId()
                    }
                }else if (mIdAttachments.size==index+1){
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = false
                    // Swaps this block with the previous one. With [A,B,C] and index 2: B and C
                    // are read, index 2 and then index 1 are removed, C is inserted at 1 and B at
                    // 2, giving [A,C,B].
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                }else{
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = true
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index+1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index+1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index+1, data)
                        showId()
                    }
                }
                // Removes the block at its render-time index, and the re-render gives the blocks
                // after it their new indexes.
                inflate.iv_delete.setOnClickListener{
                    mIdAttachments.removeAt(index)
                    showId()
                }
                // The text is set before the watcher is attached, so loading existing content does
                // not fire afterTextChanged.
                inflate.et_input.setText(it.content)
                ll_content.addView(inflate)
                // Each keystroke writes the text straight into the entity, so saveData sends what
                // is typed without reading the views.
                inflate.et_input.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable) {
                        mIdAttachments[index].content = s.toString()
                    }

                    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                })
            }else if(it.type == 2){
                val inflate = layoutInflater.inflate(R.layout.item_freeca_image, null, false)
                if (mIdAttachments.size == 1) {
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = false
                } else if (index==0){
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = true
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index + 1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index + 1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index + 1, data)
                        showId()
                    }
                }else if (mIdAttachments.size==index+1){
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = false
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                }else{
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = true
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index+1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index+1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index+1, data)
                        showId()
                    }
                }
                inflate.iv_delete.setOnClickListener{
                    mIdAttachments.removeAt(index)
                    showId()
                }
                // Glide loads showUrl into the row's image view. The row has no text field to sync
                // back.
                Glide.with(this).load(it.showUrl).into(inflate.iv_image);
                ll_content.addView(inflate)
            }else if(it.type == 3){
                val inflate = layoutInflater.inflate(R.layout.item_freeca_video, null, false)
                if (mIdAttachments.size == 1) {
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = false
                } else if (index==0){
                    inflate.iv_up.setImageResource(R.drawable.ic_up_gray)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = false
                    inflate.iv_down.isEnabled = true
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index + 1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index + 1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index + 1, data)
                        showId()
                    }
                }else if (mIdAttachments.size==index+1){
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down_gray)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = false
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                }else{
                    inflate.iv_up.setImageResource(R.drawable.ic_up)
                    inflate.iv_down.setImageResource(R.drawable.ic_down)
                    inflate.iv_up.isEnabled = true
                    inflate.iv_down.isEnabled = true
                    inflate.iv_up.setOnClickListener{
                        val data2 = mIdAttachments[index-1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index)
                        mIdAttachments.removeAt(index-1)
                        data2.index = index
                        data.index = index-1
                        mIdAttachments.add(index-1, data)
                        mIdAttachments.add(index, data2)
                        showId()
                    }
                    inflate.iv_down.setOnClickListener{
                        val data2 = mIdAttachments[index+1]
                        val data = mIdAttachments[index]
                        mIdAttachments.removeAt(index+1)
                        mIdAttachments.removeAt(index)
                        data2.index = index
                        data.index = index+1
                        mIdAttachments.add(index, data2)
                        mIdAttachments.add(index+1, data)
                        showId()
                    }
                }
                inflate.iv_delete.setOnClickListener{
                    mIdAttachments.removeAt(index)
                    showId()
                }
                // The player gets an empty title, and its back button and battery/time bar are
                // hidden.
                inflate.jzVideo.setUp(it.showUrl, "", Jzvd.SCREEN_NORMAL)
                inflate.jzVideo.backButton.visibility = View.GONE
                inflate.jzVideo.batteryTimeLayout.visibility = View.GONE
                ll_content.addView(inflate)
            }
        }
    }
    /**
     * Appends an empty text block (type 1) at the end and re-renders, so it shows last with only
     * its up arrow enabled.
     */
    private fun selectTuWen() {
        mIdAttachments.add(UploadDataEntity(1, "", ""))
        showId()
    }
    /**
     * The result comes back to onActivityResult with request code 99, holding paths under
     * "photos".
     */
    private fun selectImage() {
        ImagePickerInstance.getInstance().photoSelect(this, 1, true, 99)
    }
    /**
     * Single-video picker with images hidden. The result comes back with request code 9004,
     * holding paths under "selectItems".
     */
    private fun selectVideo() {
        ImagePicker.getInstance()
                .setTitle("选择视频")
                .showImage(false)
                .showVideo(true)
                .setSingleType(true)
                .setMaxCount(1)
                .setImageLoader(GlideLoader())
                .start(this, 9004)

    }
    /**
     * Loading dialog shown by saveData once every check passes.
     */
    internal var customDialog: QMUITipDialog? = null
    /**
     * Sets up the title bar, the two lists and every click handler. It must run before any of
     * those views are clicked.
     */
    private fun init() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "秒杀锁客设置"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"

        ll_left.setOnClickListener { finish() }
        // Each RecyclerView gets its own LinearLayoutManager because one manager cannot be
        // attached to two RecyclerViews.
        var mLayoutManager = LinearLayoutManager(this)
        mLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        rv_product!!.layoutManager = mLayoutManager
        rv_product!!.setHasFixedSize(true)

         mLayoutManager = LinearLayoutManager(this)
        mLayoutManager!!.orientation = LinearLayoutManager.VERTICAL
        rv_store!!.layoutManager = mLayoutManager
        rv_store!!.setHasFixedSize(true)

        tv_right.setOnClickListener { saveData() }
        // Opens the gallery for the cover image. The result follows RESULT_CODE_2, then a 4:3
        // crop, then compression, then upload in onActivityResult.
        iv_edit.setOnClickListener{
            type = 1
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*")
            startActivityForResult(intent, RESULT_CODE_2)
        }
        // Passes the chosen product ids, comma-joined, to the product screen. For example, ids 5
        // and 7 build "5,7," and the last character is cut to give "5,7". With no products the
        // extra is not added.
        item_product.setOnClickListener {
            var productIds = StringBuilder()
            for (i in 0 until App.mUnionProductLists.size) {
                productIds.append(App.mUnionProductLists[i].productId.toString() + ",")
            }
            val intent = Intent(this, SeckillPromoListActivity::class.java)
            if (productIds.toString().isNotEmpty()){
                productIds = StringBuilder(productIds.toString().substring(0, productIds.toString().length-1))
                intent.putExtra("productIds", productIds.toString())
            }
            startActivity(intent)
        }
        // Store picker opened with request code 666.
        item_mengdian.setOnClickListener {
            val intent = Intent(this, SelectStoreListActivity::class.java)
            startActivityForResult(intent, 666)
        }

        item_get_end_time.setOnClickListener {
            showTime4()
        }
        item_start_time.setOnClickListener {
            showTime1()
        }
        item_get_start_time.setOnClickListener {
            showTime3()
        }
        item_end_time.setOnClickListener {
            showTime2()
        }
    }

    /**
     * Opens the picker starting at the time currently shown. It relies on initTimerPicker1 having
     * created mTimerPicker, since the call uses !!.
     */
    private fun showTime1() {
        mTimerPicker!!.show(item_start_time.text.toString())
    }

    private fun showTime2() {
        mTimerEndPicker!!.show(item_end_time.text.toString())
    }
    private fun showTime3() {
        mTimerPicker2!!.show(item_get_start_time.text.toString())
    }
    private fun showTime4() {
        mTimerEndPicker2!!.show(item_get_end_time.text.toString())
    }

    /**
     * Sets item_start_time to the current time and builds its picker. The fixed begin and end
     * strings bound what the picker can select, and a selection is written back to the same text
     * view.
     */
    private fun initTimerPicker1() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)

        item_start_time.text = beginTime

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

    /**
     * Same setup as initTimerPicker1, but for item_get_start_time, which also defaults to now.
     */
    private fun initTimerPicker3() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)

        item_get_start_time.text = beginTime

        mTimerPicker2 = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_get_start_time.text = DateFormatUtils.long2Str(timestamp, true)
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker2!!.setCancelable(true)
        mTimerPicker2!!.setCanShowPreciseTime(true)
        mTimerPicker2!!.setScrollLoop(true)
        mTimerPicker2!!.setCanShowAnim(true)
    }
    /**
     * Defaults item_get_end_time to ten days from now: 10*24*60*60*1000 is 864,000,000 ms, which
     * still fits in an Int before being added to the Long from currentTimeMillis.
     */
    private fun initTimerPicker4() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis()+10*24*60*60*1000, true)

        item_get_end_time.text = beginTime

        mTimerEndPicker2 = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                item_get_end_time.text = DateFormatUtils.long2Str(timestamp, true)
            }
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker2!!.setCancelable(true)
        mTimerEndPicker2!!.setCanShowPreciseTime(true)
        mTimerEndPicker2!!.setScrollLoop(true)
        mTimerEndPicker2!!.setCanShowAnim(true)
    }

    /**
     * Same ten-day default and picker setup as initTimerPicker4, but for item_end_time.
     */
    private fun initTimerPicker2() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis()+10*24*60*60*1000, true)

        item_end_time.text = beginTime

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
     * Checks the fields in order: title, cover, remark, product setup, stores, products and
     * remark. The first failing check shows a toast and returns before the dialog or any request
     * starts. The order matters because product and store ids are joined along the way.
     */
    private fun saveData() {
        val user = Session.getInstance().getUser(this)

        if (TextUtils.isEmpty(et_title.text)) {
            ToastUtils.showMsg(this, "秒杀标题不能为空")
            return
        } else if (videoImg == "") {
            ToastUtils.showMsg(this, "秒杀图片不能为空")
            return
        } else if (et_remark.value.isEmpty()) {
            ToastUtils.showMsg(this, "备注不能为空")
            return
        } else if (App.mUnionProductLists.size > 0) {
            val sizeIdsBuffer = java.lang.StringBuilder()
            for (i in 0 until App.mUnionProductLists.size) {
                if (App.mUnionProductLists[i].isSet == "0") {
                    ToastUtils.showMsg(this, "商品未设置")
                    return
                }
                for (x in 0 until App.mUnionProductLists[i].sizeInfo.size) {
                    sizeIdsBuffer.append(App.mUnionProductLists[i].sizeInfo[x].sizeId)
                    sizeIdsBuffer.append(",")
                }
            }
            sizeIds = sizeIdsBuffer.toString().substring(0, sizeIdsBuffer.length - 1)
        }
        // storeIds is reset to "" and rebuilt only when stores are chosen. With no store it stays
        // empty and the check below stops the save.
        storeIds = ""
        if (App.mStore.size > 0) {
            val storeIdsBuffer = java.lang.StringBuilder()
            for (i in 0 until App.mStore.size) {
                storeIdsBuffer.append(App.mStore[i].storeId)

                storeIdsBuffer.append(",")
            }
            // Cuts the trailing comma, so stores with ids 2 and 8 give "2,8".
            storeIds = storeIdsBuffer.toString().substring(0, storeIdsBuffer.length - 1)
        }
        // A new bean is built even when editing, and it shadows the field of the same name. Only
        // promoId links it to the edited promotion.
        val unionCardListBean = SeckillListBean()
        unionCardListBean.title = et_title.text.toString()
        unionCardListBean.promoId = promoId
        unionCardListBean.merchantId = user.merchantId.toString() + ""
        unionCardListBean.titleImg = videoImg
        unionCardListBean.startTime = item_start_time.text.toString()
        unionCardListBean.endTime = item_end_time.text.toString()
        unionCardListBean.getStartTime = item_get_start_time.text.toString()
        unionCardListBean.getEndTime = item_get_end_time.text.toString()
        unionCardListBean.remark = et_remark.value
        // The content and product lists are handed over as they are, so the bean carries the same
        // entries shown on screen.
        unionCardListBean.content = mIdAttachments
        unionCardListBean.productInfo = App.mUnionProductLists
        unionCardListBean.storeIds = storeIds
        unionCardListBean.isContact = isContact
        unionCardListBean.musicId = musicId

        if (storeIds.isEmpty()) {
            ToastUtils.showMsg(this, "门店地址不能为空")
            return
        } else if (unionCardListBean.productInfo.isEmpty()) {
            ToastUtils.showMsg(this, "商品不能为空")
            return
        } else if (et_remark.value.isEmpty()) {
            ToastUtils.showMsg(this, "分享描述不能为空")
            return
        }

        // The dialog is shown only after every check has passed, so a rejected save never leaves
        // it visible.
        customDialog!!.show()
        SaveDataRequest(this, unionCardListBean, this, SeckillSaveInterface(), unionCardListBean).getWebDataWithoutProgress()
    }

    /**
     * Dispatches on the request code first: 9004 for a video, then a result code of 666 for
     * stores, then the RESULT_OK cases for the cover gallery pick, the crop and the content photo
     * pick.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fileMaps = HashMap<String, String>()
        // Video pick. Returning without data, for example after a cancel, does nothing.
        if (requestCode == 9004) {
            if (data == null) {
                return
            } else {
                val selectItems = data!!.getStringArrayListExtra("selectItems")
                if (selectItems != null && selectItems.size > 0) {
                    // Only the first selected path is used, which matches the picker's max count
                    // of 1.
                    for (i in 0 until 1) {
                        try {
                            // A size over 50 MB stops the upload with a toast. If measuring
                            // throws, the error is printed and the file is uploaded anyway.
                            if (getFileSize(File(selectItems[i])).toDouble()>50) {
                                Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show();
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The upload request reads the local path under the key "upfile".
                        fileMaps["upfile"] = selectItems[i]
                    }
                    fetchVideoUpload(fileMaps)
                }
            }
        }else if (resultCode==666) {
            //显示已选门店
            item_mengdian.text = ""
            for (i in 0 until App.mStore.size) {
                item_mengdian.append(App.mStore[i].title)
                item_mengdian.append(",")
            }
            rv_store!!.adapter = object : DelStoreAdapter(App.mStore, this) {
                override fun onDel(position: Int) {
                    App.mStore.removeAt(position)
                    item_mengdian.text = ""
                    for (i in 0 until App.mStore.size) {
                        item_mengdian.append(App.mStore[i].title)
                        item_mengdian.append(",")
                    }
                    notifyDataSetChanged()
                }
            }
        }else if (resultCode == Activity.RESULT_OK ) {
            if (requestCode==RESULT_CODE_2){
                // Gallery result for the cover, sent on to cropping. A missing data intent throws
                // here because of !!.
                cropRawPhoto(data!!.data)
            } else if (requestCode==UCrop.REQUEST_CROP) {
                // Compresses the cropped cover with Luban, where files under 100 KB are left as
                // they are, then uploads the result. If compression fails, onError does nothing,
                // so no upload happens and no message is shown.
                Luban.with(this).load(UCrop.getOutput(data!!)).ignoreBy(100).filter(CropCompressFilter).setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        // TODO 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    override fun onSuccess(file: File) {
                        fileMaps["upfile"] = file.toString()
                        fetchUpload(fileMaps)
                    }

                    override fun onError(e: Throwable) {
                        // TODO 当压缩过程出现问题时调用
                    }
                }).launch()
            }else if (requestCode==99){
                val bundle = data!!.extras
                val paths = bundle!!.getSerializable("photos") as List<String>?

                Log.e("resultCode", paths.toString())
                if (paths != null && paths.size > 0) {
                    for (i in paths.indices) {
                        // A fresh map for each photo, so every compression callback uploads its
                        // own file rather than whatever path the shared map holds last.
                        val fileMaps = HashMap<String, String>()
                        Luban.with(this).load(paths[i]).ignoreBy(100).filter(PhotoCompressFilter).setCompressListener(object : OnCompressListener {
                            override fun onStart() {
                                // TODO 压缩开始前调用，可以在方法内启动 loading UI
                            }

                            override fun onSuccess(file: File) {
                                fileMaps["upfile"] = file.toString()
                                fetchUpload(fileMaps)
                            }

                            override fun onError(e: Throwable) {
                                // TODO 当压缩过程出现问题时调用
                            }
                        }).launch()
                    }
                }
            }

        }
    }


    /**
     * Reads the byte count via FileInputStream.available() and converts it to MB rounded to two
     * places. For example, 53,000,000 bytes gives 50.545... MB, formatted as "50.55". A missing
     * file gives 0, which formats as ".00" and parses to 0.00.
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal {
        var size: Long = 0
        //判断文件是否存有
        if (file.exists()) {
            size = FileInputStream(file).use { it.available().toLong() }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        val str = DecimalFormat("#.00").format(size.toDouble() / (1024 * 1024))
        return BigDecimal(str)
    }

    /**
     * Sends the map's "upfile" path through a VideoUploadRequest built around a new
     * FilesVideoUploadWebInterface.
     */
    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        val fvuwi = FilesVideoUploadWebInterface()
        VideoUploadRequest(this, fvuwi, fileMap, this, fvuwi, null, fileMap).upload()
    }

    /**
     * Same as fetchVideoUpload, but for images, through FileUploadWebInterface and
     * ImageUploadRequest.
     */
    private fun fetchUpload(fileMap: Map<String, String>) {
        val fuwi = FileUploadWebInterface()
        ImageUploadRequest(this, fuwi, fileMap, this, fuwi, null, fileMap).upload()
    }

    /**
     * Starts a fixed 4:3 crop with no free-style cropping, no grid and JPEG output. The target
     * file is named after the current millisecond inside a folder under external storage, and the
     * folder is created if missing. The result comes back with UCrop.REQUEST_CROP, and a null uri
     * throws because of !!.
     */
    fun cropRawPhoto(uri: Uri?) {
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary)) //设置标题栏颜色
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark)) //设置状态栏颜色

        options.setHideBottomControls(true) //隐藏下边控制栏

        options.setCompressionFormat(Bitmap.CompressFormat.JPEG) //设置压缩后的图片格式
        options.setFreeStyleCropEnabled(false) //是否自由裁剪，否
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false) //是否显示裁剪网格
        val storageDir = Environment.getExternalStorageDirectory()
        val ImageDir = storageDir.path + File.separator + "棉晓南"
        val file = File(ImageDir)
        //判断photoDir目录是否存在，不存在则创建它
        if (!file.exists()) {
            file.mkdirs()
        }
        val filepathimg : String = System.currentTimeMillis().toString() + ".jpg"; //设置裁剪过的目标文件绝对路径
        UCrop.of(uri!!, Uri.fromFile(File(file, filepathimg)))
                .withAspectRatio(4f, 3f)
                .withOptions(options)
                .start(this)
    }


    /**
     * Stops every Jzvd player so video playback does not continue while the screen is in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        Jzvd.releaseAllVideos()
    }

    companion object {
        /**
         * Request code for the cover gallery pick, matched again in onActivityResult.
         */
        const val RESULT_CODE_2 = 202
    }
}
