package com.raldaren.emilibrary.base;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Fragment 基类: mActivity is the host activity from onAttach on, and mRootView is where
 * subclasses keep their inflated view so it is built once.
 */
public class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = (Activity) context;
    }
}
