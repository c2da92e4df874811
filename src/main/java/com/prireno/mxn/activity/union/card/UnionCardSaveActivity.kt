/*
 * Lets a merchant create or edit a union card: title image, detail images, linked products,
 * prices, limits and time ranges, all submitted in one web call. onCreate wires the views and,
 * when a UnionCardListBean extra is present, fills the form from it. saveData checks the form and
 * posts it. Images arrive through onActivityResult: a single title image is cropped, compressed
 * and uploaded, while detail images are compressed and uploaded one at a time, with showId
 * starting each next upload. The type field records which flow the next upload result belongs to,
 * and mIdAttachments ends with an empty trailing add slot.
 */
package com.prireno.mxn.activity.union.card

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

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldaren.emilibrary.async.FetchUploadBase
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.union.card.shop.CardShopMallActivity
import com.prireno.mxn.adapter.AttachmentAdapter
import com.prireno.mxn.bean.UploadImgDataEntity
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.bean.union.shop.UnionCardListBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.FileUploadWebInterface
import com.prireno.mxn.webinterface.union.card.UnionCardSaveInterface
import com.prireno.mxn.widget.datepicker.CustomDatePicker
import com.prireno.mxn.widget.datepicker.DateFormatUtils
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.yalantis.ucrop.UCrop
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import com.zzti.fengyongge.imagepicker.ImagePickerInstance

import java.io.File
import java.util.Collections

import kotlinx.android.synthetic.main.activity_union_card_save.*

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class UnionCardSaveActivity : AppCompatActivity() {

    /**
     * Builds the start-time picker. The field starts at the current time, and each pick writes the
     * chosen time back into item_start_time, whose text showTime1 later passes to show().
     */
    private fun initTimerPicker1() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        item_start_time.text = beginTime

        mTimerPicker = CustomDatePicker(this, CustomDatePicker.Callback {
            item_start_time.text = DateFormatUtils.long2Str(it, true)
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerPicker?.apply {
            setCancelable(true)
            setCanShowPreciseTime(true)
            setScrollLoop(true)
            setCanShowAnim(true)
        }
    }

    /**
     * Works like initTimerPicker1, but for item_end_time2, the limit time that is visible only
     * while switch_pwd is on.
     */
    private fun initTimerPicker3() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis(), true)
        item_end_time2.text = beginTime

        mTimerEndPicker2 = CustomDatePicker(this, CustomDatePicker.Callback {
            item_end_time2.text = DateFormatUtils.long2Str(it, true)
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker2?.apply {
            setCancelable(true)
            setCanShowPreciseTime(true)
            setScrollLoop(true)
            setCanShowAnim(true)
        }
    }

    /**
     * The default end time is ten days ahead. 24 * 3600 * 1000 = 86,400,000 ms per day still fits
     * in an Int, and multiplying by 10L gives 864,000,000 ms as a Long.
     */
    private fun initTimerPicker2() {
        val beginTime = DateFormatUtils.long2Str(System.currentTimeMillis() + 24 * 3600 * 1000 * 10.toLong(), true)
        item_end_time.text = beginTime

        mTimerEndPicker = CustomDatePicker(this, CustomDatePicker.Callback {
            item_end_time.text = DateFormatUtils.long2Str(it, true)
        }, "2020-01-01 08:00", "2050-10-17 08:00")
        mTimerEndPicker?.apply {
            // 允许点击屏幕或物理返回键关闭
            setCancelable(true)
            // 显示时和分
            setCanShowPreciseTime(true)
            // 允许循环滚动
            setScrollLoop(true)
            // 允许滚动动画
            setCanShowAnim(true)
        }
    }

    /**
     * Checks the form top to bottom and stops at the first failure with a toast, so a later field
     * is only checked once every earlier one passes. The loading dialog is shown and the card
     * posted only when all checks pass and a user is logged in.
     */
    private fun saveData() {
        if (App.mUnionProductLists.size > 0) {
            // Joins every sizeId of every selected product, in list order, into one comma string.
            // For example, products with sizes [a, b] and [c] give "a,b,c" once the trailing comma
            // is cut off below.
            val sizeIdsBuffer = StringBuilder()
            for (k in 0 until App.mUnionProductLists.size) {
                for (i in 0 until App.mUnionProductLists[k].sizeInfo.size) {
                    sizeIdsBuffer.append(App.mUnionProductLists[k].sizeInfo[i].sizeId).append(",")
                }
            }

            sizeIds = sizeIdsBuffer.substring(0, sizeIdsBuffer.length - 1)
        }
        if (TextUtils.isEmpty(et_title.text)) {
            ToastUtils.showMsg(this, "联盟卡名称不能为空")
            return
        }
        if (videoImg.isEmpty()) {
            ToastUtils.showMsg(this, "联盟卡图片不能为空")
            return
        }
        // When App.mUnionProductLists is empty, the block above is skipped and sizeIds keeps
        // whatever value it already had.
        if (sizeIds.isEmpty()) {
            ToastUtils.showMsg(this, "请为联盟卡设置商品")
            return
        }
        if (et_price.text == null || et_price.text.isEmpty()) {
            ToastUtils.showMsg(this, "请输入联盟卡的售价")
            return
        }
        if (et_commission.text == null || et_commission.text.isEmpty()) {
            ToastUtils.showMsg(this, "请输入联盟卡的售卖佣金")
            return
        }
        if (et_share_count.text == null || et_share_count.text.isEmpty()) {
            ToastUtils.showMsg(this, "请输入联盟卡的分享提点")
            return
        }

        // getImageUrl skips entries with an empty oss value, so this rejects a list in which no
        // entry has an oss value yet.
        if (getImageUrl(mIdAttachments).isEmpty()) {
            ToastUtils.showMsg(this, "请选择联盟卡的详情图片")
            return
        }
        if (mIdAttachments.isEmpty()) {
            ToastUtils.showMsg(this, "请选择联盟卡的详情图片")
            return
        }

        // isLimit mirrors the radio group. With 0 the limit is sent as "0", with 1 it comes from
        // et_limit1 (merchant limit), and with 2 from et_limit2 (total limit).
        when (isLimit) {
            0 -> {
                limitNumber = "0"
            }
            1 -> {
                if (et_limit1.text == null || et_limit1.text.isEmpty()) {
                    ToastUtils.showMsg(this, "请输入商家限量数")
                    return
                }
                limitNumber = et_limit1.text.toString()
            }
            2 -> {
                if (et_limit2.text == null || et_limit2.text.isEmpty()) {
                    ToastUtils.showMsg(this, "请输入总限量数")
                    return
                }
                limitNumber = et_limit2.text.toString()
            }
        }

        // The buy-limit count is required only while switch_limit is on. Otherwise et_limit's text
        // is still sent, even if it is empty.
        if (isLimitBuy == "1") {
            if (et_limit.text == null || et_limit.text.isEmpty()) {
                ToastUtils.showMsg(this, "请输入限购人数")
                return
            }
        }

        if (TextUtils.isEmpty(et_remark.value)) {
            ToastUtils.showMsg(this, "联盟卡备注不能为空")
        } else {
            // If no user is logged in, nothing is sent and no message is shown.
            val user = Session.getInstance().getUser(this)
            if (user != null) {
                customDialog.show()
                // The values go as one positional vararg array in this fixed order. The three
                // times are sent as the text currently shown in their fields.
                object : WebService<Int>(this, UnionCardSaveInterface(), *arrayOf(cardId, unionId, activityId,
                        user.merchantId,
                        et_title.text.toString(),
                        videoImg,
                        et_price.text.toString(),
                        et_commission.text.toString(),
                        et_share_count.text.toString(),
                        isLimit,
                        limitNumber,
                        isLimitTime,
                        item_end_time2.text.toString(), et_remark.value, item_start_time.text.toString(),
                        item_end_time.text.toString(),
                        getImageUrl(mIdAttachments),
                        sizeIds+"",
                        isLimitBuy,
                        et_limit.text.toString()
                )) {
                    // Success closes the screen. On error only the dialog is dismissed, so the
                    // form stays filled for another try.
                    override fun onComplete(result: Int) {
                        customDialog.dismiss()
                        finish()
                    }

                    override fun onError(returnCode: Int, errorMsg: String) {
                        customDialog.dismiss()
                    }
                }.webDataWithoutProgress
            }
        }
    }

    /**
     * Lets the user reorder detail images in rv_id by dragging after a long press. The swipe flags
     * are zero, so items can be dragged but never swiped away.
     */
    var helper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun isLongPressDragEnabled(): Boolean {
            return true
        }

        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {

            var swipeFlags = 0
            val dragFlags: Int
            // initRecycleView gives rv_id a horizontal LinearLayoutManager, so detail images move
            // left and right.
            if (recyclerView.layoutManager is GridLayoutManager) {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else if (recyclerView.layoutManager is LinearLayoutManager) {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
            } else {
                //其他你不认识的管理类 不相应
                dragFlags = 0
            }

            // The trailing add slot cannot be dragged.
            return makeMovementFlags(
                    if (viewHolder.adapterPosition == mIdAttachments.size - 1) 0 else dragFlags,
                    swipeFlags)
        }

        // Refusing the last position keeps the add slot at the end. The item moves one step at a
        // time through adjacent swaps, which shifts each item in between by one place: moving
        // index 0 to 2 in [A, B, C, +] gives [B, A, C, +] and then [B, C, A, +].
        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            //得到拖动ViewHolder的position
            val fromPosition = viewHolder.adapterPosition
            //得到目标ViewHolder的position
            val toPosition = target.adapterPosition
            if (toPosition == mIdAttachments.size - 1) return false
            if (fromPosition < toPosition) {
                //分别把中间所有的item的位置重新交换
                for (i in fromPosition until toPosition) {
                    Collections.swap(mIdAttachments, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(mIdAttachments, i, i - 1)
                }
            }

            // The list that showId handed to the adapter is reordered first, and only then is the
            // move announced to the adapter.
            mAdapterId!!.notifyItemMoved(fromPosition, toPosition)

            return true
        }

        // Any non-idle state (here only dragging, since swipe is off) marks the held item red as
        // feedback.
        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                viewHolder!!.itemView.setBackgroundColor(Color.RED)
                val vib = getSystemService(AppCompatActivity.VIBRATOR_SERVICE) as Vibrator
                vib.vibrate(70) //震动70毫秒
            }
            super.onSelectedChanged(viewHolder, actionState)
        }


        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        // Runs when the item is released. The full refresh rebinds every cell after the chain of
        // moves.
        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            viewHolder.itemView.setBackgroundColor(0)//当释放的时候重置背景色
            mAdapterId!!.notifyDataSetChanged()
        }
    })
    /**
     * onCreate creates the pickers before any click handler can fire, and these !! calls rely on
     * that order.
     */
    private fun showTime1() {
        mTimerPicker!!.show(item_start_time.text.toString())
    }

    private fun showTime2() {
        mTimerEndPicker!!.show(item_end_time.text.toString())
    }
    private fun showTime3() {
        mTimerEndPicker2!!.show(item_end_time2.text.toString())
    }

    /**
     * Sets up the title bar and click handlers. Each switch keeps its flag in step with the view:
     * switch_pwd sets isLimitTime to 1 or 0 and toggles item_end_time2, and switch_limit sets
     * isLimitBuy to "1" or "0" and toggles ll_limit.
     */
    private fun init() {
        iv_left.setImageResource(R.mipmap.back)
        rl_right.visibility = View.GONE
        tv_title.text = "联盟卡设置"
        tv_title.setTextColor(Color.BLACK)
        tv_right.text = "保存"
        ll_left.setOnClickListener {
            finish()
        }
        switch_pwd.setOnCheckedChangeListener { view, isChecked ->
            item_end_time2.visibility = if (isChecked) View.VISIBLE else View.GONE
            isLimitTime = if (isChecked) 1 else 0
        }
        switch_limit.setOnCheckedChangeListener { view, isChecked ->
            ll_limit.visibility = if (isChecked) View.VISIBLE else View.GONE
            isLimitBuy = if (isChecked) "1" else "0"
        }
        tv_right.setOnClickListener {
            saveData()
        }
        // type = 1 marks the coming upload as the title image. The picked image returns under
        // RESULT_CODE_2, is cropped, and is uploaded from the UCrop.REQUEST_CROP branch.
        iv_edit.setOnClickListener {
            type=1
            val getAlbum = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            getAlbum.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // 调用系统相册
            startActivityForResult(getAlbum, RESULT_CODE_2)
        }
        // The product screen receives the activityId this screen was launched with. onResume reads
        // App.mUnionProductLists again when this screen comes back.
        item_product.setOnClickListener {
            val intent2 = Intent(this, CardShopMallActivity::class.java)
            intent2.putExtra("activityId", getIntent().getStringExtra("activityId"))
            intent2.putExtra("type", "1")
            startActivity(intent2)
        }
        item_end_time2.setOnClickListener {
            showTime3()
        }
        item_start_time.setOnClickListener {
            showTime1()
        }
        item_end_time.setOnClickListener {
            showTime2()
        }
    }

    /**
     * Opens the multi-image picker for up to max images. The result arrives in onActivityResult
     * under request code 99.
     */
    private fun selectAttach(max: Int) {

        ImagePickerInstance.getInstance().photoSelect(this, max, true, 99)
    }

    /**
     * The first call builds the adapter and attaches drag support, and later calls only refresh
     * it. showId also drives the detail-image upload queue, because fetchUpload calls it after
     * each finished upload, and the compression error handler calls it too.
     */
    private fun showId() {
        if (mAdapterId == null) {
            mAdapterId = object : AttachmentAdapter(mIdAttachments, this) {
                override fun addPic() {
                    type=2
                    // mIdAttachments includes the add slot, so 9 - size + 1 is the room left out
                    // of nine images. With three images plus the slot, size is 4 and six more may
                    // be picked.
                    selectAttach(9 - mIdAttachments.size + 1)
                }
            }
            helper.attachToRecyclerView(rv_id)
            rv_id.adapter = mAdapterId
        } else {
            mAdapterId!!.notifyDataSetChanged()
        }

        // 多张图片依次上传，上一张完成后继续下一张
        if (filenames != null && !filenames!!.isEmpty()) {
            // With three files, upload of index 0 starts from onActivityResult. Each completion
            // then moves num to 1 and then 2, and after the third file num returns to 0 for the
            // next batch. During onCreate filenames is still null, so nothing uploads.
            if (num < filenames!!.size - 1) {
                num++
                upload()
            } else {
                num = 0
            }
        }

    }

    var num: Int = 0
    private var filenames: List<String>? = null
    var uploadFlag = true
    /**
     * Compresses the file at filenames[num] and passes the result to fetchUpload under the
     * "upfile" key. After a success the queue continues through fetchUpload and showId.
     */
    fun upload() {
        val fileMaps = HashMap<String, String>()
        uploadFlag = false
        // ignoreBy(100) leaves files under 100 KB uncompressed, and the filter skips empty paths.
        // If compression fails, that image is skipped and the next one is tried.
        Luban.with(this).load(filenames!![num]).ignoreBy(100)
                .filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        fileMaps["upfile"] = file.toString()

                        fetchUpload(fileMaps)
                    }

                    override fun onError(e: Throwable) {
                        ToastUtils.showMsg(this@UnionCardSaveActivity, "图片压缩失败")
                        showId()
                    }
                }).launch()
    }


    /**
     * The loading dialog is built in onCreate, and saveData shows it and dismisses it when the web
     * call ends.
     */
    private lateinit var customDialog: QMUITipDialog
    /**
     * Holds the detail images in display order, with the empty add slot last. The adapter and the
     * drag callback both work on this same list.
     */
    private val mIdAttachments = mutableListOf<UploadImgDataEntity>()
    private var mAdapterId: AttachmentAdapter? = null
    /**
     * Holds the server value of the title image. It comes from the edited card or from a type 1
     * upload, and saveData refuses to post while it is empty.
     */
    var videoImg: String = ""
    var unionCardListBean: UnionCardListBean? = null
    private var unionId: String? = null
    /**
     * Stays empty for a new card and takes the edited card's cardId in edit mode.
     */
    private var cardId: String = ""
    private var activityId: String = ""
    private var sizeIds: String = ""
    private var limitNumber: String = "0"
    /**
     * 0 means no limit, 1 a merchant limit and 2 a total limit. The radio group sets it, as does
     * the edit-mode block.
     */
    private var isLimit: Int = 0
    /**
     * Set to 1 while switch_pwd is on, and sent together with item_end_time2.
     */
    private var isLimitTime: Int = 0
    /**
     * Kept as a "1"/"0" string, unlike isLimit and isLimitTime, and compared as a string in
     * saveData.
     */
    private var isLimitBuy: String = "0"
    private var mTimerPicker: CustomDatePicker? = null
    private var mTimerEndPicker: CustomDatePicker? = null
    private var mTimerEndPicker2: CustomDatePicker? = null
    /**
     * fetchUpload reads this when a result arrives, so it has to be set before the picker opens.
     */
    var type: Int = 0  //1表示修改联盟卡图片 ，2表示上传详情图片
    companion object {
        /**
         * Marks the gallery pick, whose Uri is passed on to cropRawPhoto.
         */
        const val  RESULT_CODE_2 =202  //从相册选图后裁剪
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_union_card_save)
        customDialog = QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create()
        // A missing extra or one of another type yields null, which means a new card is being
        // created.
        unionCardListBean = intent.getSerializableExtra("UnionCardListBean") as? UnionCardListBean
        unionId = intent.getStringExtra("unionId")
        activityId = intent.getStringExtra("activityId")
        init()
        initTimerPicker1()
        initTimerPicker2()
        initTimerPicker3()

        initRecycleView(rv_id)
        // Creates the adapter now, because the edit-mode block below calls mAdapterId!!.
        showId()


        // Keeps isLimit and the two limit panels in step with the selected radio button. It is
        // registered before the edit-mode block, so rg_layout.check there goes through it when the
        // selection changes.
        rg_layout.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_item1 -> {
                    isLimit = 0
                    ll_limit1.visibility = View.GONE
                    ll_limit2.visibility = View.GONE
                }
                R.id.rb_item2 -> {
                    isLimit = 1
                    ll_limit1.visibility = View.VISIBLE
                    ll_limit2.visibility = View.GONE
                }
                R.id.rb_item3 -> {
                    isLimit = 2
                    ll_limit2.visibility = View.VISIBLE
                    ll_limit1.visibility = View.GONE
                }
            }
        }




        // Edit mode copies the card into the form. The switches' setChecked calls go through the
        // listeners from init(), so isLimitTime, isLimitBuy and panel visibility follow the loaded
        // values whenever a switch changes state. Without a card, the elvis branch clears the
        // shared product list, so a new card starts with no products.
        unionCardListBean?.apply {
            et_title.setText(title)
            GlideTools.loadImg(this@UnionCardSaveActivity, iv_image, titleImg)
            item_start_time.text = startTime
            item_end_time.text = endTime
            item_end_time2.text = limitTime
            et_remark.value = remark
            videoImg = titleImgOss
            this@UnionCardSaveActivity.cardId = cardId
            et_price.setText(retailPrice)
            et_commission.setText(commissionPrice)
            et_share_count.setText(sharePrice)
            this@UnionCardSaveActivity.isLimit = isLimit.toInt()
            this@UnionCardSaveActivity.isLimitBuy = isLimitBuy
            if (this.isLimit.toInt() == 0) {
                this@UnionCardSaveActivity.limitNumber = "0"
                rg_layout.check(R.id.rb_item1)
            } else if (this.isLimit.toInt() == 1) {
                et_limit1.setText(limitNumber)
                rg_layout.check(R.id.rb_item2)
            } else if (this.isLimit.toInt() == 2) {
                et_limit2.setText(limitNumber)
                rg_layout.check(R.id.rb_item3)
            }

            // The card's products become the shared list that saveData and onResume read.
            App.mUnionProductLists  = productInfo

            // Loaded images go in before the add slot, which is appended at the end of onCreate.
            for (p in 0 until content.size) {
                val entity = UploadImgDataEntity()
                entity.setOss(content[p].imgOss)
                entity.setShow(content[p].imgShow)
                mIdAttachments.add(entity)
            }
            mAdapterId!!.notifyDataSetChanged()

            switch_pwd.setChecked(isLimitTime == "1")
            et_limit.setText(limitBuyNumber)
            switch_limit.setChecked(isLimitBuy == "1")
        }?:App.mUnionProductLists.clear()

        // Appended after any loaded images, so the add slot is the last entry.
        mIdAttachments.add(UploadImgDataEntity())
    }

    /**
     * Rebuilds the product list on every resume, so changes made to App.mUnionProductLists while
     * this screen was in the background show up.
     */
    override fun onResume() {
        super.onResume()
        if (App.mUnionProductLists.isEmpty()) {
            rv_product.visibility = View.GONE
        } else {
            rv_product.visibility = View.VISIBLE
        }
        rv_product.adapter = object : CommonAdapter<ProductBean>(this, R.layout.item_freeca_mall_detail_list, App.mUnionProductLists) {
            override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
                holder.setText(R.id.tv_title, t.title)
                GlideTools.loadImg(this@UnionCardSaveActivity, holder.getView(R.id.iv_image), t.titleImg)
            }
        }
    }

    /**
     * Sets up both lists: rv as a horizontal strip, and rv_product as a vertical list, whichever
     * view is passed as rv.
     */
    private fun initRecycleView(rv: RecyclerView) {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rv.layoutManager = linearLayoutManager
        rv.setHasFixedSize(true)

        val linearLayoutManager2 = LinearLayoutManager(this)
        linearLayoutManager2.orientation = LinearLayoutManager.VERTICAL
        rv_product.layoutManager = linearLayoutManager2
        rv_product.setHasFixedSize(true)
    }

    /**
     * Joins the oss values of non-empty entries with commas. For example, "a", "" and "b" give
     * "a,b", and a list with no values gives "".
     */
    private fun getImageUrl(pCertiAttachments: List<UploadImgDataEntity>): String {
        val str = StringBuilder()
        for (i in pCertiAttachments.indices) {
            val attachment = pCertiAttachments[i]
            if (!TextUtils.isEmpty(attachment.getOss())) {
                str.append(attachment.getOss()).append(",")
            }
        }
        return if (TextUtils.isEmpty(str.toString())) {
            ""
        } else str.substring(0, str.toString().length - 1)
    }

    /**
     * Uploads one file, and type decides where the result goes. With 1 it replaces the title image
     * and shows it. With any other value it is inserted before the add slot, and showId is called,
     * which starts the next queued upload.
     */
    private fun fetchUpload(fileMap: MutableMap<String, String>) {
        val fuwi = FileUploadWebInterface()

        //上传图片
        object : FetchUploadBase<UploadImgDataEntity>(this, fuwi, null, fileMap) {
            override fun onComplete(result: UploadImgDataEntity) {
                if (type == 1) {
                    videoImg = result.getOss()
                    GlideTools.loadImg(this@UnionCardSaveActivity, iv_image, result.getShow())
                } else {
                    mIdAttachments.add(mIdAttachments.size - 1, result)
                    showId()
                }
            }
        }.upload()
    }


    /**
     * Handles only RESULT_OK results. A gallery pick goes to cropRawPhoto, a finished crop is
     * compressed and uploaded as the title image, and the multi-picker result (99) starts the
     * upload queue.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A compression failure here only shows a toast, because this is a single image
                // with no queue to continue.
                UCrop.REQUEST_CROP -> {
                    val fileMaps = HashMap<String, String>()
                    Luban.with(this).load(UCrop.getOutput(data!!))
                            .ignoreBy(100).filter(CompressionPredicate { path -> !TextUtils.isEmpty(path) })
                            .setCompressListener(object : OnCompressListener {
                                override fun onStart() {

                                }

                                override fun onSuccess(file: File) {
                                    fileMaps["upfile"] = file.toString()
                                    fetchUpload(fileMaps)
                                }

                                override fun onError(e: Throwable) {
                                    ToastUtils.showMsg(this@UnionCardSaveActivity, "图片压缩失败")
                                }
                            }).launch()
                }
                RESULT_CODE_2 -> {
                    cropRawPhoto(data!!.data)

                }
                // Stores the picked paths. Uploading starts at num, which showId reset to 0 after
                // the previous batch.
                99 -> {
                    val resultBundle = data!!.extras
                    filenames = resultBundle!!.getSerializable("photos") as? List<String>
                    Log.e("resultCode", filenames.toString())
                    if (filenames != null && !filenames!!.isEmpty()) {
                        upload()
                    }
                }
            }
        }
    }


     /**
      * Crops to a square JPEG saved in a SampleStore folder on external storage, with the file
      * named after the current time in milliseconds. UCrop returns to onActivityResult with
      * UCrop.REQUEST_CROP.
      */
     fun cropRawPhoto(uri: Uri?) {
        //        裁剪后保存到文件中
        val options = UCrop.Options()
        options.setToolbarColor(resources.getColor(R.color.colorPrimary))
        //状态栏颜色
        options.setStatusBarColor(resources.getColor(R.color.colorPrimaryDark))
        //        裁剪界面
        options.setHideBottomControls(true)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setFreeStyleCropEnabled(true)
        options.setCircleDimmedLayer(false)
        options.setShowCropGrid(false)
        val sdCardDirectory = Environment.getExternalStorageDirectory()
        val fileUri = File(sdCardDirectory.path + File.separator + "SampleStore")
        if (!fileUri.exists()) fileUri.mkdirs()
        val path = System.currentTimeMillis().toString() + ".jpg"
        val uritemp = Uri.fromFile(File(fileUri, path))
        UCrop.of(uri!!, uritemp).withAspectRatio(1f, 1f)
                .withOptions(options).start(this)
    }

}
