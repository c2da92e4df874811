/*
 * Shows the details of one live show, fetched by the id in the launching intent, in one of two
 * modes chosen by the type extra. In the preview mode the create button confirms the show on the
 * server, then closes both this screen and the open CreateShowActivity. In the share mode that
 * button is hidden, and the share and download buttons are shown instead. Share fetches
 * mini-program share data and passes it to WxShareUtils on a new thread; download asks for a
 * poster and opens PosterActivity with its source. Leaving by back always returns the id with
 * RESULT_OK.
 */
package com.prireno.mxn.activity.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.BaseApplication;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.bean.Poster;
import com.prireno.mxn.bean.UserBean;
import com.prireno.mxn.bean.live.UrlData;
import com.prireno.mxn.bean.videomall.ShopShareMall;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.tool.WxShareUtils;
import com.prireno.mxn.webinterface.GetLiveInfoInterface;
import com.prireno.mxn.webinterface.LiveCreateAfterInterface;
import com.prireno.mxn.webinterface.LivePostferInterface;
import com.prireno.mxn.webinterface.videomall.LiveShareInterface;

public class CreateShowPreviewActivity extends NavigateBaseActivity {

	@BindView(R.id.tv_data)
	TextView tvData;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_people_num)
	TextView tvPeopleNum;
	@BindView(R.id.iv_theme)
	ImageView ivTheme;
	@BindView(R.id.iv_head)
	ImageView ivHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_wechat)
	TextView tvWechat;
	@BindView(R.id.tv_desc)
	AppCompatTextView tvDesc;
	@BindView(R.id.btn_create)
	Button btnCreate;
	@BindView(R.id.tv_theme)
	TextView tvTheme;//主题
	@BindView(R.id.ll_notify)
	LinearLayout llNotify;
	@BindView(R.id.btn_share)
	Button btnShare;
	@BindView(R.id.btn_download)
	Button btnDownload;
	@BindView(R.id.ll_share)
	LinearLayout llShare;

	/**
	 * Read from the "id" extra in initData and sent with every request, so it must be set before
	 * fetchDetails runs.
	 */
	private String mLiveId;
	/**
	 * This is the "type" extra, which defaults to 0. initData treats only 1 as share mode, while
	 * onCreate treats any nonzero value as share for the title and the notify row.
	 */
	private int type;
	private UrlData mUrlData;
	private Poster mPoster;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_show_preview);
		// Binding must come before initData, which changes the visibility of btnCreate and
		// llShare.
		ButterKnife.bind(this);
		initView();
		// initData sets type, so the title check below depends on it running first.
		initData();
		if (type == 0) {
			setTitle("直播预览");
		} else {
			setTitle("直播分享");
			llNotify.setVisibility(View.GONE);
		}
		fetchDetails();
	}

	@Override
	public void navigateLeftClick() {
		onBackPressed();
	}

	private void fetchDetails() {
		new WebService<UrlData>(this,
				new GetLiveInfoInterface(),
				new Object[]{mLiveId, 0}) {
			@Override
			public void onComplete(UrlData urlData) {
				// A null result leaves the layout's default contents in place.
				if (urlData != null) {
					mUrlData = urlData;
					tvTheme.setText(urlData.getTitle());
					// Appending "" turns the number into a String, so the CharSequence overload of
					// setText is used, not the int overload that treats its argument as a resource
					// id.
					tvPeopleNum.setText(urlData.getSubscribeNumber() + "");
					tvData.setText(urlData.getExpectOpenBigTime());
					tvTime.setText(urlData.getExpectOpenSmallTime());
					GlideTools.loadImg(CreateShowPreviewActivity.this,ivTheme, urlData.getTitleImg());
					tvName.setText(urlData.getMerchantName());
					tvWechat.setText(urlData.getMerchantWechatNumber());
					tvDesc.setText(urlData.getShareContent());
					GlideTools.loadRoundImg(CreateShowPreviewActivity.this,ivHead, urlData.getMerchantHeadImg());
				}
			}

			// A failure leaves the fields unfilled and shows nothing to the user.
			@Override
			public void onError(int status, String Msg) {

			}
		}.getWebData();
	}

	private void initView() {

	}

	private void initData() {
		mLiveId = getIntent().getStringExtra("id");
		type = getIntent().getIntExtra("type",0);
		if (type == 1){
			btnCreate.setVisibility(View.GONE);
			llShare.setVisibility(View.VISIBLE);
		}else {
			btnCreate.setVisibility(View.VISIBLE);
			llShare.setVisibility(View.GONE);
		}
	}

	private void commit() {
		
		LiveCreateAfterInterface lcai = new LiveCreateAfterInterface();
		new WebService<Integer>(this, lcai, new Object[]{mLiveId}) {
			@Override
			public void onComplete(Integer result) {
				// The creating activity is looked up by class name in the application's registry.
				// It gets RESULT_OK and is finished before this one, so both screens close
				// together.
				Activity activity = BaseApplication.getInstance().getActivity(CreateShowActivity.class.getName());
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
				CreateShowPreviewActivity.this.finish();
			}

			@Override
			public void onError(int status, String Msg) {
				// Undoes the setClickable(false) from onViewClicked, so that the user can submit
				// again. A success does not need this because the screen finishes.
				btnCreate.setClickable(true);
			}
		}.getWebData();
	}

	private void share() {
		getdatass();
	}

	private void getdatass() {

		// The session user supplies the user and merchant ids that go with the live id in the
		// share request.
		UserBean ub = Session.getInstance().getUser(this);
		new WebService<ShopShareMall>(this,
				new LiveShareInterface(),
				new Object[]{ub.getUserId(), ub.getMerchantId(), mLiveId}) {
			@Override
			public void onComplete(ShopShareMall shopShareMall) {


				// With no share payload, the method returns quietly and nothing is shared.
				if (shopShareMall == null || shopShareMall.getMallShare() == null) {
					return;
				}
				// The share call runs on a new thread rather than on the thread that delivered the
				// result.
				new Thread(() -> {
					WxShareUtils.shareMiniProgram(
							CreateShowPreviewActivity.this,
							shopShareMall.getMallShare().getTitle(),
							shopShareMall.getMallShare().getImg(),
							shopShareMall.getMallShare().getUrl()
                    );

				}).start();
			}


			@Override
			public void onError(int status, String Msg) {

			}
		}.getWebDataWithoutProgress();

	}

	@OnClick({R.id.btn_create, R.id.btn_download, R.id.btn_share})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_create:
				// Disabled before the request so that repeated taps cannot send duplicate create
				// calls; only the error path turns it back on.
				btnCreate.setClickable(false);
				commit();
				break;
			case R.id.btn_share:
				share();
				break;
			case R.id.btn_download:
				posterLive();

				break;
		}
	}

	@Override
	public void onBackPressed() {
		// The live id goes back to the caller with RESULT_OK on every back press, whether or not
		// the show was created.
		Intent intent = new Intent();
		intent.putExtra("id", mLiveId);
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	private void posterLive() {
		new WebService<Poster>(this,
				new LivePostferInterface(),
				new Object[]{mLiveId}) {
			@Override
			public void onComplete(Poster poster) {
				mPoster = poster;
				// Both the poster and its source must be present; otherwise a toast reports the
				// failure.
				if (poster != null && poster.getPosterSrc() != null) {
					PosterActivity.launch(CreateShowPreviewActivity.this, poster.getPosterSrc());
				} else {
					CreateShowPreviewActivity.this.showToast("生成海报失败");
				}
			}

			@Override
			public void onError(int status, String Msg) {

			}
		}.getWebData();
	}

}
