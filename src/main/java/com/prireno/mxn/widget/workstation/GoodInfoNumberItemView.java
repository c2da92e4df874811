/*
 * A form row built the same way as GoodInfoItemView but from its own layout. It reads the same
 * GoodInfoItemView styleable, so both rows accept the same XML attributes at the same indices. The
 * constructor inflates the children through initView before it applies the title, content, hint
 * and required marker. It also holds the layout's ll_parant container, and setVi shows or hides
 * the whole row rather than only the input field.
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

public class GoodInfoNumberItemView extends LinearLayout {
    TextView itemTitle;
    EditText itemContent;
    View itemMust;

    public String activity_size_id = "";

    LinearLayout ll_parant;

    public GoodInfoNumberItemView(Context context) {
        this(context, null);
    }

    public GoodInfoNumberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodInfoNumberItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);

        // The sibling row's styleable is reused here, so the indices below must stay in step with
        // that declaration.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GoodInfoItemView);

        // attribute indices within R.styleable.GoodInfoItemView
        String title = array.getString(4);
        String content = array.getString(3);
        String contentHint = array.getString(0);
        boolean isMust = array.getBoolean(2, false);
        if (isMust) {
            itemMust.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the marker's space in the layout instead of collapsing it as GONE
            // would.
            itemMust.setVisibility(View.INVISIBLE);
        }

        array.recycle();

        itemTitle.setText(title);
        itemContent.setText(content);
        itemContent.setHint(contentHint);
        // This runs after setHint, so a null or empty hint attribute ends up as the fixed default
        // text.
        if (TextUtils.isEmpty (contentHint)) {
            itemContent.setHint("点击输入文本");
        }

    }

    public void setValue(String value) {
        itemContent.setText(value);
    }

    private void initView(Context context) {
        inflate(context, R.layout.view_goodinfo_number_item, this);

        // findViewById checks this view itself and then all descendants, whereas GoodInfoItemView
        // searches only inside its inflated child row.
        ll_parant = findViewById(R.id.ll_parant);
        itemTitle = findViewById(R.id.item_title);
        itemContent = findViewById(R.id.item_content);
        itemMust = findViewById(R.id.item_must);


    }

    public String getValue() {
        return itemContent.getText().toString();
    }

    public void setInputType(int inputType) {
        itemContent.setInputType(inputType);
    }

    public void setEnable(boolean isEnable) {
        itemContent.setEnabled(isEnable);
    }

    /**
     * vi is unboxed when passed to setVisibility, so null throws a NullPointerException. It
     * expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setVi(Integer vi) {
        setVisibility(vi);
    }
}
