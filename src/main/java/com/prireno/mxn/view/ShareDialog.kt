package com.prireno.mxn.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prireno.mxn.R

/**
 * 分享弹框: bottom sheet with a 取消 button that closes it.
 */
class ShareDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_share, container, false)
        view.findViewById<View>(R.id.tv_share_cancel)?.setOnClickListener { dismiss() }
        return view
    }
}
