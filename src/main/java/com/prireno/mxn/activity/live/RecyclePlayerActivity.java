package com.prireno.mxn.activity.live;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jzvd.Jzvd;

import com.prireno.mxn.R;
import com.prireno.mxn.tool.GlideTools;
import com.prireno.mxn.widget.live.MyJzvdStd;

/**
 * Plays a recorded live show: the video at "url" with the cover "img" until it starts.
 */
public class RecyclePlayerActivity extends AppCompatActivity {

    @BindView(R.id.jz_video)
    MyJzvdStd jzvdStd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_player);
        ButterKnife.bind(this);
        jzvdStd.setUp(getIntent().getStringExtra("url"), "");
        GlideTools.loadImg(this, jzvdStd.posterImageView, getIntent().getStringExtra("img"));
    }

    @Override
    public void onBackPressed() {
        // Leaves full screen first, if the player is in it.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }
}
