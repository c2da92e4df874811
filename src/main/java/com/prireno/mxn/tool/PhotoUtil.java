/*
 * Starts either a multi-image picker or the system camera, then turns the result back into a list
 * of file paths. selectPhoto launches the request from an Activity or a Fragment with request code
 * SELECT_IMG or TACK_PHOTO, and the caller passes that code and the returned Intent on to
 * onResult. For the camera, selectPhoto stores the target path in the static mImageFileName before
 * launching, and onResult reads it back. So each capture has to reach onResult before another
 * selectPhoto call replaces that path.
 */
package com.prireno.mxn.tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zzti.fengyongge.imagepicker.PhotoSelectorActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PhotoUtil {
    /**
     * Request codes for startActivityForResult; onResult treats SELECT_IMG as a picker result and
     * any other code as a camera capture.
     */
    public static final int SELECT_IMG = 60;
    public static final int TACK_PHOTO = 50;

    /**
     * Absolute cache path of the latest camera target, shared by both selectPhoto overloads and
     * read by onResult; it is null until the first camera launch.
     */
    private static String mImageFileName;

    /**
     * flag 1 opens the picker limited to num images; flag 0 opens the camera, where num only has
     * to be non-zero; any other flag launches nothing.
     */
    public static void selectPhoto(Activity activity, int flag, int num) {
        if (num == 0) {
            return;
        }
        if (flag == 1) {
            Intent intent = new Intent(activity, PhotoSelectorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("limit", num);
            activity.startActivityForResult(intent, SELECT_IMG);
        } else if (flag == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The target file sits in the app cache directory under a timestamp name, and its path
            // is saved before launching so onResult can return it.
            String fileName = createPhotoFileName();
            int currentapiVersion = Build.VERSION.SDK_INT;
            File file = new File(getCacheFileDirectory(activity), fileName);
            mImageFileName = file.getAbsolutePath();
            // Below API 24 a plain file Uri goes to the camera; from 24 on, the file is shared
            // through the FileProvider with authority com.prireno.mxn.fileprovider, and
            // getUriForFile throws if that provider's paths do not cover the cache directory.
            if (currentapiVersion < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                activity.startActivityForResult(intent, PhotoUtil.TACK_PHOTO);
            } else {
                // The camera app writes through the FileProvider to the cache path stored in
                // mImageFileName.
                Uri uri = FileProvider.getUriForFile(activity, "com.prireno.mxn.fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(intent, PhotoUtil.TACK_PHOTO);
            }
        }
    }

    /**
     * Same as the Activity version, but the result goes to the fragment. activity is still used
     * for the cache dir and the FileProvider address.
     */
    public static void selectPhoto(Activity activity, Fragment fragment, int flag, int num) {
        if (num == 0) {
            return;
        }
        if (flag == 1) {
            Intent intent = new Intent(activity, PhotoSelectorActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.putExtra("limit", num);
            fragment.startActivityForResult(intent, SELECT_IMG);
        } else if (flag == 0) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String fileName = createPhotoFileName();
            int currentapiVersion = Build.VERSION.SDK_INT;
            File file = new File(getCacheFileDirectory(activity), fileName);
            mImageFileName = file.getAbsolutePath();
            if (currentapiVersion < 24) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                fragment.startActivityForResult(intent, PhotoUtil.TACK_PHOTO);
            } else {
                Uri uri = FileProvider.getUriForFile(activity, "com.prireno.mxn.fileprovider", file);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                fragment.startActivityForResult(intent, PhotoUtil.TACK_PHOTO);
            }
        }
    }

    /**
     * For SELECT_IMG the result is the "photos" list from the picker's extras, replacing the empty
     * list; otherwise it holds the one saved camera path. No result code is taken, so the caller
     * decides beforehand whether the capture succeeded.
     */
    public static List<String> onResult(int requestCode, Intent data) {
        List<String> unUploadlist = new ArrayList<>();
        if (requestCode == SELECT_IMG) {
            Bundle mImgBundle = data.getExtras();
            unUploadlist = ((List<String>) mImgBundle.getSerializable("photos"));
        } else {
            unUploadlist.add(mImageFileName);
        }
        return unUploadlist;
    }

    public static File getCacheFileDirectory(Context context) {
        return context.getCacheDir();
    }

    public static String createPhotoFileName() {
        Date date = new Date(System.currentTimeMillis());
        // 'IMG' is quoted as literal text, so names are IMG_ followed by eight date digits, an
        // underscore, six time digits and .jpg; two calls in the same second return the same name.
        SimpleDateFormat dateFormat = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss");
        return dateFormat.format(date) + ".jpg";
    }
}
