/*
 * Plays a single video whose URL comes from the launching intent's "url" extra. onCreate binds the
 * JzvdStd view, sets it up with an empty title in normal screen mode, hides its battery/time strip
 * and fullscreen button, and starts playback at once. onDestroy releases all players.
 */
package com.prireno.mxn.activity.video;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.prireno.mxn.R;

public class VideoPlayActivity extends AppCompatActivity {

    @BindView(R.id.Layout_Item_Video_JzVdStd)
    JzvdStd jzvdStd;
    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        url=getIntent().getStringExtra("url");
        jzvdStd.setUp(url, "",Jzvd.SCREEN_NORMAL);
        jzvdStd.batteryTimeLayout.setVisibility(View.GONE);
        jzvdStd.fullscreenButton.setVisibility(View.GONE);
        jzvdStd.startVideo();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放所有
        Jzvd.releaseAllVideos();
    }
}
