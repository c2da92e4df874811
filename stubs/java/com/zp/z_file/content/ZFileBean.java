/*
 * Stand-in for ZFileManager's ZFileBean, not the library itself.
 * One chosen file: its name, size in bytes and path, readable as components (Kotlin destructuring)
 * or through getFilePath().
 */
package com.zp.z_file.content;

public class ZFileBean {

    private final String fileName;
    private final long size;
    private final String filePath;

    public ZFileBean(String fileName, long size, String filePath) {
        this.fileName = fileName;
        this.size = size;
        this.filePath = filePath;
    }

    public String component1() {
        return fileName;
    }

    public long component2() {
        return size;
    }

    public String component3() {
        return filePath;
    }

    public String getFilePath() {
        return filePath;
    }
}
