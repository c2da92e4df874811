/*
 * Creates or edits a meal bundle: the form is filled from an optional UnionCardListBean extra,
 * lets the user pick start, end and limit times, a cover image, detail images and products, then
 * validates everything and submits it through MealSaveInterface, closing itself on success. Detail
 * images live in mIdAttachments, shown by an AttachmentAdapter that an ItemTouchHelper lets the
 * user reorder by long-press drag, and getImageUrl joins their oss values for the request. Picked
 * images come back through onActivityResult: the cover is cropped with UCrop, then cover and
 * detail images are compressed with Luban and passed to fetchUpload, detail images one at a time
 * by the num index that upload and showId advance. Products are held in the shared
 * App.mUnionProductLists, which onCreate seeds or clears and onResume displays again on every
 * return to this screen.
 */
package com.prireno.mxn.activity.union.meal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.union.meal.shop.MealShopListActivity
import com.prireno.mxn.adapter.AttachmentAdapter
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.union.UnionSizeInfo
import com.prireno.mxn.bean.union.shop.UnionCardListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.union.MealSaveInterface
import com.prireno.mxn.widget.CountEditText
import com.prireno.mxn.widget.SwitchButton
import com.prireno.mxn.widget.datepicker.CustomDatePicker
import com.prireno.mxn.widget.datepicker.DateFormatUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yalantis.ucrop.UCrop
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.util.Collections

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class MealSaveActivity : AppCompatActivity() {

    /**
     * Empty for a new bundle; when a UnionCardListBean is passed in, onCreate copies its bagId
     * here and saveData sends it as the first request argument.
     */
    private var bagId: String = "";
    /**
     * 0 or 1, set by switch_limit; saveData uses it to choose limitNumber and to decide whether
     * et_limit must be filled.
     */
    private var isLimit: Int = 0;
    /**
     * Recomputed at the start of every saveData: "0" when isLimit is 0, otherwise the et_limit
     * text.
     */
    private var limitNumber = "0";
    private val sizeIds = ""

    /**
     * String flag "0" or "1" from switch_limit_buy, unlike the Int isLimit; when "1", saveData
     * requires et_limit_buy.
     */
    private var isLimitBuy= "0";


    /**
     * Picker for item_end_time2, the limit time shown only while switch_pwd is on; built in
     * initTimerPicker3.
     */
    private var mTimerEndPicker2: CustomDatePicker? = null


    /**
     * Picker for item_end_time, built in initTimerPicker2; showTime2 dereferences it with !!, so
     * it must exist before the field is clicked.
     */
    private var mTimerEndPicker: CustomDatePicker? = null


    /**
     * Picker for item_start_time, built in initTimerPicker1 and opened by showTime1.
     */
    private var mTimerPicker: CustomDatePicker? = null


    /**
     * Loading dialog built once in onCreate, shown by saveData before the request and dismissed by
     * both request callbacks.
     */
    private var customDialog: QMUITipDialog? = null

    var unionCardListBean: UnionCardListBean? = null;

    /**
     * Oss value of the cover image; filled from titleImgOss when editing, and saveData refuses to
     * submit while it is empty.
     */
    var videoImg = "";

    /**
     * Index into filenames of the detail image being compressed and uploaded; upload reads it,
     * showId advances it and resets it to 0 after the last file.
     */
    var num = 0;

    /**
     * Paths returned by the multi-image picker under the "photos" key for request code 99; null
     * until such a pick succeeds.
     */
    private var filenames: MutableList<String>?=null;


    /**
     * Detail images in display order; getImageUrl sends each entity's oss value and skips empty
     * ones. onCreate always appends one entity with no values after any loaded content.
     */
    val mIdAttachments = java.util.ArrayList<UploadImgDataEntity>()

    /**
     * Rebuilt by every saveData from each product's sizeInfo, keeping only sizeId and costPrice
     * per size.
     */
    var sizeLists: MutableList<UnionSizeInfo> = java.util.ArrayList()
    private var mAdapterId: AttachmentAdapter? = null
    /**
     * 0 or 1 from switch_pwd; sent together with the item_end_time2 text in the save request.
     */
    private var isLimitTime: Int = 0;
    private var unionId: String? = null;
    /**
     * Required extra: the !! in onCreate throws if the launching intent carries no activityId.
     */
    private var activityId: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_union_meal_save)
        // Order matters below: init wires listeners, the initTimerPicker calls write default times
        // into the text views, and showId creates mAdapterId, all before the bean branch
        // overwrites those defaults and calls mAdapterId!!.notifyDataSetChanged.
        ButterKnife.bind(this)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // as? yields null when the extra is absent or of another type, which sends control to the
        // new-bundle branch below.
        unionCardListBean = intent.getSerializableExtra("UnionCardListBean") as? UnionCardListBean
        unionId = intent.getStringExtra("unionId");
        activityId = intent.getStringExtra("activityId")!!;
        init()
        initTimerPicker1()
        initTimerPicker2()
        initTimerPicker3()
        initRecycleView(findViewById<RecyclerView>(R.id.rv_id))
        showId()

        if (unionCardListBean !=null){
            var bean = unionCardListBean!!
            findViewById<EditText>(R.id.et_title).setText(bean.title)
            bean?.let {
                GlideTools.loadImg(this, findViewById<ImageView>(R.id.iv_image), bean.titleImg);
            }

            findViewById<TextView>(R.id.item_start_time).setText(bean?.startTime)
            findViewById<TextView>(R.id.item_end_time).setText(bean?.endTime)
            findViewById<TextView>(R.id.item_end_time2).setText(bean?.limitTime)
            findViewById<CountEditText>(R.id.et_remark).setValue(bean?.remark)
            videoImg = bean.titleImgOss


            bagId = bean.bagId

            findViewById<EditText>(R.id.et_price).setText(bean.retailPrice)

            findViewById<EditText>(R.id.et_commission).setText(bean.commissionPrice)

            findViewById<EditText>(R.id.et_share_count).setText(bean.sharePrice)

            // isLimit is a String on the bean; toInt throws NumberFormatException if it does not
            // hold a number.
            isLimit = bean.isLimit.toInt()

            findViewById<EditText>(R.id.et_limit).setText(bean.limitNumber)

            isLimitBuy=bean.isLimitBuy

            findViewById<EditText>(R.id.et_limit_buy).setText(bean.limitBuyNumber)

            // Replaces the shared product list with the bean's productInfo, which onResume then
            // displays.
            App.mUnionProductLists = bean.productInfo;

            // Copies each saved detail image's oss and show values into a new entity, keeping the
            // saved order.
            for (i in 0 until bean.content.size){
                 var uploadImgDataEntity =  UploadImgDataEntity();
                 uploadImgDataEntity.setOss(bean.content[i].imgOss)
                 uploadImgDataEntity.setShow(bean.content[i].imgShow)
                 mIdAttachments.add(uploadImgDataEntity)
             }

            mAdapterId!!.notifyDataSetChanged()

            // Each switch is checked only when its bean flag is exactly "1"; any other value
            // leaves it off.
            findViewById<SwitchButton>(R.id.switch_pwd)
                    .setChecked(if(bean.isLimitTime == "1")true else false)


            findViewById<SwitchButton>(R.id.switch_limit)
                    .setChecked(if(bean.isLimit == "1")true else false)

            findViewById<SwitchButton>(R.id.switch_limit_buy)
                    .setChecked(if(bean.isLimitBuy == "1")true else false)


        }else{
            // A new bundle starts with no products, so entries left in the shared list from an
            // earlier screen are neither shown nor saved.
            App.mUnionProductLists.clear();

        }


        // Appended after any loaded content, so this empty entity is always last; getImageUrl
        // ignores it because its oss is empty.
        var uploadImgDataEntity =  UploadImgDataEntity();
        mIdAttachments.add(uploadImgDataEntity)



    }







    override fun onResume() {
        super.onResume()
        // Runs on every resume and rebuilds the product adapter, so whatever the shared list holds
        // on return from another screen is shown; the list is hidden when empty.
        if (App.mUnionProductLists.isEmpty()){
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.GONE
        }else{
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.VISIBLE
        }

        findViewById<RecyclerView>(R.id.rv_product).adapter = MealProductAdapter(this,this@MealSaveActivity,
                R.layout.item_seckill_mall_detail_list,App.mUnionProductLists)



    }


    /**
     * rv_id gets a horizontal LinearLayoutManager, which makes the drag helper allow only LEFT and
     * RIGHT moves; rv_product gets a vertical one.
     */
    private fun initRecycleView(rv: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv.layoutManager = linearLayoutManager
        rv.setHasFixedSize(true)



        val linearLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_product)!!.layoutManager = linearLayoutManager2
        findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)



    }


    /**
     * Reorders detail images by long-press drag; attached to rv_id in showId, it edits
     * mIdAttachments in place and then notifies mAdapterId.
     */
    var helper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }//拖动手柄

        // Grid layouts may drag in all four directions, linear ones only sideways, others not at
        // all; the second argument 0 turns swiping off.
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            //允许拖动
            return if (recyclerView.layoutManager is GridLayoutManager) {
                makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                makeMovementFlags(ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0)
            } else {
                makeMovementFlags(0, 0)
            }
        }
        override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = source.getAdapterPosition()//当前拖拽的item位置
            val toPosition = target.getAdapterPosition()

            // Moves the item by swapping neighbours one step at a time so the items in between
            // shift by one: in [a,b,c,d], moving 1 to 3 swaps (1,2) then (2,3), giving [a,c,d,b].
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(mIdAttachments, i, i + 1)
                }
            } else {
                // Moving back from 3 to 1 swaps (3,2) then (2,1), restoring [a,b,c,d].
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mIdAttachments, i, i - 1)
                }
            }
            // Only the moved pair is notified here; clearView rebinds the whole list once the drag
            // ends.
            mAdapterId!!.notifyItemMoved(fromPosition, toPosition)

            //返回true表示执行拖动
            return true
        }


        // Left empty because getMovementFlags gives no swipe directions.
        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // When a drag starts, the row turns red and the device vibrates for 70 ms; clearView
            // puts the color back.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(0xffff0000.toInt());
                var vibrator: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(70)
            }
            super.onSelectedChanged(viewHolder, actionState)

        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // 0 is a fully transparent color, removing the red set in onSelectedChanged before
            // every row is rebound.
            viewHolder.itemView.setBackgroundColor(0);
            mAdapterId!!.notifyDataSetChanged()
        }
    })

    /**
     * 显示详情图片列表
     */
    internal fun showId() {

        // The adapter and drag helper are set up only on the first call; later calls just refresh
        // the list.
        if (mAdapterId == null) {
            mAdapterId = object : AttachmentAdapter(mIdAttachments, this) {
                // Sets type to 2 and allows 10 minus the list size photos: with only the trailing
                // empty entity (size 1) up to 9, with 4 entities up to 6.
                override fun addPic() {
                    type = 2
                    selectAttach(9 - mIdAttachments.size + 1)
                }
            }
            ;
            helper.attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_id))
            findViewById<RecyclerView>(R.id.rv_id)!!.adapter = mAdapterId
        } else {
            mAdapterId!!.notifyDataSetChanged()
        }
        // 依次上传剩余的已选图片
        if (!filenames.isNullOrEmpty()) {
            // Chains the batch: below the last index, num moves on and the next file uploads,
            // otherwise num returns to 0. With 3 files, calls at num 0 and 1 start files 1 and 2,
            // and the call at num 2 resets.
            if (num < filenames!!.size - 1) {
                num++
                upload()
            } else {
                num = 0
            }
        }

    }


    /**
     * Set to 1 when the cover image pick starts from iv_edit and to 2 when detail images are
     * added.
     */
    var type=0;

    /**
     * 使用图片选择器
     *
     */
    private fun selectAttach(max: Int) {
        // Opens the picker for up to max photos; its result comes back to onActivityResult under
        // request code 99.
        ImagePickerInstance.getInstance().photoSelect(this,max,true,99)




    }











    /**
     * Only wires the title bar, switches and click listeners; the pickers those listeners open are
     * built right after this in onCreate, before any click can reach them.
     */
    private fun init() {

        findViewById<ImageView>(R.id.iv_left).setImageResource(R.mipmap.back)
        findViewById<RelativeLayout>(R.id.rl_right).visibility = View.GONE

        findViewById<TextView>(R.id.tv_title).setText("套餐设置")
        findViewById<TextView>(R.id.tv_title).setTextColor(Color.BLACK)
        findViewById<TextView>(R.id.tv_right).setText("保存")

        findViewById<LinearLayout>(R.id.ll_left).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish();
            }
        })


        // Each switch shows or hides its input and stores the flag that saveData reads.
        findViewById<SwitchButton>(R.id.switch_pwd).setOnCheckedChangeListener { switchButton, isChecked ->
            findViewById<TextView>(R.id.item_end_time2).visibility = if (isChecked) View.VISIBLE else View.GONE
            isLimitTime = if (isChecked) 1 else {
                0
            }
            ;
        }
        findViewById<SwitchButton>(R.id.switch_limit).setOnCheckedChangeListener { switchButton, isChecked ->
            findViewById<EditText>(R.id.et_limit).visibility = if (isChecked) View.VISIBLE else View.GONE
            isLimit = if (isChecked) 1 else {
                0
            }
        }

        findViewById<SwitchButton>(R.id.switch_limit_buy).setOnCheckedChangeListener { switchButton, isChecked ->
            findViewById<LinearLayout>(R.id.ll_limit_buy)!!.visibility = if (isChecked) View.VISIBLE else View.GONE
            isLimitBuy = if (isChecked) "1" else {
                "0"
            }
        }





        findViewById<TextView>(R.id.tv_right).setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View) {


                saveData()
            }
        })
        // Sets type to 1 and opens the gallery with request code 202, equal to RESULT_CODE_2, so
        // the chosen image continues to cropRawPhoto.
        findViewById<ImageView>(R.id.iv_edit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                type = 1
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
                startActivityForResult(intent, 202)

            }
        })
        findViewById<TextView>(R.id.item_end_time2).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showTime3()
            }
        })
        findViewById<TextView>(R.id.item_start_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showTime1()
            }
        })
        findViewById<TextView>(R.id.item_end_time).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showTime2()
            }
        })

        findViewById<TextView>(R.id.item_product).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                    startActivity(Intent(this@MealSaveActivity, MealShopListActivity::class.java).apply {
                        // Inside apply, intent resolves to this activity's own intent, so the
                        // product list receives the same activityId this screen was opened with.
                        putExtra("activityId",intent.getStringExtra("activityId"))
                        putExtra("type","2")

                    })
            }
        })

    }


    private fun showTime1() {
        // Presets the picker to the text already shown, so reopening it keeps the last choice.
        mTimerPicker!!.show(findViewById<TextView>(R.id.item_start_time).getText().toString())


    }

    private fun showTime2() {

        mTimerEndPicker!!.show(findViewById<TextView>(R.id.item_end_time).getText().toString())

    }
    private fun showTime3() {
        mTimerEndPicker2!!.show(findViewById<TextView>(R.id.item_end_time2).getText().toString())

    }

    /**
     * Shows the current time in item_start_time and limits choices to between "2020-01-01 08:00"
     * and endTime; a choice is written back with the same long2Str format.
     */
    private fun initTimerPicker1() { // 日期格式为yyyy-MM-dd HH:mm
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        findViewById<TextView>(R.id.item_start_time).setText(beginTime)
        val endTime = "2050-10-17 08:00"
        mTimerPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {

                findViewById<TextView>(R.id.item_start_time).setText(DateFormatUtils.long2Str(timestamp, true))
            }
        }, "2020-01-01 08:00", endTime)
        //允许点击屏幕或物理返回键关闭
        mTimerPicker!!. setCancelable(true)
        //显示时和分
        mTimerPicker!!.setCanShowPreciseTime(true)
        //允许循环滚动
        mTimerPicker!!.setScrollLoop(true)
        //允许滚动动画
        mTimerPicker!!.setCanShowAnim(true)
    }

    /**
     * Same setup as initTimerPicker1, for the limit time in item_end_time2.
     */
    private fun initTimerPicker3() { // 日期格式为yyyy-MM-dd HH:mm
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        findViewById<TextView>(R.id.item_end_time2).setText(beginTime)
        val endTime = "2050-10-17 08:00"
        mTimerEndPicker2 = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                findViewById<TextView>(R.id.item_end_time2).setText(DateFormatUtils.long2Str(timestamp, true))
            }
        }, "2020-01-01 08:00", endTime)
        //允许点击屏幕或物理返回键关闭
        mTimerEndPicker2!!. setCancelable(true)
        //显示时和分
        mTimerEndPicker2!!.setCanShowPreciseTime(true)
        //允许循环滚动
        mTimerEndPicker2!!.setScrollLoop(true)
        //允许滚动动画
        mTimerEndPicker2!!.setCanShowAnim(true)
    }




    private fun initTimerPicker2() { // 日期格式为yyyy-MM-dd HH:mm
        // Defaults the end time to now plus 864000000 ms, which is 10 days, while the start field
        // defaults to now.
        val beginTime =  DateFormatUtils.long2Str(System.currentTimeMillis()+864000000,true);
        findViewById<TextView>(R.id.item_end_time).setText(beginTime)
        val endTime = "2050-10-17 08:00"
        mTimerEndPicker = CustomDatePicker(this, object : CustomDatePicker.Callback {
            override fun onTimeSelected(timestamp: Long) {
                findViewById<TextView>(R.id.item_end_time).setText(DateFormatUtils.long2Str(timestamp,true))
            }
        }, "2020-01-01 08:00", endTime)
        //允许点击屏幕或物理返回键关闭
        mTimerEndPicker!!. setCancelable(true)
        //显示时和分
        mTimerEndPicker!!.setCanShowPreciseTime(true)
        //允许循环滚动
        mTimerEndPicker!!.setScrollLoop(true)
        //允许滚动动画
        mTimerEndPicker!!.setCanShowAnim(true)
    }


    /**
     * Checks fields in a fixed order and stops at the first failure with a toast; only when every
     * check passes does it show the dialog and send the request.
     */
    private fun saveData() {


         if(isLimit==0){
            limitNumber ="0"
        }else if(isLimit==1){
            limitNumber =  findViewById<EditText>(R.id.et_limit).text.toString()
        }

        if (TextUtils.isEmpty(findViewById<EditText>(R.id.et_title).getText())){
            ToastUtils.showMsg(this, "套餐名称不能为空")
            return
        }
        if(videoImg == ""){
            ToastUtils.showMsg(this, "套餐图片不能为空")
            return
        }

        // Cleared first so pressing save again does not duplicate sizes from an earlier attempt.
        sizeLists.clear()

        // Flattens products into sizes: two products with 2 and 3 sizes give 5 entries, while
        // products without sizes add none and still fail the emptiness check below.
        for (j in 0  until App.mUnionProductLists.size){

            for (i in 0 until App.mUnionProductLists[j].sizeInfo.size) {
                var unionSizeInfo = UnionSizeInfo();
                unionSizeInfo.sizeId = App.mUnionProductLists[j].sizeInfo[i].sizeId

                unionSizeInfo.costPrice = App.mUnionProductLists[j].sizeInfo[i].costPrice
                sizeLists.add(unionSizeInfo)
            }


        }

        if(sizeLists.isEmpty()){
            ToastUtils.showMsg(this, "请为套餐设置商品")
            return
        }

        if (findViewById<EditText>(R.id.et_price).getText().isNullOrEmpty()){
            ToastUtils.showMsg(this, "请输入套餐的售价")
            return
        }

        if (findViewById<EditText>(R.id.et_commission).getText().isNullOrEmpty()){
            ToastUtils.showMsg(this, "请输入套餐的售卖佣金")
            return
        }
        if (findViewById<EditText>(R.id.et_share_count).getText().isNullOrEmpty()){
            ToastUtils.showMsg(this, "请输入套餐的分享提点")
            return
        }

        // Because empty oss values are skipped, a list holding only the trailing empty entity
        // counts as no detail image.
        if (getImageUrl(mIdAttachments).isEmpty()){
            ToastUtils.showMsg(this, "请选择套餐的详情图片")
            return
        }

        if (isLimit==1){
            if (findViewById<EditText>(R.id.et_limit).getText().isNullOrEmpty()){
                ToastUtils.showMsg(this, "请输入限制数量")
                return
            }
        }


        if (isLimitBuy=="1"){
            if (findViewById<EditText>(R.id.et_limit_buy).getText().isNullOrEmpty()){
                ToastUtils.showMsg(this, "请输入限购人数")
                return
            }
        }


        if (TextUtils.isEmpty(findViewById<CountEditText>(R.id.et_remark).getValue())){
            ToastUtils.showMsg(this, "套餐备注不能为空")
            return
        }

        customDialog!!.show()

        val user = Session.getInstance().getUser(this@MealSaveActivity)
        if (user != null) {
            // Arguments are positional; text fields are sent as entered, isLimit and isLimitTime
            // as Ints and isLimitBuy as a String.
            object : WebService<Int>(this, MealSaveInterface(), arrayOf<Any?>(bagId,unionId,activityId,user.merchantId,findViewById<EditText>(R.id.et_title).getText().toString(),videoImg,findViewById<EditText>(R.id.et_price).getText().toString(),  findViewById<EditText>(R.id.et_commission).getText().toString(),
                    findViewById<EditText>(R.id.et_share_count).getText().toString(),isLimit
                    ,limitNumber,isLimitTime,findViewById<TextView>(R.id.item_end_time2).getText().toString(),
                    findViewById<CountEditText>(R.id.et_remark).getValue(),findViewById<TextView>(R.id.item_start_time).getText().toString(),
                    findViewById<TextView>(R.id.item_end_time).getText().toString(),
                    getImageUrl(mIdAttachments),sizeLists,isLimitBuy,findViewById<EditText>(R.id.et_limit_buy).getText().toString())) {

                /**
                 * Success closes the screen; the Int result is not inspected.
                 */
                override fun onComplete(result: Int) {
                    customDialog!!.dismiss()

                    finish();


                }

                /**
                 * On error only the dialog closes, leaving the form filled so the user can try
                 * again.
                 */
                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog!!.dismiss()

                }

            }.getWebDataWithoutProgress()
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored; after that, data is dereferenced with !!.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Gallery pick for the cover image: it is cropped before any upload.
                RESULT_CODE_2 -> {
                    cropRawPhoto(data!!.data)
                }
                UCrop.REQUEST_CROP->{

                    val map1 = HashMap<String, String>()
                    // The cropped cover is compressed and its file path uploaded under the upfile
                    // key; nothing happens if compression fails.
                    Luban.with(this)
                            .load(UCrop.getOutput(data!!))         //传人要压缩的图片
                            .ignoreBy(100)
                            .filter(PhotoCompressPredicate())
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(file: File) {
                                    map1.put("upfile", file.toString())
                                    fetchUpload(map1)
                                }

                                override fun onError(e: Throwable) {

                                }
                            }).launch()    //启动压缩



                }
                99->{
                    val extras = data!!.extras!!
                    // as? yields null if "photos" is missing or not a list, and then nothing is
                    // uploaded.
                    filenames = extras.getSerializable("photos") as? MutableList<String>
                    Log.e("resultCode",filenames.toString())
                    if(!filenames.isNullOrEmpty()){
                        // Starts the chain at the current num, which showId resets to 0 after each
                        // finished batch.
                        upload()
                    }

                }

            }
        }

    }



    var uploadFlag = true;
    fun upload(){
        val map1 = HashMap<String, String>()
        uploadFlag = false

        // Compresses filenames[num] and uploads the result under upfile; if compression fails,
        // showId is called so the chain moves on to the next file.
        Luban.with(this)
                //传人要压缩的图片
                .load(  filenames!!.get(num))
                .ignoreBy(100)
                .filter(UploadCompressPredicate())

                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    override fun onSuccess(file: File) {
                        map1.put("upfile", file.toString())
                        fetchUpload(map1)
                    }

                    override fun onError(e: Throwable) {
                        showId()
                    }
                })

                .launch() }

    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String {
        val result = StringBuilder()
        // Joins non-empty oss values with commas and drops the trailing comma: entities with a,
        // empty and b give "a,b", and none give "".
        for (i in pCertiAttachments.indices) {
            if (!TextUtils.isEmpty(pCertiAttachments[i].getOss())) {
                result.append(pCertiAttachments[i].getOss())
                result.append(",")
            }
        }

        return if (TextUtils.isEmpty(result.toString())) "" else result.substring(0, result.toString().length - 1)
    }


    private fun fetchUpload(map: Map<String, String>) {
        val fuwi=FileUploadWebInterface()
        // Starts the upload task for the file path stored under upfile in map.
        FileUploadTask(this, fuwi, map, this, fuwi, null, map).upload()

    }


    /**
     * 裁剪原始的图片
     */
    fun cropRawPhoto(uri: Uri?) {
        // Crops to a square via withAspectRatio(1f, 1f) and saves as JPEG, with bottom controls
        // hidden and no grid.
        val options = UCrop.Options()
        options.setToolbarColor(getResources().getColor(R.color.colorPrimary))
        options.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark))
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setFreeStyleCropEnabled(true)
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false) //设置裁剪网格
        // Output goes to a folder under external storage with a millisecond timestamp name, so
        // each crop writes a new file; the result returns as UCrop.REQUEST_CROP.
        val dir = File(Environment.getExternalStorageDirectory().path + File.separator + "棉晓南")
        val name = System.currentTimeMillis().toString() + ".jpg"
        val cropOptions: UCrop = UCrop.of(uri!!, Uri.fromFile(File(dir, name))).withAspectRatio(1f, 1f)
        cropOptions.withOptions(options).start(this)
    }
    /**
     * RESULT_CODE_2 is the request code for the cover gallery pick; the iv_edit listener passes
     * the same value, 202, as a literal.
     */
    companion object {
        //剪裁原图
        const val RESULT_CODE_2 = 202
    }

}
