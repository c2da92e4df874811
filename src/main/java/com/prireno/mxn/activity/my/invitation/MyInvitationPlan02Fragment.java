/*
 * Shows a paged, searchable list of invitations for the signed-in user and merchant, with a total
 * count above it. The fields page and text are the request's page index and search term, and every
 * path ends in fetchData. A search tap or Enter resets page to 0, saves the text, clears mStores
 * and re-enables load-more. Load-more increments page, and pull-to-refresh resets page and clears
 * the adapter. Each response appends rows, updates the count and empty view, and turns load-more
 * off on the last page; a failure rolls page back. Tapping a row opens MyInvitationDetailActivity
 * with the row's id string.
 */
package com.prireno.mxn.activity.my.invitation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.invitation.MyInvitationAdapter;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.invitation.InvitationBean;
import com.prireno.mxn.bean.invitation.InvitationListBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.mine.invitate.MyInvitationListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyInvitationPlan02Fragment extends BaseFragment {

  @BindView(R.id.recycler_view)
  SwipeMenuRecyclerView recyclerView;

  private MyInvitationAdapter mAdapter;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  private Custom2btnDialog dialog;

  private UrlData mUrlData;

  private QMUITipDialog customDialog;
  private int mPageIndex = 0;
  private int status;
  /**
   * Holds the last submitted search term; it only changes when a search is triggered, so typing
   * alone does not alter later load-more or refresh requests.
   */
  private String text="";
  @BindView(R.id.no_data_view)
  NoDataView noDataView;
  @BindView(R.id.et_search_text)
  EditText et_search_text;
  @BindView(R.id.tv_ivn_num)
  TextView tv_ivn_num;
  @BindView(R.id.iv_search)
  View iv_search;
  private List<InvitationListBean> mStores = new ArrayList<>();
  /**
   * Zero-based page index sent with every request; it is incremented before a load-more and
   * decremented again when that request fails.
   */
  private int page = 0;

  public static MyInvitationPlan02Fragment newInstance(int status) {

    Bundle args = new Bundle();
    args.putInt("status", status);
    MyInvitationPlan02Fragment fragment = new MyInvitationPlan02Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (mRootView == null) {
      status = getArguments().getInt("status", 0);
      mRootView = inflater.inflate(R.layout.fragment_show_invitation, container, false);
      ButterKnife.bind(this, mRootView);
      customDialog = new QMUITipDialog.Builder(mActivity)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("数据加载中...")
        .create();
      initView();
      addRefreshListener();
      fetchData();

      // Unlike the Enter key handler, this runs with empty text too, so tapping search with a
      // blank box reloads the unfiltered list from page 0.
      iv_search.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          page = 0;
          text=et_search_text.getText().toString();
          // Re-enables load-more, which a previous search may have switched off after reaching its
          // last page.
          refreshLayout.setNoMoreData(false);
          // Old rows are cleared so the new search's results replace them; the adapter is not
          // notified until the response arrives.
          mStores.clear();
          fetchData();
        }
      });

      et_search_text.setOnKeyListener(new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
          // Checking ACTION_DOWN makes one Enter press search once, although the key sends both a
          // down and an up event.
          if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (!TextUtils.isEmpty(et_search_text.getText().toString())) {
              page = 0;
              text = et_search_text.getText().toString();
              refreshLayout.setNoMoreData(false);
              mStores.clear();
              fetchData();
              // Consumes the Enter key only when a search actually ran; with empty text it returns
              // false and the key is handled normally.
              return true;
            }
          }
          return false;
        }
      });
    }
    return mRootView;
  }

  private void initView() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    mAdapter = new MyInvitationAdapter(mStores, mActivity) {
      @Override
      protected void onClicks(String src) {
        // The clicked row's string is passed on as the inviteMerchantId extra.
        Intent i=new Intent(mActivity,MyInvitationDetailActivity.class);
        i.putExtra("inviteMerchantId",src);
        startActivity(i);
      }
    };
    recyclerView.setAdapter(mAdapter);
  }

  //初始化刷新监听器--------------------------
  private void addRefreshListener() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // The page moves forward before fetching, and failed requests move it back, so the next
        // load-more retries the same page: from page 2 a failed load goes to 3, then returns to 2.
        page++;
        fetchData();
      }

      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
      }
    });
  }

  /**
   * The current search term text is kept, so a pull-to-refresh reloads page 0 of the same search.
   */
  public void refresh() {
    refreshLayout.setNoMoreData(false);
    page = 0;
    mAdapter.clear();
    fetchData();
  }

  private void fetchData() {
    customDialog.show();
    UserBean user = Session.getInstance().getUser(mActivity);
    if (user==null){
      customDialog.dismiss();
      return;
    }
    // Sends user id, merchant id, page index, search term and an empty string, in that order.
    new WebService<InvitationBean>(mActivity, new MyInvitationListInterface(), user.getUserId(),user.getMerchantId(),page,text,"") {

      @Override
      public void onComplete(InvitationBean result) {
        customDialog.dismiss();
        if (result != null) {
          // Shows result.getCount() as received; it is not derived from the rows held in mStores.
          tv_ivn_num.setText(""+result.getCount());
          mStores.addAll(result.getList());

          // The check treats getTotal() as a page count and page + 1 as the number of pages
          // loaded, e.g. a total of 3 and page 2 gives 3 <= 3, so load-more is disabled.
          if (result.getTotal()<= page+1){
            refreshLayout.setNoMoreData(true);//数据全部加载完毕，将不能再次触发加载功能
          }
          // The empty view is decided from all accumulated rows, not just this page, so an empty
          // later page does not show it.
          if (mStores.size()==0){
            noDataView.setVisibility(View.VISIBLE);
          }else {
            noDataView.setVisibility(View.GONE);
          }
          mAdapter.notifyDataSetChanged();
        } else if (page > 0) {
          page--;
        }
        // Both finish calls are made because the same callback serves a refresh and a load-more,
        // and only the one in progress needs closing.
        refreshLayout.finishLoadMore();//传入false表示加载失败
        refreshLayout.finishRefresh();
      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        customDialog.dismiss();
        if (page > 0) {
          page--;
        }
        mAdapter.notifyDataSetChanged();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    }.getWebDataWithoutProgress();
  }

}
