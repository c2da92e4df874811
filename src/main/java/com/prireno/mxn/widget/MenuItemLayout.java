/*
 * Menu button that inflates item_menu_layout into itself and initialises its title, hint, icon and
 * red hint text from the MenuItemLayout XML attributes. Setters keep a field and the shown child
 * view in step, and the getters answer from those fields. The red dot is shown or hidden through
 * setShowRedHintImg, and setViewOnlickListener attaches a click listener to the whole item.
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
 * 功能按钮
 */
public class MenuItemLayout extends FrameLayout {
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

    public MenuItemLayout(Context context) {
        this(context, null);
    }

    public MenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here with defStyleAttr 0, so init runs once.
     */
    public MenuItemLayout(Context context, AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // Passing this as root with attachToRoot true makes inflate return this, so mView is the
        // widget itself.
        this.mView = ((LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.item_menu_layout, this, true);

        // The views must be found first, since the attribute setters that follow write straight
        // into them.
        this.titleTv = this.mView.findViewById(R.id.menu_item_text);
        this.hintTv = this.mView.findViewById(R.id.menu_item_text_hint);
        this.iconImg = this.mView.findViewById(R.id.menu_item_icon_img);
        this.redHintText = this.mView.findViewById(R.id.menu_item_red_hint);
        this.itemDot = this.mView.findViewById(R.id.menu_item_dot);
        // When attrs is null, the reads return null or the 10000 default, and every setter below
        // then keeps the inflated content.
        TypedArray typedArray = this.mContext.obtainStyledAttributes(attrs,
                R.styleable.MenuItemLayout);
        setTitleText(typedArray.getString(5));
        setHintText(typedArray.getString(0));
        setIconImgId(typedArray.getResourceId(1, 10000));
        setJumpUrl(typedArray.getString(3));
        showRedHintText(typedArray.getString(4));
        // All attribute reads happen before recycle, after which the array must not be used.
        typedArray.recycle();
    }

    public void setTextColor(int color) {
        titleTv.setTextColor(color);

    }

    public int getIconImgId() {
        return this.iconImgId;
    }

    public void setIconImgId(int iconImgId) {
        // A value of 10000, the fallback used in init, skips the update, so the icon and iconImgId
        // stay as they were.
        if (iconImgId != 10000) {
            this.iconImgId = iconImgId;
            this.iconImg.setImageResource(iconImgId);
        }
    }

    public String getTitleText() {
        return this.titleText;
    }

    public void setTitleText(String titleText) {
        // A null title leaves the current text in place, while "" is stored and shown as empty.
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
        // Empty or null text hides the red hint; otherwise, e.g. for "new", the text is set and
        // the view made visible.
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
        // The field and the dot's visibility change together, and GONE frees the dot's space.
        this.itemDot.setVisibility(this.isShowRedHintImg ? View.VISIBLE
                : View.GONE);
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        // Null keeps any earlier jump URL.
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
        // Set on mView, which is this item, so the whole item area responds to clicks.
        this.mView.setOnClickListener(listener);
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public TextView getHintTv() {
        return hintTv;
    }
}
