package com.prireno.mxn.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prireno.mxn.R

/**
 * 评论弹框: bottom sheet of a video's comments; no comments are handed to it, so it shows its empty
 * state.
 */
class CommentDialog : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_comment, container, false)
    }
}
