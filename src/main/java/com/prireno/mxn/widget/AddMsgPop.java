/*
 * Abstract popup for typing a message. The subclass receives every text change through changeText,
 * the text on Enter through onSend, and taps on the share and close icons. The constructor
 * inflates the layout and binds the views before any listener uses etContent. Showing the popup
 * opens the soft keyboard on etContent, and dismissing it closes the keyboard.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.utils.KeyBoardUtils;
import com.prireno.mxn.R;

public abstract class AddMsgPop extends PopupWindow {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private Context context;

    public AddMsgPop(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.pop_add_msg, null);
        setContentView(view);
        // Binding must come after inflation so etContent and the icons exist before the listeners
        // below are attached.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup's EditText receive keyboard input.
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        // Resize mode lets the window shrink above the soft keyboard instead of being covered by
        // it.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        etContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-down of Enter sends, and only with non-empty text. Returning true
                // consumes that key. Empty text falls through to default handling. The text is not
                // cleared after sending.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN &&
                        !TextUtils.isEmpty(etContent.getText().toString())) {
                    onSend(etContent.getText().toString());
                    return true;
                }
                return false;
            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is passed on, not just the changed slice.
                changeText(etContent.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void showAtLocation(View view, int gravity, int x, int y) {
        // The keyboard is opened after the window is shown so etContent is on screen when it gets
        // focus.
        super.showAtLocation(view, gravity, x, y);
        // 打开软键盘
        KeyBoardUtils.openKeybord(etContent, context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        KeyBoardUtils.closeKeybord(etContent, context);
    }

    /**
     * setText(null) empties the field and fires the watcher, so changeText receives an empty
     * string. The popup stays shown with the keyboard closed.
     */
    public void clear() {
        etContent.setText(null);
        KeyBoardUtils.closeKeybord(etContent, context);
    }

    public abstract void changeText(String text);

    public abstract void onSend(String text);

    public abstract void close();

    public abstract void share();

    /**
     * Dispatches taps on both icons. The binding class wires these with debounced listeners.
     */
    @OnClick({R.id.iv_share, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                share();
                break;
            case R.id.iv_close:
                close();
                break;
        }
    }
}
