/*
 * Builds the editing screen for a welfare card, either blank or prefilled from a
 * UnionFreecaListBean passed in the intent, and sends the whole form to FreecaSaveInterface when
 * the save button is pressed. Store and product selections live in the shared lists App.mStore and
 * App.mUnionProductLists, so other screens can change them; onResume rebuilds the store list from
 * App.mStore each time the screen comes back. The detail blocks (text, image, video) are kept in
 * mIdAttachments, and showId rebuilds their rows after each change. Pickers and the crop tool
 * return through onActivityResult, which compresses or size-checks each file before uploading it.
 */
package com.prireno.mxn.activity.freeca

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.lcw.library.imagepicker.ImagePicker
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.freeca.shop.FreecaShopListActivity
import com.prireno.mxn.activity.store.SelectStoreListActivity
import com.prireno.mxn.adapter.store.DelStoreAdapter
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.freeca.UnionFreecaListBean
import com.prireno.mxn.bean.freeca.UploadDataEntity
import com.prireno.mxn.loader.GlideLoader
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.FilesVideoUploadWebInterface
import com.prireno.mxn.webinterface.union.freeca.FreecaSaveInterface
import com.prireno.mxn.widget.CountEditText
import com.prireno.mxn.widget.SwitchButton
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
import java.text.DecimalFormatSymbols
import java.util.Locale

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class FreecaCardSaveActivity : AppCompatActivity() {

    /**
     * The four date pickers are created once in onCreate by initTimerPicker1 to 4; the showTime
     * methods use !!, so they rely on that setup running first.
     */
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    private var mTimerEndPicker2: CustomDatePicker? = null
    private var mTimerPicker2: CustomDatePicker? = null
    private var customDialog: QMUITipDialog? = null
    /**
     * Set to 1 before picking the cover image and to 2 before picking a detail image.
     */
    var type=0
    var unionCardListBean:UnionFreecaListBean ?=null
    /**
     * Cover image value sent as the card image; saveData refuses to save while it is empty, and
     * editing fills it from the bean's titleImgOss.
     */
    var videoImg=""
    /**
     * Empty for a new card; when editing, it holds the bean's cardId, so the same save call is
     * used for create and edit.
     */
    private var cardId: String = ""
    private var sizeIds: String = ""
    private var storeIds: String = ""
    /**
     * These flags are the strings "1" or "0" and track the matching switches, because they are
     * sent to the server in that form.
     */
    private var isShare: String = "0"
    private val limitNumber: String = "0"
    private var isLimit: String = "0"
    private var isContact: String = "0"

    private val storeId: String = ""
    private val storeName: String = ""
    private var isLimitBuy: String = "0"
    /**
     * musicId is only sent when isMusic is "1"; otherwise saveData sends "0" in its place.
     */
    var isMusic = "0"
    var musicId="0"

    /**
     * Ordered detail blocks; type 1 is text, 2 is image and 3 is video, and the list order is the
     * order shown and sent.
     */
    val mIdAttachments: MutableList<UploadDataEntity>  = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_freeca_save)
        // One loading dialog is shared by the whole screen and is dismissed by both save
        // callbacks.
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // A missing extra gives null; the safe cast also gives null if the extra is some other
        // type, so either case opens a blank form.
        unionCardListBean=if(intent.getSerializableExtra("UnionCardListBean")==null){
            null
        }else{
            intent.getSerializableExtra("UnionCardListBean") as? UnionFreecaListBean
        }
        // The pickers must be set up before the bean is copied in, because each initTimerPicker
        // writes a default time into its field that the bean's times then replace.
        init()
        //活动时间
        initTimerPicker1()
        initTimerPicker2()
        //领取时间
        initTimerPicker3()
        initTimerPicker4()

        // This first call renders the list while it is still empty, which only clears the
        // container.
        showId()

        if(unionCardListBean!=null){
            val unionCardListBean=unionCardListBean!!
            findViewById<EditText>(R.id.et_title).setText(unionCardListBean.title)
            GlideTools.loadImg(this@FreecaCardSaveActivity,findViewById<ImageView>(R.id.iv_image),unionCardListBean.titleImg)
            findViewById<TextView>(R.id.item_start_time).setText(unionCardListBean.startTime)
            findViewById<TextView>(R.id.item_end_time).setText(unionCardListBean.endTime)
            findViewById<TextView>(R.id.item_get_start_time).setText(unionCardListBean.getStartTime)
            findViewById<TextView>(R.id.item_get_end_time).setText(unionCardListBean.getEndTime)
            findViewById<EditText>(R.id.et_activity_scribing_price)
                    .setText(unionCardListBean.originalPrice)
            findViewById<CountEditText>(R.id.et_remark).setValue(unionCardListBean.remark)
            videoImg=unionCardListBean.titleImgOss
            cardId=unionCardListBean.cardId
            findViewById<EditText>(R.id.et_price).setText(unionCardListBean.retailPrice)
            isLimit=unionCardListBean.isLimit
            isLimitBuy=unionCardListBean.isLimitBuy
            // Clearing empties the old list object; App.mStore is then pointed at the bean's own
            // list, so later store edits change that list.
            App.mStore.clear()
            App.mStore=unionCardListBean.storeData
            App.mUnionProductLists=unionCardListBean.productInfo
            mIdAttachments.addAll(unionCardListBean.content)
            // Rendered again now that the bean's content blocks have been added.
            showId()
            findViewById<EditText>(R.id.et_limit_buy).setText(unionCardListBean.limitBuyNumber)
            findViewById<SwitchButton>(R.id.switch_limit_buy).isChecked=unionCardListBean.isLimitBuy=="1"
            findViewById<EditText>(R.id.et_limit).setText(unionCardListBean.limitNumber)
            findViewById<SwitchButton>(R.id.switch_limit).isChecked=unionCardListBean.isLimit=="1"
            findViewById<EditText>(R.id.et_share).setText(unionCardListBean.sharePrice)
            isShare=unionCardListBean.isShare
            findViewById<SwitchButton>(R.id.switch_share).isChecked=unionCardListBean.isShare=="1"

            isContact=unionCardListBean.isContact
            findViewById<SwitchButton>(R.id.switch_activity_phone).isChecked=unionCardListBean.isContact=="1"

            // Music counts as on only when the bean's music title is non-null and non-empty.
            if(unionCardListBean.musicInfo.title==null||unionCardListBean.musicInfo.title.isEmpty()){
                isMusic="0"
                findViewById<SwitchButton>(R.id.switch_music).isChecked=false
                findViewById<LinearLayout>(R.id.ll_music).visibility=View.GONE
            }else{
                isMusic="1"
                findViewById<TextView>(R.id.tv_music).text=unionCardListBean.musicInfo.title
                musicId=unionCardListBean.musicInfo.musicId
                findViewById<SwitchButton>(R.id.switch_music).isChecked=true
                findViewById<LinearLayout>(R.id.ll_music).visibility=View.VISIBLE
            }

            // The switch listeners are only attached further down, so setting isChecked above does
            // not run them; the dependent views are shown or hidden here by hand to match.
            findViewById<EditText>(R.id.et_share).visibility=if(unionCardListBean.isShare=="1")View.VISIBLE else View.GONE
            findViewById<EditText>(R.id.et_limit).visibility=if(unionCardListBean.isLimit=="1")View.VISIBLE else View.GONE
            findViewById<LinearLayout>(R.id.ll_limit).visibility=if(unionCardListBean.isLimitBuy=="1")View.VISIBLE else View.GONE

        }else{
            // A new card starts with no stores and no products, so selections left over in the
            // shared lists from earlier screens are dropped.
            App.mUnionProductLists.clear()
            App.mStore.clear()
        }
        findViewById<LinearLayout>(R.id.ll_tupian).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Uses the multi-select picker, whose result comes back with request code 99.
                type=2
                selectImage()
            }

        })
        findViewById<LinearLayout>(R.id.ll_video).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                selectVideo()
            }

        })

        findViewById<LinearLayout>(R.id.ll_wenzi).setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                selectTuWen()
            }

        })
        // Each switch keeps its flag string and the visibility of its input in step; saveData only
        // checks an input when its flag is "1".
        findViewById<SwitchButton>(R.id.switch_music).setOnCheckedChangeListener { button, isChecked ->
            isMusic=if(isChecked){
                "1"
            }else{
                "0"
            }
            findViewById<LinearLayout>(R.id.ll_music).visibility=if(isChecked)View.VISIBLE else View.GONE
        }
        findViewById<SwitchButton>(R.id.switch_share).setOnCheckedChangeListener { button, isChecked ->
            findViewById<EditText>(R.id.et_share).visibility=if(isChecked)View.VISIBLE else View.GONE
            isShare=if(isChecked)"1" else "0"
        }
        findViewById<SwitchButton>(R.id.switch_limit).setOnCheckedChangeListener { button, isChecked ->
            findViewById<EditText>(R.id.et_limit).visibility=if(isChecked)View.VISIBLE else View.GONE
            isLimit=if(isChecked)"1" else "0"
        }
        findViewById<SwitchButton>(R.id.switch_limit_buy).setOnCheckedChangeListener { button, isChecked ->
            findViewById<LinearLayout>(R.id.ll_limit).visibility=if(isChecked)View.VISIBLE else View.GONE
            isLimitBuy=if(isChecked)"1" else "0"
        }
        findViewById<SwitchButton>(R.id.switch_activity_phone).setOnCheckedChangeListener { button, isChecked ->
            isContact=if(isChecked)"1" else "0"
        }
        findViewById<TextView>(R.id.tv_music).setOnClickListener(TvMusicClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // The store label is rebuilt from scratch each time the screen resumes, so changes made to
        // App.mStore by other screens show up here.
        findViewById<TextView>(R.id.item_mengdian).text=""

        // Each title is followed by a comma, so stores A and B give "A,B,"; with an empty list the
        // range 0..-1 is empty and the label stays blank.
        for(i in 0..App.mStore.size-1){
            findViewById<TextView>(R.id.item_mengdian).append(App.mStore[i].title)
            findViewById<TextView>(R.id.item_mengdian).append(",")
        }

        if(App.mStore.isNullOrEmpty()){
            findViewById<RecyclerView>(R.id.rv_store).visibility=View.GONE
        }else{
            findViewById<RecyclerView>(R.id.rv_store).visibility=View.VISIBLE
        }

        // A new adapter is built on each resume, bound to App.mStore itself, so deleting a row
        // edits the shared list directly.
        findViewById<RecyclerView>(R.id.rv_store).adapter = object : DelStoreAdapter(App.mStore, this) {
            override fun onDel(position: Int) {
                // Removes the store from the shared list, rebuilds the label the same way as
                // above, then refreshes the rows.
                App.mStore.removeAt(position)
                findViewById<TextView>(R.id.item_mengdian).text=""

                for(i in 0..App.mStore.size-1){
                    findViewById<TextView>(R.id.item_mengdian).append(App.mStore[i].title)
                    findViewById<TextView>(R.id.item_mengdian).append(",")
                }
                notifyDataSetChanged()
            }
        }
    }

    fun showId(){
        // Players are released before their rows are removed, so no video keeps playing from a
        // view that has been thrown away.
        Jzvd.releaseAllVideos()
        findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
        // Every row is built again from mIdAttachments; items whose type is not 1, 2 or 3 get no
        // row.
        mIdAttachments.forEachIndexed { i, uploadDataEntity ->
            if(uploadDataEntity.type==1){
                val view:View=layoutInflater.inflate(R.layout.item_freeca_wenzi,null,false)
                // Arrow rule used for each type: a single item gets both arrows grey and disabled,
                // the first item gets only down, the last only up, and middle items get both. For
                // example, with three blocks, index 0 can only move down, index 2 only up, and
                // index 1 either way.
                if(mIdAttachments.size==1){
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                }else{
                    if(i==0){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        // Each handler gets the index i from when the row was built, so showId
                        // must run again after any reorder, insert or delete to keep indices
                        // matched to rows.
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(WenziDownFirstListener(i, this@FreecaCardSaveActivity))
                    }else if(mIdAttachments.size==i+1){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(WenziUpLastListener(i, this@FreecaCardSaveActivity))
                    }else{
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(WenziUpOtherListener(i, this@FreecaCardSaveActivity))
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(WenziDownOtherListener(i, this@FreecaCardSaveActivity))
                    }
                }
                view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(WenziDeleteListener(i,this@FreecaCardSaveActivity))
                // The text is set before the watcher is attached, so putting in the stored text
                // does not fire the watcher.
                view.findViewById<EditText>(R.id.et_input).setText(uploadDataEntity.content)
                findViewById<LinearLayout>(R.id.ll_content).addView(view)
                view.findViewById<EditText>(R.id.et_input).addTextChangedListener(WenziTextWatcher(i,this@FreecaCardSaveActivity))
            }else if(uploadDataEntity.type==2){
                val view:View=layoutInflater.inflate(R.layout.item_freeca_image,null,false)
                if(mIdAttachments.size==1){
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                }else{
                    if(i==0){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(ImgDownFirstListener(i, this@FreecaCardSaveActivity))
                    }else if(mIdAttachments.size==i+1){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(ImgUpLastListener(i, this@FreecaCardSaveActivity))
                    }else{
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(ImgUpOtherListener(i, this@FreecaCardSaveActivity))
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(ImgDownOtherListener(i, this@FreecaCardSaveActivity))
                    }
                }
                view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(ImgDeleteListener(i,this@FreecaCardSaveActivity))
                // Image rows show the entry's showUrl through Glide.
                Glide.with(this@FreecaCardSaveActivity).load(uploadDataEntity.showUrl).into(view.findViewById<ImageView>(R.id.iv_image))
                findViewById<LinearLayout>(R.id.ll_content).addView(view)
            }else if(uploadDataEntity.type==3){
                val view:View=layoutInflater.inflate(R.layout.item_freeca_video,null,false)
                if(mIdAttachments.size==1){
                    view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                    view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                    view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                    view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                }else{
                    if(i==0){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up_gray)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(VideoDownFirstListener(i, this@FreecaCardSaveActivity))
                    }else if(mIdAttachments.size==i+1){
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down_gray)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=false
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(VideoUpLastListener(i, this@FreecaCardSaveActivity))
                    }else{
                        view.findViewById<ImageView>(R.id.iv_up).setImageResource(R.drawable.ic_up)
                        view.findViewById<ImageView>(R.id.iv_down).setImageResource(R.drawable.ic_down)
                        view.findViewById<ImageView>(R.id.iv_up).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_down).isEnabled=true
                        view.findViewById<ImageView>(R.id.iv_up).setOnClickListener(VideoUpOtherListener(i, this@FreecaCardSaveActivity))
                        view.findViewById<ImageView>(R.id.iv_down).setOnClickListener(VideoDownOtherListener(i, this@FreecaCardSaveActivity))
                    }
                }
                view.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(VideoDeleteListener(i,this@FreecaCardSaveActivity))

                // Video rows play showUrl with an empty title, and the player's back button and
                // battery bar are hidden inside the list.
                view.findViewById<JzvdStd>(R.id.jz_video).setUp(uploadDataEntity.showUrl,"",Jzvd.SCREEN_NORMAL)
                view.findViewById<JzvdStd>(R.id.jz_video).backButton.visibility=View.GONE
                view.findViewById<JzvdStd>(R.id.jz_video).batteryTimeLayout.visibility=View.GONE
                findViewById<LinearLayout>(R.id.ll_content).addView(view)
            }
        }
    }
    private fun selectTuWen(){
        // Adds an empty text block at the end, then redraws so it appears with the right arrows.
        mIdAttachments.add(UploadDataEntity(1,"",""))
        showId()
    }
    private fun selectImage() {
        // Request code 99 must match the branch in onActivityResult that compresses and uploads
        // the chosen photos.
        ImagePickerInstance.getInstance().photoSelect(this,1,true,99)
    }

    private fun selectVideo() {
        // Request code 9004 must match the video branch in onActivityResult, which reads the
        // picked paths from the "selectItems" extra.
        ImagePicker.getInstance()
                .setTitle("选择视频")//设置标题
                .showImage(false)//是否展示图片
                .showVideo(true)//是否展示视频
                .setSingleType(true)//视频图片不能同时选择
                .setMaxCount(1)//最大选择数量
                .setImageLoader(GlideLoader())
                .start(this,9004) // 打开图片选择器

    }
    private fun init(){
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        // The selected-store list scrolls vertically; its adapter is set in onResume.
        findViewById<RecyclerView>(R.id.rv_store).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_store).setHasFixedSize(true)

        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility=View.GONE
        findViewById<TextView>(R.id.tv_title).text="福利卡设置"
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<TextView>(R.id.tv_right).text="保存"
        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        findViewById<TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                saveData()
            }
        })

        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the gallery for the cover image; the result goes to cropping through
                // RESULT_CODE_2.
                type = 1
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, RESULT_CODE_2)
            }
        })

        // Product choices are not returned as an activity result; saveData reads them from
        // App.mUnionProductLists.
        findViewById<TextView>(R.id.item_product).setOnClickListener {
            val intent = Intent(this, FreecaShopListActivity::class.java)
            intent.putExtra("type","1")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.item_get_end_time).setOnClickListener {
            showTime4()
        }
        findViewById<TextView>(R.id.item_start_time).setOnClickListener {
            showTime1()
        }
        findViewById<TextView>(R.id.item_get_start_time).setOnClickListener {
            showTime3()
        }
        findViewById<TextView>(R.id.item_end_time).setOnClickListener {
            showTime2()
        }
        // Request code 666 has no branch in onActivityResult; the chosen stores are shown by
        // onResume from App.mStore.
        findViewById<TextView>(R.id.item_mengdian).setOnClickListener {
            val intent = Intent(this, SelectStoreListActivity::class.java)
            startActivityForResult(intent, 666)
        }
    }
    private fun showTime1() {
        // Each picker opens on the time already shown in its field.
        mTimerPicker!!.show(findViewById<TextView>(R.id.item_start_time).text.toString())
    }
    private fun showTime2() {
        mTimerEndPicker!!.show(findViewById<TextView>(R.id.item_end_time).text.toString())
    }
    private fun showTime3() {
        mTimerPicker2!!.show(findViewById<TextView>(R.id.item_get_start_time).text.toString())
    }

    private fun showTime4() {
        mTimerEndPicker2!!.show(findViewById<TextView>(R.id.item_get_end_time).text.toString())
    }

    private fun initTimerPicker1() {
        // The activity start field defaults to the current time. Like the other three pickers, it
        // only allows times inside a fixed range from a lower bound to endTime.
        val beginTime: String = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        findViewById<TextView>(R.id.item_start_time).text = beginTime

        val endTime = "2050-10-17 08:00"
        mTimerPicker = CustomDatePicker(this,
                object : CustomDatePicker.Callback {
                    override fun onTimeSelected(timestamp: Long) {
                        findViewById<TextView>(R.id.item_start_time).text = DateFormatUtils.long2Str(timestamp, true)
                    }

                }, "2020-01-01 08:00", endTime)
        mTimerPicker!!.setCancelable(true)
        mTimerPicker!!.setCanShowPreciseTime(true)
        mTimerPicker!!.setScrollLoop(true)
        mTimerPicker!!.setCanShowAnim(true)
    }

    private fun initTimerPicker3() {
        val beginTime: String = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        findViewById<TextView>(R.id.item_get_start_time).text = beginTime

        val endTime = "2050-10-17 08:00"
        mTimerPicker2 = CustomDatePicker(this,
                object : CustomDatePicker.Callback {
                    override fun onTimeSelected(timestamp: Long) {
                        findViewById<TextView>(R.id.item_get_start_time).text = DateFormatUtils.long2Str(timestamp, true)
                    }

                }, "2020-01-01 08:00", endTime)
        mTimerPicker2!!.setCancelable(true)
        mTimerPicker2!!.setCanShowPreciseTime(true)
        mTimerPicker2!!.setScrollLoop(true)
        mTimerPicker2!!.setCanShowAnim(true)
    }

    private fun initTimerPicker4() {
        // The end of the claim period defaults to ten days from now: 1000*60*60*24*10 is
        // 864,000,000 ms, which still fits in an Int before it is added to the Long clock.
        val beginTime: String = DateFormatUtils.long2Str(System.currentTimeMillis()+1000*60*60*24*10, true)
        findViewById<TextView>(R.id.item_get_end_time).text = beginTime
        val endTime = "2050-10-17 08:00"
        mTimerEndPicker2 = CustomDatePicker(this,
                object : CustomDatePicker.Callback {
                    override fun onTimeSelected(timestamp: Long) {
                        findViewById<TextView>(R.id.item_get_end_time).text = DateFormatUtils.long2Str(timestamp, true)
                    }

                }, "2020-01-01 08:00", endTime)
        mTimerEndPicker2!!.setCancelable(true)
        mTimerEndPicker2!!.setCanShowPreciseTime(true)
        mTimerEndPicker2!!.setScrollLoop(true)
        mTimerEndPicker2!!.setCanShowAnim(true)
    }

    private fun initTimerPicker2() {
        // The activity end defaults to the same ten-day offset as the claim end.
        val beginTime: String = DateFormatUtils.long2Str(System.currentTimeMillis()+1000*60*60*24*10, true)
        findViewById<TextView>(R.id.item_end_time).text = beginTime
        val endTime = "2050-10-17 08:00"
        mTimerEndPicker = CustomDatePicker(this,
                object : CustomDatePicker.Callback {
                    override fun onTimeSelected(timestamp: Long) {
                        findViewById<TextView>(R.id.item_end_time).text = DateFormatUtils.long2Str(timestamp, true)
                    }

                }, "2020-01-01 08:00", endTime)
        mTimerEndPicker!!.setCancelable(true)
        mTimerEndPicker!!.setCanShowPreciseTime(true)
        mTimerEndPicker!!.setScrollLoop(true)
        mTimerEndPicker!!.setCanShowAnim(true)
    }
    private fun saveData(){
        // The checks run in a fixed order and stop at the first failure, showing one toast per
        // save attempt.
        if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_title).text)){
            ToastUtils.showMsg(this,"福利卡名称不能为空")
            return
        }
        if(videoImg==""){
            ToastUtils.showMsg(this,"福利卡图片不能为空")
            return
        }
        // sizeIds joins the sizeId of every size of every chosen product; sizes 3 and 5 give
        // "3,5," and the trailing comma is cut to "3,5". With no products the value is left as it
        // was.
        if(App.mUnionProductLists.size>0){
            val sizeIdsBuffer = StringBuffer()
            for(j in 0..App.mUnionProductLists.size-1){
                for(i in 0..App.mUnionProductLists[j].sizeInfo.size-1){
                    sizeIdsBuffer.append(App.mUnionProductLists[j].sizeInfo[i].sizeId).append(",")
                }
            }
            sizeIds = sizeIdsBuffer.toString().substring(0, sizeIdsBuffer.length - 1)
        }
        // storeIds is reset each time, so an empty store list always fails the check below.
        storeIds = ""
        if(App.mStore.size>0){
            val storeIdsBuffer = StringBuffer()
            for (j in 0..App.mStore.size - 1) {
                storeIdsBuffer.append(App.mStore[j].storeId)
                storeIdsBuffer.append(",")
            }
            storeIds = storeIdsBuffer.toString().substring(0, storeIdsBuffer.length - 1)
        }
        if(storeIds.length==0){
            ToastUtils.showMsg(this,"门店地址不能为空")
            return
        }
        if(findViewById<EditText>(R.id.et_price).text.toString().isEmpty()){
            ToastUtils.showMsg(this,"售价不能为空")
            return
        }
        if(findViewById<EditText>(R.id.et_activity_scribing_price).text.toString().isEmpty()){
            ToastUtils.showMsg(this,"划线价格不能为空")
            return
        }
        if(mIdAttachments.isNullOrEmpty()){
            ToastUtils.showMsg(this,"详情内容不能为空")
            return
        }
        // The limit, share and buy-limit inputs are only required while their switch is on; when a
        // switch is off, its input's current text is still sent.
        if(isLimit=="1"&&findViewById<EditText>(R.id.et_limit).text.toString().isEmpty()){
            ToastUtils.showMsg(this,"限量数不能为空")
            return
        }
        if(isShare=="1"&&findViewById<EditText>(R.id.et_share).text.toString().isEmpty()){
            ToastUtils.showMsg(this,"分享金不能为空")
            return
        }
        if(isLimitBuy=="1"&&findViewById<EditText>(R.id.et_limit_buy).text.toString().isEmpty()){
            ToastUtils.showMsg(this,"限购人数不能为空")
            return
        }
        if(findViewById<CountEditText>(R.id.et_remark).value.isEmpty()){
            ToastUtils.showMsg(this,"分享描述不能为空")
            return
        }
        // With no logged-in user nothing is sent and no message is shown.
        val user = Session.getInstance().getUser(this)
        if (user != null) {
            customDialog!!.show()
            // Arguments are passed by position, so their order must match what FreecaSaveInterface
            // expects. mIdAttachments goes in its current order, and the music id is "0" whenever
            // the music switch is off.
            object : WebService<Int>(this, FreecaSaveInterface(),
                    cardId,
                    user.merchantId,
                    findViewById<EditText>(R.id.et_title).text.toString(),
                    videoImg,
                    findViewById<EditText>(R.id.et_price).text.toString(),
                    isShare,
                    findViewById<EditText>(R.id.et_share).text.toString(),
                    isLimit,
                    findViewById<EditText>(R.id.et_limit).text.toString(),
                    isLimitBuy,
                    findViewById<EditText>(R.id.et_limit_buy).text.toString(),
                    findViewById<CountEditText>(R.id.et_remark).value,
                    findViewById<TextView>(R.id.item_start_time).text.toString(),
                    findViewById<TextView>(R.id.item_end_time).text.toString(),
                    findViewById<TextView>(R.id.item_get_start_time).text.toString(),
                    findViewById<TextView>(R.id.item_get_end_time).text.toString(),
                    mIdAttachments,
                    sizeIds,
                    storeIds,
                    findViewById<EditText>(R.id.et_activity_scribing_price).text.toString(),
                    isContact,
                    if(isMusic=="1") musicId else "0"
            ) {
                // On success the screen closes; on error only the dialog is dismissed, so the form
                // stays filled in and can be saved again.
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss();
                    finish()
                }

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()
                }
            }.webDataWithoutProgress
        }
    }
    companion object {
        /**
         * Request code for the gallery pick of the cover image, which then leads to cropping.
         */
        const val RESULT_CODE_2 = 202
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The video branch is checked before the result code, so it runs for any result that
        // carries data with selected items.
        if (requestCode == 9004) {//视频
            if (data != null) {
                val selImages: MutableList<String>? = data.getStringArrayListExtra("selectItems")
                if (selImages != null && selImages.isNotEmpty()) {
                    try{
                        // Videos over 50 MB are rejected; if measuring the size throws, the error
                        // is only logged and the upload still goes ahead.
                        if (getFileSize(File(selImages[0])).toDouble() > 50) {
                            Toast.makeText(this, "请选择50M以内的视频", Toast.LENGTH_LONG).show()
                            return
                        }
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

                    val fileMapVideo = java.util.HashMap<String, String>()
                    // Uploads use the form key "upfile" for the file path.
                    fileMapVideo["upfile"] = selImages[0]
                    fetchVideoUpload(fileMapVideo)
                }
            }
        }else if (resultCode == Activity.RESULT_OK) { //先判断结果码是否为OK
            when (requestCode) {
                RESULT_CODE_2 -> {
                    // A cancelled gallery pick does not get here because of the RESULT_OK check;
                    // data!! assumes an OK result always carries data.
                    cropRawPhoto(data!!.data)
                }
                UCrop.REQUEST_CROP -> {
                    val fileMap = java.util.HashMap<String, String>()

                    val luban: Luban.Builder = Luban.with(this)
                    // The cropped file is compressed through Luban, with 100 passed to ignoreBy,
                    // and is uploaded only from onSuccess; compression errors are dropped without
                    // a message.
                    luban.load(UCrop.getOutput(data!!)).ignoreBy(100)
                            .filter(OnActivityResultFilter1)
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {
                                }

                                override fun onSuccess(file: File) {
                                    fileMap.put("upfile", file.toString())
                                    fetchUpload(fileMap)
                                }

                                override fun onError(e: Throwable) {
                                }
                            }).launch()
                }
                99 -> {
                    val extras = data!!.extras
                    val images = extras!!.getSerializable("photos") as List<String>?
                    //多选回调 photo的集合
                    Log.e("resultCode", images.toString())
                    if (images != null && images.isNotEmpty()) {
                        // Each chosen photo is compressed and uploaded on its own with its own
                        // map, so several uploads can run at the same time.
                        for (i in images.indices) {
                            val fileMap1 = java.util.HashMap<String, String>()
                            Luban.with(this)
                                    .load(images[i])
                                    .ignoreBy(100)
                                    .filter(OnActivityResultFilter3)
                                    .setCompressListener(object : OnCompressListener {
                                        override fun onStart() {
                                        }

                                        override fun onSuccess(file: File) {
                                            fileMap1.put("upfile", file.toString())

                                            fetchUpload(fileMap1)
                                        }

                                        override fun onError(e: Throwable) {
                                        }
                                    }).launch()

                        }
                    }
                }
            }
        }
    }
    /**
     * Gives the size in megabytes, rounded to two decimals, using available() as the byte count; a
     * missing file is logged and counts as 0.
     */
    @Throws(IOException::class)
    fun getFileSize(file: File): BigDecimal {
        var size: Long = 0
        if (file.exists()) {
            FileInputStream(file).use { fis ->
                size = fis.available().toLong()
            }
        } else {
            Log.e("获取文件大小", "文件不存在!")
        }
        // Locale.US fixes the decimal point to ".", which BigDecimal can parse. For example,
        // 53,000,000 bytes / 1,048,576 = 50.54, which fails the 50 MB check, while 52,428,800
        // bytes gives 50.00, which passes. A size of 0 formats as ".00", which parses to zero.
        val result = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(size.toDouble() / 1048576)
        return BigDecimal(result)
    }
    /**
     * Joins the non-empty oss values with commas and drops the trailing comma, so ["a", "", "b"]
     * gives "a,b"; if every value is empty the result is "".
     */
    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String {
        val buffer = StringBuilder()
        for (i in pCertiAttachments.indices) {
            if (!TextUtils.isEmpty(pCertiAttachments[i].oss)) {
                buffer.append(pCertiAttachments[i].oss)
                buffer.append(",")
            }
        }
        return if (TextUtils.isEmpty(buffer.toString())) {
            ""
        } else {
            buffer.toString().substring(0, buffer.toString().length - 1)
        }
    }
    private fun fetchUpload(fileMap: Map<String, String>) {
        // Each image upload uses a new interface object, passed to the task together with this
        // activity and the file map.
        val fuwi = FileUploadWebInterface()
        FetchUploadTask(this, fuwi,
                fileMap, this, fuwi, null, fileMap).upload()
    }
    private fun fetchVideoUpload(fileMap: Map<String, String>) {
        // Video uploads follow the same pattern as image uploads, using the video upload
        // interface.
        val fvuwi = FilesVideoUploadWebInterface()
        FetchVideoUploadTask(this, fvuwi,
                fileMap, this, fvuwi, null, fileMap).upload()
    }
    fun cropRawPhoto(uri: Uri?) {
        // Crop settings: JPEG output, a fixed 4:3 frame with no freestyle resizing, hidden bottom
        // controls and no grid; the result comes back as UCrop.REQUEST_CROP.
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setFreeStyleCropEnabled(false)
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false)
        // The cropped file is written to a folder under the external storage root, created if
        // needed, and named by the current millisecond time so that each crop gets a new file.
        val cameraSaveFilePath = Environment.getExternalStorageDirectory().path + File.separator + "示例图库"
        val folder = File(cameraSaveFilePath)
        if (!folder.exists()) folder.mkdirs()
        val fileName = System.currentTimeMillis().toString() + ".jpg" // 照片命名
        val file = File(folder, fileName)
        val destinationUri = Uri.fromFile(file)
        // uri!! assumes the gallery returned a data URI.
        UCrop.of(uri!!, destinationUri)
                .withAspectRatio(4f, 3f) // 设置裁剪比例
                .withOptions(options)
                .start(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing detail video when the screen goes to the background.
        Jzvd.releaseAllVideos()
    }
}
