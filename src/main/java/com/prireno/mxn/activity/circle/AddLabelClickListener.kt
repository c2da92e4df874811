package com.prireno.mxn.activity.circle

import android.text.InputType
import android.view.View
import android.widget.Toast

import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener
import com.kongzue.dialog.util.InputInfo
import com.kongzue.dialog.v3.InputDialog

/**
 * Asks for a new label and saves it to the circle through the activity. An empty entry keeps the
 * dialog open with a hint.
 */
internal class AddLabelClickListener(private val activity: EditContentActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        InputDialog.build(activity)
            .setTitle("新标签")
            .setMessage("添加新标签")
            .setOkButton("确定", OnInputDialogButtonClickListener { _, _, inputStr ->
                if (inputStr != null && inputStr.isNotEmpty()) {
                    activity.categorySave(inputStr)
                    false
                } else {
                    Toast.makeText(activity, "请填写您的标签", Toast.LENGTH_SHORT).show()
                    true
                }
            })
            .setCancelButton("取消")
            .setHintText("添加标签")
            .setInputInfo(InputInfo().setInputType(InputType.TYPE_CLASS_TEXT))
            .setCancelable(true)
            .show()
    }
}
