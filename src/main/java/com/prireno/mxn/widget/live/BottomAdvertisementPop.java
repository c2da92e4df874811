/*
 * Shows a bottom popup that lists a live session's advertisement images in a three-column grid and
 * lets the user add, push or delete them through web calls. setLiveId stores the session id and
 * loads the list. Each later change (upload, push, delete) goes to the server first; on success
 * the list is either reloaded or the new item is inserted, and show() refreshes the one adapter
 * that wraps mAdvertisementBeanList. Photo picking is left to the subclass through selectPhoto,
 * and the host must pass its picker result into onActivityResult to start the two-step upload. The
 * context must be an Activity, because showing and dismissing dim and restore its window.
 */
package com.prireno.mxn.widget.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.UploadFile;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.live.AdvertisementAdapter;
import com.prireno.mxn.bean.UploadImgDataEntity;
import com.prireno.mxn.bean.live.AdvertisementBean;
import com.prireno.mxn.tool.PhotoUtil;
import com.prireno.mxn.webinterface.AdvertDelInterface;
import com.prireno.mxn.webinterface.AdvertListInterface;
import com.prireno.mxn.webinterface.AdvertPushInterface;
import com.prireno.mxn.webinterface.FileUploadWebInterface;
import com.prireno.mxn.webinterface.LiveFileUploadWebInterface;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BottomAdvertisementPop extends PopupWindow {
    @BindView(R.id.rv_ad)
    RecyclerView rvAd;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String liveId;
    /**
     * Shared with the adapter by reference: it is only cleared and refilled, never replaced, so
     * notifyDataSetChanged in show() sees every change. After a load it ends with one extra empty
     * bean.
     */
    private List<AdvertisementBean> mAdvertisementBeanList = new ArrayList<>();
    private AdvertisementAdapter mAdapter;
    private Context context;

    public BottomAdvertisementPop(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_bottom_advertisement, null);
        this.setContentView(view);//将视图加入到此富裕控件中

        // Binding must happen before initView, which uses rvAd and refreshLayout; before this call
        // both fields are null.
        ButterKnife.bind(this, view);

        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Height is two thirds of the screen height, truncated to an int: a 2000 px screen gives
        // 1320 px.
        this.setHeight((int) (new ScreenUtils(context).getHeight() * 0.66));
        this.setFocusable(true);//获取焦点


        this.setOutsideTouchable(false);//点击外部不会关闭
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.pop_anim_style);//添加弹出窗的动画效果
        // initView has to run before initData, so the grid already has its layout manager when
        // show() attaches the adapter to the still-empty list.
        initView();
        initData();
    }

    private void initData() {
        show();
    }

    /**
     * Must be called before any web call, since listing, pushing and uploading all send liveId;
     * calling it again reloads the list for the new id.
     */
    public void setLiveId(String liveId) {
        this.liveId = liveId;
        fetchData();
    }

    private void fetchData() {
        AdvertListInterface adListInterface = new AdvertListInterface();
        new WebService<List<AdvertisementBean>>(context, adListInterface, liveId) {

            @Override
            public void onComplete(List<AdvertisementBean> data) {
                // Ends the refresh indicator on every reply, even a null one; a null reply leaves
                // the list as it was.
                refreshLayout.finishRefresh();
                if (data != null) {
                    mAdvertisementBeanList.clear();
                    mAdvertisementBeanList.addAll(data);
                    // An empty bean is appended after the server items; the count passed to
                    // selectPhoto subtracts it.
                    mAdvertisementBeanList.add(new AdvertisementBean());
                    BottomAdvertisementPop.this.show();
                }
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    /**
     * Sends liveId, the ad id and the constant 1 to the push endpoint; on success it reloads the
     * list and closes the popup, which also restores the window's opacity.
     */
    private void adPush(int advertId) {
        AdvertPushInterface adListInterface = new AdvertPushInterface();
        new WebService<Integer>(context, adListInterface, liveId, advertId, 1) {

            @Override
            public void onComplete(Integer data) {
                fetchData();
                BottomAdvertisementPop.this.dismiss();
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    /**
     * Deletes by ad id alone and, on success, reloads the list so the removed item disappears.
     */
    private void adDel(int advertId) {
        AdvertDelInterface adListInterface = new AdvertDelInterface();
        new WebService<Integer>(context, adListInterface, advertId) {

            @Override
            public void onComplete(Integer data) {
                fetchData();
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    private void initView() {
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        rvAd.setLayoutManager(gridLayoutManager);
        rvAd.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.LayoutManager layoutParams = parent.getLayoutManager();
                int position = parent.getChildAdapterPosition(view);

                // Every cell gets 10 dp on its right and 8 dp below it, whatever its position in
                // the grid.
                outRect.right = new ScreenUtils(context).dp2Px(10);
                outRect.bottom = new ScreenUtils(context).dp2Px(8);
            }
        });

        // Pull-down refresh is turned off, so the list reloads through setLiveId, push and delete.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(refreshLayout -> fetchData());
    }

    /**
     * Creates the adapter on first use and afterwards only notifies it; because the adapter holds
     * the same list object, both paths show the list's current contents.
     */
    private void show() {
        if (this.mAdapter == null) {
            this.mAdapter = new AdvertisementAdapter(this.mAdvertisementBeanList, context) {
                @Override
                public void addPic() {
                    // Asks for as many photos as still fit under nine items, counting the trailing
                    // empty bean: 3 ads plus the empty bean make size 4, so 9 - 4 + 1 = 6.
                    selectPhoto(9 - mAdvertisementBeanList.size() + 1);
                }

                @Override
                public void push(AdvertisementBean bean) {
                    adPush(bean.getLiveAdvertId());
                }

                @Override
                public void delete(AdvertisementBean bean) {
                    adDel(bean.getLiveAdvertId());
                }
            };
            rvAd.setAdapter(this.mAdapter);
        } else {
            this.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Each selected path is uploaded on its own, so picking three photos starts three upload
     * chains, each ending in its own grid item. A null or empty result does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<String> mSelectPath = PhotoUtil.onResult(requestCode, data);
        if(mSelectPath != null && mSelectPath.size() > 0) {
            for (int i = 0; i < mSelectPath.size(); i++) {
                Map<String, String> param = new HashMap<>();
                param.put("upfile", mSelectPath.get(i));
                Map<String, String> attr = new HashMap<>();
                attr.put("liveId", liveId);
                fetchUpload(param);
            }

        }
    }

    /**
     * Second step of an upload: registers the stored file (oss) under the session and, when the
     * server returns the new record, inserts it at index 0 so the empty bean stays last. The
     * returned show value fills both show and src.
     */
    private void fetchUpload(String oss, String liveId) {
        LiveFileUploadWebInterface uploadImgsInterface = new LiveFileUploadWebInterface();
        new WebService<UploadImgDataEntity>(context, uploadImgsInterface, liveId, oss) {

            @Override
            public void onComplete(UploadImgDataEntity data) {
                if (data != null) {
                    AdvertisementBean bean = new AdvertisementBean();
                    bean.setOss(data.getOss());
                    bean.setShow(data.getShow());
                    bean.setSrc(data.getShow());
                    bean.setLiveAdvertId(data.getLiveAdvertId());
                    mAdvertisementBeanList.add(0, bean);

                    BottomAdvertisementPop.this.show();
                }
            }

            @Override
            public void onError(int statusCode, String error) {

            }
        }.getWebData();
    }

    /**
     * First step: uploads the file whose path is under the key upfile and passes the first
     * returned entity's oss value to the two-argument fetchUpload. A null or empty reply stops the
     * chain.
     */
    private void fetchUpload(Map<String, String> params) {
        FileUploadWebInterface uploadImgsInterface = new FileUploadWebInterface();
        new UploadFile<UploadImgDataEntity>(context, uploadImgsInterface, null, params) {
            @Override
            public void selectPath(List<UploadImgDataEntity> object) {
                if (object != null && object.size() > 0) {
                    fetchUpload(object.get(0).getOss(), liveId);
                }
            }
        }.upload();
    }

    /**
     * Implemented by the host to open a picker limited to count photos; the picked paths are read
     * back in onActivityResult.
     */
    public abstract void selectPhoto(int count);

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // Dims the host activity to half opacity while the popup is open; dismiss sets it back to
        // 1.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = 0.5f;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        // Restores full opacity; this also runs when adPush closes the popup.
        lp.alpha = 1f;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
