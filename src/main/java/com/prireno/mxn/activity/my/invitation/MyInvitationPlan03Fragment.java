/*
 * Shows the merchant's total invitation earnings above a list of staff members with their invite
 * counts and earnings. The data is loaded once, when the root view is first built. fetchData
 * writes the total into tvTotal and refills mStores from the reply's staffInfo. It then notifies
 * EarningsAdapter, which reads mStores by position. The screen has no refresh control.
 */
package com.prireno.mxn.activity.my.invitation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.InviteEarningsBean;
import com.prireno.mxn.bean.my.InviteEarningsListBean;
import com.prireno.mxn.webinterface.mine.invitate.MyInviteEarningsInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请收益: the merchant's total invitation earnings and, per staff member, the number invited and
 * the money earned.
 */
public class MyInvitationPlan03Fragment extends BaseFragment {

    /**
     * Backing list for EarningsAdapter, refilled in place on each load.
     */
    private final List<InviteEarningsListBean> mStores = new ArrayList<>();
    private TextView tvTotal;
    private NoDataView noDataView;
    private RecyclerView recyclerView;

    public static MyInvitationPlan03Fragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyInvitationPlan03Fragment fragment = new MyInvitationPlan03Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, adapter and the load are set up only the first time; a kept root view is returned
        // as it is.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my_invitation_plan03, container, false);
            tvTotal = mRootView.findViewById(R.id.tv_total);
            noDataView = mRootView.findViewById(R.id.no_data_view);
            recyclerView = mRootView.findViewById(R.id.recycler_view);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(new EarningsAdapter());
            fetchData();
        }
        return mRootView;
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(mActivity);
        if (user == null) {
            return;
        }
        // Only the merchant id is sent.
        new WebService<InviteEarningsBean>(mActivity, new MyInviteEarningsInterface(), user.getMerchantId()) {
            @Override
            public void onComplete(InviteEarningsBean data) {
                // Cleared first, so a null reply empties the list. tvTotal keeps its earlier text
                // in that case, because it is set only for a non-null reply.
                mStores.clear();
                if (data != null) {
                    // A null total shows as 0, giving 累计收益：￥0; any other value is shown as it
                    // comes.
                    tvTotal.setText("累计收益：￥" + (data.earningsTotalMoney == null ? "0" : data.earningsTotalMoney));
                    if (data.staffInfo != null) {
                        mStores.addAll(data.staffInfo);
                    }
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            // A failure changes nothing on screen.
            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

    /** One staff member a row: name, invited count and earnings. */
    private class EarningsAdapter extends RecyclerView.Adapter<EarningsAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows use the item_money_log layout; its tv_time view holds the invite count.
            return new VH(LayoutInflater.from(mActivity).inflate(R.layout.item_money_log, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            InviteEarningsListBean bean = mStores.get(position);
            holder.tvTitle.setText(bean.staffName);
            // An inviteNumber of 3 shows as 邀请 3 人.
            holder.tvTime.setText("邀请 " + bean.inviteNumber + " 人");
            // The yuan sign is placed before staffTotalMoney as given.
            holder.tvMoney.setText("￥" + bean.staffTotalMoney);
        }

        @Override
        public int getItemCount() {
            return mStores.size();
        }

        /**
         * Holds the row's three text views, looked up once per inflated row.
         */
        class VH extends RecyclerView.ViewHolder {
            final TextView tvTitle;
            final TextView tvTime;
            final TextView tvMoney;

            VH(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tv_title);
                tvTime = view.findViewById(R.id.tv_time);
                tvMoney = view.findViewById(R.id.tv_money);
            }
        }
    }
}
