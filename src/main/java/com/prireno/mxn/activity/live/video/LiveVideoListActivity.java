/*
 * Shows the videos attached to one live session, identified by the "liveId" extra, in a swipeable
 * list where each row can be edited or deleted, and a toolbar icon adds a new one. onCreate binds
 * the views, wires the toolbar, the list and pull-to-refresh, and creates mAdapter over mStores.
 * onResume clears the adapter and calls getDatas, so the list is fetched again every time the
 * screen comes back to the front, including after LiveVideoSaveActivity finishes. getDatas refills
 * mStores from the server and notifies mAdapter. A successful delete reloads the list the same
 * way.
 */
package com.prireno.mxn.activity.live.video;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.live.video.LiveVideoListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.VideoListBean;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.live.video.LiveVideoDelInterface;
import com.prireno.mxn.webinterface.live.video.LiveVideoListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveVideoListActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.no_data)
    NoDataView noDataView;

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    /**
     * Loading indicator shown at the start of del and getDatas and dismissed on each exit path,
     * including the early returns when no user is logged in.
     */
    private QMUITipDialog customDialog;


    /**
     * Read once in onCreate, sent with the list request and forwarded to LiveVideoSaveActivity for
     * both add and edit.
     */
    private String liveId;

    private LiveVideoListAdapter mAdapter;
    /**
     * Handed to LiveVideoListAdapter in init; getDatas clears and refills this same instance
     * before notifyDataSetChanged, and the swipe listener reads rows from it by adapter position.
     */
    private List<VideoListBean.ListBean> mStores = new ArrayList<>();

    private Custom2btnDialog dialog; //确认对话框

    /**
     * Builds the same right-side menu for every row whatever the viewType: index 0 is the grey
     * "edit" item and index 1 the main-colour "delete" item. The click listener below dispatches
     * on exactly these positions, so reordering the items changes what each button does.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {

            int width = new ScreenUtils(LiveVideoListActivity.this).dp2Px(65);

            SwipeMenuItem message = new SwipeMenuItem(LiveVideoListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_999999))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("编辑")
                    .setWidth(width); // 设置菜单的宽度。

            SwipeMenuItem delete = new SwipeMenuItem(LiveVideoListActivity.this)
                    .setBackgroundColor(getResources().getColor(R.color.color_main))
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setTextColor(getResources().getColor(R.color.white))
                    .setText("删除")
                    .setWidth(width); // 设置菜单的宽度。

            rightMenu.addMenuItem(message);
            rightMenu.addMenuItem(delete);

        }
    };

    private SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the open menu first so the row slides back before navigation or deletion
            // starts.
            menuBridge.closeMenu();
            int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的position。
            if (dialog == null)
                dialog = new Custom2btnDialog(LiveVideoListActivity.this);
            // Edit passes the whole row as Serializable plus liveId; LiveVideoSaveActivity treats
            // a non-null "liveVideoBean" extra as edit mode.
            if (menuPosition == 0) {
                Intent intent = new Intent(LiveVideoListActivity.this, LiveVideoSaveActivity.class);
                // The cast needs ListBean to implement Serializable, otherwise it throws
                // ClassCastException at runtime.
                intent.putExtra("liveVideoBean", (Serializable) mStores.get(adapterPosition));
                intent.putExtra("liveId",liveId);
                startActivity(intent);
            } else if (menuPosition == 1) {
                // Sends only the row's liveVideoId; the row stays on screen until a successful
                // response triggers a full reload.
                del(mStores.get(adapterPosition).getLiveVideoId());
            }
        }
    };

    private int page = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        ButterKnife.bind(this);

        customDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("数据加载中...")
                .create();


        // Read before init so the add button's listener and later requests can use it.
        liveId = getIntent().getStringExtra("liveId");
        // init creates mAdapter; onCreate always runs before onResume, so mAdapter is non-null
        // when onResume clears it.
        init();
        addRefreshListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Empties the rows before the request so that, on return from the edit screen, what is
        // shown comes from the server's current list.
        mAdapter.clear();
        getDatas();
    }

    private void init(){
        ivLeft.setImageResource(R.mipmap.back);
        tvTitle.setText("视频设置");
        tvTitle.setTextColor(Color.BLACK);

        ivRight.setImageResource(R.drawable.add_black);

        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the save screen with only liveId and no bean, which opens it in create mode with
        // the upload area visible.
        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LiveVideoListActivity.this,LiveVideoSaveActivity.class);
                intent.putExtra("liveId",liveId);
                startActivity(intent);
            }
        });




        recyclerView.setLayoutManager(new LinearLayoutManager(this));// 布局管理器。
        recyclerView.setHasFixedSize(true);// 如果Item够简单，高度是确定的，打开FixSize将提高性能。
        recyclerView.setItemAnimator(new DefaultItemAnimator());// 设置Item默认动画，加也行，不加也行。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);

        // The adapter and this activity share mStores, so changes made in getDatas reach the
        // adapter through notifyDataSetChanged.
        mAdapter = new LiveVideoListAdapter(mStores, this);
        recyclerView.setAdapter(mAdapter);

    }


    /**
     * Shows the loader, requires a logged-in session user, then sends liveVideoId through
     * LiveVideoDelInterface. On success it shows a toast, clears the adapter and reloads; on error
     * only the loader is dismissed and the list is left as it was.
     */
    private void del(String liveVideoId) {
        customDialog.show();
        UserBean userBean = Session.getInstance().getUser(this);
        if (userBean == null) {
            customDialog.dismiss();
            return;
        }

        new WebService<Integer>(this, new LiveVideoDelInterface(),
                new Object[]{liveVideoId}) {
            @Override
            public void onComplete(Integer integer) {
                customDialog.dismiss();
                ToastUtils.showMsg(LiveVideoListActivity.this, "操作成功");
                mAdapter.clear();
                getDatas();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
            }
        }.getWebDataWithoutProgress();
    }

    /**
     * Fetches the videos for liveId. Both finishLoadMore and finishRefresh run on every path, so
     * whichever gesture started the call, neither spinner is left running.
     */
    private void getDatas(){
        customDialog.show();
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            customDialog.dismiss();
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            return;
        }

        new WebService<VideoListBean>(this, new LiveVideoListInterface(),
                new Object[]{liveId}) {
            @Override
            public void onComplete(VideoListBean videoListBean) {
                customDialog.dismiss();
                // Replaces rather than appends: each response is taken as the complete list for
                // liveId.
                mStores.clear();
                mStores.addAll(videoListBean.getList());
                mAdapter.notifyDataSetChanged();

                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int code, String message) {
                customDialog.dismiss();
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }



    /**
     * 添加下拉刷新
     */
    private void addRefreshListener() {
        // Both gestures end in getDatas; onLoadMore increments page first, while onRefresh goes
        // through refresh, which resets the paging state.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
    }

    /**
     * Re-enables load-more with setNoMoreData(false), resets page to 0, clears the adapter and
     * fetches again.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();

        getDatas();
    }
}
