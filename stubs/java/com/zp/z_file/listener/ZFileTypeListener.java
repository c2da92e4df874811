/*
 * Stand-in for ZFileManager's ZFileTypeListener, not the library itself.
 * Tells the file chooser what kind a file is; by default from its extension (common picture
 * formats are images, everything else is other). The app may override it.
 */
package com.zp.z_file.listener;

import com.zp.z_file.common.ZFileType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ZFileTypeListener {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp");

    public ZFileType getFileType(String filePath) {
        int dot = filePath.lastIndexOf('.');
        String extension = dot < 0 ? "" : filePath.substring(dot + 1).toLowerCase(Locale.ROOT);
        return IMAGE_EXTENSIONS.contains(extension) ? ZFileType.IMAGE : ZFileType.OTHER;
    }
}
