/*
 * Shows the packages on sale as a pull-to-refresh list and opens MyMarketDetailActivity for the
 * tapped one. onCreateView binds the views with ButterKnife, attaches MealAdapter and loads once.
 * The first load and each pull both go through fetchData. fetchData swaps the whole content of
 * mStores and ends the refresh animation on both success and failure. MealAdapter reads mStores
 * directly, and fetchData notifies it right after each swap.
 */
package com.prireno.mxn.activity.market;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.market.MyMarketListBean;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.market.MyMarketListInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买套餐: the packages on sale. A tap opens MyMarketDetailActivity, where one is bought.
 */
public class MyMarketPlan02Fragment extends BaseFragment {

    /**
     * These three views are filled by ButterKnife.bind in onCreateView and are null before that
     * call.
     */
    @BindView(R.id.rv)
    SwipeMenuRecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.noData)
    NoDataView noDataView;

    /**
     * Backing list for MealAdapter; its content is replaced on each load while the list object
     * stays the same.
     */
    private final List<MyMarketListBean> mStores = new ArrayList<>();

    public static MyMarketPlan02Fragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status", status);
        MyMarketPlan02Fragment fragment = new MyMarketPlan02Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding, adapter setup and the first load happen only the first time; a kept root view
        // is returned without reloading.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_my_market_plan02, container, false);
            ButterKnife.bind(this, mRootView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
            recyclerView.setAdapter(new MealAdapter());
            // The whole list comes in one reply, so a pull reloads it and there is nothing more to load.
            refreshLayout.setEnableLoadMore(false);
            // A pull runs the same full load as the first one, since load-more is off.
            refreshLayout.setOnRefreshListener(layout -> fetchData());
            fetchData();
        }
        return mRootView;
    }

    private void fetchData() {
        UserBean user = Session.getInstance().getUser(mActivity);
        // Without a logged-in user no request is made.
        if (user == null) {
            return;
        }
        new WebService<List<MyMarketListBean>>(mActivity, new MyMarketListInterface(), user.getUserId(), user.getMerchantId()) {
            @Override
            public void onComplete(List<MyMarketListBean> list) {
                // The reply replaces the list. A null or empty reply leaves size 0, so the no-data
                // view becomes VISIBLE.
                mStores.clear();
                if (list != null) {
                    mStores.addAll(list);
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.getAdapter().notifyDataSetChanged();
                // Finishing the refresh in both callbacks stops the pull indicator whether the
                // load worked or not.
                refreshLayout.finishRefresh();
            }

            // On failure the old rows stay on screen.
            @Override
            public void onError(int errorCode, String errorMsg) {
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /** One package a row: image, title, description and price. */
    private class MealAdapter extends RecyclerView.Adapter<MealAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates item_app_market without attaching it; the RecyclerView adds the row itself.
            return new VH(LayoutInflater.from(mActivity).inflate(R.layout.item_app_market, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            // Rows read the shared mStores by position, so the adapter's positions follow the list
            // as of the last notify.
            final MyMarketListBean bean = mStores.get(position);
            GlideTools.loadImg(mActivity, holder.ivHead, bean.getTitleImg());
            holder.tvTitle.setText(bean.getTitle());
            holder.tvContent.setText(bean.getDesc());
            // The price is shown as a yuan sign followed by getPrice's value, e.g. 99 shows as
            // ￥99.
            holder.tvPrice.setText("￥" + bean.getPrice());
            holder.tvBuy.setText("购买");
            // One listener serves both the whole row and the buy label, so either opens the detail
            // screen with this package's mealId. The lambda captures this bind's bean, and a
            // recycled holder gets a new listener on each bind.
            View.OnClickListener open = v -> startActivity(new Intent(mActivity, MyMarketDetailActivity.class)
                    .putExtra("mealId", bean.getMealId()));
            holder.itemView.setOnClickListener(open);
            holder.tvBuy.setOnClickListener(open);
        }

        @Override
        public int getItemCount() {
            return mStores.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row rather than on every bind.
         */
        class VH extends RecyclerView.ViewHolder {
            final ImageView ivHead;
            final TextView tvTitle;
            final TextView tvContent;
            final TextView tvPrice;
            final TextView tvBuy;

            VH(View view) {
                super(view);
                ivHead = view.findViewById(R.id.iv_head);
                tvTitle = view.findViewById(R.id.tv_title);
                tvContent = view.findViewById(R.id.tv_content);
                tvPrice = view.findViewById(R.id.tv_price);
                tvBuy = view.findViewById(R.id.tv_buy);
            }
        }
    }
}
