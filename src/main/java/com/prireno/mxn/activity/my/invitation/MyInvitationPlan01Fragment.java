/*
 * Shows the current merchant's ticket list and sends a use request when a row is clicked. The
 * fragment is built through newInstance, which stores a status in its arguments. The first
 * onCreateView reads that status, inflates and binds the layout, creates a loading dialog, sets up
 * the list and fetches once. The fetched tickets are appended to mStores, which the adapter
 * shares, and the adapter's click hook passes the clicked int to ticketUse.
 */
package com.prireno.mxn.activity.my.invitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.invitation.MyTicketInfoAdapter;
import com.prireno.mxn.bean.MerchantInfo;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.dialog.Custom2btnDialog;
import com.prireno.mxn.webinterface.market.MyTicketUseInterface;
import com.prireno.mxn.webinterface.mine.MerchantInfoInterface;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyInvitationPlan01Fragment extends BaseFragment {

  @BindView(R.id.recycler_view)
  SwipeMenuRecyclerView recyclerView;

  private MyTicketInfoAdapter mAdapter;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  private Custom2btnDialog dialog;

  private UrlData mUrlData;

  private QMUITipDialog customDialog;
  private int mPageIndex = 0;
  private int status;
  @BindView(R.id.no_data_view)
  NoDataView noDataView;
  private List<MerchantInfo.TicketInfoDTO> mStores = new ArrayList<>();

  /**
   * Status travels in the arguments bundle rather than a field, so it is still available when the
   * system recreates the fragment and onCreateView reads it back.
   */
  public static MyInvitationPlan01Fragment newInstance(int status) {

    Bundle args = new Bundle();
    args.putInt("status", status);
    MyInvitationPlan01Fragment fragment = new MyInvitationPlan01Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The cached root view makes inflation, binding and the first fetch happen only on the first
    // call; later calls return the same view without refetching.
    if (mRootView == null) {
      // Falls back to 0 when no status was put in the arguments.
      status = getArguments().getInt("status", 0);
      mRootView = inflater.inflate(R.layout.fragment_show_invitation, container, false);
      ButterKnife.bind(this, mRootView);
      // The dialog must exist before fetchData runs, because fetchData shows it straight away.
      customDialog = new QMUITipDialog.Builder(mActivity)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord("数据加载中...")
        .create();
      initView();
      fetchData();
    }
    return mRootView;
  }

  private void initView() {

    LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    // The adapter is given mStores itself, so appending to that list and calling
    // notifyDataSetChanged is enough to update the rows.
    mAdapter = new MyTicketInfoAdapter(mStores, mActivity) {
      @Override
      protected void onClicks(int src) {
        ticketUse(src);
      }
    };
    mAdapter.setStatus(status);
    recyclerView.setAdapter(mAdapter);
  }

  private void fetchData() {
    // The dialog is shown before the user check, which is why the no-user branch has to dismiss it
    // again.
    customDialog.show();
    UserBean user = Session.getInstance().getUser(mActivity);
    if (user==null){
      customDialog.dismiss();
      return;
    }

      // Sends an empty string and the merchant id; the WebService subclass receives the outcome
      // through onComplete or onError.
      new WebService<MerchantInfo>(mActivity, new MerchantInfoInterface(), "", user.getMerchantId()) {

        @Override
        public void onComplete(MerchantInfo merchantInfo) {
          customDialog.dismiss();
          // A null response leaves the list as it was; the dialog has already been dismissed
          // above.
          if (merchantInfo == null) {
            return;
          }
          // Rows are appended, not replaced, so each completed fetch adds to whatever mStores
          // already holds.
          mStores.addAll(merchantInfo.ticketInfo);
          mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
          customDialog.dismiss();
        }
      }.getWebData();

  }
  /**
   * Sends the user id, merchant id and the int from the clicked row, and returns quietly when no
   * user is signed in; the Integer result is not read.
   */
  private void ticketUse(int src) {
    UserBean user = Session.getInstance().getUser(mActivity);
    if (user==null){
      return;
    }
    new WebService<Integer>(mActivity, new MyTicketUseInterface(), user.getUserId(),user.getMerchantId(),src) {

      @Override
      public void onComplete(Integer result) {
        customDialog.dismiss();

      }

      @Override
      public void onError(int errorCode, String errorMessage) {
        customDialog.dismiss();
      }
    }.getWebDataWithoutProgress();
  }

}
