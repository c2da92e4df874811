/*
 * A menu row with a title, a hint text, a red hint text and a dot, built by inflating
 * item_menu_no_icon_layout into this FrameLayout. The two shorter constructors chain into the
 * three-argument one, which calls init to find the child views and read the starting texts from
 * the MenuItemLayout styleable. After that, the setters update both the stored string and the
 * matching TextView. The red text and the dot are switched between VISIBLE and GONE.
 */
package com.prireno.mxn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prireno.mxn.R;

/**
 * 无图标菜单列表
 */
public class NoIconMenuItemLayout extends FrameLayout{
	public static final int NO_LINE = 0;
	public static final int DIVIDE_LINE = 1;
	public static final int DIVIDE_AREA = 2;

	private Context mContext;
	private View mView;
	private TextView titleTv;
	private TextView  hintTv;
	private TextView redHintText;
	private View itemDot;// 带点的小红点
	public int divideLineStyle = 0;
	private String iconImgUri;// 图标图片地址
	private String titleText;// 标题

	private String hintText;// 提示文字
	private String jumpUrl;//点击后的跳转url
	private String onclickId;
	private boolean isShowRedHintImg = false;
	private View.OnClickListener onClickListener;
	public NoIconMenuItemLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init(context, attrs);
	}

    public NoIconMenuItemLayout(Context context) {
        this(context, null);
    }

    public NoIconMenuItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs) {
		this.mContext = context;
		LayoutInflater mInflater = (LayoutInflater) this.mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With attachToRoot true, inflate returns the root, so mView is this layout itself and not
		// a separate child.
		this.mView = mInflater.inflate(R.layout.item_menu_no_icon_layout, this, true);
		this.titleTv = this.mView.findViewById(R.id.menu_item_text);
		this.hintTv = this.mView.findViewById(R.id.menu_item_text_hint);
		this.redHintText= this.mView.findViewById(R.id.menu_item_red_hint);
		this.itemDot=this.mView.findViewById(R.id.menu_item_dot);
		// Attributes are read by raw index: 5 for the title, 0 for the hint, 3 for the jump URL
		// and 4 for the red hint. An unset index gives null, which the text setters ignore and
		// which makes showRedHintText hide the red text.
		TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.MenuItemLayout);

		// 标题
		this.setTitleText(a.getString(5));
		// 提示标题
		this.setHintText(a.getString(0));
		// 跳转url
		this.setJumpUrl(a.getString(3));
		// 右侧红色提示text
		this.showRedHintText(a.getString(4));
		// Recycling returns the TypedArray to its pool, so this must come after the last read.
		a.recycle();
	}
	// 设置标题字体颜色
	public void setTextColor(int color){
		this.titleTv.setTextColor(color);
	}
	public String getTitleText() {
		return titleText;
	}
	/**
	 * A null title is ignored, so the field and the TextView keep their previous values. An empty
	 * string is still applied.
	 */
	public void setTitleText(String titleText) {
		if(titleText != null) {
			this.titleText = titleText;
			this.titleTv.setText(titleText);
		}
	}
	public String getHintText() {
		return hintText;
	}
	/**
	 * The same null rule applies as in setTitleText. With null, the hint TextView keeps whatever
	 * the layout gave it.
	 */
	public void setHintText(String hintText) {
		if(hintText!=null) {
			this.hintText = hintText;
			this.hintTv.setText(hintText);
		}
	}
	/**
	 * Null and the empty string both hide the red text with GONE, so it takes no space. Any other
	 * text is set and shown.
	 */
	public void showRedHintText(String redHint){
		if(redHint!=null && !"".equals(redHint)){
			this.redHintText.setText(redHint);
			this.redHintText.setVisibility(View.VISIBLE);
		}else{
			this.redHintText.setVisibility(View.GONE);
		}
	}

	public boolean isShowRedHintImg() {
		return isShowRedHintImg;
	}

	/**
	 * The flag and the dot's visibility are kept in step here. GONE, unlike INVISIBLE, also frees
	 * the dot's space.
	 */
	public void setShowRedHintImg(boolean showRedHintImg) {
		isShowRedHintImg = showRedHintImg;
		if(isShowRedHintImg) {
			this.itemDot.setVisibility(View.VISIBLE);
		} else {
			this.itemDot.setVisibility(View.GONE);
		}
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	/**
	 * Null leaves the previous URL. This class only stores the URL and never opens it.
	 */
	public void setJumpUrl(String jumpUrl) {
		if(jumpUrl!=null)
			this.jumpUrl = jumpUrl;
	}

	public String getOnclickId() {
		return onclickId;
	}

	public void setOnclickId(String onclickId) {
		this.onclickId = onclickId;
	}

	/**
	 * Because mView is this layout, a tap anywhere on the row fires the listener.
	 */
	public void setViewOnlickListener(View.OnClickListener listener){
		this.onClickListener = listener;
		this.mView.setOnClickListener(onClickListener);
	}

	public TextView getTitleTv() {
		return titleTv;
	}

	public TextView getHintTv() {
		return hintTv;
	}
}
