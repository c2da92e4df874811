/*
 * Opens MyClassRoomDetailActivity by courseId against courses seeded through the backend rule,
 * each with isBuy "0" and only paid episodes. One test checks the title, the teacher line, the
 * episode count, the purchase label and the visible fl_layout view. Another checks that the tips
 * title names the first episode. A third removes the session user and checks that no dialog is
 * left showing.
 */
package com.prireno.mxn.activity.classroom;

import static com.prireno.mxn.JobBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prireno.mxn.JobBackend;
import com.prireno.mxn.R;
import com.prireno.mxn.Session;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Course detail: a course the backend holds, opened by its "courseId" as the home and search
 * screens open it, shows its title, teacher and episodes, with its paid first episode locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailJobTest {

    @Rule
    public final JobBackend backend = new JobBackend();

    @Test
    public void courseDetailShowsTheCourseAndLocksItsPaidEpisode() throws Exception {
        backend.post("/api/video/courseSave", "{\"courseId\":\"31\",\"courseTitle\":\"开店第一课\",\"teacherName\":\"王老师\","
                + "\"describe\":\"从零开店\",\"playNumber\":\"5\",\"collectNumber\":\"2\",\"isBuy\":\"0\",\"isCollect\":\"0\","
                + "\"staffHeadImg\":[],\"videoInfo\":[{\"videoId\":\"1\",\"videoTitle\":\"第一节\",\"isFree\":\"0\",\"videoSrc\":\"\","
                + "\"coverSrc\":\"\"},{\"videoId\":\"2\",\"videoTitle\":\"第二节\",\"isFree\":\"0\",\"videoSrc\":\"\",\"coverSrc\":\"\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassRoomDetailActivity.class).putExtra("courseId", "31");
        ActivityController<MyClassRoomDetailActivity> screen = Robolectric.buildActivity(MyClassRoomDetailActivity.class, intent).create();
        MyClassRoomDetailActivity detail = screen.get();
        TextView title = detail.findViewById(R.id.tv_title); // the screen's own, looked up before the episode rows that also have one
        // The remaining lifecycle steps run after the lookup and bring the screen to the same
        // state that setup() reaches in one call.
        screen.start().resume().visible();
        // The title is set once the course response arrives, so waiting on it makes the assertions
        // below read a loaded screen.
        waitFor(() -> "开店第一课".equals(title.getText().toString()));

        assertEquals("老师：王老师", ((TextView) detail.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rv_class_info)).getAdapter().getItemCount());
        // With isBuy "0" and a first episode that is not free, the button reads 购买 and fl_layout
        // is shown over that episode.
        assertEquals("购买", ((TextView) detail.findViewById(R.id.tv_invitate)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fl_layout).getVisibility());
    }

    @Test
    public void theLockedFirstEpisodeShowsItsTitleOnLoad() throws Exception {
        backend.post("/api/video/courseSave", "{\"courseId\":\"32\",\"courseTitle\":\"选品课\",\"teacherName\":\"李老师\","
                + "\"isBuy\":\"0\",\"isCollect\":\"0\",\"staffHeadImg\":[],\"videoInfo\":[{\"videoId\":\"1\","
                + "\"videoTitle\":\"第一节\",\"isFree\":\"0\",\"videoSrc\":\"\",\"coverSrc\":\"\"}]}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassRoomDetailActivity.class).putExtra("courseId", "32");
        MyClassRoomDetailActivity detail = Robolectric.buildActivity(MyClassRoomDetailActivity.class, intent).setup().get();
        // This waits on the teacher line instead of tv_title, because the episode rows also use
        // that id, and the teacher text shows the response was applied.
        waitFor(() -> "老师：李老师".equals(((TextView) detail.findViewById(R.id.tv_teacher)).getText().toString()));

        assertEquals("第一节", ((TextView) detail.findViewById(R.id.tv_tips_title)).getText().toString());
    }

    @Test
    public void withNoUserTheCourseScreenIsNotLeftBehindALoadingDialog() {
        // With no user in the session, the check below requires that, once setup() returns, either
        // no dialog was created or the latest one is no longer showing.
        Session.getInstance().setUser(null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyClassRoomDetailActivity.class).putExtra("courseId", "31");
        Robolectric.buildActivity(MyClassRoomDetailActivity.class, intent).setup();

        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
