/*
 * Loads one notice by the id from the launching intent and shows its title, date and HTML body.
 * getData's callback stores the result and calls showNoticeDetail. That method sets the plain
 * fields at once and parses the HTML on a new thread, downloading each referenced image through
 * getImageFromNetwork. The parsed text is passed to mHandler, which sets it on the content view on
 * the handler's own thread.
 */
package com.prireno.mxn.activity.my.notice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldaren.emilibrary.async.WebService;
import com.raldaren.emilibrary.base.NavigateBaseActivity;
import com.prireno.mxn.R;
import com.prireno.mxn.bean.my.notice.NoticeDetail;
import com.prireno.mxn.webinterface.mine.notice.NoticeDetailInterface;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NoticeDetailActivity extends NavigateBaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Defaults to 0 when the intent carries no id, and is sent unchanged to the detail request.
     */
    private int mNewsId;
    private NoticeDetail mNoticeDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_detail);
        ButterKnife.bind(this);
        setTitle("消息详情");

        mNewsId = getIntent().getIntExtra("newsId", 0);
        getData();
    }

    /**
     * Created while the activity is being constructed, so it runs on that thread's looper. Only
     * messages with what 0 are handled, and their obj must be a CharSequence.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                tvContent.setText((CharSequence) msg.obj);
            }
        }
    };

    /**
     * Blocks on the network, so it must run off the main thread, as it does inside the parse
     * thread below. Any failure is printed and returns null, and the stream and connection are
     * closed in finally either way.
     */
    public Drawable getImageFromNetwork(String imageUrl) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        try {
            connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            connection.setDoInput(true);
            connection.connect();
            inputStream = connection.getInputStream();
            Drawable drawable = Drawable.createFromStream(inputStream, null);
            inputStream.close();
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 入口
     */
    public static void launch(Activity context, int newsId) {
        Intent i = new Intent(context, NoticeDetailActivity.class);
        i.putExtra("newsId", newsId);
        context.startActivity(i);
    }

    /**
     * 获取消息详情
     */
    private void getData() {
        new WebService<NoticeDetail>(this, new NoticeDetailInterface(), new Object[]{mNewsId}) {
            @Override
            public void onComplete(NoticeDetail detail) {
                mNoticeDetail = detail;
                showNoticeDetail();
            }

            // Errors are ignored, and the views stay unset.
            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        }.getWebData();
    }

    /**
     * 显示详情
     */
    private void showNoticeDetail() {
        if (mNoticeDetail != null) {
            tvTitle.setText(mNoticeDetail.getTitle());
            tvDate.setText(mNoticeDetail.getCreatedTime());

            new Thread(() -> {
                Html.ImageGetter imgGetter = source -> {
                    Drawable drawable;
                    drawable = getImageFromNetwork(source);
                    if (drawable != null) {
                        // The image span sizes itself from the drawable's bounds, so without this
                        // the image would take no space; here the bounds use the image's own size.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    return drawable;
                };
                Spanned spanned = Html.fromHtml(mNoticeDetail.getPact(), imgGetter, null);

                // The Spanned is built off the main thread, so it is handed to mHandler instead of
                // being set on tvContent here.
                Message msg = mHandler.obtainMessage();
                msg.what = 0;
                msg.obj = spanned;
                mHandler.sendMessage(msg);
            }).start();
        }
    }
}
