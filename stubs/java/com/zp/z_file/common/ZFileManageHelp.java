/*
 * Stand-in for ZFileManager's ZFileManageHelp, not the library itself.
 * Holds the app's image loader, file-type rule and chooser configuration, opens ZFileListActivity
 * with request code 4096, and turns its result into the list of chosen files.
 */
package com.zp.z_file.common;

import android.app.Activity;
import android.content.Intent;

import com.zp.z_file.content.ZFileBean;
import com.zp.z_file.content.ZFileConfiguration;
import com.zp.z_file.listener.ZFileImageListener;
import com.zp.z_file.listener.ZFileTypeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ZFileManageHelp {

    static final int FILE_REQUEST_CODE = 0x1000;
    static final String EXTRA_SELECTED_PATHS = "zfile_selected_paths";

    private static final ZFileManageHelp INSTANCE = new ZFileManageHelp();

    /** Lets Kotlin callers write ZFileManageHelp.Companion.getInstance(). */
    public static final InstanceHolder Companion = new InstanceHolder();

    public static final class InstanceHolder {
        private InstanceHolder() {
        }

        public ZFileManageHelp getInstance() {
            return INSTANCE;
        }
    }

    ZFileImageListener imageListener;
    ZFileTypeListener fileTypeListener = new ZFileTypeListener();
    ZFileConfiguration configuration = new ZFileConfiguration.Build().build();

    public static ZFileManageHelp getInstance() {
        return INSTANCE;
    }

    public ZFileManageHelp init(ZFileImageListener imageListener) {
        this.imageListener = imageListener;
        return this;
    }

    public ZFileManageHelp setFileTypeListener(ZFileTypeListener fileTypeListener) {
        this.fileTypeListener = fileTypeListener;
        return this;
    }

    public ZFileManageHelp setConfiguration(ZFileConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ZFileListActivity.class), FILE_REQUEST_CODE);
    }

    /** The chosen files, or null when the result is not a confirmed choice from the chooser. */
    public List<ZFileBean> getSelectData(int requestCode, int resultCode, Intent data) {
        if (requestCode != FILE_REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        List<String> paths = data.getStringArrayListExtra(EXTRA_SELECTED_PATHS);
        if (paths == null) {
            return null;
        }
        List<ZFileBean> files = new ArrayList<>();
        for (String path : paths) {
            File file = new File(path);
            files.add(new ZFileBean(file.getName(), file.length(), path));
        }
        return files;
    }
}
