/*
 * Stand-in for Android-PickerView's OptionsPickerView, not the library itself.
 * show() opens a titled single-choice list of the options (shown as text) with the set option
 * ticked; "确定" passes the ticked option's index (0 when the list is empty) to the listener.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.List;

public class OptionsPickerView<T> {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> options;
    private int selectedOption;
    private String title;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setSelectOptions(int option) {
        selectedOption = option;
    }

    public void setTitleText(String title) {
        this.title = title;
    }

    public void setPicker(List<T> options) {
        this.options = options;
    }

    public void show() {
        CharSequence[] items = new CharSequence[options.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(options.get(i));
        }
        final int[] checked = {items.length == 0 ? -1 : Math.min(selectedOption, items.length - 1)};
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(items, checked[0], (dialog, which) -> checked[0] = which)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) ->
                        listener.onOptionsSelect(Math.max(checked[0], 0), 0, 0, null))
                .show();
    }
}
