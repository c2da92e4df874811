/*
 * Shows a bottom popup for a live room that lists its products page by page and lets the host push
 * a product live or take it off air. setLiveId stores the room id and starts the first load.
 * Pull-to-refresh and load-more then call fetchData with the page counter, and each reply fills
 * mProductBean, which showData hands to a single ProductLive2Adapter. The adapter's pushProduct
 * and waitProduct callbacks go to commitData and cancelProduct, which change the item's isPush
 * flag once the server replies. Showing the popup dims the host window and dismissing restores it,
 * so the Context must be an Activity.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.ProductLive2Adapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfo2Bean;
import com.prireno.mxn.webinterface.BackProductInterface;
import com.prireno.mxn.webinterface.ProductPushInterface;
import com.prireno.mxn.webinterface.live.shop.LiveGoodList2Interface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 产品推送与下架弹窗
 */

public class BottomPushProduct extends PopupWindow {


    /**
     * Builds the popup but loads nothing; the list stays empty until setLiveId is called, because
     * every request needs liveId.
     */
    public BottomPushProduct(Context context){
        super(context);
        this.context = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.pop_push_goods,null);
        setContentView(mView);
        ButterKnife.bind(this, mView);

        rv.setLayoutManager(new LinearLayoutManager(context));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is 66% of the screen height, cut down to an int, e.g. a 2000 px screen gives 1320
        // px.
        setHeight((int) (new ScreenUtils(context).getHeight()*0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        // The window background is a fully transparent color (0), so only the inflated layout is
        // visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_anim_style);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves on to the next zero-based page; onError steps it back if the request
                // fails.
                page++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts at page 0 and turns load-more back on, since onComplete may have
                // switched it off at the last page.
                page = 0;
                refreshLayout.setNoMoreData(false);
                fetchData();
            }
        });
    }
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * This list object is passed to the adapter once and is then cleared and appended in place,
     * not replaced. Although it is declared after the constructor, this field and page are
     * initialized right after super(context), before the constructor body runs.
     */
    private List<ProductBean> mProductBean = new ArrayList<>();
    private int page = 0;


    /**
     * Requests one page of this room's products for the current user and merges it into
     * mProductBean. Both loading indicators are stopped on success and on error.
     */
    private void fetchData() {
        UserBean userBean = Session.getInstance().getUser(context);
        LiveGoodList2Interface liveGoodsListInterface = new LiveGoodList2Interface();
        new WebService<ProductPageInfo2Bean>(context,liveGoodsListInterface,new Object[]{
                userBean.getUserId(),liveId,page
        }){
            @Override
            public void onComplete(ProductPageInfo2Bean productPageInfoBean) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                if (productPageInfoBean!= null){

                    // Page 0 means a first load or a refresh, so the old rows are dropped before
                    // the new page is added.
                    if (page ==0){
                        mProductBean.clear();
                    }
                    // Turns off load-more once page+1 reaches getTotal(), e.g. total 3 on page 2
                    // gives 3 <= 3.
                    if (productPageInfoBean.getTotal() <= page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    mProductBean.addAll(productPageInfoBean.getList());
                    showData();
                }
            }

            @Override
            public void onError(int i, String s) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page again, e.g. a failed page 3 drops back to 2. Page 0 is not made negative.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    private ProductLive2Adapter mAdapter;
    /**
     * Creates and attaches the adapter on the first reply only; later replies just notify it,
     * because mProductBean was changed in place.
     */
    private void showData() {
        if (mAdapter==null){
            mAdapter = new ProductLive2Adapter(mProductBean,context) {
                @Override
                public void pushProduct(ProductBean bean) {
                    commitData(bean);
                }

                @Override
                public void onItemClick(ProductBean bean) {

                }

                @Override
                public void waitProduct(ProductBean bean) {
                    cancelProduct(bean);
                }
            };
            rv.setAdapter(mAdapter);
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private Context context;
    /**
     * Room id sent with every request; it stays null until setLiveId is called.
     */
    private String liveId;


    /**
     * 撤销商品（撤掉播出中的）
     * @param product 被撤掉的商品
     */
    private void cancelProduct(ProductBean product) {
        // Takes the product off air for this room. Only when the server confirms is isPush set to
        // 0, the list redrawn and a toast shown, so a failed call leaves the row unchanged.
        UserBean userBean = Session.getInstance().getUser(context);
        BackProductInterface productInterface = new BackProductInterface();

        new WebService<Integer>(context,productInterface,new Object[]{
                userBean.getUserId(),liveId,product.getProductId()
        }){
            @Override
            public void onComplete(Integer aBoolean) {
               product.setIsPush(0);
               mAdapter.notifyDataSetChanged();
               ToastUtils.showMsg(context,"下架成功");
            }

            @Override
            public void onError(int i, String s) {

            }
        }.getWebData();
    }

    /**
     * 设置直播间id并加载商品列表
     * @param liveId liveId
     */
    public void setLiveId(String liveId) {
        // Stored before fetchData runs, because the request reads liveId.
        this.liveId = liveId;
        fetchData();
    }

    /**
     * 上架商品
     * @param bean bean
     */

    private void commitData(ProductBean bean) {
        // Pushes the product live in this room. On success isPush becomes 1 and the list is
        // redrawn; an error changes nothing.
        UserBean userBean = Session.getInstance().getUser(context);
        ProductPushInterface productPushInterface = new ProductPushInterface();
        new WebService<Integer>(context,productPushInterface,new Object[]{
                userBean.getUserId(),liveId,bean.getProductId()
        }){
            @Override
            public void onComplete(Integer integer) {
                bean.setIsPush(1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int i, String s) {

            }
        }.getWebData();
    }


    @Override
    public void showAtLocation(View parent,int gravity,int x,int y){
        // After the popup is shown, the host window's alpha is set to 0.5 to dim it behind the
        // popup. The cast fails unless the Context is an Activity.
        super.showAtLocation(parent,gravity,x,y);
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Restores the host window to full alpha, undoing the dimming from showAtLocation.
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity)context).getWindow().setAttributes(lp);
    }
}
