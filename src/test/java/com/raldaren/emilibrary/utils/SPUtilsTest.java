package com.raldaren.emilibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.prireno.mxn.tool.SPHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * SPUtils as SPHelper uses it: values are written to the preferences file named by the group and
 * read back from it, and a partial update keeps the fields it does not name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SPUtilsTest {

    @Test
    public void savedValuesAreReadBackFromTheirNamedFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SPHelper.saveArea(context, "鼓楼区", "350102", "350100", "350000");
        SPHelper.saveArea(context, null, "350103", null, null);

        Map<String, String> area = SPHelper.getArea(context);
        assertEquals("鼓楼区", area.get("name"));
        assertEquals("350103", area.get("code"));
        assertEquals("350100", area.get("cityCode"));
        assertEquals("350000", area.get("provinceCode"));
        // Written through to the "area" file on disk, so a new SharedPreferences instance reads it.
        File file = new File(context.getApplicationInfo().dataDir, "shared_prefs/area.xml");
        assertTrue(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("350103"));

        SPUtils.clear(context, "area");
        assertEquals("", SPHelper.getArea(context).get("name"));
    }
}
