/*
 * Shows a bottom-sheet style popup that lists a video's comments and lets the user post a new one.
 * setVideoId stores the id and starts the first page load, and the pull-to-refresh and load-more
 * callbacks move the shared page counter before each fetchData call. Each successful fetch or post
 * mutates mCommentMembers, the same list instance the adapter was built on, and show() then
 * refreshes the RecyclerView. While it is shown, the popup dims the host Activity's window, and
 * dismiss restores full opacity. The Context must be an Activity, because the constructor and both
 * window overrides cast it.
 */
package com.prireno.mxn.widget.study;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.ScreenUtils;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.study.CommentAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.study.CommentMember;
import com.prireno.mxn.bean.study.CommentMemberPage;
import com.prireno.mxn.webinterface.study.AddCommentInterface;
import com.prireno.mxn.webinterface.study.CommentListInterface;
import com.prireno.mxn.widget.CountEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommentPop extends PopupWindow {
    /**
     * Filled by ButterKnife.bind in the constructor, so these views are null until that call runs.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.anchor)
    CountEditText cEdit;

    /**
     * Backing list shared by reference with the adapter, so in-place changes here appear after
     * notifyDataSetChanged.
     */
    private List<CommentMember> mCommentMembers=new ArrayList<>();
    private CommentAdapter mAdapter;
    private Context context;
    private int videoId;
    /**
     * Zero-based index of the page last requested: refresh sets it to 0, load-more adds 1, and a
     * failed load-more takes it back.
     */
    private int page=0;


    /**
     * The content view must be bound before setWidth and the others, and initView must run after
     * binding, because it uses rv and refreshLayout.
     */
    public CommentPop(Context context){
        super(context);
        this.context=context;
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Inflated with a null parent, because the popup supplies its own size through setWidth
        // and setHeight.
        View view= LayoutInflater.from(context).inflate(R.layout.pop_comment,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The popup takes about two thirds of the screen height, for example 1920 * 0.66 = 1267.2,
        // truncated to 1267 px.
        setHeight((int)(new ScreenUtils(context).getHeight()*0.66));
        setFocusable(true);
        setOutsideTouchable(false);
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_anim_style);

        initView();
    }

    /**
     * Fetches right away, using whatever page value the counter currently holds.
     */
    public void setVideoId(int videoId) {
        this.videoId = videoId;
        fetchData();
    }

    private void initView(){
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row, including the first, gets a 3 dp gap above it.
                outRect.top=new ScreenUtils(context).dp2Px(3);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                fetchData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=0;
                // Clears a no-more-data flag left by an earlier last page, so load-more works
                // again after a refresh.
                refreshlayout.setNoMoreData(false);
                fetchData();
            }
        });
    }

    /**
     * Asks for one page of comments for videoId as the session user, and both callbacks stop the
     * refresh and load-more spinners.
     */
    private void fetchData(){
        UserBean user= Session.getInstance().getUser(context);
        CommentListInterface cli=new CommentListInterface();
        new WebService<CommentMemberPage>(context,cli,user.getUserId(),videoId,page){
            @Override
            public void onComplete(CommentMemberPage commentMemberPage) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                if(commentMemberPage!=null){
                    // Page 0 means a first load or a refresh, so the old rows are dropped before
                    // the new ones are appended.
                    if(page==0){
                        mCommentMembers.clear();
                    }
                    // getTotal is compared as a page count, so with total 3, page 2 gives 3 <= 3
                    // and load-more is turned off.
                    if(commentMemberPage.getTotal()<=page+1){
                        refreshLayout.setNoMoreData(true);
                    }
                    if(commentMemberPage.getList()!=null){
                        mCommentMembers.addAll(commentMemberPage.getList());
                    }
                    // A null page leaves the list and spinners as they are apart from stopping
                    // them, and show() is skipped.
                    show();
                }
            }
            @Override
            public void onError(int code, String msg) {
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed load-more gives back its page so the next attempt asks for it again.
                if(page>0){
                    page--;
                }
            }
        }.getWebData();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the whole Activity window to half opacity behind the popup, and dismiss puts it
        // back to 1.
        super.showAtLocation(parent, gravity, x, y);
        WindowManager.LayoutParams layoutParams=((Activity)context).getWindow().getAttributes();
        layoutParams.alpha=0.5f;
        ((Activity)context).getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        WindowManager.LayoutParams layoutParams=((Activity)context).getWindow().getAttributes();
        layoutParams.alpha=1f;
        ((Activity)context).getWindow().setAttributes(layoutParams);
    }

    @OnClick(R.id.tv_public)
    public void onViewClicked() {
        // Blank input only shows a toast, and no request is sent.
        if(TextUtils.isEmpty(cEdit.getValue())){
            ToastUtils.showMsg(context,"请输入评论");
            return;
        }
        UserBean user= Session.getInstance().getUser(context);
        AddCommentInterface aci=new AddCommentInterface();
        new WebService<CommentMember>(context,aci,user.getUserId(),videoId,cEdit.getValue()){
            @Override
            public void onComplete(CommentMember commentMember) {
                if(null!=commentMember) {
                    // The new comment is inserted at index 0, so the newest comment appears at the
                    // top.
                    mCommentMembers.add(0,commentMember);
                    show();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        }.getWebData();
    }

    /**
     * Builds the adapter on the first call and only notifies it afterwards, because the adapter
     * already holds mCommentMembers.
     */
    private void show(){
        if(null==mAdapter){
            mAdapter=new CommentAdapter(mCommentMembers,context);
            rv.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }
}
