/*
 * Shows a bottom popup that lists the merchant's products page by page so the host can pick one.
 * Picking a product dismisses the popup and passes the product to chooseProduct, which each
 * subclass supplies. The constructor sets up the refresh listener, builds the adapter and requests
 * page 0 at once, so the list loads as soon as the popup is created. Each reply is added through
 * the adapter, with page 0 clearing earlier rows. The host window is dimmed on show and restored
 * on dismiss.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.ProductLiveAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.ProductBean;
import com.prireno.mxn.bean.live.ProductPageInfoBean;
import com.prireno.mxn.webinterface.ProductListInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public  abstract  class BottomWaitGoodsPop extends PopupWindow {
    @BindView(R.id.re_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private ProductLiveAdapter mAdapter;
    private Context context;
    /**
     * Zero-based page shared by the refresh listener and getData. Load-more increments it and a
     * failed request steps it back.
     */
    int page = 0;
    private List<ProductBean> mProductBeans = new ArrayList<>();

    public BottomWaitGoodsPop(Context context){
        super(context);
        this.context = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.fragment_good_list,null);
        setContentView(mView);
        // The window background is transparent, so the content view is painted white to stay
        // opaque.
        mView.setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this,mView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight((int) (new ScreenUtils(context).getHeight()*0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pop_anim_style);

        // Order matters: the listener is set before any load, and initData must create mAdapter
        // before getData's reply uses it.
        initRefreshLayout();
        initData();
        getData();
    }

    /**
     * Protected and called from the constructor, so an override runs before the subclass's own
     * field initializers.
     */
    protected void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                getData();
            }
        });
    }

    private void initData() {
        mAdapter = new ProductLiveAdapter(mProductBeans,context) {
            @Override
            public void onItemClick(ProductBean bean) {
              // Dismisses first, which restores the host window, then passes the picked product
              // on.
              dismiss();
              chooseProduct(bean);
            }
        };
        mAdapter.setType(4);
        recyclerView.setAdapter(mAdapter);
    }

    private void getData() {
        // Sends the user id, merchant id and current page together with fixed values.
        UserBean userBean = Session.getInstance().getUser(context);
        ProductListInterface productListInterface = new ProductListInterface();
        new WebService<ProductPageInfoBean>(context,productListInterface,new Object[]{
            userBean.getUserId(),userBean.getMerchantId(),0,page,"",""
        }){
            @Override
            public void onComplete(ProductPageInfoBean productPageInfoBean) {
                if (productPageInfoBean!= null){
                 // Page 0 clears mProductBeans, the list given to the adapter, before addData
                 // appends the new page.
                 if (page == 0) {
                     mProductBeans.clear();
                 }
                 mAdapter.addData(productPageInfoBean.getList());
                    mAdapter.notifyDataSetChanged();
                    // Turns off load-more when page+1 reaches getTotal(), e.g. total 2 on page 1.
                    if (productPageInfoBean.getTotal() <= page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                }
                // The indicators are stopped even when the reply is null.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int i, String s) {
                // Undoes load-more's increment so the failed page is requested again; page never
                // goes below 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebData();
    }

    @Override
    public void showAtLocation(View parent,int gravity,int x,int y){
        // Dims the host window to alpha 0.5; the Context must be an Activity.
        super.showAtLocation(parent,gravity,x,y);
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity)context).getWindow().setAttributes(lp);
    }


    @Override
    public void dismiss() {
        // Restores the host window to full alpha.
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity)context).getWindow().getAttributes();
        lp.alpha = 1f;
        ((Activity)context).getWindow().setAttributes(lp);
    }

    /**
     * Receives the product the user tapped, after the popup has been dismissed.
     */
    public abstract void chooseProduct(ProductBean bean);
}
