/*
 * Fragment with no behaviour beyond its base class; newInstance only attaches an empty argument
 * Bundle.
 */
package com.prireno.mxn.fragment;

import android.os.Bundle;

public class GoodsFragment extends com.raldaren.emilibrary.base.BaseFragment {


    public static GoodsFragment newInstance() {
        Bundle args = new Bundle();
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }


}
