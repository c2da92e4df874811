/*
 * A dialog with a title, HTML content with clickable links, and two buttons whose taps are passed
 * to a ClickInterface. The constructor only stores the texts, and the views are built in onCreate.
 * The listener can be set before or after the dialog is shown, because the click handler reads the
 * field when the tap happens.
 */
package com.prireno.mxn.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.prireno.mxn.R;

public class PrivacyDialog extends Dialog {

    Context context;
    SpannableStringBuilder content,cancelBtnText;
    String title,confirmBtnText;
    private TextView btnNo;
	private Button btnYes;
	private TextView tvTltle;
	private TextView tvContent;
	private TextView tvWelcom;
	private ClickInterface clickInterface;

	public PrivacyDialog(Context context, String title,SpannableStringBuilder content, String confirmBtnText, SpannableStringBuilder cancelBtnText) {
		super(context, R.style.MyDialog);
		this.context = context;
		this.title = title;
		this.content = content;
		this.confirmBtnText = confirmBtnText;
		this.cancelBtnText=cancelBtnText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}

	public void setClickListener(ClickInterface clickInterface){
		this.clickInterface=clickInterface;
	}

	// 设置提示隐藏
	public void setprivacyNOGONE(){
		// btnNo is only assigned in initView, which onCreate calls, so calling this before the
		// dialog has been created throws a NullPointerException.
		btnNo.setVisibility(View.GONE);

	}

	private void initView()
	{
		View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_ad_detail, null);
		setContentView(contentView);
		btnNo= contentView.findViewById(R.id.privacy_no);
		tvTltle = contentView.findViewById(R.id.privacy_title);
		tvWelcom= contentView.findViewById(R.id.privacy_welcom);

		tvContent= contentView.findViewById(R.id.privacy_content);
		btnYes = contentView.findViewById(R.id.privacy_yes);
		tvTltle.setText(title);
		tvContent.setMovementMethod(LinkMovementMethod.getInstance()); //可点击超链接
		// The content is turned into a string before Html.fromHtml, so any spans already in the
		// SpannableStringBuilder are dropped and only its HTML markup counts.
		tvContent.setText(Html.fromHtml(content.toString()));
		btnYes.setText(confirmBtnText);
		btnNo.setText(cancelBtnText);
		btnNo.setOnClickListener(new ClickListener());
		btnYes.setOnClickListener(new ClickListener());
		// 获得当前窗体对象
		Window window = getWindow();
		// 弹框宽度为屏幕宽度的 0.8
		WindowManager.LayoutParams params =window.getAttributes();
		// For example, on a screen 1080 pixels wide the width becomes 864; the cast drops any
		// fraction.
		params.width = (int) (context.getResources().getDisplayMetrics().widthPixels*0.8);
		window.setAttributes(params);
	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// Both buttons share this handler and are told apart by id. With no clickInterface
			// set, a tap does nothing, and this handler never dismisses the dialog.
			switch(v.getId()){
				case R.id.privacy_no:
					if(clickInterface!=null){
						clickInterface.doCancel();
					}
					break;
				case R.id.privacy_yes:
					if(clickInterface!=null){
						clickInterface.doCofirm();
					}
					break;
			}
		}

	}

	// 弹框点击回调接口
	public interface ClickInterface {
		void doCancel();
		void doCofirm();
	}
}
