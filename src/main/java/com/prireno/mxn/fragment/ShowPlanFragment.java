/*
 * Lists one user's live broadcasts for a single status value, loaded page by page from the server,
 * and turns taps on them into starting, assisting, playing back, editing, sharing or deleting a
 * broadcast. onCreateView builds the view once. initView wires the list, the swipe menu and
 * pull-to-refresh, and fetchData loads page mPageIndex into mLiveList. show() then pushes
 * mLiveList into one adapter that is created on first use. Adapter callbacks pass through runtime
 * permission checks to fetchPushUrl, fetchInfo or fetchCode, and each of these makes one web call
 * and opens an activity or dialog from its result. refresh() restarts paging from page 0 and runs
 * after pull-down and after the close-room screen returns.
 */
package com.prireno.mxn.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.raldaren.emilibrary.permission.AndPermission;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.live.CloseRoomActivity;
import com.prireno.mxn.activity.live.CreateShowActivity;
import com.prireno.mxn.activity.live.CreateShowPreviewActivity;
import com.prireno.mxn.activity.live.OpenShowActivity;
import com.prireno.mxn.activity.live.RecyclePlayerActivity;
import com.prireno.mxn.activity.live.WatchShowActivity;
import com.prireno.mxn.activity.live.shop.LiveGoodEditActivity;
import com.prireno.mxn.activity.live.video.LiveVideoListActivity;
import com.prireno.mxn.adapter.live.LiveListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.LiveListBean;
import com.prireno.mxn.bean.live.OutLiveBean;
import com.prireno.mxn.bean.live.PushStream;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.bean.live.VideoSrc;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.dialog.Custom3btnDialog;
import com.prireno.mxn.listener.LiveListListener;
import com.prireno.mxn.webinterface.DelLiveInterface;
import com.prireno.mxn.webinterface.GetLiveInfoInterface;
import com.prireno.mxn.webinterface.GetLiveListInterface;
import com.prireno.mxn.webinterface.GetLiveUrlCodeInterface;
import com.prireno.mxn.webinterface.GetPushStreamInterface;
import com.prireno.mxn.webinterface.OpenLiveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.popup.QMUIPopups;
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShowPlanFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noDataView)
    NoDataView noDataView;

    /**
     * Zero-based page number sent with the list request. onLoadMore increments it before fetching,
     * onError steps it back, and refresh() resets it to 0, which makes the next successful load
     * replace the list instead of appending to it.
     */
    private int mPageIndex = 0;
    /**
     * show() hands this list to the adapter once and afterwards only calls notifyDataSetChanged,
     * so the list is changed in place with clear, addAll and remove rather than replaced by a new
     * list.
     */
    private List<LiveListBean> mLiveList = new ArrayList<>();
    private LiveListAdapter mAdapter;
    /**
     * Read from the arguments in onCreateView. It is sent with each list request and handed to the
     * adapter. It also decides whether onAssisent asks for camera and microphone, and whether
     * fetchInfo opens a live source or a recorded video.
     */
    private int status;
    /**
     * Live info from the most recent fetchInfo call made while status is 0; it is put into the
     * intent for WatchShowActivity.
     */
    private UrlData mUrlData;

    /**
     * Stores status in the fragment arguments rather than a field, so the value is still there
     * when the framework recreates the fragment; onCreateView reads it with a default of 0.
     */
    public static ShowPlanFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        ShowPlanFragment fragment = new ShowPlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated, bound and loaded only while mRootView is null. Later calls return
        // the cached view without fetching again.
        if (mRootView == null) {
            status = getArguments().getInt("status", 0);
            mRootView = inflater.inflate(R.layout.fragment_show_plan, container, false);
            ButterKnife.bind(this, mRootView);
            mRootView.findViewById(R.id.refresh_layout).setVisibility(View.GONE); // fragment_show_plan also holds PublicLiveFragment's list
            initView();
            // Runs after initView because initView attaches the listeners and calls show(), which
            // creates the adapter. The callbacks of this request then only refresh that adapter.
            fetchData();
        }
        return mRootView;
    }

    private void fetchData() {
        //获取数据
        UserBean user = Session.getInstance().getUser(getContext());
        // With no user in the session there is nothing to request, but both refresh animations
        // must still be finished or the spinner would keep running.
        if (user == null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }

        // Arguments in order: user id, merchant id, current page index and the fragment's status.
        new WebService<List<LiveListBean>>(getContext(), new GetLiveListInterface(), new Object[]{user.getUserId(), user.getMerchantId(), mPageIndex, status}) {

            @Override
            public void onComplete(List<LiveListBean> result) {

                // Both are finished because either a pull-down or a load-more may have started
                // this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                // A null result leaves the list and mPageIndex untouched; unlike onError, the page
                // index is not stepped back.
                if (result != null) {
                    if (mPageIndex == 0) {
                        mLiveList.clear();
                    }
                    // An empty page sets the no-more-data flag, which stops further load-more
                    // until refresh() clears it. Example: pages 0 and 1 return 10 items each and
                    // page 2 returns none, so the list stays at 20 and the footer reports no more
                    // data.
                    if (result.size() == 0) {
                        refreshLayout.setNoMoreData(true);
                    }
                    mLiveList.addAll(result);
                    show();
                }
            }

            @Override
            public void onError(int code, String error) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // Undoes the increment from onLoadMore so the next pull-up asks for the same page
                // again. Example: loading page 2 fails, so the index returns to 1 and the next
                // load-more requests 2 again. At page 0 it stays 0.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
            }
        }.getWebData();
    }

    private void show() {
        // Runs on every call, including the first call from initView before any data arrives, so
        // the empty view shows until a non-empty page is loaded.
        if (mLiveList.size() == 0) {
            noDataView.setVisibility(View.VISIBLE);
        } else {
            noDataView.setVisibility(View.GONE);
        }

        // The adapter is built only once, as an anonymous subclass whose callbacks lead into the
        // fetch methods of this fragment.
        if (mAdapter == null) {
            mAdapter = new LiveListAdapter(mLiveList, getContext()) {
                @Override
                public void onOpenLive(LiveListBean bean) {
                    // When isMode is 1, the room code dialog is shown instead of streaming
                    // directly, and the state check and permission checks below are skipped.
                    if (bean.getIsMode() == 1) {
                        fetchCode(bean.getLiveId(), bean.getStreamMode());
                    } else {
                        // An item with state 0 only shows a not-enabled toast, and nothing is
                        // requested.
                        if (bean.getState() == 0) {
                            ToastUtils.showMsg(getContext(), "未启用");
                            return;
                        }

                        // Below API 23, permissions are granted at install time, so the push
                        // address is fetched without a runtime check.
                        if (Build.VERSION.SDK_INT < 23) {
                            fetchPushUrl(bean.getLiveId(), 0);
                            return;
                        }

                        // Both camera and microphone must already be granted to skip the request;
                        // if either is missing, AndPermission asks for both and fetches only on
                        // grant.
                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            fetchPushUrl(bean.getLiveId(), 0);
                            return;
                        }

                        AndPermission.with(getActivity())
                                .runtime()
                                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .onGranted(permissions -> fetchPushUrl(bean.getLiveId(), 0))
                                .onDenied(permissions -> ToastUtils.showMsg(getContext(), "请授权")).start();
                    }
                }

                @Override
                public void onAssisent(LiveListBean bean) {
                    if (bean.getState() == 0) {
                        ToastUtils.showMsg(getContext(), "未启用");
                        return;
                    }
                    // Only status 0 needs camera and microphone and asks for info with what set to
                    // 1. Any other status fetches info with a null what and no permission check.
                    if (status == 0) {
                        if (Build.VERSION.SDK_INT < 23) {
                            fetchInfo(bean.getLiveId(), 1);
                            return;
                        }

                        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                &&
                                ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            fetchInfo(bean.getLiveId(), 1);
                            return;
                        }

                        AndPermission.with(getActivity())
                                .runtime()
                                .permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .onGranted(permissions -> fetchInfo(bean.getLiveId(), 1))
                                .onDenied(permissions -> ToastUtils.showMsg(getContext(), "请授权")).start();
                    } else {
                        fetchInfo(bean.getLiveId(), null);
                    }

                }
            };
            // The list tab's status is given to the adapter. The listener below forwards the
            // more-button tap together with the item's own status, which showVideoMore uses as the
            // state.
            mAdapter.setStatus(status);
            mAdapter.setLiveListener(new LiveListListener() {
                @Override
                public void onClick(String liveId, View v, int status) {
                    showVideoMore(liveId, v, status);
                }
            });
            recyclerView.setAdapter(mAdapter);
        } else {
            // Later calls only notify, because the adapter was given mLiveList when it was
            // created.
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * 更多操作：商品设置、视频设置、分享
     */
    public void showVideoMore(String liveId, View v, int state) {
        // Builds a popup with three actions anchored on the tapped view. The goods and video
        // actions open their editors with the live id under the "liveId" key.
        QMUIQuickAction action = QMUIPopups.quickAction(mActivity,
                QMUIDisplayHelper.dp2px(mActivity, 56), QMUIDisplayHelper.dp2px(mActivity, 56))
                .shadow(true)
                .skinManager(QMUISkinManager.defaultInstance(mActivity))
                .edgeProtection(QMUIDisplayHelper.dp2px(mActivity, 20))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_live_shangping).text("商品设置").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                        quickAction.dismiss();
                        Intent intent = new Intent();
                        intent.putExtra("liveId", liveId);
                        intent.setClass(mActivity, LiveGoodEditActivity.class);
                        mActivity.startActivity(intent);
                    }
                }))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_product).text("视频设置").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                        quickAction.dismiss();

                        Intent intent = new Intent();
                        intent.setClass(mActivity, LiveVideoListActivity.class);
                        intent.putExtra("liveId", liveId);
                        mActivity.startActivity(intent);
                    }
                }))
                .addAction(new QMUIQuickAction.Action().icon(R.drawable.ic_fenxiang1).text("分享").onClick(new QMUIQuickAction.OnClickListener() {
                    @Override
                    public void onClick(QMUIQuickAction quickAction, QMUIQuickAction.Action action, int position) {
                        quickAction.dismiss();
                        // Only sharing is blocked for state 0; goods and video settings stay
                        // available.
                        if (state == 0) {
                            ToastUtils.showMsg(mActivity, "此直播未启用,请编辑创建后再分享");
                            return;
                        }
                        Intent intent = new Intent();
                        // The preview screen takes the live id under "id" together with type 1,
                        // unlike the other screens, which use "liveId".
                        intent.putExtra("id", liveId);
                        intent.putExtra("type", 1);
                        intent.setClass(mActivity, CreateShowPreviewActivity.class);
                        mActivity.startActivity(intent);
                    }
                }));

        action.show(v);
    }


    /**
     * 获取房间口令
     */
    private void fetchCode(String liveId, int streamMode) {
        // Fetches the room code and URL for the live id, then shows them in a three-button dialog.
        // OK activates the broadcast with the given streamMode, and cancel opens the close-room
        // screen.
        GetLiveUrlCodeInterface gluci = new GetLiveUrlCodeInterface();
        new WebService<OutLiveBean>(getContext(), gluci, new Object[]{liveId}) {

            @Override
            public void onComplete(OutLiveBean outLiveBean) {
                Custom3btnDialog customDialog = new Custom3btnDialog(getContext());
                customDialog.showInfo(outLiveBean.getCode(), outLiveBean.getUrl());
                customDialog.getOkButton().setOnClickListener(v -> {
                    openLive(liveId, streamMode);
                    customDialog.dismiss();
                });
                customDialog.getCancelButton().setOnClickListener(v -> {
                    Intent intent = new Intent(getContext(), CloseRoomActivity.class);
                    intent.putExtra("liveId", liveId);
                    // Request code 1 is what onActivityResult checks in order to reload the list
                    // after the close-room screen finishes.
                    startActivityForResult(intent, 1);
                    customDialog.dismiss();
                });
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is compared, so any result code, including a cancelled one,
        // reloads the list from page 0.
        if (requestCode == 1) {
            refresh();
        }
    }

    /**
     * 激活直播
     */
    private void openLive(String liveId, int streamMode) {
        // Sends the user id, live id and stream mode. On success it only shows a toast; the list
        // is not reloaded here.
        UserBean user = Session.getInstance().getUser(getContext());
        OpenLiveInterface oli = new OpenLiveInterface();

        new WebService<Integer>(getContext(), oli, new Object[]{user.getUserId(), liveId, streamMode}) {

            @Override
            public void onComplete(Integer integer) {
                ToastUtils.showMsg(getContext(), "操作成功");
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();
    }

    /**
     * 获取推流地址
     */
    private void fetchPushUrl(String liveId, int type) {
        // Gets the push stream for the live id. A type of 0 opens the broadcaster screen. Both
        // targets receive the room id and the push URL, and a null result opens nothing.
        new WebService<PushStream>(getContext(), new GetPushStreamInterface(), new Object[]{liveId}) {

            @Override
            public void onComplete(PushStream pushStream) {
                if (pushStream != null) {
                    Intent intent = new Intent();
                    if (type == 0) {
                        intent.setClass(getContext(), OpenShowActivity.class);
                    } else {
                        intent.setClass(getContext(), WatchShowActivity.class);
                        intent.putExtra("urlData", mUrlData);
                    }
                    intent.putExtra("liveRoomId", liveId);
                    intent.putExtra("url", pushStream.getPushUrl());
                    startActivity(intent);
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();
    }

    /**
     * what is passed straight through as the second request argument. Callers pass 1 on the status
     * 0 path and null otherwise.
     */
    private void fetchInfo(String liveId, Integer what) {
        new WebService<UrlData>(getContext(), new GetLiveInfoInterface(), new Object[]{liveId, what}) {

            @Override
            public void onComplete(UrlData urlData) {
                if (urlData != null) {
                    // For status 0, the info is cached in mUrlData and the live sources are
                    // scanned in order. The watch screen opens on the first checked source, and
                    // the return ensures only one activity starts. Example: for sources A
                    // unchecked, B checked and C checked, B's src is opened. With none checked,
                    // nothing opens.
                    if (status == 0) {
                        mUrlData = urlData;
                        if (urlData.getLiveSrc() != null) {
                            // 打开第一个被选中的直播源
                            for (VideoSrc videoSrc : urlData.getLiveSrc()) {
                                if (videoSrc.isCheck()) {
                                    Intent intent = new Intent();
                                    intent.setClass(getContext(), WatchShowActivity.class);
                                    intent.putExtra("urlData", mUrlData);
                                    intent.putExtra("liveRoomId", liveId);
                                    intent.putExtra("url", videoSrc.getSrc());
                                    startActivity(intent);
                                    return;
                                }
                            }
                        }

                    } else {
                        // For any other status, a recorded playback starts with the first entry of
                        // getVideoSrc() and the cover image, so the response must contain at least
                        // one video source.
                        Intent intent = new Intent();
                        intent.setClass(getContext(), RecyclePlayerActivity.class);
                        intent.putExtra("url", urlData.getVideoSrc().get(0).getSrc());
                        intent.putExtra("img", urlData.getCoverSrc());
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds an 8dp gap above every item, converted to pixels on each call.
                outRect.top = new ScreenUtils(getContext()).dp2Px(8);
            }
        });
        //设置侧滑
        recyclerView.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // Every item gets a 65dp delete entry. Items of view type 99 get an edit entry
                // added first, so for them menu position 0 is edit and 1 is delete, while for
                // other items position 0 is delete.
                int width = new ScreenUtils(getContext()).dp2Px(65);
                // MATCH_PARENT 自适应高度，保持和内容一样高
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackgroundColor(getResources().getColor(R.color.color_divider_selected))
                        .setText("删除")
                        .setTextColor(0xffffffff)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWidth(width);
                if (viewType == 99) {
                    SwipeMenuItem editItem = new SwipeMenuItem(getContext())
                            .setBackgroundColor(getResources().getColor(R.color.color_999999))
                            .setText("编辑")
                            .setTextColor(0xffffffff)
                            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                            .setWidth(width);
                    rightMenu.addMenuItem(editItem);
                }
                rightMenu.addMenuItem(deleteItem); // 在Item右侧添加一个菜单。
            }
        });

        recyclerView.setSwipeMenuItemClickListener(new SwipeMenuItemClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // getPosition is the index inside the swipe menu; getAdapterPosition, used below,
                // is the row in mLiveList.
                int index = menuBridge.getPosition();
                // Closes the open menu first, so it is already closing when an editor or the
                // delete dialog appears.
                recyclerView.smoothCloseMenu();
                // Only type 99 with menu index 0 means edit. Every other combination falls through
                // to delete. Example: type 99 at index 1 deletes, and another type at index 0 also
                // deletes.
                if (mAdapter.getItemViewType(menuBridge.getAdapterPosition()) == 99) {
                    if (index == 0) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), CreateShowActivity.class);
                        intent.putExtra("id", mLiveList.get(menuBridge.getAdapterPosition()).getLiveId());
                        startActivity(intent);
                        return;
                    }
                }
                toDel(menuBridge);
            }
        });

        // Called before any data arrives so that the adapter is attached and the empty view is
        // visible straight away.
        show();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The index is raised before fetching, and onError lowers it again if the request
                // fails.
                mPageIndex++;
                fetchData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
    }


    /**
     * Resets paging, clears the no-more-data flag that an empty page may have set, and loads page
     * 0, which then replaces the whole list.
     */
    public void refresh() {
        mPageIndex = 0;
        refreshLayout.setNoMoreData(false);
        fetchData();
    }

    /**
     * One dialog is reused across deletions. toDel sets its listeners again on each call, so they
     * act on the current swipe menu bridge.
     */
    private Custom2btnDialog dialog;

    /**
     * 删除确认
     */
    private void toDel(SwipeMenuBridge menuBridge) {
        if (dialog == null) {
            dialog = new Custom2btnDialog(getContext());
        }
        dialog.showInfo("是否删除直播", "确定", "取消");

        dialog.getOkButton().setOnClickListener(v -> {
            // The row is read from the bridge when the user confirms, not when the dialog was
            // opened.
            delete(menuBridge.getAdapterPosition());
            dialog.dismiss();
        });
        dialog.getCancelButton().setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 删除
     */
    private void delete(int position) {
        DelLiveInterface dli = new DelLiveInterface();
        // The item is captured before the request and removed by object rather than by index, so a
        // row position that shifted during the request is not used for the removal.
        final LiveListBean target = mLiveList.get(position);
        new WebService<Integer>(getContext(), dli, new Object[]{target.getLiveId()}) {

            @Override
            public void onComplete(Integer integer) {
                mLiveList.remove(target);
                show();
            }

            @Override
            public void onError(int code, String error) {

            }
        }.getWebData();
    }

}
