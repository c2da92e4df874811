/*
 * Shows a bottom sheet with a list of music entries for the user to pick one. onCreateView builds
 * the RecyclerView around UnionAcitivityMusicAdapter and then requests the list; the reply refills
 * mStores and hands the whole bean to the adapter. Picking an entry reports its id and title to
 * the caller's listener, hides the sheet and stops playback, and the back image hides it without
 * reporting. onStart sizes the sheet to two thirds of the screen and expands it, and playback is
 * also stopped in onDestroy.
 */
package com.prireno.mxn.activity.bottomfragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldaren.emilibrary.async.WebService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.adapter.union.UnionAcitivityMusicAdapter;
import com.prireno.mxn.bean.union.UnionActivityMusicBean;
import com.prireno.mxn.tool.ItemDecorationTool;
import com.prireno.mxn.webinterface.union.music.UnionActivityMusicInterface;

import java.util.ArrayList;
import java.util.List;

public class UnionActivityMusicSheetFragment extends BottomSheetDialogFragment {


    /**
     * Receives id first and title second, while the adapter's callback passes title then id, so
     * the arguments are swapped when they are passed on.
     */
    public interface BaseFullBottomSheetFragmentClick {
        void onClick(String id, String title);

    }

    /**
     * Cleared and refilled on each reply, after which the adapter is notified.
     */
    private List<UnionActivityMusicBean.ListDTO> mStores = new ArrayList<>();
    private UnionAcitivityMusicAdapter mAdapter;
    private View view;
    private Context mContext;
    private BottomSheetBehavior<FrameLayout> behavior;

    private BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick;

    /**
     * Leaves the listener null; the null check in the item click covers a sheet built this way.
     */
    public UnionActivityMusicSheetFragment() {
    }

    public UnionActivityMusicSheetFragment(BaseFullBottomSheetFragmentClick baseFullBottomSheetFragmentClick) {
        this.baseFullBottomSheetFragmentClick = baseFullBottomSheetFragmentClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext());
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        FrameLayout bottomSheet = dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The height matches the peek height, two thirds of the screen, so expanded and peeked
            // look the same.
            layoutParams.height = getPeekHeight();
            bottomSheet.setLayoutParams(layoutParams);
            behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            ImageView re_back_img = view.findViewById(R.id.re_back_img);
            re_back_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Playback stops before the sheet hides, so closing it does not leave music
                    // running.
                    mAdapter.stopMusic();
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            });
        }
    }

    /**
     * The same formula as the specification sheet: 1920 px gives 1920 - 640 = 1280.
     */
    protected int getPeekHeight() {
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - peekHeight / 3;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getContext();
        view = inflater.inflate(R.layout.layout_union_music_bottomsheet, container, false);
        initViews(view);
        // The data is fetched after initViews because the reply uses mAdapter.
        getDatas();
        return view;
    }


    private void initViews(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.fragment_share_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.addItemDecoration(ItemDecorationTool.getDecoration(getActivity()));
        // This replaces the grid manager set above, so the list shows as a single column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new UnionAcitivityMusicAdapter(mStores, getActivity(), new UnionAcitivityMusicAdapter.LabelAdapterOnClickListener() {
            @Override
            public void onClick(String title, String id) {
                if (baseFullBottomSheetFragmentClick != null) {
                    baseFullBottomSheetFragmentClick.onClick(id,title);
                }
                // The sheet hides even without a listener.
                behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                mAdapter.stopMusic();
            }
        });
        recyclerView.setAdapter(mAdapter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping here also covers a sheet closed by a back press or a swipe, which bypass both
        // click handlers.
        mAdapter.stopMusic();
    }

    private void getDatas() {
        // Without a signed-in user no request is sent and the list stays empty.
        if (Session.getInstance().getUser(getActivity()) == null) {
            return;
        }
        new WebService<UnionActivityMusicBean>(getActivity(), new UnionActivityMusicInterface(), new Object[]{"1"}) {
            @Override
            public void onComplete(final UnionActivityMusicBean result) {
                if (result != null) {
                    mStores.clear();
                    mStores.addAll(result.list);
                    mAdapter.setMusicBean(result);
                    mAdapter.notifyDataSetChanged();
                }
            }
            // Errors are ignored, which leaves the list empty.
            @Override
            public void onError(int code, String msg) {
            }
        }.getWebDataWithoutProgress();
    }

}
