/*
 * Shows the size options of one entry in the app-wide App.spec list and writes the quantity the
 * user picks back into that list. newInstance stores the entry's position in the arguments,
 * onCreateView reads it, and onViewCreated uses it to build the adapter. The order matters because
 * the adapter needs index. Each quantity change is saved to App.spec and announced with a
 * MallEvent(true) on RxBus. MallMainActivity later sends App.spec whole when confirming an order.
 */
package com.prireno.mxn.activity.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.App;
import com.prireno.mxn.R;
import com.prireno.mxn.adapter.mall.GiftMallChildAdapter;
import com.prireno.mxn.bean.manufactor.ManufactorLIstInfoBean;
import com.prireno.mxn.utils.RxBus;
import com.prireno.mxn.widget.NoDataView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MallChildFragment extends BaseFragment  {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Position into App.spec; null until onCreateView reads it from the arguments.
     */
    Integer index;
    private GiftMallChildAdapter adapter;
    @BindView(R.id.noDataView)
    NoDataView noDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private QMUITipDialog customDialog;
    private List<ManufactorLIstInfoBean> mDataList = new ArrayList<>();
    /**
     * The Integer is unboxed by putInt, so passing null throws a NullPointerException.
     */
    public static MallChildFragment newInstance( Integer index) {
        Bundle args = new Bundle();
        args.putInt("index", index);
        MallChildFragment fragment = new MallChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private boolean isFirstLoad = true;//第一次加载

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated and bound only once; later calls return the cached mRootView, so
        // the bound views and dialog are kept across view recreation.
        if (mRootView == null) {
                mRootView = inflater.inflate(R.layout.fragment_manufactor_child, container, false);
                ButterKnife.bind(this, mRootView);
                customDialog=new QMUITipDialog.Builder(mActivity)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .setTipWord("数据加载中...")
                        .create();
                // Requires creation through newInstance; otherwise getArguments is null and this
                // line throws.
                index = getArguments().getInt("index");

        }


        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // 如果Item高度固定，调用此方法告知系统，可提高RecyclerView的性能。
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
         // The adapter works on the shared sizeInfo list of entry index. An index outside App.spec
         // throws IndexOutOfBoundsException.
         adapter = new GiftMallChildAdapter(App.spec.get(index).sizeInfo, mActivity) {
            @Override
            public void onClicks(int number,int poss) {
                // Saves the chosen count into the shared list, at position poss of this entry, so
                // the next order confirmation sends it without any copy step.
                App.spec.get(index).sizeInfo.get(poss).number=number;
                // Tells RxBus subscribers that a quantity changed.
                RxBus.getDefault().post(new MallEvent(true));

            }

        };

        recyclerView.setAdapter(adapter);

    }


}
