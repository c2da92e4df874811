/*
 * Shows the first publishing step for a video: a thumbnail of the file passed in the "upfile"
 * extra, a description field and the products held in the shared App.mUnionProductLists. onCreate
 * clears that list, and onResume rebinds an adapter over it every time the screen comes back, so
 * changes made by other screens show up here. Tapping the product row first asks a read-status
 * service, then either offers bind/sync choices or shows an agreement dialog. Publishing converts
 * every listed product into an UpLoadProductBean in App.mUpLoadProductBeanLists and passes the
 * video, description and any synced video id to WeChatTep2Activity.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.media.ThumbnailUtils
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.raldaren.emilibrary.utils.SPUtils
import com.kongzue.dialog.interfaces.OnMenuItemClickListener
import com.kongzue.dialog.v3.BottomMenu
import com.prireno.mxn.App
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.AddWeChatActivity
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.WeChatPromoListActivity
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.bean.live.UpLoadProductBean
import com.prireno.mxn.bean.tiktok.NewIsRead
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.tiktok.NewContentInterface
import com.prireno.mxn.webinterface.tiktok.NewIsReadInterface
import com.prireno.mxn.widget.PrivacyDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import kotlinx.android.synthetic.main.activity_we_chat_tep1.*

import java.util.UUID

class WeChatTep1Activity : AppCompatActivity() {
    /**
     * Stays empty until onActivityResult receives resultCode 488. A non-empty value makes onResume
     * use the read-only product rows, and it is forwarded to step two.
     */
    private var objectVideoId: String = ""
    /**
     * Path of the video to publish, taken from the "upfile" extra. It is used for the thumbnail
     * and forwarded unchanged to step two.
     */
    private var videoPath: String? = null
    /**
     * Nothing in this class assigns it again, so step two always receives the string "0".
     */
    private var isLimit:Int=0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_we_chat_tep1)
        videoPath = intent.getStringExtra("upfile")
        val manager = LinearLayoutManager(this)
        manager.orientation = RecyclerView.VERTICAL
        rv_product.layoutManager = manager
        rv_product.setHasFixedSize(true)
        // Empties the shared product list so each publish starts with no bound products.
        App.mUnionProductLists.clear()
        // The frame is null when the path is null or cannot be read, because createVideoThumbnail
        // swallows the failure.
        val bitmap = createVideoThumbnail(videoPath)
        // Scales and center-crops the frame to 600x600. OPTIONS_RECYCLE_INPUT recycles the
        // full-size frame, so only the thumbnail stays in memory.
        val videoThumbnail = ThumbnailUtils.extractThumbnail(bitmap, 600, 600, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
        Glide.with(this).load(videoThumbnail).into(imageView2)
        tv_cancel.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                finish()
            }

        })

        tv_fabiao.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Only a completely empty description is rejected. A description made only of
                // spaces still passes.
                if (et_remark.value.toString().isEmpty()){
                    ToastUtils.showMsg(this@WeChatTep1Activity,"视频描述不能为空")
                    return
                }
                //组装数据

                for (item in App.mUnionProductLists) {
                        // Each ProductBean becomes one UpLoadProductBean, with its limit, minimum
                        // and group-buy settings copied as they are. For example, a product with
                        // two sizes yields one bean holding two SizeInfoBean entries.
                        var upLoadProductBean = UpLoadProductBean()
                    upLoadProductBean.productId = item!!.productId.toString()
                    upLoadProductBean.isLimitBuy = item!!.isLimitBuy
                    upLoadProductBean.limitBuyNumber = item!!.limitBuyNumber
                    upLoadProductBean.isMin = item!!.isMin
                    upLoadProductBean.minNumber = item!!.minNumber
                    upLoadProductBean.isSpell = item!!.isSpell
                    upLoadProductBean.spellPeopleNumber = item!!.spellPeopleNumber
                    upLoadProductBean.spellEndTime = item!!.spellEndTime
                    upLoadProductBean.spellDiscount = item!!.spellDiscount
                        // Size id, price, stock number and limit flag are all converted to strings
                        // for the upload bean.
                        for (sizeInfo in item!!.sizeInfo){
                            var sizeInfoB:UpLoadProductBean.SizeInfoBean= UpLoadProductBean.SizeInfoBean()
                            sizeInfoB.sizeId = sizeInfo!!.sizeId.toString()
                            sizeInfoB.retailPrice = sizeInfo!!.retailPrice.toString()
                            sizeInfoB.number = sizeInfo!!.number.toString()
                            sizeInfoB.isLimit = sizeInfo!!.isLimit.toString()
                            upLoadProductBean.sizeInfo.add(sizeInfoB)
                        }
                    App.mUpLoadProductBeanLists.add(upLoadProductBean)
                        }
                // Step two gets the path, the limit flag, the synced video id (empty when none was
                // chosen) and the description. This screen then finishes, so going back from step
                // two does not return here.
                startActivity(Intent(this@WeChatTep1Activity, WeChatTep2Activity::class.java)
                        .putExtra("upfile", videoPath).putExtra("isLimit",isLimit.toString())
                        .putExtra("objectVideoId", if (objectVideoId == "") "" else objectVideoId)
                        .putExtra("desc", et_remark.value.toString()))
                finish()
            }

        })
        item_product.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // Every tap on the product row goes through the read-status check before any menu
                // appears.
                DoNewIsRead()
            }

        })




    }
    /**
     * Calls NewIsReadInterface with "106" and the user id, without a progress indicator. Errors
     * and a null bean do nothing. When isRead is true, a bottom menu offers binding products or
     * syncing products from another video; otherwise DoNewContent shows the agreement text
     * instead.
     */
    fun DoNewIsRead(){
        val user = Session.getInstance().getUser(this)
       object :WebService<NewIsRead>(this@WeChatTep1Activity,NewIsReadInterface(),"106",user.userId){
            override fun onError(returnCode: Int, errorMsg: String) {

            }

            override fun onComplete(bean: NewIsRead?) {
                if (bean!=null){
                    if (bean.isRead){
                        BottomMenu.show(this@WeChatTep1Activity, arrayOf<String>("绑定商品", "同步其他视频商品"),
                            OnMenuItemClickListener { text, index ->
                                if (text=="绑定商品"){
                                    // Joins the current product ids with commas and then drops the
                                    // trailing comma. For example, ids 12 and 34 give "12,34".
                                    // With no products the extra is not added at all.
                                    var ProductId=StringBuilder()
                                    for (i in 0 until App.mUnionProductLists.size){
                                        ProductId.append(App.mUnionProductLists[i]!!.productId.toString()+",")
                                    }
                                    var intent=Intent(this@WeChatTep1Activity,WeChatPromoListActivity::class.java)
                                    if (ProductId.toString().length>0){
                                        var ProductIds=ProductId.toString().substring(0,ProductId.toString().length-1)
                                        intent.putExtra("productIds",ProductIds)
                                    }
                                    startActivity(intent)
                                }
                                if (text=="同步其他视频商品"){
                                    var intent=Intent(this@WeChatTep1Activity,SelectVideoActivity::class.java)
                                    // Request code 0 is not checked later. onActivityResult reacts
                                    // only to the result code.
                                    startActivityForResult(intent,0)
                                }
                            })
                    }else{
                        DoNewContent()
                    }
                }
            }
        }.webDataWithoutProgress
    }

    /**
     * Fetches the agreement text with the user and merchant ids, and shows it in the privacy
     * dialog only when a bean comes back. Errors are ignored.
     */
    fun DoNewContent(){
        val user = Session.getInstance().getUser(this)
        object :WebService<NewIsRead>(this@WeChatTep1Activity,NewContentInterface(),"106",user.userId,user.merchantId){
            override fun onError(returnCode: Int, errorMsg: String) {

            }

            override fun onComplete(bean: NewIsRead?) {
                if (bean!=null){
                    showPrivacyDialog(bean.content)
                }
            }
        }.webDataWithoutProgress
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode, not requestCode. Result 488 carries the chosen video id, and both
        // the intent and its "videoId" extra must be non-null, or the !! operators throw.
        when (resultCode) {
            488 -> {
                objectVideoId = data!!.getStringExtra("videoId")!!
            }
        }
    }
    /**
     * The parameter named context holds the dialog body text. The refusal label is six characters,
     * so the span from 0 to 6 colors all of it. The dialog cannot be dismissed by back or outside
     * taps, so the user must pick one of the two buttons.
     */
    private fun showPrivacyDialog(context: String) {
        val spannableString = SpannableStringBuilder(context)
        val spanString = SpannableStringBuilder("不同意并退出")
        spanString.setSpan(
            ForegroundColorSpan(Color.parseColor("#62839A")),
            0, 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val privacyDialog = PrivacyDialog(this,"用户协议和隐私条款提示",spannableString,"同意",spanString)
        privacyDialog.show()
        privacyDialog.setprivacyNOGONE()
        privacyDialog.setCancelable(false)
        privacyDialog.setClickListener(object : PrivacyDialog.ClickInterface {
            override fun doCofirm() {
                privacyDialog.dismiss()
                // On agreement, a fresh random UUID is stored under "showAd" through SPUtils, so
                // each confirmation writes a new value.
                SPUtils.put(this@WeChatTep1Activity,"showAd",  UUID.randomUUID().toString(),"unique");
            }

            override fun doCancel() {
                privacyDialog.dismiss()
                // Refusing closes the dialog and also finishes this screen.
                finish()
            }

        })
    }
    /**
     * Runs on first show and after returning from any screen started here. Either way, a new
     * adapter is built over the shared list, so edits made elsewhere appear without any explicit
     * callback.
     */
    override fun onResume() {
        super.onResume()

        // With no synced video, the rows can be edited and show each product's own set/unset
        // state. Once a video id is synced, the rows become read-only.
        if (objectVideoId == ""){
            if (App.mUnionProductLists.isEmpty()) {
                rv_product.visibility = View.GONE
            } else {
                rv_product.visibility = View.VISIBLE
            }
            // The adapter holds the shared list itself, not a copy. Removing items through it
            // therefore also changes what publishing will send.
            rv_product.adapter = object : CommonAdapter<ProductBean>(
                this@WeChatTep1Activity,
                R.layout.item_seckill_mall_detail_list,
                App.mUnionProductLists
            ) {
                override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
                    // Uses titleImg when present and falls back to mainImgSrc when titleImg is
                    // empty.
                    if (t!!.titleImg.isEmpty()){
                        GlideTools.loadImg(
                            this@WeChatTep1Activity,
                            holder.getView(R.id.iv_product),
                            t.mainImgSrc
                        )
                    }else{
                        GlideTools.loadImg(
                            this@WeChatTep1Activity,
                            holder.getView(R.id.iv_product),
                            t.titleImg
                        )}
                    holder.getView<TextView>(R.id.tv_isSet).visibility=View.VISIBLE
                    // The string "1" means the product's settings are done. Any other value shows
                    // the unset badge.
                    if (t.isSet=="1"){
                        holder.getView<TextView>(R.id.tv_isSet).setBackgroundResource(R.drawable.bg_union_color3)
                        holder.getView<TextView>(R.id.tv_isSet).setText("已设置")

                    }else{
                        holder.getView<TextView>(R.id.tv_isSet).setBackgroundResource(R.drawable.bg_union_color9)
                        holder.getView<TextView>(R.id.tv_isSet).setText("未设置")

                    }
                    holder.setText(R.id.tv_name, t.title)
                    var stringBuffer: StringBuffer = StringBuffer()
                    for (i in 0 until t.sizeInfo.size) {
                        // Binding marks every size as checked on the shared bean. Each size adds
                        // one line, "规格:<title> ———— 售价:<price>", ended by "\r\n".
                        t.sizeInfo[i]!!.isCheck = true
                        stringBuffer.append("规格:".plus(t.sizeInfo[i]!!.sizeTitle).plus(" ———— 售价:").plus(
                            t.sizeInfo[i]!!.retailPrice.toString()
                        ).plus("\r\n"))
                    }
                    holder.setText(R.id.tv_size, stringBuffer.toString())
                    holder.getView<ImageView>(R.id.iv_del).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            // Removes the item at the position captured at bind time, then rebinds
                            // all rows so the remaining positions are refreshed. The list's
                            // visibility is only recalculated on the next onResume.
                            App.mUnionProductLists!!.removeAt(position)
                            notifyDataSetChanged()
                        }

                    })
                    holder.getView<ImageView>(R.id.iv_bj).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            var intent=Intent()
                            intent.setClass(this@WeChatTep1Activity,AddWeChatActivity::class.java)
                            // Passes the bean at this row to the editing screen as an extra.
                            intent.putExtra("ProductBean",App.mUnionProductLists!![position]);
                            startActivity(intent)
                        }

                    })
                }

            }

        }else{
            if (App.mUnionProductLists.isEmpty()) {
                rv_product.visibility = View.GONE
            } else {
                rv_product.visibility = View.VISIBLE
            }
            // Read-only variant used after syncing from another video. Deleting is still allowed
            // here, but editing is not.
            rv_product.adapter = object : CommonAdapter<ProductBean>(
                this@WeChatTep1Activity,
                R.layout.item_seckill_mall_detail_list,
                App.mUnionProductLists
            ) {
                override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
                    if (t!!.titleImg.isEmpty()){
                        GlideTools.loadImg(
                            this@WeChatTep1Activity,
                            holder.getView(R.id.iv_product),
                            t.mainImgSrc
                        )
                    }else{
                        GlideTools.loadImg(
                            this@WeChatTep1Activity,
                            holder.getView(R.id.iv_product),
                            t.titleImg
                        )}
                    holder.getView<TextView>(R.id.tv_isSet).visibility=View.VISIBLE
                    holder.getView<TextView>(R.id.tv_isSet).setBackgroundResource(R.drawable.bg_union_color3)
                    // Every row shows the same fixed badge, whatever the product's isSet value.
                    holder.getView<TextView>(R.id.tv_isSet).setText("不可设置")

                    holder.setText(R.id.tv_name, t.title)
                    var stringBuffer: StringBuffer = StringBuffer()
                    for (i in 0 until t.sizeInfo.size) {
                        t.sizeInfo[i]!!.isCheck = true
                        stringBuffer.append("规格:".plus(t.sizeInfo[i]!!.sizeTitle).plus(" ———— 售价:").plus(
                            t.sizeInfo[i]!!.retailPrice.toString()
                        ).plus("\r\n"))
                    }
                    holder.setText(R.id.tv_size, stringBuffer.toString())
                    holder.getView<ImageView>(R.id.iv_del).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            App.mUnionProductLists!!.removeAt(position)
                            notifyDataSetChanged()
                        }

                    })
                    // Hides the edit button, so AddWeChatActivity cannot be opened from these
                    // rows.
                    holder.getView<ImageView>(R.id.iv_bj).setVisibility(View.GONE)
                    holder.getView<ImageView>(R.id.iv_bj).setOnClickListener(object :View.OnClickListener{
                        override fun onClick(p0: View?) {
                            var intent=Intent()
                            intent.setClass(this@WeChatTep1Activity,AddWeChatActivity::class.java)
                            intent.putExtra("ProductBean",App.mUnionProductLists!![position]);
                            startActivity(intent)
                        }

                    })
                }

            }
        }

    }
    //创建视频缩略图的方法
    private fun createVideoThumbnail(filePath: String?): Bitmap? {
        // Returns null whenever the data source cannot be set or no frame can be read.
        var bitmap: Bitmap? = null
        val retriever = MediaMetadataRetriever()
        try {
            // A null or unreadable path throws a RuntimeException here. The exception is caught
            // and leaves bitmap null.
            retriever.setDataSource(filePath)
            //getFrameAtTime()填写的是时长必须是微妙
            bitmap = retriever.frameAtTime
        } catch (e: RuntimeException) {
        } finally {
            try {
                // Releasing happens in finally, so the retriever is freed even when reading the
                // frame fails. Exceptions from release are swallowed as well.
                retriever.release()
            } catch (e: RuntimeException) {
            }
        }
        return bitmap
    }
}
