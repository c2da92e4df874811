/*
 * Shows one study item as a video page: the fragment takes a StudyDetailsBean through its
 * arguments, binds the player view from item_study_details and starts the bean's video as soon as
 * its view is created. Playback then follows the fragment lifecycle: it pauses in onPause, starts
 * again in onResume and stops for good in onDestroyView.
 */
package com.prireno.mxn.fragment.study;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.base.BaseFragment;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.study.StudyDetailsBean;
import com.pili.pldroid.player.widget.PLVideoView;

public class StudyFragmentAdapter extends BaseFragment{
    @BindView(R.id.myVideoView)
    PLVideoView myVideoView;
    @BindView(R.id.iv_cover)
    ImageView ivCover;

    private StudyDetailsBean mStudyDetailsBean;




    /**
     * The bean is stored under the key "bean", the same key onCreateView reads back, so the bean
     * has to be serializable into the Bundle.
     */
    public static StudyFragmentAdapter newInstance(StudyDetailsBean studyDetailsBean) {
        Bundle args = new Bundle();
        args.putSerializable("bean",studyDetailsBean);
        StudyFragmentAdapter fragment = new StudyFragmentAdapter();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated and bound only once per instance, and later calls reuse
        // mRootView. The lines below still reload the bean and restart the video on every call.
        if (mRootView == null) {
            mRootView= inflater.inflate(R.layout.item_study_details, container, false);
            ButterKnife.bind(this, mRootView);
        }
        mStudyDetailsBean=(StudyDetailsBean) getArguments().getSerializable("bean");
        myVideoView.setDisplayAspectRatio(2);
        myVideoView.setVideoPath(mStudyDetailsBean.getVideoSrc());
        myVideoView.start();

        return mRootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // These null checks cover lifecycle calls that come before onCreateView has bound the
        // player.
        if (myVideoView != null) {
            myVideoView.pause();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (myVideoView != null) {
            myVideoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        if (myVideoView != null) {
            myVideoView.stopPlayback();
        }
        super.onDestroyView();
    }

}
