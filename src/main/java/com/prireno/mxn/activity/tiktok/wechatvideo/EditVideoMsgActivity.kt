/*
 * Lets the user edit a video's description and its bound products, then publish it. onCreate
 * starts getData, which loads the video details, fills the product list held on App
 * (mUnionProductLists) and draws it through doProdcut or doProdcut2. Tapping item_product asks the
 * server whether a notice was read: if it was, a menu offers binding products or syncing products
 * from another video, and if not, an agreement dialog is shown. Publishing copies the product list
 * into App.mUpLoadProductBeanLists and sends it with the description and video ids. mResult must
 * be loaded before publishing, and objectVideoId decides which list renderer onResume uses.
 */
package com.prireno.mxn.activity.tiktok.wechatvideo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.raldaren.emilibrary.utils.SPUtils
import com.kongzue.dialog.v3.BottomMenu
import com.prireno.mxn.App
import com.prireno.mxn.App.mUnionProductLists
import com.prireno.mxn.App.mUpLoadProductBeanLists
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.AddWeChatActivity
import com.prireno.mxn.activity.tiktok.wechatvideo.shop.WeChatPromoListActivity
import com.prireno.mxn.bean.live.ProductBean
import com.prireno.mxn.bean.live.UpLoadProductBean
import com.prireno.mxn.bean.tiktok.NewIsRead
import com.prireno.mxn.bean.tiktok.VideoListInfoBean
import com.prireno.mxn.tool.GlideTools
import com.prireno.mxn.webinterface.tiktok.MerchantdishPublishVideoInterface
import com.prireno.mxn.webinterface.tiktok.NewContentInterface
import com.prireno.mxn.webinterface.tiktok.NewIsReadInterface
import com.prireno.mxn.webinterface.tiktok.VideoFindListInterface
import com.prireno.mxn.widget.CountEditText
import com.prireno.mxn.widget.PrivacyDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.UUID

/**
 * Each web call runs without a progress indicator, and every onError handler is empty, so a failed
 * request leaves the screen as it was with no message.
 */
class EditVideoMsgActivity : AppCompatActivity() {
    /**
     * Read from the "videoId" intent extra, and null when the extra is absent; getData passes it
     * to VideoFindListInterface.
     */
    private var videoId: String? = null
    private var isLimit = 0
    /**
     * Assigned only in getData's onComplete. The publish handler checks isInitialized first,
     * because reading a lateinit property before it is assigned throws.
     */
    private lateinit var mResult: VideoListInfoBean
    /**
     * An empty string means no other video has been picked. onActivityResult sets it, onResume
     * uses it to choose a renderer, and pushData sends it as its last argument.
     */
    private var objectVideoId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_we_chat_tep1)
        videoId = intent.getStringExtra("videoId")
        // The layout manager is attached before getData starts, so the adapter set later in the
        // callback can lay out at once.
        val mLinearLayoutManager = LinearLayoutManager(this)
        mLinearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv_product).layoutManager = mLinearLayoutManager
        findViewById<RecyclerView>(R.id.rv_product).setHasFixedSize(true)
        getData()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // 关闭当前页面
            finish()
        }
        // The checks run in this order: the description must not be empty, then the video info
        // must have loaded, and only then is the upload list rebuilt and sent.
        findViewById<TextView>(R.id.tv_fabiao).setOnClickListener {
            if (findViewById<CountEditText>(R.id.et_remark).value.toString().isEmpty()) {
                ToastUtils.showMsg(this@EditVideoMsgActivity, "视频描述不能为空")
                return@setOnClickListener
            }
            if (!::mResult.isInitialized) {
                ToastUtils.showMsg(this@EditVideoMsgActivity, "视频信息加载中，请稍后")
                return@setOnClickListener
            }
            // The list is cleared first so that repeated taps rebuild it instead of adding
            // duplicate beans.
            mUpLoadProductBeanLists.clear()
            for (productBean in mUnionProductLists) {
                val addGoodAddBean = UpLoadProductBean()
                // Product and size ids, prices, counts and limit flags are turned into strings for
                // the upload bean, while the other flags are copied as they are.
                addGoodAddBean.productId = productBean.productId.toString()
                addGoodAddBean.isLimitBuy = productBean.isLimitBuy
                addGoodAddBean.limitBuyNumber = productBean.limitBuyNumber
                addGoodAddBean.isMin = productBean.isMin
                addGoodAddBean.minNumber = productBean.minNumber
                addGoodAddBean.isSpell = productBean.isSpell
                addGoodAddBean.spellPeopleNumber = productBean.spellPeopleNumber
                addGoodAddBean.spellEndTime = productBean.spellEndTime
                addGoodAddBean.spellDiscount = productBean.spellDiscount
                addGoodAddBean.isDelivery = productBean.isDelivery
                addGoodAddBean.deliveryCycle = productBean.deliveryCycle
                // Each size becomes its own entry. For example, a product with two sizes gives one
                // UpLoadProductBean holding two SizeInfoBean items.
                for (sizeInfoBean in productBean.sizeInfo) {
                    val sizeInfoBean1 = UpLoadProductBean.SizeInfoBean()
                    sizeInfoBean1.sizeId = sizeInfoBean.sizeId.toString()
                    sizeInfoBean1.retailPrice = sizeInfoBean.retailPrice.toString()
                    sizeInfoBean1.number = sizeInfoBean.number.toString()
                    sizeInfoBean1.isLimit = sizeInfoBean.isLimit.toString()
                    addGoodAddBean.sizeInfo.add(sizeInfoBean1)
                }
                mUpLoadProductBeanLists.add(addGoodAddBean)
            }
            pushData()
        }
        findViewById<TextView>(R.id.item_product).setOnClickListener {
            DoNewIsRead()
        }

    }

    /**
     * Calls NewIsReadInterface with "106" and the current user's id. Nothing happens if the result
     * is null.
     */
    fun DoNewIsRead() {
        object : WebService<NewIsRead?>(this@EditVideoMsgActivity, NewIsReadInterface(), "106", Session.getInstance()
                .getUser(this@EditVideoMsgActivity)!!.userId) {
            override fun onComplete(result: NewIsRead?) {
                if (result != null) {
                    if (result.isRead) {
                        // The chosen entry is matched by its label text, so these strings must
                        // match the strings in the array.
                        BottomMenu.show(this@EditVideoMsgActivity, arrayOf("绑定商品", "同步其他视频商品")) { text, index ->
                            if (text == "绑定商品") {
                                // Builds a comma-joined id list and trims the last comma. For
                                // example, ids 12 and 34 give "12,34," and then "12,34". If the
                                // list is empty, no "productIds" extra is added.
                                val mBuffer = StringBuilder()
                                for (i in mUnionProductLists.indices) {
                                    mBuffer.append(mUnionProductLists[i].productId.toString() + ",")
                                }
                                val intent = Intent(this@EditVideoMsgActivity, WeChatPromoListActivity::class.java)
                                if (mBuffer.toString().isNotEmpty()) {
                                    val productIds = mBuffer.toString().substring(0, mBuffer.toString().length - 1)
                                    intent.putExtra("productIds", productIds)
                                }
                                startActivity(intent)
                            } else if (text == "同步其他视频商品") {
                                // Started for a result with request code 0. The answer arrives in
                                // onActivityResult, which checks only the result code.
                                var intent = Intent(this@EditVideoMsgActivity, SelectVideoActivity::class.java)
                                startActivityForResult(intent, 0)
                            }
                        }
                    } else {
                        // If the notice is not yet read, its text is fetched and shown as an
                        // agreement dialog.
                        DoNewContent()
                    }
                }
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    /**
     * Only result code 488 is handled, whatever the request code was. The returned "videoId"
     * becomes objectVideoId, so the onResume that follows draws the list with doProdcut2.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 488) {
            objectVideoId = data!!.getStringExtra("videoId")
            Log.e("s", objectVideoId)
        }
    }

    /**
     * Like DoNewIsRead, but it also passes the merchant id, and it hands the result's content to
     * showPrivacyDialog.
     */
    fun DoNewContent() {
        object : WebService<NewIsRead?>(this@EditVideoMsgActivity, NewContentInterface(), "106", Session.getInstance()
                .getUser(this@EditVideoMsgActivity)!!.userId, Session.getInstance().getUser(this@EditVideoMsgActivity)!!
                .merchantId) {
            override fun onComplete(result: NewIsRead?) {
                if (result != null) {
                    showPrivacyDialog(result.content)
                }
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    /**
     * The parameter called context holds the dialog's body text, not an Android Context.
     */
    private fun showPrivacyDialog(context: String) {
        val mss = SpannableStringBuilder(context)
        //构建第二个弹框内容
        var ss2: SpannableStringBuilder = SpannableStringBuilder("不同意并退出")
        //对第二个弹框的字体进行颜色更改
        ss2.setSpan(
            ForegroundColorSpan(Color.parseColor("#62839A")),
            0,
            6,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )


        val dialog = PrivacyDialog(this@EditVideoMsgActivity, "用户协议和隐私条款提示", mss, "同意", ss2)
        dialog.show()
        // A non-cancelable dialog can't be dismissed with Back, so the user has to pick one of the
        // two buttons.
        dialog.setCancelable(false)
        dialog.setprivacyNOGONE()
        dialog.setClickListener(object : PrivacyDialog.ClickInterface {
            override fun doCofirm() {
                dialog.dismiss()
                // On agreement, a fresh random UUID is stored through SPUtils together with
                // "showAd" and "unique".
                SPUtils.put(this@EditVideoMsgActivity, "showAd", UUID.randomUUID().toString(), "unique")
            }

            override fun doCancel() {
                dialog.dismiss()
                // Declining closes the dialog and also closes this screen.
                finish()
            }
        })

    }

    /**
     * When the upload list is empty, objectVideoId is reset, the product argument is "" and the
     * flag is "0". Otherwise the first bean alone is sent with flag "1". For example, with three
     * products only the first one's bean goes out.
     */
    fun pushData() {
        if (App.mUpLoadProductBeanLists.size == 0) {
            objectVideoId = ""
        }
        // 发布视频
        object : WebService<Int?>(this, MerchantdishPublishVideoInterface(), Session.getInstance().getUser(this)!!.userId,
                Session.getInstance().getUser(this)!!.merchantId, findViewById<CountEditText>(R.id.et_remark).value.toString(), "",
                mResult.aliyunVideoId, mResult.videoId, if (App.mUpLoadProductBeanLists.size == 0) "" else App.mUpLoadProductBeanLists[0],
                if (App.mUpLoadProductBeanLists.size == 0) "0" else "1",if (objectVideoId=="") "" else objectVideoId) {
            override fun onComplete(result: Int?) {
                // On success a toast is shown, the upload list is emptied, and the screen is
                // closed.
                Toast.makeText(this@EditVideoMsgActivity, "发布成功", Toast.LENGTH_LONG).show()
                // The shared upload list is cleared on success too, so the next publish does not
                // resend these beans.
                mUpLoadProductBeanLists.clear()
                finish()
            }

            override fun onError(returnCode: Int, errorMsg: String) {}
        }.webDataWithoutProgress
    }

    /**
     * Does nothing if no user is logged in. On success it fills the cover, the description and the
     * product list, then draws the list in the mode chosen by isProduct.
     */
    private fun getData() {
        if (Session.getInstance().getUser(this) != null) {
            object : WebService<VideoListInfoBean>(this, VideoFindListInterface(),videoId,
                    Session.getInstance().getUser(this)!!.userId,
                    Session.getInstance().getUser(this)!!.merchantId) {
                override fun onComplete(result: VideoListInfoBean) {
                    mResult = result
                    Glide.with(this@EditVideoMsgActivity).load(mResult.coverImg).into(findViewById<ImageView>(R.id.imageView2))
                    findViewById<CountEditText>(R.id.et_remark).value = result.videoTitle
                    // Clearing before addAll replaces the list's contents instead of adding to
                    // them.
                    mUnionProductLists.clear()
                    mUnionProductLists.addAll(result.productInfo)
                    // An isProduct of "2" selects the mode where products can't be set up and only
                    // deleted.
                    if (result.isProduct == "2"){
                        doProdcut2()
                    } else {
                        doProdcut()
                    }
                }

                override fun onError(returnCode: Int, errorMsg: String) {

                }
            }.webDataWithoutProgress
        }
    }

    /**
     * This also runs right after onCreate, before getData returns, and again each time the screen
     * comes back into view. It rebuilds the adapter from the list's current contents and picks the
     * mode by objectVideoId, not by isProduct, so a later resume can switch away from the mode
     * getData chose.
     */
    override fun onResume() {
        super.onResume()
        if (objectVideoId == "") {
            doProdcut()
        } else {
            doProdcut2()
        }
    }

    /**
     * Sets a new adapter over mUnionProductLists each time it is called, and hides the
     * RecyclerView when the list is empty.
     */
    internal fun doProdcut() {

        if (mUnionProductLists.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rv_product).adapter =
            object : CommonAdapter<ProductBean>(this, R.layout.item_seckill_mall_detail_list, mUnionProductLists) {

                override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
                    // The thumbnail uses titleImg and falls back to mainImgSrc when titleImg is
                    // empty.
                    if (t.titleImg.isEmpty()) {
                        GlideTools.loadImg(this@EditVideoMsgActivity,holder.getView(R.id.iv_thumb),t.mainImgSrc)
                    } else {
                        GlideTools.loadImg(this@EditVideoMsgActivity,holder.getView(R.id.iv_thumb),t.titleImg)
                    }
                    holder.getView<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
                    // An isSet of "1" shows "已设置" (set) on one background, and any other value
                    // shows "未设置" (not set).
                    if (t.isSet == "1") {
                        holder.getView<TextView>(R.id.tv_cancel).setBackgroundResource(R.drawable.bg_union_color3)
                        holder.getView<TextView>(R.id.tv_cancel).text = "已设置"
                    } else {
                        holder.getView<TextView>(R.id.tv_cancel).setBackgroundResource(R.drawable.bg_union_color9)
                        holder.getView<TextView>(R.id.tv_cancel).text = "未设置"
                    }
                    holder.setText(R.id.tv_title, t.title)
                    val sizeText = StringBuffer()
                    // Every size is marked as checked while the text is built, one line per size.
                    // For example, two sizes give two lines of the form "规格:title ———— 售价:price"
                    // separated by \r\n.
                    for (i in t.sizeInfo.indices) {
                        t.sizeInfo[i].isCheck = true
                        sizeText.append("规格:" + t.sizeInfo[i].sizeTitle + " ———— 售价:" + t.sizeInfo[i].retailPrice + "\r\n")
                    }
                    holder.setText(R.id.retailPrice, sizeText.toString())
                    // Removes the item at the position this row was bound with, then rebinds every
                    // row so the positions match the shortened list.
                    holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
                        mUnionProductLists.removeAt(position)
                        notifyDataSetChanged()
                    }

                    // Opens AddWeChatActivity with this product passed as the "ProductBean" extra.
                    holder.getView<ImageView>(R.id.iv_set).setOnClickListener {
                        val intent = Intent()
                        intent.setClass(this@EditVideoMsgActivity, AddWeChatActivity::class.java)
                        intent.putExtra("ProductBean", mUnionProductLists[position])
                        startActivity(intent)
                    }
                }
            }

    }

    /**
     * The same rendering as doProdcut, except that every row is labelled "不可设置" (cannot be set)
     * and the settings button is hidden.
     */
    internal fun doProdcut2() {

        if (mUnionProductLists.isEmpty()) {
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.GONE
        } else {
            findViewById<RecyclerView>(R.id.rv_product).visibility = View.VISIBLE
        }
        findViewById<RecyclerView>(R.id.rv_product).adapter =
            object : CommonAdapter<ProductBean>(this, R.layout.item_seckill_mall_detail_list, mUnionProductLists) {

                override fun convert(holder: ViewHolder, t: ProductBean, position: Int) {
                    if (t.titleImg.isEmpty()) {
                        GlideTools.loadImg(this@EditVideoMsgActivity,holder.getView(R.id.iv_thumb),t.mainImgSrc)
                    } else {
                        GlideTools.loadImg(this@EditVideoMsgActivity,holder.getView(R.id.iv_thumb),t.titleImg)
                    }
                    holder.getView<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_cancel).setBackgroundResource(R.drawable.bg_union_color3)
                    holder.getView<TextView>(R.id.tv_cancel).text = "不可设置"
                    holder.setText(R.id.tv_title, t.title)
                    val sizeText = StringBuffer()
                    for (i in t.sizeInfo.indices) {
                        t.sizeInfo[i].isCheck = true
                        sizeText.append("规格:" + t.sizeInfo[i].sizeTitle + " ———— 售价:" + t.sizeInfo[i].retailPrice + "\r\n")
                    }
                    holder.setText(R.id.retailPrice, sizeText.toString())
                    holder.getView<ImageView>(R.id.iv_del).setOnClickListener {
                        mUnionProductLists.removeAt(position)
                        notifyDataSetChanged()
                    }

                    // With the button set to GONE, rows in this mode offer only deletion.
                    holder.getView<ImageView>(R.id.iv_set).visibility = View.GONE
                    holder.getView<ImageView>(R.id.iv_set).setOnClickListener {
                        val intent = Intent()
                        intent.setClass(this@EditVideoMsgActivity, AddWeChatActivity::class.java)
                        intent.putExtra("ProductBean", mUnionProductLists[position])
                        startActivity(intent)
                    }
                }
            }

    }
}
