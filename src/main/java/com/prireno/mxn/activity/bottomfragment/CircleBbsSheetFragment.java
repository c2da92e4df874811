/*
 * Shows the comment thread of one circle post in a bottom sheet. It loads comments page by page
 * into a swipe-menu list, posts new comments from an input box and deletes comments when the
 * adapter asks. The post comes only through the two-argument constructor, so a re-created sheet
 * dismisses itself. mStores, page and refreshLayout are shared state: sending, deleting and
 * pull-to-refresh reset page to 0, clear the adapter and reload, while load-more advances page
 * before fetching. onStart keeps the sheet from being swiped away, so only the back image hides
 * it.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.raldaren.emilibrary.async.WebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.circle.CircleBbsListAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.circle.CircleBbsItemList;
import com.prireno.mxn.bean.circle.CircleBbsListBean;
import com.prireno.mxn.bean.circle.CircleDetailList;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.circle.CirclebbsDelInterface;
import com.prireno.mxn.webinterface.circle.CirclebbsListInterface;
import com.prireno.mxn.webinterface.circle.CirclebbsSaveInterface;
import com.prireno.mxn.widget.NoDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CircleBbsSheetFragment extends BottomSheetDialogFragment {

    private View view;
    private BottomSheetBehavior<FrameLayout> behavior;
    private Context mContext;
    private CircleBbsListAdapter mAdapter;
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String s, Integer val);
    }
    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;
    /**
     * Pull-to-refresh and load-more container; getDatas sets its no-more-data flag and every reset
     * clears it.
     */
    SmartRefreshLayout refreshLayout;
    NoDataView noDataView;
    /**
     * List handed to the adapter; getDatas appends each loaded page here and then notifies the
     * adapter.
     */
    private List<CircleBbsItemList> mStores = new ArrayList<>();
    AppCompatEditText et_input;
    /**
     * Zero-based index of the last requested page, sent with each list request.
     */
    int page = 0;
    /**
     * The post whose comments are shown; getDatas and pushBbsContent read its content id, so the
     * sheet must be built with the two-argument constructor.
     */
    CircleDetailList circleDetailList;

    public CircleBbsSheetFragment() {
    }

    public CircleBbsSheetFragment(CircleDetailList circleDetailList, BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {

        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
        this.circleDetailList = circleDetailList;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        return new BottomSheetDialog(getContext());

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetEdit);
        // A sheet the framework re-creates lacks its post and its caller's listener, so it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }


    @Override
    public void onStart() {
        Log.e( "TAG", "onStart: " );
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();

        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));

        FrameLayout bottomSheetLayout =  bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);


        if (bottomSheetLayout != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetLayout.getLayoutParams();
            layoutParams.height = getPeekHeight();

            bottomSheetLayout.setLayoutParams(layoutParams);

            behavior = BottomSheetBehavior.from(bottomSheetLayout);
            behavior.setPeekHeight(getPeekHeight());
            // Not hideable, so a downward swipe cannot dismiss the sheet while the thread is open.
            behavior.setHideable(false);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            ImageView back_img = view.findViewById(R.id.re_back_img);
            back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hideable is turned back on first because STATE_HIDDEN needs a hideable
                    // sheet.
                    behavior.setHideable(true);
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });




        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();

        view = inflater.inflate(R.layout.layout_cirlce_bbs_bottomsheet, container, false);

        // initViews must run first: addRefreshListener and getDatas use refreshLayout, noDataView
        // and mAdapter, which it assigns.
        initViews(view);
        addRefreshListener();
        getDatas();
        return view;
    }

    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;

        // Two thirds of the screen height: 1920 px gives 1920 - 640 = 1280.
        return peekHeight - peekHeight/3;
    }

    private void initViews(View view) {
        SwipeMenuRecyclerView mRecyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        noDataView = view.findViewById(R.id.noDataView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(

                mContext, 3));
        //添加分割线
        mRecyclerView.addItemDecoration(ItemDecorationTool.getDecoration(getActivity()));


        // Replaces the grid manager set above, giving a one-column list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // Adapter clicks pass a comment id to del.
        mAdapter = new CircleBbsListAdapter(mStores, getActivity(), new CircleBbsListAdapter.LabelAdapterOnClickListener() {
            @Override
            public void onClick(String id) {
                del(id);
            }
        });
        mRecyclerView.setAdapter(mAdapter);



        TextView tv_send = view.findViewById(R.id.tv_send);
        et_input = view.findViewById(R.id.et_input);

        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast asking for comment text and sends nothing.
                if(TextUtils.isEmpty(et_input.getText().toString()))
                    Toast.makeText(mContext,"请输入评论内容",Toast.LENGTH_LONG).show();
                else {
                    pushBbsContent();


                }

            }
        });


    }

    private void del(String id) {

        UserBean userBean = Session.getInstance().getUser(getActivity());
        // Without a logged-in user nothing is sent.
        if(userBean==null)
            return;
        // Deletes by user id and comment id. On success it clears the input box and reloads from
        // page 0 just as refresh does; failures are ignored.
        new WebService<Integer>(getActivity(),
                new CirclebbsDelInterface(), new Object[]{userBean.getUserId(),id}
        ) {
            @Override
            public void onComplete(Integer result) {
                et_input.setText("");
                refreshLayout.setNoMoreData(false);

                page = 0;
                mAdapter.clear();
                getDatas();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();

    }

    private void pushBbsContent() {
        UserBean userBean = Session.getInstance().getUser(getActivity());
        if(userBean==null)
            return;
        // Posts the input text against the post's content id. On success the box is emptied and
        // the thread reloads from page 0, so the new comment appears; failures leave the text in
        // place.
        new WebService<Integer>(getActivity(),
                new CirclebbsSaveInterface(), new Object[]{userBean.getUserId(),circleDetailList.getContentId(),et_input.getText().toString()}
        ) {
            @Override
            public void onComplete(Integer result) {
                et_input.setText("");
                refreshLayout.setNoMoreData(false);

                 page = 0;
                mAdapter.clear();
                getDatas();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();

    }

    private void getDatas() {
        UserBean userBean = Session.getInstance().getUser(getActivity());
        if(userBean==null)
            return;
        // Requests the current page of the post's comments for this user. Results are appended, so
        // any caller that starts over must clear the adapter and reset page first.
        new WebService<CircleBbsListBean>(getActivity(),
                new CirclebbsListInterface(), new Object[]{userBean.getUserId(),circleDetailList.getContentId(),page}
        ) {
            @Override
            public void onComplete(CircleBbsListBean bbsListBean) {
                if (bbsListBean != null) {
                    mStores.addAll(bbsListBean.getList());

                    // getTotal is compared with page + 1, so it counts pages: with a total of 3,
                    // page 2 gives 3 <= 3 and load-more is switched off, while page 1 gives 3 <= 2
                    // and leaves it on.
                    if(bbsListBean.getTotal()<=page+1) {
                        refreshLayout.setNoMoreData(true);



                    }
                    // Visibility follows the size of the whole mStores list, not the size of the
                    // page just loaded.
                    if(mStores.size()==0) {
                        noDataView.setVisibility(View.VISIBLE);
                    } else
                        noDataView.setVisibility(View.GONE);
                    mAdapter.notifyDataSetChanged();


                }
                // Both spinners are stopped whether or not data came back, since this one method
                // serves both refresh and load-more.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Errors stop the spinners and leave the list unchanged; a failed load-more gives
                // back its page so the next one asks for it again.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();



    }

    private void addRefreshListener() {


        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // page is advanced before the request; onError rolls it back if the request fails.
                page++;
                getDatas();

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                refresh();

            }
        });

    }
    /**
     * Entry point used by pull-to-refresh; clearing no-more-data lets load-more work again after
     * the reload.
     */
    public void refresh() {
        refreshLayout.setNoMoreData(false);
        page = 0;
        mAdapter.clear();
        getDatas();
    }

}
