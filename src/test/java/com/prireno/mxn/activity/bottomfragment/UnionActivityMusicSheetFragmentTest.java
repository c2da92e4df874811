package com.prireno.mxn.activity.bottomfragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;
import com.prireno.mxn.activity.freeca.FreecaCardSaveActivity;
import com.prireno.mxn.bean.UserBean;
import com.raldaren.emilibrary.net.webinterface.NetConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import backend.BackendServer;

/**
 * Picking a song in the music sheet of an activity form: the form keeps the song's id and shows
 * its title.
 */
@RunWith(RobolectricTestRunner.class)
public class UnionActivityMusicSheetFragmentTest {

    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        NetConfig.getInstance().setUrl(server.getBaseUrl());
        Session.getInstance().setUser(new Gson().fromJson("{\"userId\":\"1\",\"merchantId\":1}", UserBean.class));
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getBaseUrl() + "/api/system/musicSave").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{\"data\":{\"musicId\":\"5\",\"title\":\"春风\",\"src\":\"\",\"status\":\"0\"}}"
                    .getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
        connection.getInputStream().close();
    }

    @After
    public void stopBackend() {
        Session.getInstance().setUser(null);
        server.stop();
    }

    @Test
    public void thePickedSongsIdIsKeptAndItsTitleShown() throws Exception {
        FreecaCardSaveActivity activity = Robolectric.buildActivity(FreecaCardSaveActivity.class).setup().get();
        TextView music = activity.findViewById(R.id.tv_music);
        music.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView songs = activity.getSupportFragmentManager().findFragmentByTag("music")
                .requireView().findViewById(R.id.fragment_share_recyclerView);
        for (int i = 0; i < 300 && songs.getChildCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(songs.getChildCount() > 0);

        songs.getChildAt(0).findViewById(R.id.tv_name).performClick();

        assertEquals("5", activity.getMusicId());
        assertEquals("春风", music.getText().toString());
    }
}
