/*
 * Stand-in for fengyongge ImagePicker's ImagePickerInstance, not the library itself.
 * Opens PhotoSelectorActivity for up to the given number of images; the chosen file paths come back
 * to the caller's onActivityResult under the request code, as the "photos" extra.
 */
package com.zzti.fengyongge.imagepicker;

import android.app.Activity;
import android.content.Intent;

public class ImagePickerInstance {

    private static final ImagePickerInstance INSTANCE = new ImagePickerInstance();

    public static ImagePickerInstance getInstance() {
        return INSTANCE;
    }

    public void photoSelect(Activity activity, int limit, boolean showCamera, int requestCode) {
        Intent intent = new Intent(activity, PhotoSelectorActivity.class);
        intent.putExtra(PhotoSelectorActivity.EXTRA_LIMIT, limit);
        intent.putExtra(PhotoSelectorActivity.EXTRA_SHOW_CAMERA, showCamera);
        activity.startActivityForResult(intent, requestCode);
    }
}
