/*
 * Binds the views with ButterKnife, fills historyContentList from the saved string, builds both
 * adapters, then asks for the recommended words. The activity owns both lists and hands them to
 * the adapters, so the code edits a list and then calls notifyDataSetChanged. The keyboard search
 * action, the cancel text and taps on recommended or history rows all lead to search. search moves
 * the word to the front, saves the history and starts the result page.
 */
package com.prireno.mxn.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prireno.mxn.R;
import com.prireno.mxn.bean.all.MxnAll;
import com.prireno.mxn.bean.all.MxnAllChild;
import com.prireno.mxn.webinterface.search.TextAdvertInterface;
import com.prireno.mxn.widget.NoDataView;
import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.tool.ToastUtils;
import com.raldaren.emilibrary.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The search entry page: recommended words (text advert "T0001") and the search history. A search
 * is put at the head of the history, which is kept as one comma-joined string ("history" in the
 * "unique" preferences, as SearchPageResultActivity reads it), and opens SearchPageResultActivity
 * with the words under "text".
 */
public class SearchPageActivity extends AppCompatActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.et_search_text)
    EditText etSearchText;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_merchat)
    RecyclerView rvMerchat;
    @BindView(R.id.no_data_view)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_recommend_bar_1)
    RecyclerView rvRecommendBar1;
    @BindView(R.id.linear_recommendbar1)
    LinearLayout linearRecommendbar1;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.rv_recommend_bar_history)
    RecyclerView rvRecommendBarHistory;
    @BindView(R.id.tv_show_recommend)
    TextView tvShowRecommend;
    @BindView(R.id.linear_show_recommend)
    LinearLayout linearShowRecommend;
    @BindView(R.id.iv_recommend_toggle)
    ImageView ivRecommendToggle;
    @BindView(R.id.rv_recommend_bar_2)
    RecyclerView rvRecommendBar2;
    @BindView(R.id.linear_recommendbar2)
    LinearLayout linearRecommendbar2;
    @BindView(R.id.nsLayout)
    NestedScrollView nsLayout;

    /**
     * fetchRecommend refills this list in place, so the adapter keeps seeing it through the same
     * reference.
     */
    private final List<String> recommend1ContentList = new ArrayList<>();
    /**
     * Newest first; saveHistory writes it in this order and onCreate reads it back in the same
     * order.
     */
    private final List<String> historyContentList = new ArrayList<>();
    private ContentAdapter1 recommend1Adapter;
    private ContentAdapter2 historyAdapter;
    /**
     * Each ivRecommendToggle tap flips it, so the first tap hides linearRecommendbar1.
     */
    private boolean isShowRecommend = true;
    /** In delete mode a tapped history word is removed instead of searched. */
    private boolean isInHistoryDelete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_page);
        ButterKnife.bind(this);

        // The history is read before the adapters exist, so they start with the saved words. The
        // isEmpty check matters because "".split(",") returns one empty string, which would show
        // as a blank row; "a,b" gives [a, b].
        String history = (String) SPUtils.get(this, "history", "", "unique");
        if (!history.isEmpty()) {
            for (String s : history.split(",")) {
                historyContentList.add(s);
            }
        }
        initView();
        // This runs after initView, because its reply notifies recommend1Adapter, which initView
        // creates.
        fetchRecommend();
    }

    private void initView() {
        tvBack.setOnClickListener(v -> finish());
        tvCancel.setOnClickListener(v -> search(etSearchText.getText().toString().trim()));
        etSearchText.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard search action or a hardware Enter. Only ACTION_DOWN counts, so
            // one key press does not search twice, and returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                search(etSearchText.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Results open on their own page, so this page's result list stays hidden.
        refreshLayout.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);
        linearRecommendbar2.setVisibility(View.GONE);

        rvRecommendBar1.setLayoutManager(new LinearLayoutManager(this));
        // The subclass adds the click after the base binding. Setting it on every bind means a
        // recycled row searches its current word.
        recommend1Adapter = new ContentAdapter1(recommend1ContentList, this) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final String word = recommend1ContentList.get(position);
                holder.itemView.setOnClickListener(v -> search(word));
            }
        };
        rvRecommendBar1.setAdapter(recommend1Adapter);

        rvRecommendBarHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new ContentAdapter2(historyContentList, this) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final String word = historyContentList.get(position);
                holder.itemView.setOnClickListener(v -> {
                    // The flag is read at click time, so switching modes needs no rebind.
                    if (isInHistoryDelete) {
                        // Removal is by value, and search keeps each word once, so only this row
                        // goes. Saving at once keeps the preference in step with the list.
                        historyContentList.remove(word);
                        saveHistory();
                        historyAdapter.notifyDataSetChanged();
                    } else {
                        search(word);
                    }
                });
            }
        };
        rvRecommendBarHistory.setAdapter(historyAdapter);

        tvFinish.setVisibility(View.GONE);
        ivDelete.setOnClickListener(v -> setHistoryDelete(true));
        tvFinish.setOnClickListener(v -> setHistoryDelete(false));
        ivRecommendToggle.setOnClickListener(v -> {
            isShowRecommend = !isShowRecommend;
            linearRecommendbar1.setVisibility(isShowRecommend ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Shows either the delete icon or the finish text, never both, so the visible control tells
     * the mode.
     */
    private void setHistoryDelete(boolean delete) {
        isInHistoryDelete = delete;
        ivDelete.setVisibility(delete ? View.GONE : View.VISIBLE);
        tvFinish.setVisibility(delete ? View.VISIBLE : View.GONE);
    }

    /** 推荐搜索词 */
    private void fetchRecommend() {
        new WebService<MxnAll>(this, new TextAdvertInterface(), new Object[]{"T0001"}, false) {
            @Override
            public void onComplete(MxnAll result) {
                // The list is cleared in the reply, not before the request, so the old words stay
                // until a reply arrives. A null result or a null T0001 leaves the list empty.
                recommend1ContentList.clear();
                if (result != null && result.T0001 != null) {
                    for (MxnAllChild child : result.T0001) {
                        recommend1ContentList.add(child.title);
                    }
                }
                recommend1Adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
            }
        }.getWebDataWithoutProgress();
    }

    private void search(String text) {
        // Callers pass trimmed text, so whitespace-only input also stops here with the toast.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showMsg(this, "请输入搜索内容");
            return;
        }
        // Newest first, each word once; a comma would split the word when the history is read back.
        String word = text.replace(",", " ");
        // Removing first moves a repeated word to the head instead of adding it twice: [x, y] and
        // a search for y give [y, x].
        historyContentList.remove(word);
        historyContentList.add(0, word);
        saveHistory();
        historyAdapter.notifyDataSetChanged();
        // The result page gets the text as typed, and only the history copy has commas replaced,
        // so "a,b" is searched as "a,b" but saved as "a b".
        startActivity(new Intent(this, SearchPageResultActivity.class).putExtra("text", text));
    }

    private void saveHistory() {
        // TextUtils.join reverses the split in onCreate, because no stored word holds a comma.
        SPUtils.put(this, "history", TextUtils.join(",", historyContentList), "unique");
    }
}
