/*
 * A labelled form row that inflates a child layout with a title, an editable content field and a
 * required marker, then fills them from XML attributes. The two shorter constructors chain to the
 * three-argument one. That constructor must call initView before it reads the attributes, because
 * the child views only exist after inflation. Callers then read and write the field text through
 * getValue and setValue, and can change its input type or enabled state.
 */
package com.prireno.mxn.widget.workstation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prireno.mxn.R;

public class GoodInfoItemView extends LinearLayout {
    TextView itemTitle;
    EditText itemContent;
    View itemMust;

    public GoodInfoItemView(Context context) {
        this(context, null);
    }

    public GoodInfoItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        // When the view is built in code, attrs is null. Each getString below then returns null
        // and isMust falls back to false.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GoodInfoItemView);

        // attribute indices within R.styleable.GoodInfoItemView
        String title = array.getString(4);
        String content = array.getString(3);
        String contentHint = array.getString(0);
        boolean isMust = array.getBoolean(2, false);
        if (isMust) {
            itemMust.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the marker's space in the layout, so the title does
            // not shift between required and optional rows.
            itemMust.setVisibility(View.INVISIBLE);
        }

        // Every value is copied into a local before this call, because a TypedArray must not be
        // read after it is recycled.
        array.recycle();

        itemTitle.setText(title);
        itemContent.setText(content);
        itemContent.setHint(contentHint);
        // This check runs after setHint, so a missing or empty hint attribute is replaced by the
        // fixed default text.
        if (TextUtils.isEmpty (contentHint)) {
            itemContent.setHint("点击输入文本");
        }

    }

    public void setValue(String value) {
        itemContent.setText(value);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_goodinfo_item, this);
        // Looked up in the inflated row: this view itself may carry item_title in its screen's layout.
        View row = getChildAt(0);
        itemTitle = row.findViewById(R.id.item_title);
        itemContent = row.findViewById(R.id.item_content);
        itemMust = row.findViewById(R.id.item_must);
    }

    public String getValue() {
        // Returns an empty string, never null, when nothing has been typed.
        return itemContent.getText().toString();
    }

    public void setInputType(int inputType) {
        itemContent.setInputType(inputType);
    }

    public void setEnable(boolean isEnable) {
        itemContent.setEnabled(isEnable);
    }
}
