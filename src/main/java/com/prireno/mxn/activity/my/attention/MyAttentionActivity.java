/*
 * Lists the merchants the logged-in merchant follows, page by page, with pull-to-refresh and
 * load-more. The page field and mStores are shared by both listeners and getDatas. Load-more bumps
 * page and appends. Refresh resets page to 0 and clears the rows. An error steps page back, so the
 * next load-more asks for the same page again. getDatas also decides when no pages remain and ends
 * both animations. A row tap opens PersonalHomeActivity with that merchant's id as an int.
 */
package com.prireno.mxn.activity.my.attention;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.my.attention.AttentionItemList;
import com.prireno.mxn.bean.my.attention.AttentionList;
import com.prireno.mxn.fragment.tiktok.PersonalHomeActivity;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.webinterface.attention.AttentionInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注: the merchants this merchant follows, page by page. A tap opens the merchant's home.
 */
public class MyAttentionActivity extends AppCompatActivity {

    /**
     * Holds every page loaded so far, in order; AttentionAdapter reads it directly.
     */
    private final List<AttentionItemList> mStores = new ArrayList<>();
    private AttentionAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private NoDataView noDataView;
    /**
     * Zero-based index of the page being requested, sent with each call.
     */
    private int page = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.back);
        findViewById(R.id.rl_right).setVisibility(View.GONE);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("我的关注");
        tvTitle.setTextColor(Color.BLACK);
        findViewById(R.id.ll_left).setOnClickListener(v -> finish());

        refreshLayout = findViewById(R.id.refreshLayout);
        noDataView = findViewById(R.id.no_data_view);
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AttentionAdapter();
        rv.setAdapter(mAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Incrementing before the request makes getDatas ask for the next page; onError
                // undoes it if the call fails.
                page++;
                getDatas();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // The no-more flag, the page and the rows are all reset before reloading.
                // Otherwise the first page would be appended to old rows and load-more would stay
                // blocked.
                refreshLayout.setNoMoreData(false);
                page = 0;
                mStores.clear();
                mAdapter.notifyDataSetChanged();
                getDatas();
            }
        });
        getDatas();
    }

    private void getDatas() {
        UserBean user = Session.getInstance().getUser(this);
        if (user == null) {
            return;
        }
        // Only the merchant id and the page are sent.
        new WebService<AttentionList>(this, new AttentionInterface(), user.getMerchantId(), page) {
            @Override
            public void onComplete(AttentionList result) {
                // A null reply or null list adds nothing and leaves the no-more flag as it was.
                if (result != null && result.list != null) {
                    mStores.addAll(result.list);
                    // total is compared with the pages loaded so far, page + 1. With total 3,
                    // loading page 2 gives 3 <= 3 and load-more stops; a total of 0 stops it after
                    // the first page.
                    if (result.total <= page + 1) {
                        refreshLayout.setNoMoreData(true);
                    }
                }
                noDataView.setVisibility(mStores.isEmpty() ? View.VISIBLE : View.GONE);
                mAdapter.notifyDataSetChanged();
                // Both finish calls run because this one callback serves the pull and the
                // load-more alike.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(int returnCode, String errorMsg) {
                // Steps back the page a failed load-more added; a failed refresh at page 0 stays
                // at 0.
                if (page > 0) {
                    page--;
                }
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
            }
        }.getWebDataWithoutProgress();
    }

    /** One followed merchant a row: head image, name, latest posts and when it was followed. */
    private class AttentionAdapter extends RecyclerView.Adapter<AttentionAdapter.VH> {

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates item_attention without attaching it; the RecyclerView adds the row.
            return new VH(LayoutInflater.from(MyAttentionActivity.this).inflate(R.layout.item_attention, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            final AttentionItemList item = mStores.get(position);
            GlideTools.loadRoundImg(MyAttentionActivity.this, holder.ivHead, item.merchantHeadImg);
            holder.tvTitle.setText(item.merchantTitle);
            holder.tvContent.setText(item.newVideoTxt);
            holder.tvTime.setText(item.createdTime);
            // merchantId is held as text and parsed to an int for the extra.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(MyAttentionActivity.this,
                    PersonalHomeActivity.class).putExtra("merchantId", Integer.parseInt(item.merchantId))));
        }

        @Override
        public int getItemCount() {
            return mStores.size();
        }

        /**
         * Holds the row's views, looked up once per inflated row.
         */
        class VH extends RecyclerView.ViewHolder {
            final ImageView ivHead;
            final TextView tvTitle;
            final TextView tvContent;
            final TextView tvTime;

            VH(View view) {
                super(view);
                ivHead = view.findViewById(R.id.iv_head);
                tvTitle = view.findViewById(R.id.tv_title);
                tvContent = view.findViewById(R.id.tv_content);
                tvTime = view.findViewById(R.id.tv_time);
            }
        }
    }
}
