package com.prireno.mxn.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Base of the video-side fragments. The view is inflated from setLayoutId(), and init() runs in
 * onViewCreated, so init may use requireView() and the synthetic view properties.
 */
abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /** The layout this fragment shows. */
    abstract fun setLayoutId(): Int

    /** Sets the page up; runs once its view exists. */
    abstract fun init()
}
