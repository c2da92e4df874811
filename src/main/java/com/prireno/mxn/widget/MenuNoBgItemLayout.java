/*
 * Background-less menu button that inflates item_menu_no_bg_layout into itself and applies title,
 * hint, icon and red hint text from the MenuItemLayout XML attributes. Every setter updates a
 * field together with its child view, and the getters return the stored fields. setShowRedHintImg
 * shows or hides a separate dot, and setViewOnlickListener registers one click listener for the
 * whole item.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireno.mxn.R;

/**
 * 没有背景功能按钮
 */
public class MenuNoBgItemLayout extends FrameLayout {
    public static final int DIVIDE_AREA = 2;
    public static final int DIVIDE_LINE = 1;
    public static final int NO_LINE = 0;
    private String hintText;
    private TextView hintTv;
    private ImageView iconImg;
    private int iconImgId;
    private String iconImgUri;
    private String jumpUrl;
    private Context mContext;

    public int divideLineStyle = 0;
    private String onclickId;
    private TextView redHintText;
    private String titleText;
    private TextView titleTv;
    private boolean isShowRedHintImg = false;

    private View mView;
    private View.OnClickListener onClickListener;

    private View itemDot;

    public MenuNoBgItemLayout(Context context) {
        this(context, null);
    }

    public MenuNoBgItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors reach this one with defStyleAttr 0, so inflation and attribute
     * reading happen once.
     */
    public MenuNoBgItemLayout(Context context, AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // inflate with this as root and attachToRoot true returns this, so mView refers to the
        // widget and the layout's views are added as its children.
        this.mView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_menu_no_bg_layout, this, true);

        // Looked up before the setters run, because each setter needs its target view to exist.
        this.titleTv = this.mView.findViewById(R.id.menu_item_text);
        this.hintTv = this.mView.findViewById(R.id.menu_item_text_hint);
        this.iconImg = this.mView.findViewById(R.id.menu_item_icon_img);
        this.redHintText = this.mView.findViewById(R.id.menu_item_red_hint);
        this.itemDot = this.mView.findViewById(R.id.menu_item_dot);
        // For a code-created instance attrs is null, so every lookup yields null or 10000 and the
        // setters keep what the layout file shows.
        TypedArray typedArray = this.mContext.obtainStyledAttributes(attrs,
                R.styleable.MenuItemLayout);
        setTitleText(typedArray.getString(5));
        setHintText(typedArray.getString(0));
        setIconImgId(typedArray.getResourceId(1, 10000));
        setJumpUrl(typedArray.getString(3));
        showRedHintText(typedArray.getString(4));
        // The array is returned to the system only after the last read, and must not be touched
        // after recycle.
        typedArray.recycle();
    }

    public void setTextColor(int color) {
        titleTv.setTextColor(color);

    }

    public int getIconImgId() {
        return this.iconImgId;
    }

    public void setIconImgId(int iconImgId) {
        // The 10000 fallback from init is ignored, so a missing icon attribute keeps both the
        // drawn image and the stored id.
        if (iconImgId != 10000) {
            this.iconImgId = iconImgId;
            this.iconImg.setImageResource(iconImgId);
        }
    }

    public String getTitleText() {
        return this.titleText;
    }

    public void setTitleText(String titleText) {
        // Null cannot clear the title, but "" does.
        if (titleText != null) {
            this.titleText = titleText;
            this.titleTv.setText(titleText);
        }
    }

    public String getHintText() {
        return this.hintText;
    }

    public void setHintText(String hintText) {
        if (hintText != null) {
            this.hintText = hintText;
            this.hintTv.setText(hintText);
        }
    }

    public void showRedHintText(String text) {
        // A null or "" value hides the hint view; any non-empty value like "2" is shown.
        if ((text == null) || ("".equals(text))) {
            this.redHintText.setVisibility(View.GONE);
            return;
        }
        this.redHintText.setText(text);
        this.redHintText.setVisibility(View.VISIBLE);
    }

    public boolean isShowRedHintImg() {
        return this.isShowRedHintImg;
    }

    public void setShowRedHintImg(boolean showRedHintImg) {
        this.isShowRedHintImg = showRedHintImg;
        // Switching to GONE, not INVISIBLE, removes the dot from layout.
        this.itemDot.setVisibility(this.isShowRedHintImg ? View.VISIBLE
                : View.GONE);
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        // Only a non-null URL replaces the stored one.
        if (jumpUrl != null) {
            this.jumpUrl = jumpUrl;
        }
    }

    public String getOnclickId() {
        return this.onclickId;
    }

    public void setOnclickId(String onclickId) {
        this.onclickId = onclickId;
    }

    public void setViewOnlickListener(OnClickListener listener) {
        this.onClickListener = listener;
        // Attached to mView, which is this item, so a tap anywhere on it triggers the listener.
        this.mView.setOnClickListener(listener);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getHintTv() {
        return hintTv;
    }
}
