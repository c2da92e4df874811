/*
 * Shows one union activity's details for the signed-in merchant and links to the screens that edit
 * its parts. onCreate reads the activity and union ids from the launching intent and builds a
 * loading dialog. onResume then calls getDatas, which fetches the detail and passes it to
 * initView. initView sets section visibility, binds every list to an adapter and wires click
 * handlers, most of which refuse to open anything once the activity's state is 2. removeStore and
 * productPromo send a request and reload through getDatas when it succeeds, while delProduct and
 * delMerchant first ask the user to confirm.
 */
package com.prireno.mxn.activity.union

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.raldaren.emilibrary.async.WebService
import com.raldaren.emilibrary.tool.ToastUtils
import com.kongzue.dialog.v3.MessageDialog
import com.prireno.mxn.R
import com.prireno.mxn.Session
import com.prireno.mxn.activity.store.SelectUnionStoreListActivity
import com.prireno.mxn.activity.union.card.UnionCardListActivity
import com.prireno.mxn.activity.union.detail.MealDetailsActivity
import com.prireno.mxn.activity.union.detail.UnionCardDetailsActivity
import com.prireno.mxn.activity.union.meal.MealListActivity
import com.prireno.mxn.activity.union.promo.PromoMallActivity
import com.prireno.mxn.activity.union.promo.PromoSaveActivity
import com.prireno.mxn.activity.union.shop.UnionGoodListActivity
import com.prireno.mxn.bean.union.UnionActivityDetailBean
import com.prireno.mxn.tool.UnionUtil
import com.prireno.mxn.webinterface.mine.MerchantStoreDelInterface
import com.prireno.mxn.webinterface.union.UnionActivityDetailInterface
import com.prireno.mxn.webinterface.union.check.ProductCheckInterface
import com.prireno.mxn.widget.DividerItemDecoration
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.android.synthetic.main.activity_union_detail.*

class UnionActivityDetailActivity:AppCompatActivity() {
    // Loading tip that getDatas and productPromo show before a request and dismiss in both onError
    // and onComplete, so it never stays up after a reply.
    internal lateinit var customDialog: QMUITipDialog
    // Set in onCreate before onResume can run, so every request and Intent below can read it
    // without a check.
    internal lateinit var activityId:String
    // Holds the same extra that the click handlers read again through
    // getIntent().getStringExtra("unionId").
    internal lateinit var unionId:String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_union_detail)
        customDialog =
                QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("数据加载中...").create()
        // Both ids must be assigned here, because onResume follows onCreate and calls getDatas,
        // which passes them to the request.
        activityId=intent.getStringExtra("activityId")
        unionId=intent.getStringExtra("unionId")
        tv_title.text="联盟活动设置"
        iv_left.setImageResource(R.mipmap.back)
        ll_left.setOnClickListener {
            finish()
        }
    }

    // Reloads on every return to the foreground, so changes made in any screen launched from here
    // show up when the user comes back.
    override fun onResume() {
        super.onResume()
        getDatas()
    }

    // Does nothing, and shows no dialog, when Session has no user. Otherwise it sends unionId,
    // activityId and the user's merchantId. On error it only dismisses the dialog and leaves the
    // current views as they are.
    fun getDatas() {
        Session.getInstance().getUser(this)?.let {
            customDialog.show()
            object : WebService<UnionActivityDetailBean>(this, UnionActivityDetailInterface(),unionId,activityId,it.merchantId){

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }

                // result is nullable here, and initView accepts null and binds empty lists.
                override fun onComplete(result: UnionActivityDetailBean?) {
                    customDialog.dismiss()
                    initView(result)
                }

            }.webDataWithoutProgress
        }
    }

    // Runs again after every load, so each listener, layout manager and adapter set below replaces
    // the previous one. With a null result every list check hides its list and no merchantState
    // branch matches.
    private fun initView(result: UnionActivityDetailBean?) {
        Glide.with(this).load(result?.titleImg).into(iv_head_img)
        tv_mechant_title.text=result?.title
        tv_tips.visibility=View.VISIBLE
        // With a null result, result?.state.toString() yields the text "null", which is what
        // UnionUtil.statusForTips receives.
        tv_tips.setBackgroundResource(UnionUtil.statusForTips(result?.state.toString()))
        tv_tips.text=result?.stateName
        // merchantState 1 shows every section and 2 hides them all. 3 shows the gift, promotion
        // and store sections but hides the merchant-setting row and admin_show. Any other value
        // leaves visibility as the last load set it. In every case the three ll_s_ sections are
        // then decided by the list checks that follow.
        if (result?.merchantState==1){
            ll_lipin.visibility=View.VISIBLE
            ll_cuxiao.visibility=View.VISIBLE
            ll_s_cuxiaopin.visibility=View.VISIBLE
            ll_s_lianmeng.visibility=View.VISIBLE
            ll_s_taocan.visibility=View.VISIBLE
            ll_mdsz.visibility=View.VISIBLE
            tv_mechant_set.setTitleText("参与商家设置")
        }else if (result?.merchantState==2){
            ll_lipin.visibility=View.GONE
            ll_cuxiao.visibility=View.GONE
            ll_s_cuxiaopin.visibility=View.GONE
            ll_s_lianmeng.visibility=View.GONE
            ll_s_taocan.visibility=View.GONE
            ll_mdsz.visibility=View.GONE
            tv_mechant_set.setTitleText("参与商家设置")
        }else if (result?.merchantState==3){
            ll_lipin.visibility=View.VISIBLE
            ll_cuxiao.visibility=View.VISIBLE
            tv_mechant_set.visibility=View.GONE
            ll_mdsz.visibility=View.VISIBLE
            tv_mechant_set.setTitleText("参与商家")
            admin_show.visibility=View.GONE
        }

        // 联盟卡
        if (result?.cardInfo.isNullOrEmpty()){
            // The emptiness checks run after the merchantState branch and override it. For
            // example, merchantState 2 with a non-empty cardInfo still ends with this section
            // visible.
            ll_s_lianmeng.visibility=View.GONE
        }else{
            ll_s_lianmeng.visibility=View.VISIBLE
        }

        // 联盟促销品
        if (result?.promoInfo.isNullOrEmpty()){
            ll_s_cuxiaopin.visibility=View.GONE
        }else{
            ll_s_cuxiaopin.visibility=View.VISIBLE
        }

        // 联盟套餐
        if (result?.bagInfo.isNullOrEmpty()){
            ll_s_taocan.visibility=View.GONE
        }else{
            ll_s_taocan.visibility=View.VISIBLE
        }

        // 联盟礼品
        if (result?.giftProductInfo.isNullOrEmpty()){
            rv_lipin.visibility=View.GONE
        }else{
            rv_lipin.visibility=View.VISIBLE
        }
        // 联盟促销品
        if (result?.promoProductInofo.isNullOrEmpty()){
            rv_cuxiaopin.visibility=View.GONE
        }else{
            rv_cuxiaopin.visibility=View.VISIBLE
        }

        // Opens store selection for this activity with request code 666. The list is refreshed by
        // onResume when the user returns.
        tv_mdsz.setOnClickListener {
            val intent = Intent(this,SelectUnionStoreListActivity::class.java)
            intent.putExtra("activityId",activityId)
            startActivityForResult(intent,666)
        }
        if (result?.storeData.isNullOrEmpty()){
            rv_store.visibility=View.GONE
        }else{
            rv_store.visibility=View.VISIBLE
        }
        rv_store.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The layout manager is replaced on each load, but the divider is added only once, through
        // addDividerOnce.
        addDividerOnce(rv_store)
        // Each adapter gets this activity as well as the data. The public methods below
        // (removeStore, delProduct, productCard, productPromo, productBag, delMerchant) are not
        // called anywhere in this class.
        rv_store.adapter=StoreDelAdapter(this,result,result?.storeData,this)

        tv_mechant_set.setOnClickListener {
            // Only state 2 blocks the action. A null result falls through to the else branch and
            // opens the next screen with an empty id list.
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else{
                var unionMerchantIds=StringBuilder()
                // A null merchant list passes no ids.
                result?.activityMerchantInfo?.forEach {
                    unionMerchantIds.append(it.unionMerchantId).append(",")
                }
                // Drops the trailing comma. For example, ids 5 and 9 build "5,9," and become
                // "5,9". No merchants gives "", and substring is skipped then, since length − 1
                // would be −1.
                var unionIds=if(unionMerchantIds.toString().isNotEmpty()){ unionMerchantIds.toString().substring(0,unionMerchantIds.toString().length-1) }else{ ""}
                var intent = Intent(this@UnionActivityDetailActivity,UnionAddMerchantListActivity::class.java)
                intent.putExtra("activityId",activityId)
                // Reads the extra again rather than using the unionId field. Both come from the
                // same launching intent.
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"))
                intent.putExtra("unionMerchantIds",unionIds)
                startActivity(intent)
            }
        }
        rv_mechant_list.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_mechant_list.adapter=MerchantAdapter(this,result,this,R.layout.item_union_activity_mechat,result?.activityMerchantInfo)
        mil_lmk.setOnClickListener {
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else{
                var intent = Intent(this@UnionActivityDetailActivity,UnionCardListActivity::class.java)
                intent.putExtra("activityId",activityId)
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"))
                startActivity(intent)
            }
        }
        mil_cxp.setOnClickListener {
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else{
                var intent = Intent(this@UnionActivityDetailActivity, PromoMallActivity::class.java)
                intent.putExtra("activityId",activityId)
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"))
                startActivity(intent)
            }
        }
        // Unlike the other entries, this one has no ended-state check and sends only activityId.
        mil_cxp_share.setOnClickListener {
            var intent = Intent(this@UnionActivityDetailActivity, PromoSaveActivity::class.java)
            intent.putExtra("activityId",activityId)
            startActivity(intent)
        }
        mil_tc.setOnClickListener {
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else{
                var intent = Intent(this@UnionActivityDetailActivity, MealListActivity::class.java)
                intent.putExtra("activityId",activityId)
                intent.putExtra("unionId",getIntent().getStringExtra("unionId"))
                startActivity(intent)
            }
        }



        // Passes the ids of gifts already in the activity as noShowProductIds, comma-joined and
        // trimmed the same way as the merchant ids.
        tv_lipin.setOnClickListener {
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else {
                var noShowProductIds = StringBuilder()
                // A null gift list leaves no products out.
                result?.giftProductInfo?.forEach {
                    noShowProductIds.append(it.productId + ",")
                }
                var productIds =
                    if (noShowProductIds.toString().isNotEmpty()) {
                        noShowProductIds.toString()
                            .substring(0, noShowProductIds.toString().length - 1)
                    } else {
                        ""
                    }
                var intent = Intent(this@UnionActivityDetailActivity, UnionGoodListActivity::class.java)
                intent.putExtra("noShowProductIds", productIds)
                intent.putExtra("activityId", activityId)
                // The gift and promotion buttons open the same product list screen. Only this type
                // extra, "1" here and "2" below, tells them apart.
                intent.putExtra("type", "1")
                startActivity(intent)
            }
        }

        // Same flow as the gift button, but it builds the excluded ids from promoProductInofo and
        // sends type "2".
        tv_cuxiaopin.setOnClickListener {
            if (result!=null&&result?.state==2){
                MessageDialog.show(this, "提示", "此活动已结束", "我知道了")
            }else {
                var noShowProductIds = StringBuilder()
                // A null promotional product list leaves no products out.
                result?.promoProductInofo?.forEach {
                    noShowProductIds.append(it.productId + ",")
                }
                var productIds =
                        if (noShowProductIds.toString().isNotEmpty()) {
                            noShowProductIds.toString()
                                    .substring(0, noShowProductIds.toString().length - 1)
                        } else {
                            ""
                        }
                var intent = Intent(this@UnionActivityDetailActivity, UnionGoodListActivity::class.java)
                intent.putExtra("noShowProductIds", productIds)
                intent.putExtra("activityId", activityId)
                intent.putExtra("type", "2")
                startActivity(intent)
            }
        }
        //联盟礼品礼券
        rv_lipin.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addDividerOnce(rv_lipin)
        // The gift and promotion product lists share one item layout, while the card,
        // promotion-info and package lists below share item_shop_mall_detail_list2.
        rv_lipin.adapter=GiftProductAdapter(this,result,this,R.layout.item_shop_mall_detail_list,result?.giftProductInfo)

        //联盟促销品
        rv_cuxiaopin.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addDividerOnce(rv_cuxiaopin)
        rv_cuxiaopin.adapter=PromoProductAdapter(this,result,this,R.layout.item_shop_mall_detail_list,result?.promoProductInofo)
//        联盟卡
        rv_s_lianmeng.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addDividerOnce(rv_s_lianmeng)
        rv_s_lianmeng.adapter=CardInfoAdapter(this,result,this,R.layout.item_shop_mall_detail_list2,result?.cardInfo)

        //联盟促销品
        rv_s_cuxiaopin.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addDividerOnce(rv_s_cuxiaopin)
        rv_s_cuxiaopin.adapter=PromoInfoAdapter(this,result,this,R.layout.item_shop_mall_detail_list2,result?.promoInfo)

        //联盟套餐
        rv_s_taocan.layoutManager= LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        addDividerOnce(rv_s_taocan)
        rv_s_taocan.adapter=BagInfoAdapter(this,result,this,R.layout.item_shop_mall_detail_list2,result?.bagInfo)

    }

    // initView runs on every load, so a list gets its divider only the first time.
    private fun addDividerOnce(list: RecyclerView) {
        if (list.itemDecorationCount == 0) {
            list.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        }
    }

    // Shows no loading dialog, and its onError is empty, so a failed delete gives the user no
    // feedback. On success it shows a toast and reloads the whole screen through getDatas.
    fun removeStore(storeId:Int ){

        Session.getInstance().getUser(this)?.let {
            // Argument order is merchantId, storeId, activityId, unlike getDatas, which starts
            // with unionId.
            object : WebService<Int>(this, MerchantStoreDelInterface(),it.merchantId,storeId,activityId){

                override fun onError(returnCode: Int, errorMsg: String) {
                }

                override fun onComplete(result: Int) {
                    Toast.makeText(this@UnionActivityDetailActivity, "门店删除完成", Toast.LENGTH_SHORT).show()

                    getDatas()
                }

            }.webDataWithoutProgress
        }
    }

    // Nothing is deleted unless the user confirms. DelProductClickListener runs only on the OK
    // button.
    fun delProduct(productId: String?) {
        MessageDialog.show(this, "温馨提示", "你确定要删除此商品吗", "是","否")
                .setOnOkButtonClickListener( DelProductClickListener(this,productId)).buttonOrientation = LinearLayout.HORIZONTAL
    }

    // Opens the card details screen with no ended-state check and no request made from this
    // screen.
    fun productCard(cardId: String?){
        var intent = Intent(this,UnionCardDetailsActivity::class.java)
        intent.putExtra("cardId",cardId)
        intent.putExtra("activityId",activityId)
        startActivity(intent)
    }

    // Identifies the user by userId rather than the merchantId the other requests send. It also
    // passes the fixed "2" and two empty strings in front of promoId. On success it shows a toast
    // and reloads through getDatas.
    fun productPromo(promoId: String?) {

        Session.getInstance().getUser(this)?.let {
            customDialog.show()
            object : WebService<Int>(this, ProductCheckInterface(),it.userId,activityId,"2","","",promoId){

                override fun onError(returnCode: Int, errorMsg: String) {
                    customDialog.dismiss()
                }

                override fun onComplete(result: Int?) {

                    customDialog.dismiss()
                    ToastUtils.showMsg(this@UnionActivityDetailActivity,"操作成功")
                    getDatas()
                }

            }.webDataWithoutProgress
        }
    }

    // Opens the package details for bagId in this activity, with no ended-state check.
    fun productBag(bagId: String?) {
        var intent = Intent(this@UnionActivityDetailActivity, MealDetailsActivity::class.java)
        intent.putExtra("bagId",bagId)
        intent.putExtra("activityId",activityId)
        startActivity(intent)
    }
    // Nothing is removed unless the user confirms. DelMerchantClickListener runs only on the OK
    // button.
    fun delMerchant(activityMerchantId: String?) {
        MessageDialog.show(this, "温馨提示", "你确定要移除此商家吗", "是","否")
                .setOnOkButtonClickListener( DelMerchantClickListener(this,activityMerchantId)).buttonOrientation = LinearLayout.HORIZONTAL
    }
}
