/*
 * Stand-in for ZFileManager's ZFileConfiguration, not the library itself.
 * How the file chooser behaves: the icon for plain files, how many files may be chosen and how big
 * each may be (in MB) with the messages shown when that is exceeded, which extensions are listed,
 * and the folder it opens in. Built with Build.
 */
package com.zp.z_file.content;

public class ZFileConfiguration {

    public static class ZFileResources {
        private final int iconRes;

        public ZFileResources(int iconRes) {
            this.iconRes = iconRes;
        }

        public int getIconRes() {
            return iconRes;
        }
    }

    private ZFileResources resources;
    private int maxLength = Integer.MAX_VALUE;
    private int maxSize = Integer.MAX_VALUE;
    private String maxSizeStr;
    private String maxLengthStr;
    private String[] fileFilterArray;
    private String filePath;

    public ZFileResources getResources() {
        return resources;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public String getMaxSizeStr() {
        return maxSizeStr;
    }

    public String getMaxLengthStr() {
        return maxLengthStr;
    }

    public String[] getFileFilterArray() {
        return fileFilterArray;
    }

    public String getFilePath() {
        return filePath;
    }

    public static class Build {

        private final ZFileConfiguration configuration = new ZFileConfiguration();

        public Build resources(ZFileResources resources) {
            configuration.resources = resources;
            return this;
        }

        /** The look of the tick box; the stand-in chooser has one kind, a check box. */
        public Build boxStyle(int boxStyle) {
            return this;
        }

        public Build maxLength(int maxLength) {
            configuration.maxLength = maxLength;
            return this;
        }

        public Build maxSize(int maxSize) {
            configuration.maxSize = maxSize;
            return this;
        }

        public Build maxSizeStr(String maxSizeStr) {
            configuration.maxSizeStr = maxSizeStr;
            return this;
        }

        public Build maxLengthStr(String maxLengthStr) {
            configuration.maxLengthStr = maxLengthStr;
            return this;
        }

        public Build fileFilterArray(String[] fileFilterArray) {
            configuration.fileFilterArray = fileFilterArray;
            return this;
        }

        /** The folder to open in; one that does not exist leaves the chooser at the storage root. */
        public Build filePath(String filePath) {
            configuration.filePath = filePath;
            return this;
        }

        public ZFileConfiguration build() {
            return configuration;
        }
    }
}
